/*
 * Loads the company's wallet log for one log type into a pull-to-refresh list, one server page at
 * a time. onCreateView binds the views and reads the type and the saved token. onActivityCreated
 * then builds the adapter, hooks the refresh listener and fires the first request. doPostWallet is
 * the one request path for first load, pull-down, load-more and retry. The mode in status and the
 * last parsed page in result are shared between the listeners and the request callback.
 */
package com.fennoria.ywkjee.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.Util.SPUtils;
import com.fennoria.ywkjee.adapter.MyRecyclerViewWalletAdapter;
import com.fennoria.ywkjee.model.WalletPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One page of the wallet detail: the wallet log rows of one type ("0" to "3"), paged like
 * WalletActivity's log.
 */
public class DummyWalletFragment extends Fragment {

    private static final String ARG_TYPE = "type";
    /**
     * Every fresh load starts from this address; later pages use the next_page_url the server
     * returns, never a page number built here.
     */
    private static final String URL_FIRST_PAGE = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";

    @Bind(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    @Bind(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Sent as the "type" form parameter; it stays "0" when no arguments were set.
     */
    private String type = "0";
    private String api_token = "";
    private String url = "";
    /**
     * Last page that parsed, read by onLoadMore for the next address; while it is still null,
     * load-more reports that there is no more data.
     */
    private WalletPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Set before each request and read in the callback, as it is when the reply arrives, to choose
     * stopRefresh or stopLoadMore and the reloadAll flag.
     */
    private int status = REFRESH;
    private MyRecyclerViewWalletAdapter recyclerViewWalletAdapter;
    /**
     * The list the adapter is built on; it is cleared in onActivityCreated before it is handed
     * over.
     */
    private List<WalletPOJO.DataBean> totalList = new ArrayList<>();
    private List<WalletPOJO.DataBean> listWallet = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * The type travels in the arguments, so a fragment rebuilt by the system still finds it in
     * initData.
     */
    public static DummyWalletFragment getInstance(String type) {
        DummyWalletFragment fragment = new DummyWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dummy_wallet, container, false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(ARG_TYPE, "0");
        }
        url = URL_FIRST_PAGE;
        // Without a saved token this is empty, and requests carry only the "Bearer " prefix.
        api_token = (String) SPUtils.get(getActivity(), "api_token", "");
    }

    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        // Loading overlay, hidden again by the first reply or error.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // An empty listener still makes the overlay clickable, so it takes taps instead of the
        // list below while it shows.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 无数据, 点击重新加载
        relativeLayoutPositionNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts again from page 1 and turns load-more back on after a last page
                // switched it off.
                url = URL_FIRST_PAGE;
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostWallet();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment and its list can outlive a view, so rows from an earlier view are dropped
        // before the new adapter takes the list.
        totalList.clear();
        recyclerViewWalletAdapter = new MyRecyclerViewWalletAdapter(totalList, getActivity());
        recyclerViewShow.setAdapter(recyclerViewWalletAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewWalletAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always reloads page 1 and lifts the no-more-data state, whatever page
                // was shown.
                url = URL_FIRST_PAGE;
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                doPostWallet();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The server marks the last page with null, "" or the text "null", and all three
                // stop paging; a page 1 reply whose next_page_url points to page 2 sets url to
                // that address and status to LOADMORE.
                if (result != null && result.getNext_page_url() != null && !"".equals(result.getNext_page_url())
                        && !"null".equals(result.getNext_page_url())) {
                    url = result.getNext_page_url();
                    status = LOADMORE;
                    doPostWallet();
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first request runs only here, after the adapter exists, because the callback writes
        // into it.
        status = REFRESH;
        doPostWallet();
    }

    private void doPostWallet() {
        // The page is chosen by url alone; type goes as a form parameter and the token as a Bearer
        // header.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error leaves result untouched, so the next load-more asks for the
                        // same next page again.
                        if (frameLayoutAnim == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The view may be gone when the page was destroyed during the request.
                        if (frameLayoutAnim == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Only a body that ParseJson.parse accepts is read; otherwise only the
                        // spinner is stopped and the rows stay as they were.
                        if (ParseJson.parse(getActivity(), response)) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, WalletPOJO.class);
                            listWallet = result.getData();
                            // Load-more is switched off on the last page before its rows are
                            // shown.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listWallet != null && listWallet.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // Both branches pass only this page's rows; the reloadAll
                                    // flag, true here and false below, is what differs.
                                    recyclerViewWalletAdapter.reloadAll(listWallet, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewWalletAdapter.reloadAll(listWallet, false);
                                }
                            } else {
                                // An empty first page clears the list and shows the no-data view,
                                // whose click retries; an empty later page keeps the rows and only
                                // shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(new ArrayList<WalletPOJO.DataBean>(), true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in the request
        // callbacks rely on.
        ButterKnife.unbind(this);
    }
}
