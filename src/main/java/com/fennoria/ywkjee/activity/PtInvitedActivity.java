/*
 * Shows the paged list of invited entries. onCreate binds the views, sets up the pull-to-refresh
 * list and then loads page one with the stored token. Every load goes through doPost, which posts
 * to the current url field. Its callback reads the status field to decide which animation to stop
 * and which flag the adapter gets. The last parsed response, held in result, supplies the
 * next-page URL for load-more, and onRestart reloads page one when the "user" preferences carry a
 * refresh flag.
 */
package com.fennoria.ywkjee.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewPtInterviewAdapter;
import com.fennoria.ywkjee.model.PtInterviewPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtInvitedActivity extends BaseActivity {

    RecyclerView recyclerViewInvited;
    XRefreshView xrefreshview;
    ImageView imageViewInvitedNoInvited;
    FrameLayout frameLayoutInvitedNoInvited;

    private String api_token = "", url = "";
    /**
     * These are plain int flags, not constants; status holds one of them and is read only inside
     * doPost's callbacks.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;//当前数据加载状态
    /**
     * totalList is the list handed to the adapter; listInterview holds only the data of the latest
     * response.
     */
    private List<PtInterviewPOJO.DataBean> totalList = new ArrayList<PtInterviewPOJO.DataBean>();
    private List<PtInterviewPOJO.DataBean> listInterview = new ArrayList<PtInterviewPOJO.DataBean>();
    /**
     * Stays null until the first accepted response, which is why onLoadMore checks it before
     * reading the next-page URL.
     */
    private PtInterviewPOJO result;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtInterviewAdapter recyclerViewPtInterviewAdapter;
    RelativeLayout relativeLayoutLoadAnim;
    FrameLayout frameLayoutAnim;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_invited);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("已邀请");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());

        // The loading overlay stays visible until the first response or error hides it.
        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
        recyclerViewPtInterviewAdapter = new MyRecyclerViewPtInterviewAdapter(totalList, this);
        recyclerViewInvited.setAdapter(recyclerViewPtInterviewAdapter);

        //设置上拉下拉
        xrefreshview.setAutoLoadMore(false);//设置自动加载更多，false：设置非自动可手动上拉加载更多
        xrefreshview.setPinnedTime(1000);//刷新完成后头部停留时间，毫秒
        xrefreshview.setMoveForHorizontal(true);//支持横向移动
        recyclerViewPtInterviewAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));//加载更多动画
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts from page 1. The callback arrives asynchronously, so
                // status, set after doPost, is in place when the callback reads it.
                url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
                doPost();
                status = REFRESH;
                // Clears any earlier "no more data" state so load-more works again after the list
                // restarts.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Example: after a page whose next_page_url is "...?page=2", a pull-up requests
                // that URL with status LOADMORE. With no response yet or a null URL, loading ends
                // with a toast instead.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 拦截逻辑
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            // The empty handler still makes the overlay clickable, so while it is visible it takes
            // the taps instead of letting them reach the list beneath.
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * The token is read before the first doPost because every request sends it as a Bearer header.
     */
    private void initData() {
        url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
        SharedPreferences user =getSharedPreferences("user", MODE_PRIVATE);
        api_token = user.getString("api_token", "");
        doPost();
    }

    /**
     * Posts to whatever url holds, so callers must set url and status first. Both callbacks hide
     * the loading views and stop the animation that status names.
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
                        frameLayoutAnim.setVisibility(View.GONE);
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtInvitedActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Only a response that ParseJson.parse accepts is decoded; otherwise the
                        // animations stop and the list stays as it was.
                        if (ParseJson.parse(PtInvitedActivity.this, response)) {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtInterviewPOJO.class);
                            listInterview = result.getData();
                            // next_page_url counts as absent when it is null, empty or the literal
                            // text "null"; then loading is marked complete so further pull-ups
                            // stop.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listInterview.size() > 0) {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                    // The adapter gets true for a refresh result and false for a
                                    // load-more page.
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // An empty first page is still passed to the adapter with
                                    // true, and then the empty-state frame is shown.
                                    recyclerViewPtInterviewAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    // An empty later page leaves the existing rows untouched and
                                    // only shows a toast.
                                    Toast.makeText(PtInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                            } else if (status == LOADMORE) {
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Repeats the request with url and status unchanged, showing the overlay until a callback
     * hides it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        String postRefresh = user.getString("postRefresh", "");
        Log.e("==postRefresh==", postRefresh);
        // The flag is written back as "0" after the reload so it fires once. commit writes it
        // synchronously.
        if ("1".equals(postRefresh)) {
            refresh();
            SharedPreferences.Editor edit = user.edit();
            edit.putString("postRefresh", "0");
            edit.commit();
        }
    }

    /**
     * Unlike a pull-down, this sets status before doPost and shows the tap-blocking overlay until
     * the callback hides it.
     */
    private void refresh() {
        url = "https://www.jobs.example/api/v1/part_sign_process?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

}
