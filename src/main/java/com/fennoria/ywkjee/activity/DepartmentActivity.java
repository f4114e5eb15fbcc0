/*
 * Lists the company's departments page by page with pull-to-refresh and pull-up paging, and offers
 * a header button that opens the screen for creating a department. The title and a "from" value
 * come from the intent extras, and "from" is passed on to the adapter. All loading goes through
 * doPost, which posts to the current url with the stored token; its callbacks use status to end
 * the matching gesture and either replace or append adapter rows. onResume resets to page one and
 * reloads, so returning from the create screen shows fresh data.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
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

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.MyRecyclerViewDepartmentAdapter;
import com.fennoria.ywkjee.model.DepartmentPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 部门
 */

public class DepartmentActivity extends BaseActivity {
    /**
     * The view binder fills these fields, so they must stay non-private.
     */
    RecyclerView recyclerViewDepartment;
    XRefreshView xrefreshview;
    ImageView imageViewDepartmentNodepartment;
    FrameLayout frameLayoutDepartmentNodepartment;
    FrameLayout frameLayoutAnim;
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewDepartmentAdapter recyclerViewDepartmentAdapter;
    private String api_token = "";
    private String title = "";
    private String from = "";
    private DepartmentPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Tells doPost's callbacks whether the pending reply belongs to a refresh or a load-more, and
     * so which indicator to stop.
     */
    private int status = REFRESH;
    private String url = "";
    /**
     * Given to the adapter at construction and not otherwise used by this class.
     */
    private List<DepartmentPOJO.DataBean> totalList = new ArrayList<>();//数据总集合
    private List<DepartmentPOJO.DataBean> listDepartment = new ArrayList<>();

    /*生命周期*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        ButterKnife.bind(this);
        initData();/*初始化数据*/
        initView();/*初始化界面*/
    }

    /*初始化数据*/
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras both title and from stay empty, so the header title is blank.
        if (bundle != null) {
            title = bundle.getString("title","");
            from = bundle.getString("from","");
        }
        url = "https://www.recruit.example/api/v1/company_department?page=1";

        SharedPreferences preferences;
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = preferences.getString("api_token","");
    }

    /*初始化界面*/
    private void initView() {
        setBackBtn();
        setTitle(title);
        setTitleR("添加");

        xrefreshview.setPullLoadEnable(true);

        recyclerViewDepartment.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        /*布局*/
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);
        recyclerViewDepartment.setItemAnimator(new DefaultItemAnimator());

        frameLayoutAnim.setVisibility(View.VISIBLE);

        /*init MyRecyclerViewAdapter*/
        recyclerViewDepartmentAdapter = new MyRecyclerViewDepartmentAdapter(totalList, this,from);

        recyclerViewDepartment.setAdapter(recyclerViewDepartmentAdapter);
        xrefreshview.setAutoLoadMore(false);//禁止自动加载更多
        xrefreshview.setPinnedTime(1000);//刷新头停留时间
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewDepartmentAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.recruit.example/api/v1/company_department?page=1";
                // status is assigned after doPost returns; the reply is handled later and reads it
                // then. setLoadComplete(false) lets paging resume after an earlier last page.
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Only a null link is checked here; doPost marks loading complete for an empty or
                // "null" link.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(DepartmentActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The empty listener makes the overlay clickable, so it swallows taps while loading.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

            }
        });
        // On first start this call and onResume each request page one, because onResume runs after
        // onCreate.
        doPost();
    }

    /*加载数据*/
    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        stopPulling();
                        Toast.makeText(DepartmentActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (ParseJson.parse(DepartmentActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Kept so that onLoadMore can follow this page's next link.
                            result = gson.fromJson(response, DepartmentPOJO.class);
                            listDepartment =result.getData();
                            // A next_page_url of "", null or the text "null" ends paging, and the
                            // footer stops offering more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null ||"null".equals(result.getNext_page_url())){
                                xrefreshview.setLoadComplete(true);
                            }
                            // A non-empty refresh reloads the adapter with true; a load-more page
                            // is passed with false.
                            if (listDepartment != null && listDepartment.size() > 0) {
                                frameLayoutDepartmentNodepartment.setVisibility(View.GONE);
                                if (status == REFRESH){
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment,true);
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    recyclerViewDepartmentAdapter.reloadAll(listDepartment,false);
                                }
                            } else {
                                // An empty refresh clears the rows and shows the no-data view,
                                // whose image retries when tapped. An empty load-more page only
                                // shows a toast.
                                if (status == REFRESH){
                                    xrefreshview.stopRefresh();
                                    recyclerViewDepartmentAdapter.reloadAll(new ArrayList<DepartmentPOJO.DataBean>(),true);
                                    frameLayoutDepartmentNodepartment.setVisibility(View.VISIBLE);
                                }else if (status == LOADMORE){
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(DepartmentActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            stopPulling();
                        }
                    }
                });
    }

    /**
     * Shared by the error path and rejected replies; it ends whichever indicator status names.
     */
    private void stopPulling() {
        if (status == REFRESH){
            xrefreshview.stopRefresh();
        }else if (status == LOADMORE){
            xrefreshview.stopLoadMore();
        }
    }

    /**
     * Only the no-data image retries; taps on its container arrive here too but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            /*无数据*/
            case R.id.imageView_department_nodepartment:
                // Reuses the current url and status rather than resetting them.
                doPost();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets url, status and the load-complete flag together so the reply replaces the list,
        // and shows the overlay until that reply arrives.
        url = "https://www.recruit.example/api/v1/company_department?page=1";
        status = REFRESH;
        xrefreshview.setLoadComplete(false);
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    /**
     * 打开新建部门页面
     */
    @Override
    public void onRBtnClick() {
        // Departments created on that screen show up on return, because onResume reloads page one.
        super.onRBtnClick();
        Intent intent = new Intent();
        intent.setClass(this,DepartmentCreateActivity.class);
        startActivity(intent);
    }
}
