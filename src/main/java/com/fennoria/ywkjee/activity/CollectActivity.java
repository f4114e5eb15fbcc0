/*
 * Shows the user's saved résumé favourites as a paged, pull-to-refresh list in which each row can
 * be swiped to reveal a delete button. onCreate reads the stored token, sets up the refresh view,
 * list and swipe menu, then requests page one. Every later request goes through doPost, which
 * posts to whatever url holds at that moment. The refresh and load-more gestures and a successful
 * delete each set url and status, and doPost's callbacks read status to decide whether a reply
 * replaces the list or is appended. listCollectAll is kept in the same order as the adapter rows,
 * so a swipe position can pick the item to delete.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.fennoria.ywkjee.adapter.MyRecyclerViewCollect2Adapter;
import com.fennoria.ywkjee.model.Collect2POJO;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收藏
 */

public class CollectActivity extends BaseActivity {
    /**
     * The view binder fills these five fields during ButterKnife.bind, so they must stay
     * non-private.
     */
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;
    SwipeMenuRecyclerView recyclerViewShow;
    private String url = "";
    private String api_token = "";
    private Activity mContext;
    /**
     * status takes only these two values and records which gesture the pending request belongs to,
     * so its callback stops the matching indicator.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    private MyRecyclerViewCollect2Adapter recyclerViewCollect2Adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Handed to the adapter at construction; this class never reads or changes it afterwards.
     */
    private List<Collect2POJO.DataBean> totalList = new ArrayList<>();//数据总集合
    private List<Collect2POJO.DataBean> listCollect = new ArrayList<>();
    /**
     * Mirrors the adapter rows in order: it is replaced by a refreshed page, extended by a
     * loaded-more page and emptied by an empty refresh. For example, after a first page of 10
     * items and a second page of 5, swipe position 12 picks the third item of page two.
     */
    private List<Collect2POJO.DataBean> listCollectAll = new ArrayList<>();
    /**
     * Last parsed page reply; onLoadMore reads its next-page link from here.
     */
    private Collect2POJO result;
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 菜单宽度，从resources中获取。
            int width = getResources().getDimensionPixelSize(R.dimen.dimens_70dp);

            {
                // Only the right menu receives an item, and it is a single delete button, so any
                // menu tap the listener sees is a delete request.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.red_btn_normal)
                        .setText(R.string.delete) // 文字，从resources中获取。
                        .setTextColor(Color.WHITE) // 文字颜色。
                        .setWidth(width) // 宽。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request is sent, so the row slides back whether or not
            // the delete later succeeds.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition();

            // -1 为右侧菜单（删除）
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // adapterPosition is passed straight through as an index into listCollectAll.
                doPostDelete(adapterPosition);
            }
        }
    };

    /*生命周期*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect2);
        // Must run after setContentView so the binder can find the layout's views, and before
        // initView, which uses the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initData();/*初始化数据*/
        initView();/*初始化界面*/
    }

    /*初始化数据*/
    private void initData() {
        url = "https://www.recruit.example/api/v1/resume_favorite?page=1";
        SharedPreferences preferences;
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // When nothing is stored, the empty default is still sent in the Authorization header as a
        // bare "Bearer " value.
        api_token = preferences.getString("api_token", "");
    }

    /*初始化界面*/
    private void initView() {
        setBackBtn();
        setTitle("简历收藏");

        xrefreshview.setPullLoadEnable(true);

        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        /*布局*/
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // The loading overlay stays up until the first doPost callback hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        /*init MyRecyclerViewAdapter*/
        recyclerViewCollect2Adapter = new MyRecyclerViewCollect2Adapter(totalList, this);

        recyclerViewShow.setSwipeMenuCreator(mSwipeMenuCreator);// 设置菜单创建器。
        recyclerViewShow.setSwipeMenuItemClickListener(mMenuItemClickListener); // 设置菜单Item点击监听。

        recyclerViewShow.setAdapter(recyclerViewCollect2Adapter);

        xrefreshview.setAutoLoadMore(false);//禁止自动加载更多
        xrefreshview.setPinnedTime(1000);//刷新头停留时间
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewCollect2Adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.recruit.example/api/v1/resume_favorite?page=1";
                // status is assigned after doPost returns, and the reply is handled later in a
                // callback that reads it then. setLoadComplete(false) lets paging resume after an
                // earlier last page.
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Only a null link is checked here; doPost separately treats an empty or "null"
                // string as the last page and marks loading complete.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(CollectActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Giving the overlay a click listener makes it clickable, so it swallows taps and the
        // views beneath it don't react while it is shown.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });
        doPost();
    }

    /*删除收藏*/
    private void doPostDelete( int position) {
        // position must be a valid index into listCollectAll, which only holds while that list
        // matches the adapter's row order.
        String id = listCollectAll.get(position).getId();
        OkHttpUtils.post()
                .url("https://www.recruit.example/api/v1/resume_favorite/delete")
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer " + api_token)
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // On success the list is reloaded from page one rather than removing the
                        // row locally, so listCollectAll and the adapter are rebuilt together.
                        if (ParseJson.parse(mContext, response)) {
                            url = "https://www.recruit.example/api/v1/resume_favorite?page=1";
                            doPost();
                            status = REFRESH;
                            xrefreshview.setLoadComplete(false);
                        }
                    }
                });
    }

    /*加载数据*/
    private void doPost() {
        // Posts with no body parameters; the url alone selects the page, and the bearer token
        // identifies the user.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The initial load and a no-data retry use status as last set, which is
                        // REFRESH at start.
                        if (status == REFRESH){
                            xrefreshview.stopRefresh();
                        }else if (status == LOADMORE){
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(CollectActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (ParseJson.parse(CollectActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, Collect2POJO.class);
                            listCollect = result.getData();
                            // A next_page_url of "", null or the text "null" marks the last page
                            // and stops the footer; any other string is followed by the next
                            // onLoadMore.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listCollect != null && listCollect.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH){
                                    xrefreshview.stopRefresh();
                                    // A refreshed page goes to reloadAll with true and becomes the
                                    // whole position list; a load-more page goes with false and is
                                    // appended to listCollectAll.
                                    recyclerViewCollect2Adapter.reloadAll(listCollect,true);
                                    listCollectAll = listCollect;
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    recyclerViewCollect2Adapter.reloadAll(listCollect,false);
                                    listCollectAll.addAll(listCollect);
                                }
                            } else {
                                // An empty refresh clears the adapter and shows the no-data view,
                                // whose image retries when tapped. An empty load-more page only
                                // ends the footer and shows a toast.
                                if (status == REFRESH){
                                    xrefreshview.stopRefresh();
                                    recyclerViewCollect2Adapter.reloadAll(new ArrayList<Collect2POJO.DataBean>(),true);
                                    listCollectAll = new ArrayList<>();
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(CollectActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A reply that ParseJson.parse rejects still hides the overlay and
                            // ends the indicator, and leaves the list unchanged.
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH){
                                xrefreshview.stopRefresh();
                            }else if (status == LOADMORE){
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Only the no-data image triggers a retry; taps on the surrounding container reach here too
     * but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            /*无数据图*/
            case R.id.imageView_position_nodata:
                // The retry reuses the current url and status, so after a failed first page it
                // requests page one again.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }
}
