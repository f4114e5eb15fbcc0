/*
 * Shows a paged list of recommended items loaded from a URL passed in the intent, with
 * pull-to-refresh and pull-up load-more. onCreate reads the token and URLs and sets up the list,
 * then doPost sends an authenticated POST to the current url. The response callback parses the
 * page into result, hands its data to the adapter and stops whichever gesture status records. url
 * and result are shared state: load-more follows result's next page link, and refresh resets url
 * to url_start. A loading overlay covers the list until a response or error arrives, and tapping
 * the no-data image retries the request.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewRecommendAdapter;
import com.fennoria.ywkjee.model.NearResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 推荐
 */
public class RecommendActivity extends BaseActivity {
    /**
     * URL of the next request; it starts at url_start and moves to the next page link on
     * load-more.
     */
    private String url = "";
    private String api_token = "";
    private String url_start = "";
    private String title = "";
    private MyRecyclerViewRecommendAdapter recyclerViewRecommendAdapter;
    /**
     * Last parsed page. It stays null until the first successful response, and onLoadMore checks
     * for that before paging.
     */
    private NearResumePOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Tells the response callback which gesture to finish and which flag to pass to reloadAll:
     * true for a refresh, false for a load-more.
     */
    private int status = REFRESH;
    private List<NearResumePOJO.DataBean> totalList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private List<NearResumePOJO.DataBean> listRecommend = new ArrayList<>();

    // Bound by RecommendActivity$$ViewBinder
    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    FrameLayout frameLayoutAnim;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding must happen before initData, which sets a listener on frameLayoutAnim.
        ButterKnife.bind(this);

        initData();
        initView();

    }

    private void initData() {
        // Without a stored token, the header is just "Bearer ".
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url_start = bundle.getString("url_start", "");
            title = bundle.getString("title", "");
        }
        // url_start is kept separately so that a refresh can go back to the first page after url
        // has moved on.
        url = url_start;

        // An empty listener still makes the overlay clickable, so while it is visible it takes
        // taps that would otherwise reach the list beneath it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    private void initView() {
        setBackBtn();
        setTitle(title);

        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());      // 设置RecyclerView中的动画

        // The overlay stays up until doPost's callback hides it, on success, on parse failure or
        // on error.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewRecommendAdapter = new MyRecyclerViewRecommendAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewRecommendAdapter);

        //-----------------------------------------------xrefreshview 的 属性-----------------------------------------------------------------------
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewRecommendAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));   /** 设置自定义加载View */
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {                     //下拉刷新
                url = url_start;
                doPost();
                // status is set just after doPost. The OkHttpUtils callback is delivered later on
                // the main thread, so it sees the new value.
                status = REFRESH;
                // Clears any earlier end-of-list state so that load-more works again after a
                // refresh.
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {                     //上拉加载
                // Before any page has loaded there is no next link to follow, so the gesture is
                // ended at once.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPost();

    }

    /**
     * Sends a POST to the current url with a JSON Accept header and a bearer token. The callback
     * below reads status to decide how to apply the result.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a request failure the overlay is hidden and the active gesture is
                        // stopped, and the list keeps what it showed.
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopPulling();
                        Toast.makeText(RecommendActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                                Log.i("----->", "" + response);
                        // The list is not updated unless ParseJson.parse returns true.
                        if (ParseJson.parse(RecommendActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, NearResumePOJO.class);
                            listRecommend = result.getData();
                            // The last page can be marked by an empty string, a missing field or
                            // the text "null". Any of these marks the list complete; for example,
                            // next_page_url "null" turns off further load-more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // Every branch stops the gesture named by status. An empty refresh
                            // page is still passed to reloadAll with true and the no-data view is
                            // shown. An empty load-more page is not passed to the adapter.
                            if (listRecommend.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewRecommendAdapter.reloadAll(listRecommend, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(RecommendActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // When ParseJson.parse returns false, result and the adapter keep
                            // their previous contents.
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopPulling();
                        }
                    }
                });
    }

    /**
     * Ends only the gesture recorded in status. A request started from onViewClicked uses whatever
     * status the last gesture left behind.
     */
    private void stopPulling() {
        if (status == REFRESH) {
            xrefreshview.stopRefresh();
        } else if (status == LOADMORE) {
            xrefreshview.stopLoadMore();
        }
    }

    public void onViewClicked(View view) {
        // Only the image retries; taps on frameLayoutPositionNodata also arrive here but match no
        // branch. The retry reuses the current url and status and shows the overlay until the
        // response arrives.
        if (view.getId()==R.id.imageView_position_nodata){
            doPost();
            frameLayoutAnim.setVisibility(View.VISIBLE);
        }
    }
}
