/*
 * Shows the company's job postings in a pull-to-refresh list with paged loading, plus title-bar
 * actions to refresh the postings' update time and to start creating a job. onCreateView binds
 * views and reads the API token and company ID from the "user" preferences. onActivityCreated
 * attaches the adapter and refresh listener and requests the first page. Every list request goes
 * through doPost, whose callback uses the shared status flag to decide whether the page replaces
 * the list or extends it. A full-screen overlay is shown while a request runs and hidden in its
 * callbacks.
 */
package com.fennoria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.activity.JobCreateActivity;
import com.fennoria.ywkjee.adapter.MyRecyclerViewPositionAdapter;
import com.fennoria.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by the generated binder during onCreateView and set back to null in
 * onDestroyView, so asynchronous callbacks may find them null.
 */
public class PositionFragment extends Fragment {
    TextView textViewTitleLeft;
    TextView textViewTitle;
    TextView textViewTitleRight;
    RecyclerView recyclerViewPosition;
    FrameLayout frameLayoutPositionNoposition;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNoposition;
    /**
     * Loading overlay; its empty click listener swallows taps so the list beneath cannot be
     * touched while it shows.
     */
    FrameLayout frameLayoutAnim;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPositionAdapter recyclerViewPositionAdapter;
    private String api_token = "";
    private String com_id = "";
    /**
     * Values for status, which records the kind of request last started so the doPost callback and
     * stopPulling know which XRefreshView indicator to end.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;
    /**
     * Target of the next list request: reset to page 1 on refresh, replaced by the server's
     * next-page URL on load-more.
     */
    private String url = "";
    private String urlReleaseRefresh = "";
    /**
     * totalList is the list handed to the adapter at construction; listPosition holds only the
     * latest page's items and is replaced on each accepted response.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<>();
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<>();
    /**
     * Last parsed response; onLoadMore reads its next-page URL, and while it is still null
     * load-more just reports there is no more data.
     */
    private PositionPOJO result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which dereferences the bound fields; initData must
        // run before onActivityCreated's first doPost so the token and company ID are set.
        View view = inflater.inflate(R.layout.fragment_position, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The left and right title texts are icon strings drawn in this asset font, sized from a
        // pixel dimension.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        textViewTitle.setText(getString(R.string.recruit_position));
        textViewTitleLeft.setText(getString(R.string.icon_refresh));
        textViewTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setText(getString(R.string.icon_issue));
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleLeft.setTypeface(iconfont);
        textViewTitleRight.setTypeface(iconfont);
        xrefreshview.setPullLoadEnable(true);
        recyclerViewPosition.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());
        // The overlay starts visible because onActivityCreated issues a request straight away; the
        // doPost callbacks hide it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        //拦截点击，加载动画显示时下层视图不响应
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/company_job?page=1";
        urlReleaseRefresh = "https://www.jobsite.example/api/v1/company_job/updatetime";
        // Missing keys fall back to empty strings, and requests still go out with those values.
        SharedPreferences user = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = user.getString("api_token", "");
        com_id = user.getString("com_id", "");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound RecyclerView and the credentials from initData are
        // ready when the first doPost below fires.
        super.onActivityCreated(savedInstanceState);
        //创建适配器
        recyclerViewPositionAdapter = new MyRecyclerViewPositionAdapter(totalList, getActivity());
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);

        //禁止自动加载更多
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        //创建并设置自定义的上拉加载
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        //设置XRefreshView刷新与加载更多监听器
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/company_job?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only a null next-page URL ends paging here; the response handler also marks the
                // end for an empty string or the text "null".
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        doPost();
    }

    /**
     * The same request serves first load, refresh, retry and load-more; only url differs. The
     * token goes in a bearer header and com_id as a form parameter.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply may arrive after onDestroyView, when unbind has nulled the
                        // views or the fragment is detached, so the callback returns before
                        // touching them.
                        if (getActivity() == null || frameLayoutAnim == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopPulling();
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        if (getActivity() == null || frameLayoutAnim == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        // When ParseJson.parse rejects the reply, only the pull indicator is
                        // stopped and the list keeps its contents.
                        if (ParseJson.parse(getActivity(), response)) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // Example: a last page whose next_page_url is null, "" or "null" sets
                            // load complete, so later pull-ups end at once.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the empty-state frame and goes to reloadAll,
                            // with true on REFRESH and false on LOADMORE.
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                }
                            } else {
                                // An empty first page clears the list and shows the empty-state
                                // frame, whose image retries through onViewClicked; an empty later
                                // page leaves the list as it is and shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            stopPulling();
                        }
                    }
                });
    }

    /**
     * Ends whichever indicator matches status; called when a request fails or its reply is
     * rejected.
     */
    private void stopPulling() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another screen can set postRefresh to "1" in the "user" preferences to ask for a reload
        // here. Resetting it to "0" makes the reload happen once per request, and commit writes it
        // before returning.
        SharedPreferences user = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String postRefresh = user.getString("postRefresh", "");
        Log.e("==postRefresh==", postRefresh);
        if ("1".equals(postRefresh)) {
            url = "https://www.jobsite.example/api/v1/company_job?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            doPost();
            SharedPreferences.Editor edit = user.edit();
            edit.putString("postRefresh", "0");
            edit.commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Handles the debounced clicks from the binder. The left title updates the postings' time and
     * then reloads, the right title checks certification before job creation, and the empty-state
     * image retries the current url. A click on the empty-state frame matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_titleLeft:
                doReleaseRefreshPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_titleRight:
                getInfo();
                break;
            case R.id.imageView_position_noposition:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets paging to page 1 as a pull-down does, but shows the overlay because no pull indicator
     * is visible.
     */
    private void refreshPosition() {
        url = "https://www.jobsite.example/api/v1/company_job?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    private void getInfo() {
        OkHttpUtils
                .get()
                .url("https://www.jobsite.example/api/v1/com/index_info")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.i("data", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // If "data" is missing or is the empty array "[]", the tap does
                            // nothing. Otherwise a cert_status of 1 opens JobCreateActivity, and
                            // any other value, including an absent one (read as 0), shows a toast.
                            if (jsonObject.optString("data", null) != null) {
                                if (!jsonObject.optString("data", null).equals("[]")) {
                                    if (jsonObject.optJSONObject("data").optInt("cert_status", 0) == 1) {
                                        Intent intent = new Intent(getActivity(), JobCreateActivity.class);
                                        getActivity().startActivity(intent);
                                    } else {
                                        Toast.makeText(getContext(), "请先完成企业认证(我的->点击头像->企业认证)", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts to the update-time endpoint with the same credentials. Only when ParseJson accepts the
     * reply does refreshPosition reload page 1 and show the overlay again.
     */
    private void doReleaseRefreshPost() {
        OkHttpUtils
                .post()
                .url(urlReleaseRefresh)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(getActivity(), response)) {
                            refreshPosition();
                        }
                    }
                });
    }
}
