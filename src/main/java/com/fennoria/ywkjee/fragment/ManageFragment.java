/*
 * Shows the company account page: avatar, company name, account, resume, post and credit counts,
 * and VIP status, plus rows that open other screens. onCreateView inflates the layout, binds the
 * views with ButterKnife, shows a default round avatar and reads api_token from the "user"
 * preferences before the first fetch. onResume fetches again, so a first display sends two
 * requests. Each successful reply whose "data" is an object goes to initView(JSONObject), which
 * stores the values in fields and fills the views, choosing summed or plain counts by VIP expiry.
 * onViewClicked starts one activity per row.
 */
package com.fennoria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CalendarUtils;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.activity.BrowseActivity;
import com.fennoria.ywkjee.activity.BuyActivity;
import com.fennoria.ywkjee.activity.CollectActivity;
import com.fennoria.ywkjee.activity.EnterpriseDataActivity;
import com.fennoria.ywkjee.activity.Homepage2Activity;
import com.fennoria.ywkjee.activity.PtInvitedActivity;
import com.fennoria.ywkjee.activity.PtJobActivity;
import com.fennoria.ywkjee.activity.PtNewsActivity;
import com.fennoria.ywkjee.activity.SettingActivity;
import com.fennoria.ywkjee.activity.VisitorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理界面
 */

public class ManageFragment extends Fragment{

    /**
     * These are assigned by ManageFragment$$ViewBinder and set to null again in onDestroyView, so
     * they are null whenever no view exists.
     */
    TextView textViewTitle;
    ImageView imageViewManageAvatar;
    TextView textViewManageComName;
    TextView textViewManageAccount;
    RelativeLayout relativeLayoutManageUserSetting;
    TextView textViewManageResumeNum;
    TextView textViewManagePostNum;
    TextView textViewManageCreditsNum;
    TextView textViewManageVipTime;
    RelativeLayout relativeLayoutManageHomepage;
    RelativeLayout relativeLayoutManageCollect;
    RelativeLayout relativeLayoutManageVisitor;
    RelativeLayout relativeLayoutManageBrowsingHistory;
    RelativeLayout relativeLayoutManagePurchaseHistory;
    RelativeLayout relativeLayoutManageSet;
    RelativeLayout relativeLayoutManagePtJob;//兼职职位
    RelativeLayout relativeLayoutManagePtJobReceive;
    RelativeLayout relativeLayoutManagePtJobInvite;//被邀请的兼职

    /**
     * Stays empty until initData reads it; with no stored token, the request still goes out with
     * the header text "Bearer " alone.
     */
    private String api_token = "";

    private String logo = ""; //url头像
    private String com_id = "";
    /**
     * cert_status starts at "0" and logo at "", which is what the enterprise data screen receives
     * if its row is tapped before any reply arrives; a reply without cert_status sets it to "".
     */
    private String cert_status = "0";

