/*
 * Shows a company's profile screen: it loads the logo and certification status from the server,
 * opens an editing screen for each tapped row, and replaces the logo with a cropped, compressed
 * photo. The bearer token is read from the "user" preferences in initData before the first getInfo
 * call, and every request after that reuses it. The logo row opens an action sheet, and its choice
 * arrives in onItemClick, which configures TakePhoto and starts a camera or gallery pick with a
 * square crop. takeSuccess passes the result to showImg, which stores the file in filepath and
 * calls doPost to upload it. getInfo runs from onCreate and again from every onResume.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.LogoPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending TakePhotoActivity routes the photo library's takeSuccess, takeFail and takeCancel
 * callbacks to this class, and implementing OnItemClickListener lets the action sheet report its
 * chosen row here.
 */
public class EnterpriseDataActivity extends TakePhotoActivity implements OnItemClickListener{

    /**
     * The view fields stay package-private so the binder can assign them; they are null until bind
     * runs.
     */
    ImageView imageViewEnterpriseLogo;
    RelativeLayout relativeLayoutEnterpriseLogo;
    RelativeLayout relativeLayoutBasicInformation;
    RelativeLayout relativeLayoutContactWay;
    RelativeLayout relativeLayoutCorporateWelfare;
    RelativeLayout relativeLayoutCompanyDepartments;
    RelativeLayout relativeLayoutEnterprisePhoto;
    RelativeLayout relativeLayoutSearcher;
    TextView textViewCertStatus;
    RelativeLayout relativeLayoutEnterpriseAuthentication;
    RelativeLayout baseBackLayout;
    TextView textViewTitle;
    TextView textViewTitleLeft;
    private SharedPreferences sharedPreferences;
    /**
     * Empty when no token is saved, in which case the header sent is just "Bearer ".
     */
    private String api_token;

    /**
     * Both values are overwritten by each successful getInfo response; the defaults apply only
     * until then.
     */
    private String url_logo = "";
    private int cert_status = 0;

