/*
 * Shows pages of BrowsePOJO records fetched from the company browse endpoint, with pull-down
 * refresh and pull-up load-more handled by XRefreshView. onCreateView binds the views and reads
 * the saved token. onActivityCreated then attaches the adapter, registers the refresh listener and
 * fires the first request. Every request goes through doPost, which POSTs to the current url
 * field. Its asynchronous callback reads status to choose which indicator to stop and whether
 * reloadAll gets true or false. url, status and result are shared between the listener and the
 * callback, and the next page's url always comes from the last parsed result.
 */
package com.fennoria.ywkjee.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class VisitorComFragment extends Fragment {

    /**
     * Assigned by the generated binder during onCreateView and nulled by its unbind; they are
     * package-private so that binder can set them.
     */
    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;

    /**
     * Target of the next doPost: page 1 on start and refresh, or the server's next page url on
     * load more.
     */
    private String url = "";
    /**
     * Read once in initData from the "user" preferences. If no token is stored it is empty, and
     * the header is then just "Bearer ".
     */
    private String api_token = "";
    /**
     * Last page that parsed successfully; it stays null until the first good response, and
     * onLoadMore treats null as nothing to load.
     */
    private BrowsePOJO result;
    /**
     * REFRESH and LOADMORE act as a two-value mode flag. status starts as REFRESH, so the first
     * doPost from onActivityCreated is handled as a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    /**
     * Passed to the adapter at construction; this class never adds to it directly.
     */
    private List<BrowsePOJO.DataBean> totalList = new ArrayList<BrowsePOJO.DataBean>();
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewBrowseAdapter recyclerViewBrowseAdapter;
    /**
     * Holds only the most recent page's data, replaced on each parsed response.
     */
    private List<BrowsePOJO.DataBean> listVisitor = new ArrayList<BrowsePOJO.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views must be bound before initView runs, because initView dereferences the bound
        // fields.
        View view = inflater.inflate(R.layout.activity_collect, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Same page-1 url that onRefresh sets, so the first load and a refresh request the same
        // page.
        url = "https://www.hiring.example/api/v1/com/browse/company?page=1";
        api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("api_token", "");
    }

    private void initView() {
        //设置可以上拉加载
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        //加载动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // An empty listener makes the overlay clickable, so it consumes taps instead of letting
        // them reach the views beneath it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Runs after onCreateView, so the bound fields and the token are already set when the adapter
     * and listener are wired here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //初始化adapter
        recyclerViewBrowseAdapter = new MyRecyclerViewBrowseAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewBrowseAdapter);
        //设置XRefreshView
        //关闭静默加载
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The load-more footer is attached through the adapter rather than the XRefreshView
        // itself.
        recyclerViewBrowseAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.hiring.example/api/v1/com/browse/company?page=1";
                // doPost only enqueues the request and its callback runs later. Setting status
                // after the call still takes effect before onResponse or onError reads it.
                doPost();
                status = REFRESH;
                //重置加载完成状态
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // No page has parsed yet, so there is no next url; the footer is simply stopped.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                } else if (result.getNext_page_url() != null) {
                    url = toHttps(result.getNext_page_url());
                    doPost();
                    status = LOADMORE;
                } else {
                    // A null next url means the last page: load more is switched off and the user
                    // is told there is no more data.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPost();
    }

    private static String toHttps(String pageUrl) {
        if (pageUrl.regionMatches(true, 0, "http://", 0, "http://".length())) {
            return "https://" + pageUrl.substring("http://".length());
        }
        return pageUrl;
    }

    /**
     * Sends no body parameters, only the JSON Accept header and the bearer token. Both callbacks
     * hide the overlay and stop whichever indicator status names.
     */
    private void doPost() {
        OkHttpUtils
                .post()//
                .url(url)
                .addHeader("Accept",
                        "application/json")
                .addHeader("Authorization",
                        "Bearer " + api_token)
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("----->", s + "");
                        // The body is turned into the model only when ParseJson.parse returns
                        // true. Otherwise only the loading indicators are cleared.
                        if (ParseJson.parse(getActivity(), s)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Each parsed page replaces result, so onLoadMore always follows the
                            // newest page's next url.
                            result = gson.fromJson(s, BrowsePOJO.class);
                            listVisitor = result.getData();
                            // Three forms count as no next page: an empty string, null, or the
                            // literal text "null". Any of them switches off further load more.
                            if ("".equals(result.getNext_page_url())
                                    || result.getNext_page_url() == null
                                    || "null".equals(result.getNext_page_url())) {
                                //没有下一页时不再加载更多
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the no-data frame. A refresh passes true to
                            // reloadAll, and a load more passes false.
                            if (listVisitor.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, false);
                                }

                            } else {
                                // An empty page on refresh still goes to reloadAll with true and
                                // shows the no-data frame. On load more it only shows a toast and
                                // leaves the adapter untouched.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBrowseAdapter.reloadAll(listVisitor, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // When ParseJson.parse rejects the body, result and the list keep
                            // their previous values and only the indicators are cleared.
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
     * Only the no-data image triggers a retry. It reuses the current url and status, so after a
     * failed load more the same next page is requested again with load-more handling.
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
