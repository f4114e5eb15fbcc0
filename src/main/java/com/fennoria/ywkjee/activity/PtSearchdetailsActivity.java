/*
 * Searches part-time resumes on a remote service and lists them with pull-to-refresh, load-more
 * paging and a four-column filter menu. onCreate binds the views, wires the search bar, builds the
 * list and fires the first search, then installs the filter menu. Every search goes through
 * doPost, which posts the current url with the keyword and filter fields. Its callback reads
 * status to decide whether the returned page replaces the list or is added to it. Each action that
 * starts a new search first resets url to page one, sets status to REFRESH and re-enables loading
 * more; load-more instead takes its url from the last result.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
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
import com.fennoria.ywkjee.Util.OptionUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.adapter.DropMenu2Adapter;
import com.fennoria.ywkjee.adapter.MyRecyclerViewPtSearchAdapter;
import com.fennoria.ywkjee.entity.FilterUrl;
import com.fennoria.ywkjee.model.PtSearchPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Also receives filter choices from the drop-down menu adapter through onFilterDone.
 */
public class PtSearchdetailsActivity extends AppCompatActivity implements OnFilterDoneListener {


    ImageView searchBackIcon;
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
    // 筛选
    private static final int POSITION_FREETIME = 10;

    private String url = "";
    private String api_token = "";
    private String keyword = "";
    private LinearLayoutManager linearLayoutManager;
    private MyRecyclerViewPtSearchAdapter recyclerViewPtSearchAdapter;
    /**
     * REFRESH and LOADMORE are the two values of status. status records which kind of request is
     * in flight, so the response callback stops the matching indicator and chooses reloadAll's
     * second argument.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    private int status = REFRESH;
    /**
     * Last parsed response, kept so onLoadMore can read its next-page link. It is null until the
     * first successful response, and while it is null load-more reports that there is no more
     * data.
     */
    private PtSearchPOJO result;

    /**
     * totalList is the backing list handed to the adapter; listPtResume holds only the page from
     * the latest response.
     */
    private List<PtSearchPOJO.DataBean> totalList = new ArrayList<>();
    private List<PtSearchPOJO.DataBean> listPtResume = new ArrayList<>();

