/*
 * Shows one company's profile page. On creation it reads a stored token and company id and sizes
 * the header image. It then shows a loading overlay and posts a request whose JSON reply Gson
 * parses into the bound views. Control runs onCreate, initData, initView, doPost, then
 * asynchronously onError or onResponse followed by FillData. result, data and listPosition are
 * only set inside onResponse, and FillData reads data and listPosition, so FillData runs only
 * after a response passes ParseJson.parse.
 */
package com.fennoria.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyListViewComPositionAdapter;
import com.fennoria.ywkjee.model.HomepagePOJO;
import com.fennoria.ywkjee.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomepageActivity extends BaseActivity {

    /**
     * Left package-private so the generated binder in this package can assign them when
     * ButterKnife.bind runs in onCreate.
     */
    ImageView imageViewResumeAvatar;
    TextView textViewHomepageComName;
    TextView textViewHomepageComData;
    TextView textViewHomepageComWelfare;
    TextView textViewHomepageComIntroduce;
    TextView textViewHomepageContacts;
    TextView textViewHomepageMobile;
    TextView textViewHomepagePhone;
    TextView textViewHomepageEmail;
    TextView textViewHomepageQq;
    TextView textViewHomepageArea;
    TextView textViewHomepageAddress;
    TextView textViewHomepageBusLine;
    MyListView myListViewHomepagePosition;
    FrameLayout frameLayoutAnim;
    ImageView imageViewHomepageBg;
    RelativeLayout relativeLayoutHomepageMobile;
    RelativeLayout relativeLayoutHomepagePhone;
    RelativeLayout relativeLayoutHomepageEmail;
    RelativeLayout relativeLayoutHomepageQq;
    RelativeLayout relativeLayoutHomepagePosition;

    /**
     * Empty until initData reads the "user" preferences; a missing key leaves the empty-string
     * default in place.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";
    private HomepagePOJO result;
    private HomepagePOJO.DataBean data;
    /**
     * Starts as an empty list and is replaced by the response's job list in onResponse, which
     * FillData then checks for size.
     */
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        // Must come after setContentView so the lookups find the inflated views, and before
        // initView, which uses them.
        ButterKnife.bind(this);
        // initData runs first because doPost, reached from initView, sends the url, api_token and
        // com_id it fills.
        initData();
        initView();
    }

    private void initData() {
        url = "https://jobs.example/api/v1/company_basic/show";
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = preferences.getString("api_token", "");
        com_id = preferences.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("公司主页");
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // The header height is 0.54 of the screen width in pixels; a width of 1080 gives 583.2,
        // which the int cast below truncates to 583.
        double high = outSize.x*0.54;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int) high);
        imageViewHomepageBg.setLayoutParams(params);
        // The bundled default avatar, cropped by CircleTransform, stays shown unless FillData
        // later loads a logo.
        Picasso.with(HomepageActivity.this)
                .load(R.mipmap.default_avatar)
                .transform(new CircleTransform())
                .into(imageViewResumeAvatar);
        // Shown before the request starts; onError hides it, and so does a response that
        // ParseJson.parse accepts.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Swallows touches while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    private void doPost() {
        // Sends the company id as the form parameter "id", with the stored token in a Bearer
        // Authorization header.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(HomepageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // Only a response that ParseJson.parse accepts hides the overlay and is
                        // turned into a HomepagePOJO; for any other response this method changes
                        // no view itself.
                        if (ParseJson.parse(HomepageActivity.this,response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, HomepagePOJO.class);
                            data = result.getData();
                            // Replaces the initial empty list with the job list from the parsed
                            // data.
                            listPosition = data.getCompany_job();
                            FillData();
                        }
                    }
                });
    }

    private void FillData() {
        // The default avatar is replaced only when the logo is not the empty string.
        if (!"".equals(data.getLogo())) {
            Picasso.with(HomepageActivity.this)
                    .load(data.getLogo())
                    .transform(new CircleTransform())
                    .into(imageViewResumeAvatar);
        }
        textViewHomepageComName.setText(data.getCompany_name());
        // Joins four attributes with " | ". For industry A, kind B, size C and established D it
        // shows "A | B | C | D".
        textViewHomepageComData.setText(data.getIndustry_name() + " | " + data.getComkind_name() + " | " + data.getEmployee_num_name() + " | " + data.getEstablished_name());
        textViewHomepageComWelfare.setText("福利: " + data.getTemptation());
        textViewHomepageComIntroduce.setText(data.getProfile());
        textViewHomepageContacts.setText(data.getContacts());

        // Each contact row is made visible only when its value is neither empty nor null;
        // otherwise the row keeps whatever visibility the layout gives it.
        if (!"".equals(data.getMobile()) && data.getMobile()!=null) {
            relativeLayoutHomepageMobile.setVisibility(View.VISIBLE);
            textViewHomepageMobile.setText(data.getMobile());
        }
        if (!"".equals(data.getPhone()) && data.getPhone()!=null) {
            relativeLayoutHomepagePhone.setVisibility(View.VISIBLE);
            textViewHomepagePhone.setText(data.getPhone());
        }
        if (!"".equals(data.getEmail()) && data.getEmail()!=null) {
            relativeLayoutHomepageEmail.setVisibility(View.VISIBLE);
            textViewHomepageEmail.setText(data.getEmail());
        }
        if (!"".equals(data.getQq()) && data.getQq()!=null) {
            relativeLayoutHomepageQq.setVisibility(View.VISIBLE);
            textViewHomepageQq.setText(data.getQq());
        }

        textViewHomepageArea.setText(data.getRegion_name());
        textViewHomepageAddress.setText(data.getAddress());
        textViewHomepageBusLine.setText(data.getLines());
        // The adapter and the positions row are set up only when the job list has at least one
        // entry.
        if (listPosition.size()>0) {
            MyListViewComPositionAdapter myListViewComPositionAdapter = new MyListViewComPositionAdapter(HomepageActivity.this, listPosition);
            myListViewHomepagePosition.setAdapter(myListViewComPositionAdapter);
            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }
    }
}
