/*
 * Shows a paged list of BuyPOJO entries from the buy_resume endpoint in a pull-to-refresh
 * RecyclerView. onCreate reads the stored api_token, configures the list and XRefreshView, and
 * issues the first request. Refresh resets url to page one, while load-more follows next_page_url
 * from the last parsed result. Every request goes through doPost, whose async callback uses the
 * shared status field to decide which spinner to stop and how to hand the page to the adapter.
 * frameLayoutAnim covers the list before the first request and on retry, and every outcome hides
 * it.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewBuyAdapter;
import com.fennoria.ywkjee.model.BuyPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BuyActivity extends BaseActivity {


    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;
    /**
     * Last parsed page, which load-more reads for next_page_url; it stays null until the first
     * accepted response.
     */
    private BuyPOJO result;
    private LinearLayoutManager linearLayoutManager;
    private String url = "", api_token = "";
    private int REFRESH = 0, LOADMORE = 1;
    /**
     * The callback reads this when the response arrives, which is after the assignment that
     * follows each doPost call has run.
     */
    private int status = REFRESH;
    /**
     * totalList is only handed to the adapter at construction; listBuy holds the most recently
     * parsed page.
     */
    private List<BuyPOJO.DataBean> totalList = new ArrayList<>(), listBuy = new ArrayList<>();
    private MyRecyclerViewBuyAdapter recyclerViewBuyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.recruit.example/api/v1/com/buy_resume?page=1";
        SharedPreferences sp = getSharedPreferences("user",
                Activity.MODE_PRIVATE);
        // With no stored token this is empty, and requests still go out with a bare "Bearer "
        // header.
        api_token = sp.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("已购买简历");
        /**
         * 刷新设置
         */
        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Later pages reach the adapter through reloadAll in doPost's callback.
        recyclerViewBuyAdapter = new MyRecyclerViewBuyAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewBuyAdapter);
        // With auto load-more off, loading the next page waits for an explicit pull.
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewBuyAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.recruit.example/api/v1/com/buy_resume?page=1";
                doPost();
                status = REFRESH;
                // 重置没有更多数据的原始状态
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // A request is made only when a result exists and its next_page_url is non-null.
                // Otherwise the footer is marked complete and a toast is shown. Empty or "null"
                // strings pass this check, but the response handler has already marked loading
                // complete for those.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * ANIM
         */
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // First load; status starts as REFRESH, so the callback stops the refresh state.
        doPost();
    }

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
                        // A failed request only hides the cover and stops the spinner; result and
                        // the list are untouched, so the next load-more reuses the old
                        // next_page_url.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(BuyActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse gates all parsing. When it returns false, only the cover
                        // and spinners are reset, and result keeps its previous value.
                        if (ParseJson.parse(BuyActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, BuyPOJO.class);
                            listBuy = result.getData();
                            // A null, empty or literal "null" link counts as the last page and
                            // disables further load-more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))

                            {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the no-data view, and reloadAll gets true on
                            // refresh and false on load-more. An empty page on refresh passes the
                            // empty list through and shows the no-data view. An empty page on
                            // load-more keeps the current list and toasts.
                            if (listBuy.size() > 0)

                            {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBuyAdapter.reloadAll(listBuy, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBuyAdapter.reloadAll(listBuy, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBuyAdapter.reloadAll(listBuy, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(BuyActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Only the no-data image retries. The frame is also bound here, but its id has no case, so its
     * clicks do nothing. A retry keeps the current url and status, so after a load-more it repeats
     * that page's request.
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