    private TakePhoto takePhoto;
    private AlertView alertAvatar;
    private String Avatarpath = "/sdcard/ywkj/ywkjavatar/";
    /**
     * Set in showImg immediately before doPost, which reads it as the upload file.
     */
    private File filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_data);
        // Must follow setContentView so that the ids exist in the inflated layout, and must
        // precede the field accesses below.
        ButterKnife.bind(this);
        // Kept for onItemClick, which configures this instance before each capture or pick.
        takePhoto = getTakePhoto();
        textViewTitle.setText("企业资料");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initView();
        initData();

    }

    private void initView() {
        // Shows the default avatar as a circle until getInfo finds a non-empty logo URL.
        Picasso.with(this).load(R.mipmap.default_avatar).transform(new CircleTransform()).into(imageViewEnterpriseLogo);
        // Index 0 of the item array is the camera and index 1 is the gallery, matching the
        // positions onItemClick tests. Passing this as the listener sends every choice to
        // onItemClick.
        alertAvatar = new AlertView("上传企业LOGO", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);

    }

    private void initData() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // Falls back to "" when no token has been saved.
        api_token = sharedPreferences.getString("api_token", "");
        getInfo();
    }

    private void getInfo() {
        OkHttpUtils.get().url("https://www.jobsite.example/api/v1/com/index_info").addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any network or HTTP failure only shows a toast; the labels keep their previous
                // values.
                Toast.makeText(EnterpriseDataActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.i("data",response);
                    JSONObject jsonObject = new JSONObject(response);
                    // The null default lets a response with no "data" key skip the update. The
                    // server's empty array counts as no data, so {"data":[]} yields "[]" and is
                    // skipped as well.
                    String dataString = jsonObject.optString("data", null);
                    if (dataString != null && !dataString.equals("[]")){
                        JSONObject data = jsonObject.optJSONObject("data");
                        url_logo = data.optString("logo","");
                        cert_status = data.optInt("cert_status",0);
                        // An empty logo leaves the placeholder avatar in place.
                        if (!"".equals(url_logo)){
                            Picasso.with(EnterpriseDataActivity.this).load(url_logo).transform(new CircleTransform()).into(imageViewEnterpriseLogo);
                        }
                        // Only codes 0 to 3 map to labels; any other value leaves the text as it
                        // was.
                        switch (cert_status){
                            case 0:
                                textViewCertStatus.setText("未认证");
                                break;
                            case 1:
                                textViewCertStatus.setText("已认证");
                                break;
                            case 2:
                                textViewCertStatus.setText("审核不通过");
                                break;
                            case 3:
                                textViewCertStatus.setText("审核中");
                                break;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by the binder for the eight tappable rows. Most targets receive "from" =
     * "from_manage", and some also receive a title. The album and authentication screens get no
     * extras because their branches never call putExtras.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_enterprise_logo:
                // The logo row opens the photo action sheet here instead of starting another
                // screen.
                showAvatarAlert();
                break;
            case R.id.relativeLayout_basic_information:
                bundle.putString("from","from_manage");
                intent.putExtras(bundle);
                intent.setClass(EnterpriseDataActivity.this, BasicInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_contact_way:
                bundle.putString("from","from_manage");
                intent.putExtras(bundle);
                intent.setClass(EnterpriseDataActivity.this, ContactWayActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_corporate_welfare:
                bundle.putString("from","from_manage");
                bundle.putString("title", "公司福利");
                intent.putExtras(bundle);
                intent.setClass(EnterpriseDataActivity.this, WelfareActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_company_departments:
                bundle.putString("title", "公司部门");
                bundle.putString("from","from_manage");
                intent.putExtras(bundle);
                intent.setClass(EnterpriseDataActivity.this, DepartmentActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_enterprise_photo:
                intent.setClass(this,AlbumActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_searcher:
                bundle.putString("title","搜索器");
                bundle.putString("from","from_manage");
                intent.putExtras(bundle);
                intent.setClass(this, SearcherActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_enterprise_authentication:
                intent.setClass(this,AuthenticationActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showAvatarAlert() {
        alertAvatar.show();
    }

    @Override
    public void onItemClick(Object o, int position) {

        // Compares by identity, so only the logo action sheet built in initView triggers a photo
        // request.
        if (o == alertAvatar) {
            //头像
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            // The file name uses the current time in milliseconds, so each pick writes a new file.
            // The temp directory is created first if it is missing.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Both configurations are applied before every request, so compression and options
            // take effect for this capture.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            // Position 0 is the camera and position 1 is the gallery; both write the cropped image
            // to imageUri.
            if (position == 0) {
                //相机
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {
                //相册
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                // Cancel only closes the sheet, and nothing is written to the temp file.
                alertAvatar.dismiss();
            }
        }
    }

    /**
     * 和适配相关的方法
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system gallery instead of the library's own picker and leaves image orientation
        // uncorrected.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置图片压缩相关的步骤
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // The limit of 102400 bytes is 100 KB. For the pixel limit, w >= h picks the larger side,
        // so 800 against 800 gives 800.
        int maxSize = 102400;
        int w = 800;
        int h = 800;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(w >= h ? w : h).enableReserveRaw(true).create();
        // enableReserveRaw(true) keeps the uncompressed original, and the second argument shows a
        // progress dialog while compressing.
        takePhoto.onEnableCompress(config, true);
    }


    /**
     * 配置裁剪的宽高比例
     *
     * @return
     */
    private CropOptions getCropOptions() {

        int height = 800;
        int width = 800;
        CropOptions.Builder builder = new CropOptions.Builder();
        // An aspect of 800:800 is 1:1, so the crop is square. setWithOwnCrop(false) uses an
        // external crop tool instead of the library's own crop screen.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base class handles the result first; the new images then go to showImg for upload.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // Uploads only when the image count is odd, and then sends the last image. For example,
        // one image gives size 1, which is odd, so index 0's compressed file is sent; two images
        // give size 2, and nothing is sent.
        if (images.size()%2 == 1){
            // getCompressPath refers to the file produced under the limits set in configCompress.
            filepath = new File(images.get(images.size()-1).getCompressPath());
            doPost();
        }
    }

    private void doPost() {
        // Sends a multipart POST whose part is named "file" with filename "avatar.png", whatever
        // the real image format is.
        OkHttpUtils.post()
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer " + api_token)
                .addFile("file","avatar.png",filepath)
                .url("https://www.jobsite.example/api/v1/company_basic/logo")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(EnterpriseDataActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        // Continues only when ParseJson.parse returns true for this response.
                        if (ParseJson.parse(EnterpriseDataActivity.this,response)){
                            LogoPOJO logoPOJO = new Gson().fromJson(response,LogoPOJO.class);
                            // Saves the new logo URL under "logo" in the same "user" preferences;
                            // commit writes it synchronously before the image loads.
                            SharedPreferences.Editor editor = getSharedPreferences("user",MODE_PRIVATE).edit();
                            editor.putString("logo",logoPOJO.getData().getLogo());
                            editor.commit();
                            // Shows the uploaded logo at once, without waiting for the next
                            // getInfo.
                            Picasso.with(EnterpriseDataActivity.this).load(logoPOJO.getData().getLogo()).transform(new CircleTransform()).into(imageViewEnterpriseLogo);
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the logo and certification label whenever the screen returns to the
        // foreground, for example after coming back from the authentication screen.
        getInfo();
    }
}
