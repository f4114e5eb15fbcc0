/*
 * Shows a paged list of resume search results that the user can narrow by keyword and by a
 * drop-down filter menu. Starting criteria come from the launching intent's extras and are kept in
 * the PARAM_ fields. Every request goes through doPost, which posts those fields to the current
 * url with the saved api token. Callers set url and status around each doPost, and the response
 * callback reads status to decide whether to stop a refresh or a load-more and what flag to pass
 * to the adapter. Filter choices arrive through onFilterDone from the shared FilterUrl object,
 * which is cleared when the activity is destroyed.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.DropMenuAdapter;
import com.fennoria.ywkjee.adapter.MyRecyclerViewSearchAdapter;
import com.fennoria.ywkjee.entity.FilterUrl;
import com.fennoria.ywkjee.model.SearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：搜索页的详细页面
 */
public class SearchdetailsActivity extends AppCompatActivity implements OnFilterDoneListener {
    /**
     * Filled in by the generated view binder during ButterKnife.bind in onCreate. They are null
     * before that.
     */
    RelativeLayout searchBackLayout;
    TextView textViewSearchIcon;
    EditText editTextSearchHint;
    TextView textViewSearchIcon2;
    FrameLayout frameLayoutSearch;
    TextView searchTitleRight;
    RelativeLayout relativeLayoutSearchTop;
    RecyclerView recyclerViewShow;
    XRefreshView xrefreshview;
    ImageView imageViewPositionNodata;
    FrameLayout frameLayoutPositionNodata;
    FrameLayout frameLayoutAnim;
    DropDownMenu filterDropDownView;
    RelativeLayout relativeLayoutSearchContent;

