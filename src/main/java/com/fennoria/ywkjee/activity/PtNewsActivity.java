/*
 * Shows a paged list fetched as JSON from a fixed API. onCreate reads the stored api_token in
 * initData, then initView sets up the list, adapter and pull-to-refresh listener and issues the
 * first request. Every load goes through doPost, which posts to the current url: the first page, a
 * pull-down, the retry tap, load-more, and a refresh flagged in preferences on restart. Its
 * callback reads status to decide which indicator to stop and which flag to pass to the adapter's
 * reloadAll.
 */
package com.fennoria.ywkjee.activity;

import android.content.SharedPreferences;
import android.net.Uri;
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewPtnewsAdapter;
import com.fennoria.ywkjee.model.PtnewsPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PtNewsActivity extends BaseActivity {

    /**
     * PtNewsActivity$$ViewBinder assigns these during ButterKnife.bind in onCreate, so they are
     * null before that call.
     */
    RecyclerView recyclerViewInvited;
    XRefreshView xrefreshview;
    ImageView imageViewInvitedNoInvited;
    FrameLayout frameLayoutInvitedNoInvited;
    FrameLayout frameLayoutAnim;
    private String api_token = "";
    private String url = "";
    /**
     * Holds the last parsed page. It is null until the first accepted response, and onLoadMore
     * reads its next-page URL.
     */
    private PtnewsPOJO result;
    private MyRecyclerViewPtnewsAdapter recyclerViewPtnewsAdapter;
    /**
     * status holds REFRESH or LOADMORE for the request most recently started, and the callbacks
     * read it to pick which XRefreshView indicator to stop.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    /**
     * totalList is handed to the adapter once in initView; listApplication is replaced by each
     * response's data list.
     */
    private List<PtnewsPOJO.DataBean> totalList = new ArrayList<>();
    private List<PtnewsPOJO.DataBean> listApplication = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_news);
        // Binding must come before initView, which dereferences the bound views. initData also
        // runs first so the adapter receives the stored api_token.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        setBackBtn();
        setTitle("收到的简历");
        xrefreshview.setPullLoadEnable(true);

        recyclerViewInvited.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewPtnewsAdapter = new MyRecyclerViewPtnewsAdapter(totalList, PtNewsActivity.this, api_token);
        recyclerViewInvited.setAdapter(recyclerViewPtnewsAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPtnewsAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always restarts at page 1 and clears the load-complete flag, so
                // load-more works again after an earlier last page.
                url = "https://www.jobs.example/api/v1/part_sign_up/receive?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // result stays null until the first page has been loaded
                if (result != null && result.getNext_page_url() != null && isApiHost(result.getNext_page_url())) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Replaces the onViewClicked listener the view binder set on frameLayoutAnim, so taps on
        // the overlay do nothing.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        doPost();

    }

    /**
     * Compares hosts case-insensitively. A URL with no host makes getHost return null, which
     * equalsIgnoreCase treats as unequal, so the result is false.
     */
    private boolean isApiHost(String pageUrl) {
        String apiHost = Uri.parse("https://www.jobs.example/api/v1/part_sign_up/receive?page=1").getHost();
        return apiHost != null && apiHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    private void initData() {
        url = "https://www.jobs.example/api/v1/part_sign_up/receive?page=1";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // A missing token gives an empty string, so requests then carry only the Bearer prefix.
        api_token = sharedPreferences.getString("api_token", "");
    }

    /**
     * Posts to whatever url holds at call time, with the token in a Bearer header. Every path of
     * both callbacks hides the loading overlay and stops the indicator named by status.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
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
                        Toast.makeText(PtNewsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i("1----->", response + "");
                        // Only a response that ParseJson.parse accepts is deserialized; otherwise
                        // the indicator is stopped and the list is left unchanged.
                        if (ParseJson.parse(PtNewsActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtnewsPOJO.class);
                            listApplication = result.getData();
                            // An empty, null or literal "null" next_page_url marks the list as
                            // fully loaded.
                            if (("").equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listApplication.size() > 0) {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                    recyclerViewPtnewsAdapter.reloadAll(listApplication, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtnewsAdapter.reloadAll(listApplication, false);
                                }
                            } else {
                                // An empty first page passes the empty list to the adapter and
                                // shows the empty-state view, whose image offers a retry. An empty
                                // later page only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPtnewsAdapter.reloadAll(listApplication, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtNewsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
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
     * Only the empty-state image triggers a reload from page 1; the empty-state frame also routes
     * here but matches no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                url = "https://www.jobs.example/api/v1/part_sign_up/receive?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        String postRefresh = sharedPreferences.getString("postRefresh", "");
        Log.e("==postRefresh==",postRefresh);
        // After refreshing, the flag is reset to "0" with a synchronous commit, so each "1" causes
        // one reload.
        if ("1".equals(postRefresh)) {
            refresh();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("postRefresh", "0");
            editor.commit();
        }
    }

    /**
     * Same reset as the retry tap: page 1, REFRESH mode, load-complete cleared and overlay shown,
     * then the request.
     */
    private void refresh() {
        url = "https://www.jobs.example/api/v1/part_sign_up/receive?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }
}
