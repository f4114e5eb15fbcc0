/*
 * Loads the company's searchers page by page and shows them in a RecyclerView inside an
 * XRefreshView. Pull-to-refresh, a tap on the no-data image and a flagged restart all reload from
 * page 1. Load-more follows the next_page_url of the last reply. Every request goes through
 * doPost, which posts com_id with the stored bearer token. The status field records whether the
 * request in flight is a refresh or a load-more, so the callback knows which spinner to stop and
 * whether the adapter's rows are replaced or extended. result keeps the last parsed reply so the
 * next page can be found.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewSearcherAdapter;
import com.fennoria.ywkjee.model.SearcherPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索器列表. Rows open SearcherCreateActivity to edit (when from is "from_manage"); "添加" opens
 * it empty. SearcherCreateActivity sets postRefresh to "1" when it closes, and the list reloads.
 */
public class SearcherActivity extends BaseActivity {

    /**
     * Page 1 of the list; every reload resets url to this before posting.
     */
    private static final String URL_FIRST_PAGE = "https://www.hiring-portal.example/api/v1/company_search?page=1";

    @Bind(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.imageView_position_nodata)
    ImageView imageViewPositionNodata;
    @Bind(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewSearcherAdapter recyclerViewSearcherAdapter;
    private String api_token = "";
    private String com_id = "";
    private String title = "";
    private String from = "";
    private SearcherPOJO result;
    /**
     * REFRESH and LOADMORE are plain ints compared with ==. status is set before each doPost and
     * read back in that request's callback.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private String url = "";
    /**
     * Handed to the adapter as its list when it is created.
     */
    private List<SearcherPOJO.DataBean> totalList = new ArrayList<>();//数据总集合
    /**
     * Holds only the rows of the latest reply, not the whole list.
     */
    private List<SearcherPOJO.DataBean> listSearcher = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
        }
        if (title == null || "".equals(title)) {
            title = "搜索器";
        }
        url = URL_FIRST_PAGE;

        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = preferences.getString("api_token", "");
        com_id = preferences.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("添加");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewSearcherAdapter = new MyRecyclerViewSearcherAdapter(totalList, this, from);
        recyclerViewShow.setAdapter(recyclerViewSearcherAdapter);
        // With auto load-more off, the next page is fetched only when the user pulls the footer.
        xrefreshview.setAutoLoadMore(false);//禁止自动加载更多
        xrefreshview.setPinnedTime(1000);//刷新头停留时间
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewSearcherAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = URL_FIRST_PAGE;
                status = REFRESH;
                // Clears an earlier "no more data" state, so load-more works again after a
                // refresh.
                xrefreshview.setLoadComplete(false);
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A next_page_url that is null, empty or the literal text "null" means there is no
                // further page. Example: a page-1 reply whose next_page_url points at page 2 sets
                // url to that address and status to LOADMORE.
                if (result != null && result.getNext_page_url() != null && !"".equals(result.getNext_page_url())
                        && !"null".equals(result.getNext_page_url())) {
                    url = result.getNext_page_url();
                    status = LOADMORE;
                    doPost();
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The first load runs as a refresh, because status starts at REFRESH.
        doPost();
    }

    /*加载数据*/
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
                        // The overlay is hidden and the active spinner is stopped, so the list
                        // never stays locked after a network failure.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearcherActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(SearcherActivity.this, response)) {
                            Gson gson = new Gson();
                            // Overwritten on every reply, so onLoadMore always reads the newest
                            // next_page_url.
                            result = gson.fromJson(response, SearcherPOJO.class);
                            listSearcher = result.getData();
                            // The end of the list is marked here as soon as the last page arrives,
                            // so the footer shows completion without another pull.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listSearcher != null && listSearcher.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // A refresh passes true and a later page passes false.
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearcherAdapter.reloadAll(listSearcher, false);
                                }
                            } else {
                                // An empty page 1 clears the adapter with an empty list and shows
                                // the no-data placeholder. An empty later page only shows a toast
                                // and leaves the existing rows untouched.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearcherAdapter.reloadAll(new ArrayList<SearcherPOJO.DataBean>(), true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearcherActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                    }
                });
    }

    @OnClick({R.id.imageView_position_nodata, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*无数据, 点击重新加载*/
            case R.id.imageView_position_nodata:
                refreshSearcher();
                break;
            // The loading overlay consumes taps so the list beneath it cannot be used while it
            // shows.
            case R.id.frameLayout_anim:
                break;
        }
    }

    /**
     * Does the same as pull-to-refresh, but also shows the loading overlay because no refresh
     * header is visible.
     */
    private void refreshSearcher() {
        url = URL_FIRST_PAGE;
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    /**
     * 新建搜索器
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        intent.setClass(this, SearcherCreateActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        String postRefresh = user.getString("postRefresh", "");
        // The flag is reset to "0" after the reload, so later restarts do not reload again. commit
        // writes synchronously.
        if ("1".equals(postRefresh)) {
            refreshSearcher();
            SharedPreferences.Editor edit = user.edit();
            edit.putString("postRefresh", "0");
            edit.commit();
        }
    }
}
