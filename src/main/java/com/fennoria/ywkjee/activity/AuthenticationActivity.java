/*
 * Loads the company's certification state and licence image from the server, then lets the user
 * upload a new licence photo. The token and company id come from the "user" preferences and are
 * sent with both requests. The status request fills cert_status and license, and showStatus turns
 * them into the status text, its colour, the hint, the upload button and the image. Tapping the
 * button opens an action sheet, and TakePhoto picks, crops and compresses the photo. takeSuccess
 * uploads the compressed file, and a successful upload fetches the status again, so the screen
 * shows the state the server now holds.
 */
package com.fennoria.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业认证: shows the certification status and the uploaded business licence, and uploads a new
 * licence picked with TakePhoto (so, like EnterpriseDataActivity, it carries its own title bar).
 * Status codes: 0 未认证, 1 已认证, 2 审核不通过, 3 审核中.
 */
public class AuthenticationActivity extends TakePhotoActivity implements OnItemClickListener {

    @Bind(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @Bind(R.id.textView_Title)
    TextView textViewTitle;
    @Bind(R.id.textView_authentication_status)
    TextView textViewAuthenticationStatus;
    @Bind(R.id.textView_authentication_hint)
    TextView textViewAuthenticationHint;
    @Bind(R.id.imageView_authentication_license)
    ImageView imageViewAuthenticationLicense;
    @Bind(R.id.button_authentication_upload)
    Button buttonAuthenticationUpload;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private String urlEdit = "", urlUpdate = "";
    /**
     * Read once in initData; a missing key gives "", which is still sent in the header and the
     * com_id parameter.
     */
    private String api_token = "", com_id = "";
    /**
     * Starts at 0, so showStatus falls into the 未认证 branch if a successful reply carries no data
     * object.
     */
    private int cert_status = 0;
    private String license = "";
    private TakePhoto takePhoto;
    private AlertView alertLicense;
    /**
     * Set only in takeSuccess, just before doPostUpdate; the upload reads it without a null check,
     * so it must be assigned first.
     */
    private File filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        // The order matters: the views must be bound and the token and id read before initView,
        // because initView touches the views and at once calls doPostEdit.
        takePhoto = getTakePhoto();
        initData();
        initView();
    }

    private void initData() {
        urlEdit = "https://www.jobboard.example/api/v1/company_basic/cert/edit";
        urlUpdate = "https://www.jobboard.example/api/v1/company_basic/cert/update";
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        com_id = sp.getString("com_id", "");
    }

    private void initView() {
        textViewTitle.setText("企业认证");
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Item positions: 0 camera, 1 gallery; cancel reports AlertView.CANCELPOSITION.
        alertLicense = new AlertView("上传营业执照", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);
        // The button stays hidden and the loading overlay stays up until the first reply;
        // showStatus then decides whether the button appears.
        buttonAuthenticationUpload.setVisibility(View.GONE);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostEdit();
    }