    /**
     * The endpoint for the next doPost. It is reset to page 1 for every refresh or new search and
     * replaced by the server's next-page link on load-more.
     */
    private String url = "";
    private String api_token = "";
    private String keyword = "";
    /**
     * status records which kind of request was started last, so the async callbacks know whether
     * to stop the pull-to-refresh header or the load-more footer.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;//0是刷新//1是加载
    private LinearLayoutManager linearLayoutManager;
    /**
     * The last successfully parsed page. onLoadMore reads its next-page link.
     */
    private SearchPOJO result;
    private MyRecyclerViewSearchAdapter recyclerViewSearchAdapter;
    /**
     * totalList is the list handed to the adapter at construction. listResume holds only the items
     * from the most recent response.
     */
    private List<SearchPOJO.DataBean> totalList = new ArrayList<>();
    private List<SearchPOJO.DataBean> listResume = new ArrayList<>();
    //地址
    private String PARAM_ADDRESS = "";
    //分类
    private String PARAM_SORT = "";
    //学历
    private String PARAM_EDU = "0";
    //性别
    private String PARAM_SEX = "";
    //是否带有照片
    private String PARAM_PHOTO = "";
    //工作经验
    private String PARAM_EXP = "0";
    //年龄
    private String PARAM_AGE = "";
    //现居地址
    private String PARAM_ADDRESSNOW = "";
    //户籍地址
    private String PARAM_HOMETOWN = "";
    //关键字
    private String PARAM_KEYWORD = "";
    //更新时间
    private String PARAM_TIME = "";
    //姓名
    private String PARAM_NAME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, which reads and configures the bound views.
        // initView sends the first request, so the filter menu is attached while that request is
        // already in flight.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchdetails);
        ButterKnife.bind(this);
        initData();
        initView();
        initFilterDropDownView();
    }

    private void initFilterDropDownView() {
        // Four column titles. onFilterDone treats column index 3 as a link to the searcher screen
        // rather than as a filter.
        String[] titles1 = new String[]{"工作地区","经验", "学历", "更多"};
        filterDropDownView.setMenuAdapter(new DropMenuAdapter(this, titles1, this));
    }

    /**
     * Reads the selection from the FilterUrl singleton instead of its parameters. Column 0 stores
     * the chosen item's tid as the area parameter. Columns 1 and 2 map the chosen label to a code,
     * and a label that matches none of the listed ones keeps the previous code. For example, the
     * "3年以上" label sets PARAM_EXP to "13".
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        String value = FilterUrl.instance().positionTitle;
        // Column 3 opens another screen, so its header text is not changed.
        if (FilterUrl.instance().position != 3) {
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        if (FilterUrl.instance().position == 0) {
            PARAM_ADDRESS = FilterUrl.instance().positionTid + "";
        } else if (FilterUrl.instance().position == 1) {
            if ("经验不限".equals(value)) {
                PARAM_EXP = "0";
            } else if ("在校学术".equals(value)) {
                PARAM_EXP = "9";
            } else if ("应届毕业生".equals(value)) {
                PARAM_EXP = "10";
            } else if ("1年以上".equals(value)) {
                PARAM_EXP = "11";
            } else if ("2年以上".equals(value)) {
                PARAM_EXP = "12";
            } else if ("3年以上".equals(value)) {
                PARAM_EXP = "13";
            } else if ("4年以上".equals(value)) {
                PARAM_EXP = "14";
            } else if ("5年以上".equals(value)) {
                PARAM_EXP = "15";
            } else if ("6年以上".equals(value)) {
                PARAM_EXP = "16";
            } else if ("7年以上".equals(value)) {
                PARAM_EXP = "17";
            } else if ("8年以上".equals(value)) {
                PARAM_EXP = "18";
            } else if ("9年以上".equals(value)) {
                PARAM_EXP = "19";
            } else if ("10年以上".equals(value)) {
                PARAM_EXP = "20";
            }
        } else if (FilterUrl.instance().position == 2) {
            if ("学历不限".equals(value)) {
                PARAM_EDU = "0";
            } else if ("初中".equals(value)) {
                PARAM_EDU = "10";
            } else if ("高中".equals(value)) {
                PARAM_EDU = "20";
            } else if ("中专".equals(value)) {
                PARAM_EDU = "30";
            } else if ("大专".equals(value)) {
                PARAM_EDU = "40";
            } else if ("本科".equals(value)) {
                PARAM_EDU = "50";
            } else if ("硕士".equals(value)) {
                PARAM_EDU = "60";
            } else if ("博士".equals(value)) {
                PARAM_EDU = "70";
            }
        }
        // Any filter change restarts at page 1. status is set before doPost so the reply stops the
        // refresh state. setLoadComplete(false) re-enables load-more after an earlier last page,
        // and the overlay covers the screen until the reply arrives.
        if (FilterUrl.instance().position != 3) {
            url = "https://www.recruit.example/api/v1/resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {
            //进入搜索器页面
            Intent intent = new Intent();
            // The searcher screen receives a title and a "from" marker in its extras. No search
            // runs here for this column.
            Bundle bundle = new Bundle();
            bundle.putString("title", "搜索器");
            bundle.putString("from", "from_manage");
            intent.putExtras(bundle);
            intent.setClass(this, SearcherActivity.class);
            startActivity(intent);
        }

        // The menu is closed in both branches.
        filterDropDownView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FilterUrl is shared through instance(), so it is cleared here to keep this screen's
        // selection from outliving it.
        FilterUrl.instance().clear();
    }

    private void initData() {
        // Each extra falls back to an empty string when absent. Without any extras, the PARAM_
        // field initializers stay in effect.
        url = "https://www.recruit.example/api/v1/resume/search?page=1";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PARAM_KEYWORD = bundle.getString("keyword", "");
            PARAM_ADDRESS = bundle.getString("jobarea", "");
            PARAM_SORT = bundle.getString("jobsort", "");
            PARAM_SEX = bundle.getString("sex", "");
            PARAM_EDU = bundle.getString("education", "");
            PARAM_AGE = bundle.getString("age", "");
            PARAM_EXP = bundle.getString("work_year", "");
            PARAM_PHOTO = bundle.getString("chkphoto_open", "");
            PARAM_ADDRESSNOW = bundle.getString("homeaddress", "");
            PARAM_TIME = bundle.getString("updatetime", "");
            PARAM_NAME = bundle.getString("search_name", "");
            PARAM_HOMETOWN = bundle.getString("census", "");
            // When a keyword was passed in, the placeholder overlay is hidden and the field is
            // prefilled, so the text is not covered.
            if (!"".equals(PARAM_KEYWORD)) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.setText(PARAM_KEYWORD);
            }
        }
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // A missing token is sent as "Bearer " followed by nothing.
        api_token = sp.getString("api_token", "");
        // The icon font is applied to both icon text views. createFromAsset throws if the asset is
        // absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(typeface);
        textViewSearchIcon2.setTypeface(typeface);
        // The placeholder comes back only when focus leaves an empty field.
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && "".equals(editTextSearchHint.getText().toString())) {
                    frameLayoutSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the placeholder hides it and moves focus into the edit field beneath it.
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });
        // Touches on the top bar and on the content area take focus from the search field, which
        // can bring the placeholder back through the focus listener. Returning false lets the
        // touch continue to the views' normal handling, so their click listeners still fire.
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
        // Swallows clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Configures the list and the refresh control, then makes the first request with status still
     * at its initial REFRESH value.
     */
    private void initView() {
        xrefreshview.setPullLoadEnable(true);
        //基本设置
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewSearchAdapter = new MyRecyclerViewSearchAdapter(totalList, this);
        recyclerViewShow.setAdapter(recyclerViewSearchAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        XRefreshViewFooter footer = new XRefreshViewFooter(this);
        // The load-more footer is attached through the adapter rather than the refresh view.
        recyclerViewSearchAdapter.setCustomLoadMoreView(footer);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Starts again from page 1 and re-enables load-more. status is assigned after
                // doPost, and the reply is delivered later through the callback, after this
                // handler has returned.
                url = "https://www.recruit.example/api/v1/resume/search?page=1";
                doPost();
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // A next-page link is followed only when it has the same scheme, host and port as
                // the search endpoint, so the bearer token goes only to that server. A missing or
                // different link ends paging and shows the no-more-data toast.
                if (result != null && result.getNext_page_url() != null
                        && isSameOrigin(result.getNext_page_url(), "https://www.recruit.example/api/v1/resume/search?page=1")) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        doPost();
    }

    private static boolean isSameOrigin(String candidate, String reference) {
        Uri c = Uri.parse(candidate);
        Uri r = Uri.parse(reference);
        return r.getScheme() != null && r.getScheme().equalsIgnoreCase(c.getScheme())
                && r.getHost() != null && r.getHost().equalsIgnoreCase(c.getHost())
                && r.getPort() == c.getPort();
    }

    private void doPost() {
        // Sends each filter field as a form parameter on every call, empty ones included, with the
        // token as a bearer header. Which page is fetched depends only on url.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("jobarea", PARAM_ADDRESS)
                .addParams("jobsort", PARAM_SORT)
                .addParams("sex", PARAM_SEX)
                .addParams("education", PARAM_EDU)
                .addParams("age", PARAM_AGE)
                .addParams("work_year", PARAM_EXP)
                .addParams("chkphoto_open", PARAM_PHOTO)
                .addParams("homeaddress", PARAM_ADDRESSNOW)
                .addParams("census", PARAM_HOMETOWN)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("updatetime", PARAM_TIME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, the overlay is hidden and the indicator named by
                        // status is stopped. The list keeps its previous contents.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(SearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // Only a body that ParseJson.parse accepts is converted into SearchPOJO.
                        if (ParseJson.parse(SearchdetailsActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, SearchPOJO.class);
                            listResume = result.getData();
                            // The end of the results may arrive as a missing field, an empty
                            // string or the text "null". Any of these turns off further load-more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // For a non-empty page, a refresh passes true to reloadAll and a
                            // load-more passes false.
                            if (listResume.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewSearchAdapter.reloadAll(listResume, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewSearchAdapter.reloadAll(listResume, false);
                                }
                            } else {
                                // An empty first page shows the no-data image, which can be tapped
                                // to retry. An empty later page only shows a toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(SearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // When the response is rejected, the overlay and indicator are cleared
                            // without touching the list.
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

    public void onViewClicked(View view) {
        // Receives the clicks routed by the view binder and tells them apart by view id.
        switch (view.getId()) {
            case R.id.imageView_position_nodata:
                // Retry resends with the current url, status and parameters as they are, without
                // resetting the page.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
                break;
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // Hides the keyboard, then runs a fresh page-1 search with the typed text as the
                // keyword. An empty field clears the keyword, so the search runs on the other
                // filters alone.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                url = "https://www.recruit.example/api/v1/resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                if ("".equals(editTextSearchHint.getText().toString())) {
                    PARAM_KEYWORD = "";
                    doPost();
                } else {
                    PARAM_KEYWORD = editTextSearchHint.getText().toString();
                    doPost();
                }
                break;
        }
    }
}
