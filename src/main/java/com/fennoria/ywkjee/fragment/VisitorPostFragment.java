/*
 * Lists pages of VisitorPostPOJO records from the job browse endpoint, with pull-down refresh and
 * pull-up paging through XRefreshView. onCreateView binds the views, loads the stored token and
 * prepares the list. onActivityCreated attaches the adapter and refresh listener and starts the
 * first request. doPost POSTs to whatever url currently holds. Its asynchronous callback uses
 * status to pick the indicator to stop and the flag for reloadAll. The listener and the callback
 * share url, status and result, and each load more takes its url from the last parsed page.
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewVisitorPostAdapter;
import com.fennoria.ywkjee.model.VisitorPostPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VisitorPostFragment extends Fragment {

    /**
     * Set by the generated binder inside onCreateView and cleared by its unbind; package-private
     * access lets the binder assign them.
     */
    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;

    /**
     * Page-1 url on start and on refresh; otherwise the next page url taken from the last result.
     */
    private String url = "";
    /**
     * Loaded in initData; an empty value still yields an Authorization header of "Bearer " with
     * nothing after it.
     */
    private String api_token = "";
    /**
     * Most recent successfully parsed page. Until one arrives it is null, and onLoadMore just
     * stops the footer.
     */
    private VisitorPostPOJO result;
    /**
     * Instance ints used as a two-state mode. status begins at REFRESH, so the initial request is
     * processed as a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;

    /**
     * Handed to the adapter when it is created; nothing in this class writes to it.
     */
    private List<VisitorPostPOJO.DataBean> totalList = new ArrayList<VisitorPostPOJO.DataBean>();
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewVisitorPostAdapter recyclerViewVisitorPostAdapter;
    /**
     * Replaced by each parsed response, so it holds only the latest page's data.
     */
    private List<VisitorPostPOJO.DataBean> listVisitorPost = new ArrayList<VisitorPostPOJO.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before initView, which uses the bound fields straight away.
        View view = inflater.inflate(R.layout.activity_collect, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Matches the url onRefresh resets to, so the first load and every refresh ask for page 1.
        url = "https://www.hiring.example/api/v1/com/browse/job?page=1";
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
        // The overlay shows loading until the first callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // A no-op listener makes the overlay clickable, so it absorbs touches meant for the list
        // underneath while shown.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Called after onCreateView, so the views are bound and the token read before the adapter and
     * listener are set up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //初始化adapter
        recyclerViewVisitorPostAdapter = new MyRecyclerViewVisitorPostAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewVisitorPostAdapter);
        //设置XRefreshView
        //关闭静默加载
        xrefreshview.setAutoLoadMore(false);
        //设置刷新完成以后，headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // The footer view for load more is supplied to the adapter, not set on the XRefreshView.
        recyclerViewVisitorPostAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.hiring.example/api/v1/com/browse/job?page=1";
                // The request completes asynchronously. status is assigned before its callback can
                // run, so the response is treated as a refresh.
                doPost();
                status = REFRESH;
                //重置加载完成状态
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // Nothing has parsed yet, so there is no url to follow and the footer is stopped.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                } else if (result.getNext_page_url() != null) {
                    url = toHttps(result.getNext_page_url());
                    doPost();
                    status = LOADMORE;
                } else {
                    // A null next url marks the end: load more is disabled and the no-more-data
                    // toast is shown.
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
     * A POST with no form fields, carrying the JSON Accept header and the bearer token. Both
     * callbacks hide the overlay and stop the indicator that status selects.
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
                        // The model is parsed only when ParseJson.parse returns true. If it
                        // returns false, only the loading indicators are cleared.
                        if (ParseJson.parse(getActivity(), s)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // result is overwritten by every parsed page, so the following load
                            // more uses this page's next url.
                            result = gson.fromJson(s, VisitorPostPOJO.class);
                            listVisitorPost = result.getData();
                            // An empty string, null, or the text "null" all mean no further page,
                            // and each turns off load more.
                            if ("".equals(result.getNext_page_url())
                                    || result.getNext_page_url() == null
                                    || "null".equals(result.getNext_page_url())) {
                                //没有下一页时不再加载更多
                                xrefreshview.setLoadComplete(true);
                            }
                            // A page with items hides the no-data frame. reloadAll gets true for a
                            // refresh and false for a load more.
                            if (listVisitorPost.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, false);
                                }

                            } else {
                                // An empty refresh passes the empty list to reloadAll with true
                                // and shows the no-data frame. An empty load more only shows a
                                // toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewVisitorPostAdapter.reloadAll(listVisitorPost, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // ParseJson.parse returned false, so result and the list keep their
                            // old values and only the indicators are cleared.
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
     * Only the no-data image retries. The retry uses the current url and status, so after a failed
     * load more it requests that same page again in load-more mode.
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