    /**
     * Reads cert_status and the licence URL.
     */
    private void doPostEdit() {
        OkHttpUtils.post()
                .url(urlEdit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the overlay goes away, but the button stays hidden
                        // and the status views keep their layout text, so no upload is possible
                        // until the screen is opened again.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(AuthenticationActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // optInt also accepts the status sent as a string; a missing
                                    // field gives 0, which is shown as 未认证.
                                    cert_status = data.optInt("cert_status", 0);
                                    license = data.optString("license", "");
                                }
                                // Stored as a String under "cert_status" even though it is an int
                                // here, so other readers of the "user" preferences must use
                                // getString. It is written on every successful reply, including
                                // one without data.
                                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                                editor.putString("cert_status", String.valueOf(cert_status));
                                editor.commit();
                                showStatus();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void showStatus() {
        // Only 0 and 2 show the upload button. For example, 2 gives red "审核不通过" and the button
        // text "重新上传营业执照", while 1 and 3 hide it. Any code other than 1, 2 or 3 is treated as 未认证.
        switch (cert_status) {
            case 1:
                textViewAuthenticationStatus.setText("已认证");
                textViewAuthenticationStatus.setTextColor(Color.parseColor("#2BAD4B"));
                textViewAuthenticationHint.setText("贵公司已通过企业认证");
                buttonAuthenticationUpload.setVisibility(View.GONE);
                break;
            case 2:
                textViewAuthenticationStatus.setText("审核不通过");
                textViewAuthenticationStatus.setTextColor(Color.parseColor("#E83B3B"));
                textViewAuthenticationHint.setText("请重新上传清晰的营业执照照片");
                buttonAuthenticationUpload.setText("重新上传营业执照");
                buttonAuthenticationUpload.setVisibility(View.VISIBLE);
                break;
            case 3:
                textViewAuthenticationStatus.setText("审核中");
                textViewAuthenticationStatus.setTextColor(Color.parseColor("#FF8A00"));
                textViewAuthenticationHint.setText("营业执照已提交，请耐心等待审核");
                buttonAuthenticationUpload.setVisibility(View.GONE);
                break;
            default:
                textViewAuthenticationStatus.setText("未认证");
                textViewAuthenticationStatus.setTextColor(Color.parseColor("#999999"));
                textViewAuthenticationHint.setText("请上传营业执照照片，审核通过后即可发布职位");
                buttonAuthenticationUpload.setText("上传营业执照");
                buttonAuthenticationUpload.setVisibility(View.VISIBLE);
                break;
        }
        // An empty or missing licence URL hides the image view instead of letting Picasso load
        // nothing.
        if (license != null && !"".equals(license)) {
            imageViewAuthenticationLicense.setVisibility(View.VISIBLE);
            Picasso.with(this).load(license).into(imageViewAuthenticationLicense);
        } else {
            imageViewAuthenticationLicense.setVisibility(View.GONE);
        }
    }

    /**
     * Binding a listener to the overlay makes it clickable, so it takes the taps meant for the
     * views beneath it while a request runs; its case does nothing else.
     */
    @OnClick({R.id.button_authentication_upload, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_authentication_upload:
                alertLicense.show();
                break;
            case R.id.frameLayout_anim:
                break;
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only this activity's sheet is handled. Each time the sheet is used, a new file named
        // after the current millisecond time is set up under external storage /temp, and its
        // folder is created if needed; the cropped image goes to this Uri.
        if (o == alertLicense) {
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are set again before every pick, so they hold for both
            // camera and gallery.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            if (position == 0) {
                //相机
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {
                //相册
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                alertLicense.dismiss();
            }
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置图片压缩: at most 200 KB and 1200 px on the longer side, keeping the raw file.
     */
    private void configCompress(TakePhoto takePhoto) {
        // 204800 bytes is 200 × 1024, that is 200 KB; keeping the raw file leaves the uncompressed
        // image on disk next to the compressed one.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(204800).setMaxPixel(1200).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 裁剪比例 4:3, the usual shape of a licence photo.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // 1200:900 reduces to 4:3.
        builder.setAspectX(1200).setAspectY(900);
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
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {
            // The last image of the result is taken, and only its compressed path is used. If that
            // path is empty, nothing is uploaded and the overlay is not shown.
            String path = images.get(images.size() - 1).getCompressPath();
            if (path != null && !"".equals(path)) {
                filepath = new File(path);
                // The overlay is shown here and hidden only by the upload's failure branches or by
                // the refresh in doPostEdit.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostUpdate();
            }
        }
    }

    /**
     * Uploads the licence under the multipart field "license".
     */
    private void doPostUpdate() {
        OkHttpUtils.post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .addFile("license", filepath.getName(), filepath)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // ParseJson is not reached here, so this toast is the only message the
                        // user gets.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // On success the overlay stays up through the following doPostEdit, which
                        // hides it and redraws the status from the server. On a rejected reply
                        // ParseJson has already shown the server's message.
                        if (ParseJson.parse(AuthenticationActivity.this, response)) {
                            Toast.makeText(AuthenticationActivity.this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                            doPostEdit();
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