    private String com_name = ""; //公司名称
    private String user_name = ""; //用户名
    /**
     * These "-" starting values are overwritten by each reply before any view shows them, since
     * the views are written only in initView(JSONObject).
     */
    private String resumeNum = "-"; //vip简历数
    private String resumeNum_noVip = ""; //非vip简历数
    private String positionNum = "-"; //职位数
    private String creditsNum = "-"; //vip积分数
    private String creditsNum_noVip = ""; //非vip积分数
    private String vip_time = "-"; //会员到期时间


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage, container, false);
        // Binding must come before initView, which writes to textViewTitle and
        // imageViewManageAvatar.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        textViewTitle.setText(getString(R.string.me));
        // Sets a placeholder avatar, cropped round by CircleTransform; it stays when a reply
        // carries an empty logo.
        Picasso.with(getActivity()).load(R.mipmap.default_avatar).transform( new CircleTransform()).into(imageViewManageAvatar);
    }

    private void initData() {
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
        getInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void getInfo() {
        // Sends a GET with a JSON Accept header and the bearer token; the callbacks may arrive
        // after the fragment's view is gone, hence the null checks below.
        OkHttpUtils.get().url("https://www.recruit-portal.example/api/v1/com/index_info").
                addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // textViewTitle is null after onDestroyView, and getContext is null once
                        // the fragment is detached; in either case there is nothing to show a
                        // toast on.
                        if (textViewTitle == null || getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply arriving after the view was unbound would otherwise write to
                        // null views in initView.
                        if (textViewTitle == null) {
                            return;
                        }
                        try {
                            Log.i("data",response);
                            JSONObject jsonObject = new JSONObject(response);
                            // Skips the update when "data" is missing or is not an object, such
                            // as the empty array "[]". In either case the views stay unchanged.
                            if (jsonObject.optJSONObject("data") != null) {
                                initView(jsonObject.optJSONObject("data"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the screen keeps its previous
                            // values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies fields from the "data" object, defaulting missing counts to "0" and text to "", then
     * chooses the display by VIP expiry.
     */
    private void initView(JSONObject jsonObject){
        logo = jsonObject.optString("logo", "");
        com_id = jsonObject.optString("com_id", "");
        cert_status = jsonObject.optString("cert_status", "");
        com_name = jsonObject.optString("company_name", "");
        user_name = jsonObject.optString("username", "");
        resumeNum = jsonObject.optString("vip_resume_number", "0");
        resumeNum_noVip = jsonObject.optString("resume_number", "0");
        positionNum = jsonObject.optString("vip_post_number", "0");
        creditsNum = jsonObject.optString("vip_integral", "0");
        creditsNum_noVip = jsonObject.optString("integral", "0");
        vip_time = jsonObject.optString("viptime", "");
        // An empty logo keeps the default avatar set in initView().
        if (!"".equals(logo)) {
            Picasso.with(getActivity()).load(logo).transform( new CircleTransform()).into(imageViewManageAvatar);
        }
        textViewManageComName.setText(com_name);
        textViewManageAccount.setText("账号: " + user_name);
        Date now = new Date();
        // optString returns the text "null" for a JSON null, so both "null" and an absent viptime
        // count as never having been VIP.
        if (!"null".equals(vip_time)&& !"".equals(vip_time)) {
            try {
                // If string2date2 throws ParseException, the count and VIP views keep whatever
                // they showed before.
                Date date = CalendarUtils.string2date2(vip_time);
                if (now.getTime() < date.getTime()) { //当前时间小于vip到期时间，会员有效
                    // An active VIP shows sums: vip_resume_number "5" and resume_number "3" give
                    // "8份"; both values must be integer text for parseInt.
                    textViewManageResumeNum.setText(Integer.parseInt(resumeNum)+Integer.parseInt(resumeNum_noVip) + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    // Credits add the same way, so vip_integral "20" and integral "10" display
                    // "30分".
                    textViewManageCreditsNum.setText(Integer.parseInt(creditsNum) + Integer.parseInt(creditsNum_noVip) + "分");
                    textViewManageVipTime.setText("到期时间: " + vip_time);
                } else { //会员已过期
                    // An expired VIP shows only the non-VIP counts, so with the same numbers the
                    // resume view reads "3份"; the post count is vip_post_number in every branch.
                    textViewManageResumeNum.setText(resumeNum_noVip + "份");
                    textViewManagePostNum.setText(positionNum + "个");
                    textViewManageCreditsNum.setText(creditsNum_noVip + "分");
                    textViewManageVipTime.setText("您的VIP会员已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else { //设置为非vip会员
            textViewManageResumeNum.setText(resumeNum_noVip + "份");
            textViewManagePostNum.setText(positionNum + "个");
            textViewManageCreditsNum.setText(creditsNum_noVip + "分");
            textViewManageVipTime.setText("您暂时还不是VIP会员");
        }
    }

    /**
     * Refetches each time the fragment resumes, including after any activity started from
     * onViewClicked closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is the state the callbacks' textViewTitle checks detect.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        Intent intent;
        // Ids come from the ten listeners set by the view binder; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.relativeLayout_manage_homepage:
                intent = new Intent();
                intent.setClass(getActivity(),Homepage2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_userSetting:
                // Only this row passes extras: the logo URL and cert_status from the latest reply,
                // or their starting values if no reply has arrived.
                Intent intentUserSetting = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url_logo", logo);
                bundle.putString("cert_status",cert_status);
                intentUserSetting.putExtras(bundle);
                intentUserSetting.setClass(getActivity(), EnterpriseDataActivity.class);
                startActivity(intentUserSetting);
                break;
            case R.id.relativeLayout_manage_collect:
                intent = new Intent();
                intent.setClass(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_visitor:
                intent = new Intent();
                intent.setClass(getActivity(), VisitorActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_browsing_history:
                intent = new Intent();
                intent.setClass(getActivity(), BrowseActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_purchase_history:
                intent = new Intent();
                intent.setClass(getActivity(), BuyActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_set:
                intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_ptJob:
                intent = new Intent();
                intent.setClass(getActivity(), PtJobActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_PtJobReceive:
                intent = new Intent();
                intent.setClass(getActivity(), PtNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_manage_ptJobInvite:
                intent = new Intent();
                intent.setClass(getActivity(), PtInvitedActivity.class);
                startActivity(intent);
                break;

        }
    }
}
