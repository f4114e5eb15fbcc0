/*
 * Shows a paged list of interview entries with pull-to-refresh and load-more, authenticated by a
 * token saved in preferences. Every fetch goes through doPost, which posts to the current url. Its
 * callback parses the page, feeds the adapter and stops the matching XRefreshView animation. The
 * fields url, status and result carry state between the listeners and that callback. url picks the
 * page, status says whether a reply answers a refresh or a load-more, and result supplies the next
 * page's URL.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewInterviewAdapter;
import com.fennoria.ywkjee.model.InterviewPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HasInvitedActivity extends BaseActivity {

    RecyclerView recyclerViewInvited;
    XRefreshView xrefreshview;
    ImageView imageViewInvitedNoInvited;
    FrameLayout frameLayoutInvitedNoInvited;
    RelativeLayout relativeLayoutLoadAnim;
    FrameLayout frameLayoutAnim;
    /**
     * Stays empty until initData reads it. It is sent as a Bearer token on every request, so a
     * missing saved token gives a bare "Bearer " header.
     */
    private String api_token = "";
    private String url = "";
    private InterviewPOJO result;
    private List<InterviewPOJO.DataBean> totalList = new ArrayList<InterviewPOJO.DataBean>();
    /**
     * status only ever takes these two values. It starts at REFRESH, so the first response from
     * initData is handled as a refresh.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private List<InterviewPOJO.DataBean> listInterview = new ArrayList<InterviewPOJO.DataBean>();
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewInterviewAdapter recyclerViewInterviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_invited);
        // Binding must come after setContentView and before initView, because initView
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("已邀请");
        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvited.setLayoutManager(linearLayoutManager);
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
        //设置 Adapter
        recyclerViewInterviewAdapter = new MyRecyclerViewInterviewAdapter(totalList, this);
        recyclerViewInvited.setAdapter(recyclerViewInterviewAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewInterviewAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts from page one and re-enables load-more, which an
                // earlier last page may have marked complete.
                url = "https://api.example/api/v1/interview?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

                // result stays null until a response has been parsed, so there is no next URL to
                // follow yet; stopping the footer ends the pull.
                if (result == null) {
                    xrefreshview.stopLoadMore();
                    return;
                }
                // The server supplies the full next-page URL, for example a page-2 URL after page
                // one, so paging follows it rather than counting pages.
                if (result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swallows clicks while the loading overlay is shown
            }
        });
    }


    private void initData() {
        url = "https://api.example/api/v1/interview?page=1";
        // The token comes from the private "user" preferences; an absent key yields an empty
        // string, not null.
        SharedPreferences loginInfoPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = loginInfoPreferences.getString("api_token", "");
        doPost();
    }

    /**
     * Refresh, load-more and retry all come through here. The callback reads status only when the
     * reply arrives, to decide which animation to stop.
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
                        // On a network failure both overlays are hidden and only the animation
                        // that matches status is stopped; the list and result keep their previous
                        // contents.
                        frameLayoutAnim.setVisibility(View.GONE);
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(HasInvitedActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // The body is turned into an InterviewPOJO only when ParseJson.parse
                        // returns true. Otherwise the overlays and the animation are cleared and
                        // the list is left alone.
                        if (ParseJson.parse(HasInvitedActivity.this, response)) {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, InterviewPOJO.class);
                            listInterview = result.getData();
                            // An empty next URL, a null one or the text "null" all mark loading
                            // complete. A page pointing to page 2 keeps load-more open, while a
                            // page with a null next URL closes it.
                            if ("".equals(result.getNext_page_url()) ||
                                    result.getNext_page_url() == null ||
                                    "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty page hides the no-invited placeholder. The boolean
                            // passed to reloadAll is true for a refresh and false for a load-more
                            // page.
                            if (listInterview.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, false);
                                }
                            } else {
                                // An empty refresh still hands the empty page to the adapter and
                                // shows the placeholder. An empty load-more page leaves the
                                // adapter untouched and only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewInterviewAdapter.reloadAll(listInterview, true);
                                    frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(HasInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }

                            }

                        } else {
                            relativeLayoutLoadAnim.setVisibility(View.GONE);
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
     * Only the no-invited image has a case here; a tap on the no-invited frame reaches this method
     * but matches nothing. The image tap shows both overlays and reloads page one as a refresh.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_invited_noInvited:
                relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                url = "https://api.example/api/v1/interview?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                doPost();
                break;
        }
    }
}