    // 筛选
    private String PARAM_ADDRESS = "";
    /**
     * Filter values sent as request params. PARAM_EDU starts at "0", and PARAM_KEYWORD starts at
     * "0" until the search button replaces it with the typed text or an empty string; the others
     * start empty.
     */
    private String PARAM_SORT = "";
    private String PARAM_EDU = "0";
    private String PARAM_FREETIME = "";
    private String PARAM_KEYWORD = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_searchdetails);
        // Binding must come before initData and initView, because both use the bound fields right
        // away.
        ButterKnife.bind(this);
        initData();
        // initView sends the first request, so it must run after initData has set url and
        // api_token.
        initView();//下拉刷新，加载更多
        initFilterDropDownView(); // 头部筛选
    }

    private void initData() {
        // The stored token goes into the Authorization header; if none was stored, an empty token
        // is sent.
        url = "https://jobs.example/api/v1/part_resume/search?page=1";
        // 取出令牌
        api_token = getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
        // 设置字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Both search icons take their glyphs from the bundled icon font.
        textViewSearchIcon.setTypeface(typeface);
        textViewSearchIcon2.setTypeface(typeface);

        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Shows the placeholder overlay again only when the field loses focus while empty,
                // so any typed text stays visible.
                if (!hasFocus) {
                    if("".equals(editTextSearchHint.getText().toString())){
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the placeholder hides it and gives the field focus, so the user can type
                // straight away.
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
            }
        });

        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextSearchHint.clearFocus();
                // Returning false leaves the touch unconsumed, so children and click handling
                // still receive it. The only side effect is that touching outside the field drops
                // its focus, which may bring back the placeholder.
                return false;
            }
        });

        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });
    }

    private void initView() {

        // Pull-up loading is enabled, but setAutoLoadMore(false) below means the next page loads
        // only when the user pulls up.
        xrefreshview.setPullLoadEnable(true); //下拉刷新，加载更多
        recyclerViewShow.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // 初始化动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Adapter
        recyclerViewPtSearchAdapter = new MyRecyclerViewPtSearchAdapter(totalList, this);
        // The adapter holds totalList. The loading overlay shown just above stays visible until
        // the first response or error hides it.
        recyclerViewShow.setAdapter(recyclerViewPtSearchAdapter);

        xrefreshview.setAutoLoadMore(false); //下拉刷新，上拉加载更多
        xrefreshview.setPinnedTime(1000); //下拉刷新，上拉加载更多
        xrefreshview.setMoveForHorizontal(true); //下拉刷新，上拉加载更多

        XRefreshViewFooter xRefreshViewFooter = new XRefreshViewFooter(this);
        recyclerViewPtSearchAdapter.setCustomLoadMoreView(xRefreshViewFooter); //下拉刷新，上拉加载更多
        // 下拉刷新，上拉加载更多
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                url = "https://jobs.example/api/v1/part_resume/search?page=1";
                doPost();
                // doPost only queues the request, which runs asynchronously, so its callback sees
                // the status set here. setLoadComplete(false) re-enables loading more after a
                // previous last page.
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 判断结果集是否为最后一页
                //如果不是最后一页
                String nextUrl = result != null ? nextPageUrl(result.getNext_page_url()) : null;
                if (nextUrl != null) {
                    url = nextUrl;
                    doPost();
                    status = LOADMORE;
                } else {
                    //如果是最后一页
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
        doPost();

    }

    /**
     * Accepts the server's next-page link only when its scheme is http or https and its host
     * matches the search host, ignoring case; otherwise it returns null. An empty string or the
     * text null has no scheme, so it also gives null. An accepted link keeps its path and query
     * but takes the base scheme and authority. For example, an http link to the same host on port
     * 8080 with query page=3 comes back as https on the base host with no port, still with page=3.
     */
    private static String nextPageUrl(String next) {
        if (next == null) {
            return null;
        }
        Uri baseUri = Uri.parse("https://jobs.example/api/v1/part_resume/search?page=1");
        Uri nextUri = Uri.parse(next);
        String scheme = nextUri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        if (nextUri.getHost() == null || !nextUri.getHost().equalsIgnoreCase(baseUri.getHost())) {
            return null;
        }
        return nextUri.buildUpon()
                .scheme(baseUri.getScheme())
                .encodedAuthority(baseUri.getEncodedAuthority())
                .build()
                .toString();
    }

    // 搜索
    private void doPost() {
        // Every search posts the same five params, so a later page keeps the filters and keyword
        // that are currently set; only url selects the page.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("intention", PARAM_SORT)
                .addParams("place", PARAM_ADDRESS)
                .addParams("education", PARAM_EDU)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("free_time", PARAM_FREETIME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the overlay is hidden and whichever indicator status names
                        // is stopped. The list and result keep their previous contents.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtSearchdetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The response is parsed into result with Gson only when ParseJson.parse
                        // accepts it.
                        if (ParseJson.parse(PtSearchdetailsActivity.this, response)) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            //请求成功
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtSearchPOJO.class);
                            listPtResume = result.getData();
                            // 判断结果集是否为最后一页
                            //如果是最后一页
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            // 有2种情况 ---------------------
                            if (listPtResume.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // A refresh passes true to reloadAll and a load-more passes
                                    // false, in both cases with only the new page.
                                    recyclerViewPtSearchAdapter.reloadAll(listPtResume, true);

                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPtSearchAdapter.reloadAll(listPtResume, false);
                                }
                            } else {
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // An empty first page still goes to reloadAll with true, after
                                    // which the no-data view is shown. An empty later page leaves
                                    // the list as it is and only shows a toast.
                                    recyclerViewPtSearchAdapter.reloadAll(listPtResume, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtSearchdetailsActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }

                        } else {
                            // When ParseJson.parse rejects the response, only the overlay and the
                            // indicator are stopped. result keeps the earlier page, so load-more
                            // still uses that page's next link.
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
     * 筛选菜单
     */
    private void initFilterDropDownView() {
        String[] titles = {"工作地区", "兼职类型", "学历", "更多"};

        // The activity passes itself as the listener, so choices made in the four columns come
        // back to onFilterDone.
        filterDropDownView.setMenuAdapter(new DropMenu2Adapter(this, titles, this));
    }

    /**
     * 筛选结果
     *
     * @param position
     * @param positionTitle
     * @param urlValue
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        // The choice is read from the FilterUrl singleton rather than from the arguments:
        // positionTitle is overwritten and urlValue is not used.
        positionTitle = FilterUrl.instance().positionTitle;

        // Column 3 opens a separate screen, so its header text is left unchanged.
        if (FilterUrl.instance().position != 3) {
            // 如果不是 更多，就显示筛选的名称
            filterDropDownView.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }

        if (FilterUrl.instance().position == 0) {
            // Column 0 sends the chosen item's id as the place param. Columns 1 and 2 map the
            // chosen title to a code through OptionUtils.
            PARAM_ADDRESS = FilterUrl.instance().positionTid + "";
        } else if (FilterUrl.instance().position == 1) {
            PARAM_SORT = OptionUtils.optionSortNo(positionTitle);
        } else if (FilterUrl.instance().position == 2) {
            PARAM_EDU = OptionUtils.optionEduNo(positionTitle);
        }
        if (FilterUrl.instance().position != 3) {
            // 除去 FilterUrl.instance().position == 3 的其它菜单的请求
            url = "https://jobs.example/api/v1/part_resume/search?page=1";
            status = REFRESH;
            xrefreshview.setLoadComplete(false);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost();
        } else if (FilterUrl.instance().position == 3) {
            // 跳转到空闲时间选择
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The current free-time value is passed to the picker under content. The reply comes
            // back in onActivityResult under request code 10.
            bundle.putString("content", PARAM_FREETIME);
            intent.putExtras(bundle);
            intent.setClass(this, ChoosePtTimeActivity.class);
            startActivityForResult(intent, POSITION_FREETIME);
        }
        // The menu is closed in both cases, whether a search was started or the picker was opened.
        filterDropDownView.close();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No search runs when data is null. Otherwise the returned content replaces
        // PARAM_FREETIME, or an empty string if it is absent, and the search restarts from page
        // one.
        if (data != null) {
            String freeTimeString = data.getExtras().getString("content", "");
            if (requestCode == POSITION_FREETIME) {
                PARAM_FREETIME = freeTimeString;
                url = "https://jobs.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_backIcon:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // 关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextSearchHint.getWindowToken(), 0);
                url = "https://jobs.example/api/v1/part_resume/search?page=1";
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
            // The top bar's click does nothing here; the touch listener set in initData already
            // clears the field's focus.
            case R.id.relativeLayout_search_top:

                break;
            // Reloads page one with the current keyword and filters, and shows the loading overlay
            // until the response arrives.
            case R.id.imageView_position_nodata:
                // 重新加载
                frameLayoutAnim.setVisibility(View.VISIBLE);
                url = "https://jobs.example/api/v1/part_resume/search?page=1";
                status = REFRESH;
                xrefreshview.setLoadComplete(false);
                doPost();
                break;
            // These two views are bound to this handler but take no action. Because they have a
            // click listener, they still consume taps made on them.
            case R.id.frameLayout_position_nodata:

                break;
            case R.id.frameLayout_anim:

                break;
        }
    }
}
