/*
 * Lists a company's job posts page by page and lets the user pick one, either returning it to the
 * caller or favouriting a resume against it. initData fills the request URL, the caller's extras
 * and the stored token before initView builds the list and fires the first request, so that order
 * matters. Pull-down refresh and pull-up load-more both go through doPost. The listener sets the
 * shared url and status fields, and the response callback reads status to decide whether to
 * replace or append rows. A full-screen loading layer, frameLayoutAnim, is shown for requests and
 * hidden again in their callbacks.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewPosition2Adapter;
import com.fennoria.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：选择职位
 */

public class PositionActivity extends BaseActivity {

    RecyclerView recyclerViewPosition;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNoposition;
    FrameLayout frameLayoutPositionNoposition;
    FrameLayout frameLayoutAnim;

    /**
     * Default empty strings mean a missing extra or preference yields an empty header token or
     * form value rather than null.
     */
    private String api_token = "", com_id = "", job_id = "";
    private LinearLayoutManager linearLayoutManager;// 线性布局
    private MyRecyclerViewPosition2Adapter recyclerViewPositionAdapter;
    private PositionPOJO result;
    /**
     * REFRESH and LOADMORE act as constants, and status starts at 0, so the first request from
     * initView is handled as a refresh.
     */
    private int REFRESH = 0, LOADMORE = 1, status = 0;
    private String url = "", urlCollect = "", resume_id = "", from = "";
    private String urlReleaseRefresh = "";
    /**
     * Passed to the adapter when it is created; later pages reach the adapter through reloadAll.
     */
    private List<PositionPOJO.DataBean> totalList = new ArrayList<PositionPOJO.DataBean>();// 集合类
    /**
     * Holds only the rows of the most recent response.
     */
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<PositionPOJO.DataBean>();// 集合类
    /**
     * Rows that item clicks index into: a non-empty refresh response replaces them and each
     * load-more response extends them.
     */
    private List<PositionPOJO.DataBean> listPositionall = new ArrayList<PositionPOJO.DataBean>();// 集合类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ButterKnife.bind(this);
        // initData must come before initView, because initView ends with doPost, which needs url,
        // api_token and com_id.
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Starts from page 1; load-more later swaps in the server's next_page_url.
        url = "https://www.hiring.example/api/v1/company_job?page=1";
        urlCollect = "https://www.hiring.example/api/v1/resume_favorite/create";
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            from = bundle.getString("from", "");
        }
        // 获取api_token和com_id
        SharedPreferences sharedPreferences = getSharedPreferences(
                "user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");// 默认值是空字符串
        com_id = sharedPreferences.getString("com_id", "");// 默认值是空字符串
    }

    private void initView() {
        setBackBtn();
        setTitle("选择职位");
        xrefreshview.setPullLoadEnable(true);//可以加载更多
        //使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerViewPosition.setHasFixedSize(true);
        //创建线性布局
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //垂直方向
        //给RecyclerView设置布局管理器
        recyclerViewPosition.setLayoutManager(linearLayoutManager);
        //设置增加或删除条目的动画
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());
        //创建适配器，并且设置
        recyclerViewPositionAdapter = new MyRecyclerViewPosition2Adapter(totalList, PositionActivity.this, recyclerViewPosition);
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        // Load-more fires only on an explicit pull-up, not by itself on reaching the end.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {// 下拉刷新
                // Resets to page 1 so a refresh rebuilds the list from the start.
                url = "https://www.hiring.example/api/v1/company_job?page=1";
                doPost();
                // status is set after doPost returns, and the callback reads it only when the
                // response arrives; setLoadComplete(false) re-opens load-more after an earlier
                // last page.
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {// 上拉加载更多
                // Needs a previous response with a next_page_url; without one, load-more is closed
                // and a 'no more data' toast is shown.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // recyclerView的点击事件
        recyclerViewPositionAdapter.setOnRecyclerViewListener(new MyRecyclerViewPosition2Adapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                // from comes from the launching intent: 'invitation' returns the chosen job's
                // title and id to the caller with RESULT_OK, 'collect' favourites the resume under
                // that job, and any other value does nothing.
                if ("invitation".equals(from)) {// 面试邀请
                    Intent intent = new Intent();
                    // 包装需要返回的数据
                    Bundle bundle = new Bundle();
                    // position indexes listPositionall, which is built up as pages load.
                    bundle.putString("content", listPositionall.get(position).getJob_title());
                    bundle.putString("job_id", listPositionall.get(position).getId());
                    // 把数据存入Intent
                    intent.putExtras(bundle);
                    // 返回结果给上一个Activity
                    setResult(RESULT_OK, intent);
                    // 关闭当前这个Activity
                    PositionActivity.this.finish();
                } else if("collect".equals(from)){//收藏
                    job_id = listPositionall.get(position).getId();
                    // Shows the loading layer to block further taps until doPostCollect's callback
                    // hides it.
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostCollect();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // The first request runs with the loading layer shown, and the empty click listener below
        // consumes taps on it so the list underneath cannot be touched meanwhile.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // 拦截加载层的点击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    /**
     * Sends the resume id from the extras and the picked job id; on success the screen closes, and
     * on failure the layer is hidden and a toast shown.
     */
    private void doPostCollect() {
        OkHttpUtils.post()
                .url(urlCollect)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // ParseJson.parse decides success from the response; the layer is hidden
                        // either way.
                        boolean flag = ParseJson.parse(PositionActivity.this, response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (flag) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts com_id to whatever url currently holds, page 1 or a next page, and updates the list
     * according to status.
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
                        // Stops the spinner that matches the current status so the pull gesture
                        // does not stay pending.
                        if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        } else {
                            xrefreshview.stopRefresh();
                        }
                        Toast.makeText(PositionActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        boolean flag = ParseJson.parse(PositionActivity.this, response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (flag) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // A next_page_url that is empty, null or the literal text 'null' marks
                            // the last page, so load-more is closed.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listPosition.size() > 0) {// 判断是否有职位
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // 下拉刷新重新设置数据源
                                    recyclerViewPositionAdapter.reloadAll(listPosition,true);
                                    // listPositionall takes the same list object as this response,
                                    // so a later load-more appends into it.
                                    listPositionall = listPosition;
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    // Load-more passes false to reloadAll where refresh passes
                                    // true, and appends the page to listPositionall.
                                    recyclerViewPositionAdapter.reloadAll(listPosition,false);
                                    listPositionall.addAll(listPosition);
                                }
                            } else {
                                // An empty first page clears the list and shows the 'no positions'
                                // layer, whose image retries the request; an empty later page only
                                // reports that nothing more exists.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition,true);
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PositionActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        } else {
                            xrefreshview.stopRefresh();
                        }
                    }
                });
    }

    /**
     * Reached from the three views bound to it, but only the 'no positions' image reacts, retrying
     * with the current url and status; the other ids fall through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_noposition:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
