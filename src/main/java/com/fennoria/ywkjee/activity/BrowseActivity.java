/*
 * Shows a paged list of resume browsing records fetched from a JSON API. initData sets the
 * first-page URL and reads the api_token saved under the "user" preferences; initView sets up the
 * pull-to-refresh list and sends the first request. doPost posts the current url with a bearer
 * token. Its callback uses the shared status field to choose which indicator to stop and how to
 * hand items to the adapter. Paging follows next_page_url from the last parsed result, and a
 * pull-down resets to page one.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewBrowseAdapter;
import com.fennoria.ywkjee.model.BrowsePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BrowseActivity extends BaseActivity {

    /**
     * Target of the next doPost: set to page one on refresh and to next_page_url on load more.
     */
    private String url = "";
    private String api_token = "";
    /**
     * status starts as REFRESH, so the first load from initView is handled as a
     * refresh.
     */
    private int REFRESH = 0, LOADMORE = 1;
    private int status = REFRESH;

    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Most recently parsed page; onLoadMore reads its next_page_url to decide whether another page
     * exists.
     */
    private BrowsePOJO result;
    private List<BrowsePOJO.DataBean> listBrowse = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, whose container receives this layout, and precede
        // ButterKnife.bind, which needs these views. initData runs before initView because the
        // doPost in initView uses url and api_token.
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://api.recruit.example/api/v1/com/browse/resume?page=1";
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = user.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("简历浏览记录");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);

        // Items reach the adapter through reloadAll in the response callback.
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);

        xrefreshview.setAutoLoadMore(false);//不自动加载
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));  //自定义footer

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // doPost only starts an asynchronous request, and the callback reads status when
                // it runs, so setting status after the call still marks this response as a
                // refresh. setLoadComplete(false) re-enables loading more after an earlier last
                // page.
                url = "https://api.recruit.example/api/v1/com/browse/resume?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Without a parsed result or a next page there is nothing to fetch, so no request
                // is sent and the footer is marked complete.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(BrowseActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // An empty listener makes the loading overlay clickable, so while it is visible it
        // consumes taps instead of passing them to the list beneath.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        doPost();
    }

    private void doPost() {
        // Each call posts to whatever url currently holds; the page number travels in the query
        // string, not in the body.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loading overlay is hidden and only the indicator named by
                        // status is stopped, so the list stays as it was.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(BrowseActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // Only a response accepted by ParseJson.parse is deserialised. Otherwise
                        // only the loading indicators are cleared.
                        if (ParseJson.parse(BrowseActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, BrowsePOJO.class);
                            listBrowse = result.getData();
                            //判断是否为最后一页，如果是最后一页，则设置加载完成
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page hides the no-data view. Refresh passes true and
                            // load more passes false to reloadAll; that is the only difference
                            // between the two paths here.
                            if (listBrowse.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listBrowse,true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listBrowse,false);
                                }

                            } else {
                                // An empty first page still goes to the adapter with the refresh
                                // flag and shows the no-data view. An empty later page only stops
                                // the footer and shows a toast, keeping the items already shown.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listBrowse,true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                }
                                else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(BrowseActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Tapping the no-data image retries with the current url and shows the loading overlay; status
     * keeps its last value, so the response is handled as that kind of load. The no-data frame
     * also routes here, but there is no case for it, so its taps do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
