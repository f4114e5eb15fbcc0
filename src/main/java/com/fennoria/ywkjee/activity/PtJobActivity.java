/*
 * Lists part-time jobs page by page, sending the com_id from the "user" preferences with each
 * request. initData runs before initView because initView passes the from extra to the adapter and
 * ends with the first doPost, which needs the token and com_id. doPost and the pull-to-refresh
 * listener share url, status and result: status picks which animation to stop and which flag the
 * adapter gets, and result supplies the next-page URL. onR2BtnClick posts to a separate refresh
 * endpoint and, when that succeeds, reloads page one; onRBtnClick opens PtjobCreateActivity.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewPtJobAdapter;
import com.fennoria.ywkjee.model.PtJobPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtJobActivity extends BaseActivity {

    RecyclerView recyclerViewDepartment;
    XRefreshView xrefreshview;
    ImageView imageViewDepartmentNoSearcher;
    FrameLayout frameLayoutDepartmentNoSearcher;
    FrameLayout frameLayoutAnim;

    /**
     * Both values come from the "user" preferences and go with every request: the token as a
     * Bearer header and com_id as a form parameter.
     */
    private String api_token = "", com_id = "";
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;//当前数据加载状态
    /**
     * url changes with paging; urlReleaseRefresh is fixed and only doReleaseRefreshPost uses it.
     */
    private String url = "", urlReleaseRefresh = "";
    private List<PtJobPOJO.DataBean> totalList = new ArrayList<PtJobPOJO.DataBean>();
    private List<PtJobPOJO.DataBean> listPtJob = new ArrayList<PtJobPOJO.DataBean>();
    private PtJobPOJO result;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtJobAdapter recyclerViewPtJobAdapter;
    /**
     * Holds the optional "from" intent extra, which is passed unchanged to the adapter; it stays
     * empty when the intent has no extras.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_job);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobs.example/api/v1/part_job?page=1";
        urlReleaseRefresh = "https://www.jobs.example/api/v1/part_job/refresh";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from", "");
        }
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        api_token = user.getString("api_token", "");
        com_id = user.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("兼职列表");
        setTitleR("添加");
        setTitleR2("刷新");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());

        // Shows the overlay for the first load; the first callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewPtJobAdapter = new MyRecyclerViewPtJobAdapter(totalList, this, from);
        recyclerViewDepartment.setAdapter(recyclerViewPtJobAdapter);

        //设置上拉下拉
        xrefreshview.setAutoLoadMore(false);//设置自动加载更多，false：设置非自动可手动上拉加载更多
        xrefreshview.setPinnedTime(1000);//刷新完成后头部停留时间，毫秒
        xrefreshview.setMoveForHorizontal(true);//支持横向移动
        recyclerViewPtJobAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));//加载更多动画
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // doPost only starts the request, so status is set before the asynchronous
                // callback reads it, even though the assignment comes after the call.
                url = "https://www.jobs.example/api/v1/part_job?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Example: after a page with next_page_url "...?page=2", a pull-up requests that
                // URL with status LOADMORE. If no page has arrived yet or the URL is null, loading
                // ends with a toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Loads page 1 once the listener and adapter are ready, so the response can stop the
        // refresh animation and fill the list.
        doPost();

    }

    /**
     * Sends com_id as a form field, along with the auth headers, to whatever url holds. Both
     * callbacks hide the overlay and stop the animation that status names.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtJobActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // A response that ParseJson.parse rejects is not decoded; only the
                        // animations are stopped.
                        if (ParseJson.parse(PtJobActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtJobPOJO.class);
                            listPtJob = result.getData();
                            // A null, empty or literal "null" next_page_url marks loading
                            // complete, so the footer stops asking for more pages.
                            if ("".equals(result.getNext_page_url()) || null == result.getNext_page_url() || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listPtJob.size() > 0) {
                                // Any non-empty page hides the empty-state frame, whether it came
                                // from a refresh or a load-more.
                                frameLayoutDepartmentNoSearcher.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtJobAdapter.reloadAll(listPtJob, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtJobAdapter.reloadAll(listPtJob, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // An empty first page is still handed to the adapter with
                                    // true, and then the empty-state frame is shown.
                                    recyclerViewPtJobAdapter.reloadAll(listPtJob, true);
                                    frameLayoutDepartmentNoSearcher.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    // An empty later page leaves the list untouched and only tells
                                    // the user.
                                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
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
     * Retries from the empty state. It restarts at page 1, clears the load-complete mark and shows
     * the overlay until the response arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_department_noSearcher:
                url = "https://www.jobs.example/api/v1/part_job?page=1";
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                break;
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Coming back to this screen runs onRestart, which reloads only if the postRefresh flag
        // reads "1".
        Intent j = new Intent(this, PtjobCreateActivity.class);
        startActivity(j);
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // The overlay is shown right after the request starts, and either callback hides it.
        doReleaseRefreshPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        String postRefresh = user.getString("postRefresh", "");
        Log.e("==postRefresh==", postRefresh);
        // When the flag reads "1", the list reloads from page 1 and the flag is written back as
        // "0" with a synchronous commit, so the reload happens once.
        if ("1".equals(postRefresh)) {
            refreshPosition();
            SharedPreferences.Editor edit = user.edit();
            edit.putString("postRefresh", "0");
            edit.commit();
        }
    }

    /**
     * Posts to the fixed refresh endpoint with the same headers and com_id. An accepted response
     * triggers a full reload of page 1, which shows the overlay again until that load ends.
     */
    private void doReleaseRefreshPost() {
        OkHttpUtils.post()
                .url(urlReleaseRefresh)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtJobActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before the check, so it also goes away when
                        // ParseJson.parse rejects the response.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtJobActivity.this, response)) {
                            refreshPosition();
                        }
                    }
                });
    }

    /**
     * Resets paging to page 1 with status REFRESH before doPost, and clears the load-complete mark
     * so pull-up works again.
     */
    private void refreshPosition() {
        url = "https://www.jobs.example/api/v1/part_job?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

}
