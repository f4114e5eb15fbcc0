/*
 * Shows a company's photo album, uploads new photos and deletes existing ones through an HTTP API,
 * sending a bearer token read from shared preferences. doPost fetches the list and fills a
 * three-column grid through the adapter. Tapping a grid item opens a full-screen ViewPager at that
 * position. A long press remembers the photo id and asks before calling doPostDelete. The title's
 * right button opens a sheet for camera or gallery; TakePhoto returns a compressed image that
 * doPostupload sends. Each successful upload or delete sets status to REFRESH and calls doPost
 * again, so the grid always shows the server's current list.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewAlbumAdapter;
import com.fennoria.ywkjee.model.AlbumPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 企业形象展示
 */
public class AlbumActivity extends TakePhotoActivity implements OnItemClickListener, OnDismissListener{

    public static final int IMAGE_ITEM_ADD = -1;
    ImageView baseBackIcon;
    RelativeLayout baseBackLayout;
    TextView textViewTitle;
    TextView textViewTitleRight;
    ViewPager pager;
    PhotoView photoview;
    TextView textViewTitleLeft;
    FrameLayout frameLayoutAnim;
    FrameLayout frameLayoutPositionNodata;
    ImageView imageViewPositionNodata;
    XRefreshView xrefreshview;
    RecyclerView recyclerViewShow;
    /**
     * Square layout params one third of the screen wide, handed to the adapter to size each grid
     * cell.
     */
    private RelativeLayout.LayoutParams lp_pic;
    private MyRecyclerViewAlbumAdapter recyclerViewAlbumAdapter;
    private AlbumPOJO result;
    /**
     * url is set back to the list endpoint before every refresh. photoid holds the id of the last
     * long-pressed photo, which doPostDelete sends.
     */
    private String url = "", photoid = "";
    /**
     * Read from the "user" preferences; if the key is absent it stays empty, and requests then
     * carry just "Bearer ".
     */
    private String api_token = "";
    private View header;
    /**
     * status decides which XRefreshView indicator doPost stops and which flag it passes to
     * reloadAll.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;
    /**
     * totalList is the list the grid adapter is built with. listAlbum holds the latest server
     * data, and the pager pages and the long-press lookup both read it.
     */
    private List<AlbumPOJO.DataBean> totalList = new ArrayList<>();
    private List<AlbumPOJO.DataBean> listAlbum = new ArrayList<>();
    private AlertView alertPhoto, alertDelete;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife.bind must run after setContentView so the views exist.
        // initData must set api_token before initView, which ends with the first doPost.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        takePhoto = getTakePhoto();
        initData();
        initView();
    }

    private void initData() {
        url = "https://jobs.example/api/v1/company_basic/company_photo";
        api_token = getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
    }


    private void initView() {
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Converts a 15dp gap between pager pages to pixels; at density 2.0 this gives 30 px.
        int pageMargin = (int) (15 * getResources().getDisplayMetrics().density);
        pager.setPageMargin(pageMargin);
        textViewTitle.setText("企业形象展示");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        textViewTitleRight.setText(getString(R.string.icon_issue));
        // The right title text is an icon glyph, so it uses the asset icon font and a pixel size
        // from resources.
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(iconFont);
        photoview.enable();
        // The activity is passed as item listener to both alerts, so onItemClick tells them apart
        // by identity. In this sheet, position 0 is camera and position 1 is gallery.
        alertPhoto = new AlertView("上传企业照片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, this);
        // "确定" is the only other button, so it arrives as position 0 in onItemClick.
        alertDelete = new AlertView("提示", "请确认是否删除", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);   //Item改变不影响RecyclerView宽高
        recyclerViewShow.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());  //设置Item添加和移除的动画
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        // For a 1080 px wide screen, 1080 × 0.33 = 356.4, which truncates to 356 px square cells.
        int width = (int) (p.x * 0.33);
        lp_pic = new RelativeLayout.LayoutParams(width, width);

        // Loading overlay stays visible until doPost's first response or error hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewAlbumAdapter = new MyRecyclerViewAlbumAdapter(totalList, AlbumActivity.this, lp_pic, recyclerViewShow);
        recyclerViewShow.setAdapter(recyclerViewAlbumAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down refresh resets the endpoint and marks the request as REFRESH before
                // fetching.
                url = "https://jobs.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Pull-up only ends the footer state; no request is sent.
                xrefreshview.setLoadComplete(true);
            }
        });
        doPost();
    }

    /**
     * Posts to the current url with JSON accept and bearer headers; the callbacks update the
     * overlay, the refresh header, the grid and the pager.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // On a network error the overlay and the refresh header are
                                 // ended, and the grid keeps its previous contents.
                                 frameLayoutAnim.setVisibility(View.GONE);
                                 xrefreshview.stopRefresh();
                                 Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.i("----->", "" + response);
                                 // The list is updated only if ParseJson.parse returns true.
                                 // Otherwise only the loading overlay and refresh are ended.
                                 if (ParseJson.parse(AlbumActivity.this, response)) {
                                     frameLayoutAnim.setVisibility(View.GONE);
                                     Gson gson = new Gson();
                                     // The whole response is parsed into AlbumPOJO only after
                                     // ParseJson has accepted it.
                                     result = gson.fromJson(response, AlbumPOJO.class);
                                     listAlbum = result.getData();
                                     xrefreshview.setLoadComplete(true);
                                     // A non-empty list hides the no-data placeholder. An empty
                                     // list on REFRESH clears the grid and shows the placeholder,
                                     // whose image can be tapped to retry.
                                     if (listAlbum.size() > 0) {
                                         frameLayoutPositionNodata.setVisibility(View.GONE);
                                         if (status == REFRESH) {
                                             xrefreshview.stopRefresh();
                                             recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                         } else if (status == LOADMORE) {
                                             xrefreshview.stopLoadMore();
                                             recyclerViewAlbumAdapter.reloadAll(listAlbum, false);
                                         }
                                     } else if (listAlbum.size() <= 0) {
                                         if (status == REFRESH) {
                                             xrefreshview.stopRefresh();
                                             recyclerViewAlbumAdapter.reloadAll(listAlbum, true);
                                             frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                         } else if (status == LOADMORE) {
                                             Toast.makeText(AlbumActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                         }
                                     }
                                     // Built from the current listAlbum, one page per photo. Each
                                     // page is a new zoomable PhotoView that Picasso fills from
                                     // the item's file, falling back to the default avatar on
                                     // error. Because instantiateItem returns the view itself,
                                     // isViewFromObject compares by identity and destroyItem
                                     // removes that same view.
                                     PagerAdapter pagerAdapter = new PagerAdapter() {
                                         @Override
                                         public int getCount() {
                                             return listAlbum.size();
                                         }

                                         @Override
                                         public boolean isViewFromObject(View view, Object object) {
                                             return view == object;
                                         }

                                         @Override
                                         public Object instantiateItem(ViewGroup container, int position) {
                                             PhotoView photoView = new PhotoView(AlbumActivity.this);
                                             photoView.enable();   //开启PhotoView
                                             photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                             Picasso.with(AlbumActivity.this)
                                                     .load(listAlbum.get(position).getFile())
                                                     .error(R.mipmap.default_avatar)
                                                     .into(photoView);
                                             container.addView(photoView);
                                             return photoView;
                                         }

                                         @Override
                                         public void destroyItem(ViewGroup container, int position, Object object) {
                                             container.removeView((View) object);
                                         }
                                     };
                                     // The grid listener is set again after every successful load,
                                     // so clicks use the pager adapter from the latest response. A
                                     // tap installs that adapter, jumps to the tapped index and
                                     // shows the pager over the grid.
                                     recyclerViewAlbumAdapter.setOnRecyclerViewListener(new MyRecyclerViewAlbumAdapter.OnRecyclerViewListener() {
                                         @Override
                                         public void onItemClick(View view, int position) {
                                             Log.e("==position==>", "position=" + position);
                                             pager.setAdapter(pagerAdapter);
                                             pager.setCurrentItem(position);
                                             pager.setVisibility(View.VISIBLE);
                                         }

                                         @Override
                                         public boolean onItemLongClick(View view, int position) {
                                             Log.e("==position长按==>", "position=" + position);
                                             // The long-pressed index is looked up in listAlbum to
                                             // keep its id for the delete request confirmed in
                                             // alertDelete.
                                             photoid = listAlbum.get(position).getId();
                                             alertDelete.show();
                                             return true;
                                         }
                                     });
                                     // Tapping the pager closes the full-screen view and returns
                                     // to the grid.
                                     pager.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             pager.setVisibility(View.GONE);
                                         }
                                     });
                                     pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                         @Override
                                         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                         }

                                         @Override
                                         public void onPageSelected(int position) {

                                         }

                                         @Override
                                         public void onPageScrollStateChanged(int state) {

                                         }
                                     });
                                     photoview.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             photoview.setVisibility(View.GONE);
                                         }
                                     });
                                 } else {
                                     // When ParseJson rejects the response, only the loading state
                                     // is ended; listAlbum and the grid stay as they were.
                                     frameLayoutAnim.setVisibility(View.GONE);
                                     xrefreshview.stopRefresh();
                                 }
                             }
                         }
                );
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost overlay first, photoview and then pager, and leaves the activity
        // only when neither is visible.
        if (photoview.getVisibility() == View.VISIBLE) {
            photoview.setVisibility(View.GONE);
        } else if (pager.getVisibility() == View.VISIBLE) {
            pager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Each pick writes to a new file under external storage's temp folder, named by the
        // current time in milliseconds so captures don't overwrite each other.
        if (o == alertPhoto) {
            //生成一个路径
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            //父目录不存在时先创建
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            //压缩图片配置
            configCompress(takePhoto);
            //  是否使用takeePhoto自带的相册
            configTakePhotoOption(takePhoto);
            // Positions 0 and 1 follow the order of the sheet's entries: take a photo, then choose
            // from the album. CANCELPOSITION is the cancel button.
            if (position == 0) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                alertPhoto.dismiss();
            }
        } else if (o == alertDelete) {
            // Any position other than 0, including cancel, just closes the dialog.
            if (position == 0) {
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Sends the remembered photoid as the "ids" parameter. On success it shows the overlay and
     * reloads the list as a REFRESH; on error it shows a toast.
     */
    private void doPostDelete() {
        OkHttpUtils.post()
                .url("https://jobs.example/api/v1/company_basic/company_photo/delete")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("ids", photoid)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 frameLayoutAnim.setVisibility(View.GONE);
                                 Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.i("----->", "" + response);
                                 if (ParseJson.parse(AlbumActivity.this, response)) {
                                     status = REFRESH;
                                     frameLayoutAnim.setVisibility(View.VISIBLE);
                                     doPost();
                                 }
                             }
                         }
                );
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system gallery rather than TakePhoto's own, and turns off the library's image
        // rotation correction.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 获取裁剪参数
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Cropping goes to the system crop screen, not TakePhoto's built-in cropper.
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // Limits are a max size of 102400 and a max pixel edge equal to the larger of width and
        // height. Here 800 >= 800, so 800 is used. enableReserveRaw keeps the uncompressed
        // original.
        int maxSize = 102400;
        int height = 800;
        int width = 800;
        CompressConfig config;

        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();

        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void takeCancel() {
        // Both overrides only pass through to TakePhotoActivity, so a cancelled or failed pick
        // uploads nothing.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Set by showImg and read by doPostupload, so showImg must run first.
     */
    private File filepath;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result's images go to showImg, which picks the file to upload.
        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // Uploads only when the image count is odd, using the last image's compressed path. With
        // one image, index 0 is sent; with two, nothing is sent.
        if (images.size() % 2 == 1) {
            filepath = new File(images.get(images.size() - 1).getCompressPath());
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostupload();
        }
    }

    /**
     * Sends filepath as multipart field "file" under the name "avatar.png". On an accepted
     * response it shows the overlay and refreshes the grid so the new photo appears.
     */
    private void doPostupload() {
        OkHttpUtils.post()
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addFile("file", "avatar.png", filepath)
                .url("https://jobs.example/api/v1/company_basic/company_photo/create")
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 frameLayoutAnim.setVisibility(View.GONE);
                                 Toast.makeText(AlbumActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.i("----->", "" + response);
                                 if (ParseJson.parse(AlbumActivity.this, response)) {
                                     status = REFRESH;
                                     frameLayoutAnim.setVisibility(View.VISIBLE);
                                     doPost();
                                 }
                             }
                         }
                );
    }

    /**
     * The binder routes four views here; the switch handles three ids, so clicks on the no-data
     * frame itself do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_backLayout:
                // Mirrors onBackPressed: closes photoview, then pager, and finishes only when
                // neither is showing.
                if (photoview.getVisibility() == View.VISIBLE) {
                    photoview.setVisibility(View.GONE);
                } else if (pager.getVisibility() == View.VISIBLE) {
                    pager.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.textView_titleRight:
                // Hides the pager first so the action sheet appears over the grid.
                if (pager.getVisibility() == View.VISIBLE) {
                    pager.setVisibility(View.GONE);
                }
                alertPhoto.show();
                break;
            case R.id.imageView_position_nodata:
                // Retry from the no-data image: reset the endpoint, show the overlay and fetch
                // again as a REFRESH.
                url = "https://jobs.example/api/v1/company_basic/company_photo";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }

    /**
     * Registered on alertDelete; dismissing needs no extra work, so the body is empty.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
