/*
 * Shows the company wallet: three balance figures and a paged list of wallet log entries inside a
 * pull-to-refresh view. onCreate binds the views, initData reads the saved api_token, then
 * initView sets up the list and refresh listener and issues the first request. Every request goes
 * through doPostWallet, which posts to the current url with a bearer token and, in its callback,
 * fills the balances and hands entries to the adapter. The shared fields url, status and result
 * link the steps: listeners choose url and status, and the callback reads status to pick which
 * indicator to stop and how to feed the adapter.
 */
package com.fennoria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class WalletActivity extends BaseActivity {


    /**
     * url is the page to request next; it starts at page 1, becomes next_page_url on load-more and
     * goes back to page 1 on refresh.
     */
    private String url = "", urlRecharge = "";
    private Activity mContext;
    private String api_token = "";
    @Bind(R.id.textView_money)
    TextView textViewMoney;
    @Bind(R.id.textView_non_present_money)
    TextView textViewNonPresentMoney;
    @Bind(R.id.textView_freezing_money)
    TextView textViewFreezingMoney;
    @Bind(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    @Bind(R.id.button_withdrawals)
    Button buttonWithdrawals;
    @Bind(R.id.button_recharge)
    Button buttonRecharge;
    @Bind(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @Bind(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    /**
     * result keeps the last page accepted by the callback and stays null until one succeeds;
     * onLoadMore reads its next page link.
     */
    private WalletPOJO result;
    //定义加载状态
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * status starts at REFRESH, so the first request from initView is handled as a refresh.
     */
    private int status = REFRESH;
    private MyRecyclerViewWalletAdapter recyclerViewWalletAdapter;
    /**
     * totalList is the list given to the adapter when it is built; listWallet holds the entries of
     * the latest page.
     */
    private List<WalletPOJO.DataBean> totalList = new ArrayList<WalletPOJO.DataBean>();
    private List<WalletPOJO.DataBean> listWallet = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // ButterKnife.bind must follow setContentView so the @Bind ids can be found, and mContext
        // is set before initData because SPUtils reads with it.
        ButterKnife.bind(this);
        mContext=this;
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
        urlRecharge = "https://www.jobsite.example/api/v1/company/wallet/recharge";
        // Read with an empty default; the value goes into every request's Authorization header.
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("我的钱包");
        setTitleR("明细");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        // 创建一个linearlayoutmanager 对象
        int orientation = LinearLayoutManager.VERTICAL;
        linearLayoutManager = new LinearLayoutManager(mContext, orientation, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);

        recyclerViewWalletAdapter = new MyRecyclerViewWalletAdapter(totalList, mContext);
        recyclerViewShow.setAdapter(recyclerViewWalletAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewWalletAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
                doPostWallet();
                // status is set after the request has been issued; the callback reads it only when
                // the response arrives.
                status = REFRESH;
                //重置没有更多数据的状态
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Before any page has loaded there is no next link, so the pull is just ended.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // Example: if the stored page's next_page_url ends in page=3, url becomes that
                // link and the reply is handled as load-more; a null link instead marks the list
                // complete and shows a toast.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPostWallet();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //进入页面先执行一次加载
        doPostWallet();
    }

    private void doPostWallet() {
        // POSTs to url asking for JSON with the token as a bearer credential; both callback paths
        // must stop the indicator that matches status.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure hides the overlay, ends the pending pull and shows a toast;
                        // the list and balances stay as they were.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The page below is applied only if ParseJson accepts the response.
                        // Otherwise only the overlay and the pull indicators are cleared.
                        if (ParseJson.parse(mContext, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // After ParseJson accepts the body, Gson maps it onto WalletPOJO and
                            // it replaces the stored result used by onLoadMore.
                            result = gson.fromJson(response, WalletPOJO.class);
                            textViewMoney.setText("¥ " + result.getMoney());
                            textViewNonPresentMoney.setText("(含不可提现余额 ¥ " + result.getNon_present_money() + ")");
                            textViewFreezingMoney.setText("冻结金额 ¥ " + result.getFreezing_money());
                            //调用适配器更新
                            listWallet = result.getData();
                            // Any of three forms, an empty string, null or the text "null", counts
                            // as no next page and marks loading complete so the footer stops
                            // offering more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the no-data view; the adapter gets true for a
                            // refresh and false for load-more.
                            if (listWallet.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(listWallet,true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewWalletAdapter.reloadAll(listWallet,false);
                                }
                            } else {
                                // An empty refresh clears the list and shows the no-data view,
                                // while an empty load-more shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewWalletAdapter.reloadAll(listWallet,true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Tapping the no-data area reloads page 1 like a pull refresh and shows the overlay again; the
     * two buttons open the withdrawal and recharge screens.
     */
    @OnClick({R.id.relativeLayout_position_nodata, R.id.button_withdrawals, R.id.button_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_position_nodata:
                url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
                doPostWallet();
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
            case R.id.button_withdrawals:
                startActivity(new Intent(mContext,WithdrawalsActivity.class));
                break;
            case R.id.button_recharge:
                startActivity(new Intent(mContext,WalletRechargeActivity.class));
                break;
        }
    }

    /**
     * The right title action, labelled in initView, opens the wallet detail screen after the
     * inherited handler runs.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        startActivity(new Intent(mContext, WalletDetailActivity.class));
    }
}
