/*
 * Shows one company's profile page. On creation it binds the layout's widgets, reads a token and
 * company id saved in the "user" preferences, and posts them to a company details endpoint. A
 * full-screen overlay stays up while the request runs. On error the overlay is hidden and a toast
 * appears. On a response that ParseJson.parse accepts, the overlay is hidden, Gson parses the body
 * into HomepagePOJO and FillData writes the result into the views. The request is asynchronous, so
 * every widget must already be bound before doPost runs.
 */
package com.fennoria.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyListViewComPositionAdapter;
import com.fennoria.ywkjee.model.HomepagePOJO;
import com.fennoria.ywkjee.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The widget fields are package-private because Homepage2Activity$$ViewBinder assigns them
 * directly; they are null until bind runs in onCreate.
 */
public class Homepage2Activity extends BaseActivity {
    ImageView imageViewResumeAvatar;
    TextView textViewComName;
    TextView textViewComName2;
    TextView textViewComNature;
    TextView textViewComNum;
    TextView textViewComYear;
    TagContainerLayout tagcontainerLayoutAllWelfare;
    TextView textViewHomepageComIntroduceIcon;
    TextView textViewHomepageComIntroduce;
    TextView textViewHomepageContactIcon;
    TextView textViewHomepageContacts;
    RelativeLayout relativeLayoutHomepageContacts;
    TextView textViewHomepageMobile;
    RelativeLayout relativeLayoutHomepageMobile;
    TextView textViewHomepagePhone;
    RelativeLayout relativeLayoutHomepagePhone;
    TextView textViewHomepageEmail;
    RelativeLayout relativeLayoutHomepageEmail;
    TextView textViewHomepageQq;
    RelativeLayout relativeLayoutHomepageQq;
    RelativeLayout relativeLayoutHomepageContact;
    TextView textViewHomepageAddressIcon;
    TextView textViewHomepageArea;
    RelativeLayout relativeLayoutHomepageArea;
    TextView textViewHomepageAddress;
    RelativeLayout relativeLayoutHomepageAddress;
    TextView textViewHomepageBusLine;
    RelativeLayout relativeLayoutHomepageBusLine;
    RelativeLayout relativeLayoutHomepageComAddress;
    TextView textViewHomepagePositioIcon;
    MyListView myListViewHomepagePosition;
    RelativeLayout relativeLayoutHomepagePosition;
    ScrollView scrollviewHomepage;
    FrameLayout frameLayoutAnim;
    /**
     * api_token and com_id are read in initData and default to empty strings when the keys are
     * missing, so the request is still sent, with an empty bearer token and id.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";
    /**
     * data and result hold the parsed response and stay null until onResponse accepts one, so
     * FillData must only run after that.
     */
    private HomepagePOJO.DataBean data;
    private HomepagePOJO result;

    /**
     * FillData only appends to listAllWelfare. The initial empty listPosition is replaced by the
     * job list from the response.
     */
    private ArrayList<String> listAllWelfare = new ArrayList<String>();
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<HomepagePOJO
            .DataBean.CompanyJobBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage2);
        // bind must follow setContentView because the binder looks views up in the layout just
        // inflated. initData must precede initView, since initView ends by sending the request
        // that uses url, api_token and com_id.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        url = "https://www.portal.example/api/v1/company_basic/show";
        SharedPreferences sharedPre = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPre.getString("api_token", "");
        com_id = sharedPre.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("公司主页");

        // Loads the icon font from assets so the four icon TextViews show their glyph text as
        // icons. If the asset file is missing, createFromAsset throws and the activity fails to
        // start.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewHomepageComIntroduceIcon.setTypeface(iconfont);
        textViewHomepageContactIcon.setTypeface(iconfont);
        textViewHomepageAddressIcon.setTypeface(iconfont);
        textViewHomepagePositioIcon.setTypeface(iconfont);

        //设置默认公司logo
        Picasso.with(this).load(R.mipmap.default_avatar).into(imageViewResumeAvatar);

        // The empty listener makes the overlay clickable, so it takes taps and keeps them from
        // reaching the page beneath while loading.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        doPost();
    }


    private void doPost() {
        // The company id goes as a form parameter "id" and the token as a Bearer Authorization
        // header.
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
                        Toast.makeText(Homepage2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);

                        // When ParseJson.parse returns false, the overlay stays visible and
                        // nothing is filled in; what parse does with the body is decided in
                        // ParseJson.
                        if (ParseJson.parse(Homepage2Activity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            // Gson maps JSON keys onto HomepagePOJO fields by name. The
                            // company_job list becomes listPosition, which FillData checks by
                            // size.
                            result = gson.fromJson(response, HomepagePOJO.class);
                            data = result.getData();
                            listPosition = data.getCompany_job();

                            FillData();
                        }
                    }
                });
    }


    private void FillData() {
        // A logo is loaded only when it differs from the empty string; otherwise the default
        // avatar set in initView stays in place.
        if (!"".equals(data.getLogo())){
            Picasso.with(this).load(data.getLogo()).into(imageViewResumeAvatar);
        }

        textViewComName.setText(data.getCompany_name());
        textViewComName2.setText(data.getIndustry_name());
        textViewComNature.setText(data.getComkind_name());
        textViewComNum.setText(data.getEmployee_num_name());
        textViewComYear.setText(data.getEstablished_name());

        String temptation = data.getTemptation();
        if (temptation != null && !"".equals(temptation)){
            // Example: "a,b,c" gives the three tags a, b and c. String.split drops trailing empty
            // pieces, so "a,b," gives only two.
            String[] split = temptation.split(",");
            for (int i = 0; i < split.length; i++){
                listAllWelfare.add(split[i]);
            }

            tagcontainerLayoutAllWelfare.setTags(listAllWelfare);
        }

        textViewHomepageComIntroduce.setText(data.getProfile());

        textViewHomepageContacts.setText(data.getContacts());

        // Each contact row is shown only for a non-empty, non-null value; calling equals on the
        // literal keeps the first test from failing on null. Rows without a value keep the
        // visibility the layout gives them.
        if (!"".equals(data.getMobile()) && data.getMobile() != null){
            relativeLayoutHomepageMobile.setVisibility(View.VISIBLE);
            textViewHomepageMobile.setText(data.getMobile());
        }

        if (!"".equals(data.getPhone()) && data.getPhone() != null){
            relativeLayoutHomepagePhone.setVisibility(View.VISIBLE);
            textViewHomepagePhone.setText(data.getPhone());
        }

        if (!"".equals(data.getEmail()) && data.getEmail() != null){
            relativeLayoutHomepageEmail.setVisibility(View.VISIBLE);
            textViewHomepageEmail.setText(data.getEmail());
        }

        if (!"".equals(data.getQq()) && data.getQq() != null){
            relativeLayoutHomepageQq.setVisibility(View.VISIBLE);
            textViewHomepageQq.setText(data.getQq());
        }

        // Area, address and bus line are set without checks, so an empty value simply leaves the
        // text blank.
        textViewHomepageArea.setText(data.getRegion_name());

        textViewHomepageAddress.setText(data.getAddress());

        textViewHomepageBusLine.setText(data.getLines());

        // The job list and its section appear only when at least one job came back; with none, no
        // adapter is created.
        if (listPosition.size() > 0){
            MyListViewComPositionAdapter adapter = new MyListViewComPositionAdapter(Homepage2Activity.this,listPosition);
            myListViewHomepagePosition.setAdapter(adapter);
            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }
    }
}
