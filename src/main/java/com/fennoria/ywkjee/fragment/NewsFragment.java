/*
 * Shows a paged list of received resumes fetched from a server, with pull-to-refresh, pull-up
 * load-more and an empty-state view. onCreateView binds the views, styles the title bar and sends
 * the first request using a token read from shared preferences. onActivityCreated, which runs
 * afterwards, builds the adapter and the refresh listener. doPost requests the current url, and
 * its callback reads status to choose whether the page replaces the list or follows it, and which
 * spinner to stop. Each parsed response is kept in result so that load-more can follow its
 * next-page URL.
 */
package com.fennoria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.activity.HasInvitedActivity;
import com.fennoria.ywkjee.adapter.MyRecyclerViewReceiveResumeAdapter;
import com.fennoria.ywkjee.model.ReceiveResumePOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 简历收件箱
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends Fragment {

    // Views are bound by NewsFragment$$ViewBinder
    TextView textViewTitleLeft;
    TextView textViewTitle;
    RecyclerView recyclerViewNews;
    FrameLayout frameLayoutNewsNoNews;
    RelativeLayout relativeLayoutLoadAnim;
    XRefreshView xrefreshview;
    FrameLayout frameLayoutAnim;
    TextView textViewTitleRight;
    RelativeLayout baseBackLayout;
    /**
     * Bearer token sent with every request; it stays empty until initData reads it, and stays
     * empty if the preference is absent.
     */
    private String api_token="";
    /**
     * Backing list handed to the adapter at construction; this class never writes to it directly
     * afterwards.
     */
    private List<ReceiveResumePOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Holds only the page from the most recent successful response and is replaced each time.
     */
    private List<ReceiveResumePOJO.DataBean> listReceiveResume = new ArrayList<>();
    private MyRecyclerViewReceiveResumeAdapter receiveResumeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last parsed response, null until the first successful parse; onLoadMore checks this before
     * reading the next-page URL.
     */
    private ReceiveResumePOJO result;
    /**
     * Address the next doPost call requests: page 1 at start and after each refresh, then whatever
     * next-page URL the server returned.
     */
    String url="https://www.recruit-portal.example/api/v1/resume_receive?page=1";
    /**
     * status tags the request in flight with one of these two values so the callback stops the
     * matching spinner and picks the matching list update.
     */
    private int REFRESH=0;
    private int LOADMORE=1;
    private int status=REFRESH;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        initView();
        // initData runs here, before onActivityCreated, so api_token is already read when it is
        // passed to the adapter.
        initData();
        return view;
    }

    private void initView(){
        // The right title text is an icon glyph, so it needs this icon font from assets.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        textViewTitle.setText(getString(R.string.receive_resume));
        textViewTitleRight.setText(getString(R.string.icon_invited));
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.icon_textSize));
        textViewTitleRight.setTypeface(typeface);
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Enabling pull-up loading is what lets onLoadMore fire at all.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewNews.setHasFixedSize(true);
        linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerViewNews.setLayoutManager(linearLayoutManager);
        recyclerViewNews.setItemAnimator(new DefaultItemAnimator());

        // The loading overlay stays visible until a response or error arrives; its empty click
        // listener makes it clickable, so taps are consumed instead of reaching the list beneath.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Same empty listener as the overlay: taps on the empty-state area are consumed, and retry
        // goes through the image bound in NewsFragment$$ViewBinder.
        frameLayoutNewsNoNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textViewTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(),HasInvitedActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initData() {
        // A missing "user" preference or token yields an empty string, and the request is still
        // sent with it.
        SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token=sp.getString("api_token","");
        doPost();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter shares totalList and the token; the header layout is inflated into the list
        // and kept in header.
        receiveResumeAdapter=new MyRecyclerViewReceiveResumeAdapter(totalList,getActivity(),api_token);
        header = receiveResumeAdapter.setHeaderView(R.layout.header_receiveresume, recyclerViewNews);
        recyclerViewNews.setAdapter(receiveResumeAdapter);

        // With auto load-more off, the next page loads only when the user pulls up.
        xrefreshview.setAutoLoadMore(false);


        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        receiveResumeAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh goes back to page 1 and clears the load-complete flag, so paging works
                // again after an earlier last page was reached.
                url="https://www.recruit-portal.example/api/v1/resume_receive?page=1";
                status=REFRESH;
                xrefreshview.setLoadComplete(false);
                doPost();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.e("===>",""+(result==null?null:result.getNext_page_url()));
                // Load-more proceeds only once a response exists and it named a next page;
                // otherwise paging is marked complete and a no-more-data toast is shown instead of
                // a request.
                if(result!=null&&result.getNext_page_url()!=null) {
                    url=result.getNext_page_url();

                        status=LOADMORE;
                        doPost();
                }
                else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private View header;

    private void doPost(){
        // POST to the current url, asking for JSON and authorising with the bearer token; the
        // callback below handles both outcomes.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The response can come back after onDestroyView has nulled the views or
                        // after the fragment has left its activity, so the callback returns early
                        // instead of touching a null view.
                        if (frameLayoutAnim == null || getActivity() == null) return;
                        frameLayoutAnim.setVisibility(View.GONE);
                        if(status==REFRESH){
                            xrefreshview.stopRefresh();
                        }
                        else if(status==LOADMORE){
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(getActivity(),"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i("1----->",""+response);
                        if (frameLayoutAnim == null || getActivity() == null) return;
                        // Only when ParseJson.parse accepts the body is it deserialized; otherwise
                        // the else branch just hides the overlay and stops the spinner.
                        if (ParseJson.parse(getActivity(),response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson=new Gson();
                            result =gson.fromJson(response,ReceiveResumePOJO.class);
                            listReceiveResume=result.getData();
                            // An empty string, null or the literal text "null" all count as the
                            // last page; for example, page 3 of 3 with next_page_url null marks
                            // loading complete so further pulls stop.
                            if("".equals(result.getNext_page_url())||result.getNext_page_url()==null||"null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }

                            if(listReceiveResume.size()>0){
                                frameLayoutNewsNoNews.setVisibility(View.GONE);

                                // reloadAll gets true for a refresh and false for load-more, which
                                // is the only difference between the two non-empty branches.
                                if(status==REFRESH){
                                    xrefreshview.stopRefresh();
                                    receiveResumeAdapter.reloadAll(listReceiveResume, true);
                                }
                                else if(status==LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    receiveResumeAdapter.reloadAll(listReceiveResume,false);
                                }
                            }
                            else{
                                // An empty first page clears the list and shows the empty-state
                                // view; an empty later page leaves the list as it is, stops the
                                // spinner and shows a toast.
                                if(status==REFRESH){
                                    xrefreshview.stopRefresh();
                                    receiveResumeAdapter.reloadAll(listReceiveResume, true);
                                    frameLayoutNewsNoNews.setVisibility(View.VISIBLE);
                                }
                                else if(status==LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(getActivity(),"没有更多数据",Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                        else{
                            frameLayoutAnim.setVisibility(View.GONE);
                            if(status==REFRESH){
                                xrefreshview.stopRefresh();
                            }
                            else if(status==LOADMORE){
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the null check on frameLayoutAnim in the
        // callbacks detects.
        ButterKnife.unbind(this);       //解绑
    }

    /**
     * Retry reuses the current url and status; after a refresh that means page 1 again. The
     * overlay is shown until the callback hides it.
     */
    public void onViewClicked() {
        doPost();
        frameLayoutAnim.setVisibility(View.VISIBLE);
    }
}
