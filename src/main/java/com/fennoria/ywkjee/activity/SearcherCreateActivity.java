/*
 * Lets the user build or edit a saved search whose criteria are posted to a server. Twelve
 * criterion rows are filled through inline option pickers, a text editor screen or list screens.
 * Each row keeps a display string in its TextView and the value sent to the server in a PARAM_
 * field. onCreate reads the token and intent extras, builds the pickers and dialogs, and in
 * from_manage mode loads the existing search. Editor results arrive in onActivityResult, list
 * choices are read from the "user" preferences in onResume, and saving posts every PARAM_ value to
 * the create or update endpoint.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.OptionUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.SearcherdetailPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements AlertView's item-click and dismiss callbacks so both confirmation dialogs report back
 * here. onItemClick tells the two dialogs apart by reference.
 */
public class SearcherCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind in onCreate, so they
     * are null until then. Each criterion has a right-hand icon, a value TextView and a tappable
     * row.
     */
    TextView textViewSearcherAddressRight;
    TextView textViewSearcherAddressInput;
    RelativeLayout relativeLayoutSearcherAddress;//地址
    TextView textViewSearcherSortRight;
    TextView textViewSearcherSortInput;
    RelativeLayout relativeLayoutSearcherSort;//岗位类别
    TextView textViewSearcherEduRight;
    TextView textViewSearcherEduInput;
    RelativeLayout relativeLayoutSearcherEdu;//学历
    TextView textViewSearcherSexRight;
    TextView textViewSearcherSexInput;
    RelativeLayout relativeLayoutSearcherSex;//性别要求
    TextView textViewSearcherPhotoRight;
    TextView textViewSearcherPhotoInput;
    RelativeLayout relativeLayoutSearcherPhoto;
    TextView textViewSearcherExpRight;
    TextView textViewSearcherExpInput;
    RelativeLayout relativeLayoutSearcherExp;//经验
    TextView textViewSearcherAgeRight;
    TextView textViewSearcherAgeInput;
    RelativeLayout relativeLayoutSearcherAge;//年龄
    TextView textViewSearcherNowRight;
    TextView textViewSearcherNowInput;
    RelativeLayout relativeLayoutSearcherAddressNow;//现居地
    TextView textViewSearcherHometownRight;
    TextView textViewSearcherHometownInput;
    RelativeLayout relativeLayoutSearcherHometown;//户籍
    TextView textViewSearcherKeywordRight;
    TextView textViewSearcherKeywordInput;
    RelativeLayout relativeLayoutSearcherKeyword;//关键字
    TextView textViewSearcherTimeRight;
    TextView textViewSearcherTimeInput;
    RelativeLayout relativeLayoutSearcherTime;
    TextView textViewSearcherNameRight;
    TextView textViewSearcherNameInput;
    RelativeLayout relativeLayoutSearcherName;

    /**
     * frameLayoutAnim is the busy overlay. It is made visible before each request and hidden again
     * in both the success and error callbacks.
     */
    FrameLayout frameLayoutAnim;
    TextView iconDelete;
    RelativeLayout relativeLayoutSearcherDelete;//删除按钮
    Button buttonSearcherSearch;
    RelativeLayout relativeLayoutSearcherBottom;

    /**
     * The endpoint strings start empty and are set in initData, which runs before any request can
     * be made.
     */
    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";//获取搜索器内容
    private String urlDelete = "";//删除搜索器
    /**
     * api_token and com_id come from the "user" preferences. api_token is sent as a Bearer token
     * with every request.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * searcherId identifies the search being edited or deleted and stays empty in create mode.
     * from selects the mode: only the exact value "from_manage" enables loading, deletion and the
     * search button.
     */
    private String searcherId = "";
    private String from = "";
    /**
     * These are the backing lists for the option pickers. A callback looks up the selected index
     * in the same list to get the label, then matches that label against string literals.
     */
    private ArrayList<String> edulist = new ArrayList<>();
    private ArrayList<String> explist = new ArrayList<>();
    private ArrayList<String> sexlist = new ArrayList<>();
    private ArrayList<String> photolist = new ArrayList<>();
    private ArrayList<String> agelist = new ArrayList<>();
    private ArrayList<String> timelist = new ArrayList<>();
    /**
     * The label arrays set the picker order. The callbacks compare labels with literals, so
     * changing a label here without changing its literal leaves the PARAM_ value unchanged on
     * selection.
     */
    private String[] time_array = {"1天内", "3天内", "一周内", "半月内", "一个月内", "三个月内", "半年内", "一年内"};
    private String[] edu_array = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    private String[] age_array = {"年龄不限", "20岁以下", "20-25岁", "25-30岁", "30-35岁", "35-40岁", "40-50岁", "50岁以上"};
    private String[] exp_array = {"经验不限", "在校学生", "应届毕业生", "1年以上", "2年以上", "3年以上", "4年以上", "5年以上", "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};

    /**
     * The PARAM_ fields hold the exact strings posted to the server. Free-form and id-list
     * criteria start empty, while the coded criteria start at "0". These defaults are what gets
     * posted for rows the user never touched.
     */
    private String PARAM_ADDRESS = "";//工作地区
    private String PARAM_SORT = "";//职位类别
    private String PARAM_EDU = "0";//学历
    private String PARAM_SEX = "0";//性别
    private String PARAM_PHOTO = "0";//是否有照片
    private String PARAM_EXP = "0";//经验
    private String PARAM_AGE = "0";//年龄
    private String PARAM_ADDRESSNOW = "";//现居
    private String PARAM_HOMETOWN = "";//户籍
    private String PARAM_KEYWORD = "";//关键字
    /**
     * The default "30" equals the code produced by the fifth time label. An untouched update-time
     * row and that picker choice therefore post the same value.
     */
    private String PARAM_TIME = "30";//时间
    private String PARAM_NAME = "";//搜索器名称

    /**
     * These are request codes for startActivityForResult. Only SEARCHER_KEYWORD and SEARCHER_NAME
     * have cases in onActivityResult; SEARCHER_SORT and SEARCHER_ADDRESS results reach its default
     * branch.
     */
    private static final int SEARCHER_ADDRESS = 0x01;
    private static final int SEARCHER_SORT = 0x02;
    private static final int SEARCHER_EDU = 0x03;
    private static final int SEARCHER_SEX = 0x04;
    private static final int SEARCHER_PHOTO = 0x05;
    private static final int SEARCHER_EXP = 0x06;
    private static final int SEARCHER_AGE = 0x07;
    private static final int SEARCHER_ADDRESSNOW = 0x08;
    private static final int SEARCHER_HOMETOWN = 0x09;
    private static final int SEARCHER_KEYWORD = 10;
    private static final int SEARCHER_TIME = 11;
    private static final int SEARCHER_NAME = 12;
    /**
     * There is one OptionsPickerView per coded criterion. Each is built once in initView and shown
     * from onViewClicked.
     */
    private OptionsPickerView pvOptionsEdu;
    private OptionsPickerView pvOptionsExp;
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsPhoto;
    private OptionsPickerView pvOptionsAge;
    private OptionsPickerView pvOptionsTime;//更新时间

    /**
     * Both dialogs use this activity as their item-click and dismiss listener. onItemClick
     * compares the sender against these references.
     */
    private AlertView alertBack;
    private AlertView alertDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be inflated before ButterKnife.bind can find views.
        // initData must set from and the URLs before initView chooses the mode and may start the
        // load request. initView uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher_create);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.hiring-portal.example/api/v1/company_search/create";
        urlUpdate = "https://www.hiring-portal.example/api/v1/company_search/update";
        urlEdit = "https://www.hiring-portal.example/api/v1/company_search/edit";
        urlDelete = "https://www.hiring-portal.example/api/v1/company_search/delete";

        // A missing key yields an empty string, so the token and company id are empty when nothing
        // is stored.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        com_id = sp.getString("com_id", "");

        // getExtras returns null when the intent carries no extras. In that case searcherId and
        // from stay empty and the screen opens in create mode.
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            searcherId = bundle.getString("id", "");
            from = bundle.getString("from", "");
            Log.i("======>", from + "+abc" + searcherId);
        }
    }

    private void initView() {
        setTitle("搜索器");
        setBackIcon();
        setTitleR("保存");
        // Both dialogs are built with one extra button besides cancel. onItemClick treats position
        // 0 as confirmation for either dialog.
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        alertDelete = new AlertView("提示", "请确认是否删除该部门", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);

        // The icon glyphs in the right-hand TextViews and in the delete icon come from this asset
        // font.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
        textViewSearcherAddressRight.setTypeface(font);
        textViewSearcherSortRight.setTypeface(font);
        textViewSearcherEduRight.setTypeface(font);
        textViewSearcherSexRight.setTypeface(font);
        textViewSearcherPhotoRight.setTypeface(font);
        textViewSearcherExpRight.setTypeface(font);
        textViewSearcherAgeRight.setTypeface(font);
        textViewSearcherNowRight.setTypeface(font);
        textViewSearcherHometownRight.setTypeface(font);
        textViewSearcherKeywordRight.setTypeface(font);
        textViewSearcherTimeRight.setTypeface(font);
        textViewSearcherNameRight.setTypeface(font);
        iconDelete.setTypeface(font);

        // The pickers are built before any row can be tapped. Their lists are filled only here, so
        // they gain no duplicate entries as long as initView runs once per instance.
        initEdu();
        initExp();
        initSex();
        initPhoto();
        initAge();
        initTime();

        // Edit mode shows the delete row, the overlay and the bottom bar, then fetches the stored
        // search. The overlay is hidden again when that request ends.
        if ("from_manage".equals(from)) {
            relativeLayoutSearcherDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            relativeLayoutSearcherBottom.setVisibility(View.VISIBLE);
            doPostInit();
            // The listener reads the PARAM_ fields at click time. It opens SearchdetailsActivity
            // with whatever criteria are currently selected, saved or not, using the same keys as
            // the create and update requests.
            buttonSearcherSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("jobarea", PARAM_ADDRESS);
                    bundle.putString("jobsort", PARAM_SORT);
                    bundle.putString("sex", PARAM_SEX);
                    bundle.putString("education", PARAM_EDU);
                    bundle.putString("age", PARAM_AGE);
                    bundle.putString("work_year", PARAM_EXP);
                    bundle.putString("chkphoto_open", PARAM_PHOTO);
                    bundle.putString("homeaddress", PARAM_ADDRESSNOW);
                    bundle.putString("census", PARAM_HOMETOWN);
                    bundle.putString("keyword", PARAM_KEYWORD);
                    bundle.putString("updatetime", PARAM_TIME);
                    bundle.putString("search_name", PARAM_NAME);
                    intent.putExtras(bundle);
                    intent.setClass(SearcherCreateActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fetches the stored search by searcherId and copies it into both the display TextViews and
     * the PARAM_ fields, so a save with no further changes posts the loaded values back. If the
     * response arrives after onResume has applied preference values, it overwrites them.
     */
    private void doPostInit() {
        OkHttpUtils
                .post()
                .url(urlEdit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", searcherId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the overlay is hidden as well, and the rows keep their layout
                        // defaults.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse gates the copy; when it returns false, no field changes.
                        if (ParseJson.parse(SearcherCreateActivity.this, response)) {
                            Gson gson = new Gson();
                            SearcherdetailPOJO searcherdetailPOJO = gson.fromJson(response, SearcherdetailPOJO.class);    //解析数据
                            SearcherdetailPOJO.DataBean data = searcherdetailPOJO.getData();
                            // The id list is joined only when the server sends a non-empty area
                            // name. Otherwise PARAM_ADDRESS keeps its empty default.
                            if (!"".equals(data.getJobarea_name())) {
                                textViewSearcherAddressInput.setText(data.getJobarea_name());
                                List<Integer> jobarea = data.getJobarea();
                                String cids = "";
                                // Builds a comma-separated id string with no trailing comma. For
                                // [3, 15, 7] the loop yields "3,", then "3,15,", and the last
                                // element gives "3,15,7". An empty list leaves cids empty.
                                for (int i = 0; i < jobarea.size(); i++) {
                                    if (i == jobarea.size() - 1) {
                                        cids = cids + jobarea.get(i);
                                    } else {
                                        cids = cids + jobarea.get(i) + ",";
                                    }
                                }
                                PARAM_ADDRESS = cids;
                            }
                            // The category ids are joined by the same rule and are posted as
                            // jobsort.
                            if (!"".equals(data.getJobsort_name())) {
                                textViewSearcherSortInput.setText(data.getJobsort_name());
                                List<Integer> jobsort = data.getJobsort();
                                String cids = "";
                                for (int i = 0; i < jobsort.size(); i++) {
                                    if (i == jobsort.size() - 1) {
                                        cids = cids + jobsort.get(i);
                                    } else {
                                        cids = cids + jobsort.get(i) + ",";
                                    }
                                }
                                PARAM_SORT = cids;
                            }
                            // These criteria are copied with no emptiness check. Sex and photo are
                            // displayed through OptionUtils from their codes, while the others use
                            // the name strings the server supplies.
                            textViewSearcherEduInput.setText(data.getEducation_name());
                            PARAM_EDU = data.getEducation();
                            textViewSearcherSexInput.setText(OptionUtils.optionSex(data.getSex()));
                            PARAM_SEX = data.getSex();
                            textViewSearcherPhotoInput.setText(OptionUtils.optionPhoto(data.getChkphoto_open()));
                            PARAM_PHOTO = data.getChkphoto_open();
                            textViewSearcherExpInput.setText(data.getWork_year_name());
                            PARAM_EXP = data.getWork_year();
                            textViewSearcherAgeInput.setText(data.getAge_name());
                            PARAM_AGE = data.getAge();
                            // Current residence, hometown and keyword are taken only when their
                            // text is non-empty; otherwise the rows keep their placeholders.
                            if (!"".equals(data.getHomeaddress_name())) {
                                textViewSearcherNowInput.setText(data.getHomeaddress_name());
                                PARAM_ADDRESSNOW = data.getHomeaddress();
                            }
                            if (!"".equals(data.getCensus_name())) {
                                textViewSearcherHometownInput.setText(data.getCensus_name());
                                PARAM_HOMETOWN = data.getCensus();
                            }
                            if (!"".equals(data.getKeyword())) {
                                textViewSearcherKeywordInput.setText(data.getKeyword());
                                PARAM_KEYWORD = data.getKeyword();
                            }
                            textViewSearcherTimeInput.setText(data.getUpdatetime_name());
                            PARAM_TIME = data.getUpdatetime();
                            // PARAM_NAME is set from the server, so in edit mode sureInfo accepts
                            // a save even if the name row is never opened.
                            textViewSearcherNameInput.setText(data.getSearch_name());
                            PARAM_NAME = data.getSearch_name();
                        }
                    }
                });
    }

    /**
     * Two-entry picker: the first label sets PARAM_PHOTO to "0" and the second sets it to "1".
     */
    private void initPhoto() {
        photolist.add("否");
        photolist.add("是");
        pvOptionsPhoto = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The row shows the label itself, while PARAM_PHOTO receives the code.
                String tx = photolist.get(options1);
                textViewSearcherPhotoInput.setText(tx);
                if ("否".equals(tx)) {
                    PARAM_PHOTO = "0";
                } else if ("是".equals(tx)) {
                    PARAM_PHOTO = "1";
                }
            }
        }).setTitleText("只显示有相片的简历").build();
        pvOptionsPhoto.setPicker(photolist);
    }

    /**
     * The three labels map, in order, to "0", "1" and "2".
     */
    private void initSex() {
        sexlist.add("男女不限");
        sexlist.add("男");
        sexlist.add("女");
        pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexlist.get(options1);
                textViewSearcherSexInput.setText(tx);
                if ("男女不限".equals(tx)) {
                    PARAM_SEX = "0";
                } else if ("男".equals(tx)) {
                    PARAM_SEX = "1";
                } else if ("女".equals(tx)) {
                    PARAM_SEX = "2";
                }
            }
        }).setTitleText("性别要求").build();
        pvOptionsSex.setPicker(sexlist);
    }

    /**
     * 初始化经验option
     */
    private void initExp() {
        // Copies the label array into the list the picker displays.
        for (int i = 0; i < exp_array.length; i++) {
            explist.add(exp_array[i]);
        }
        pvOptionsExp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = explist.get(options1);
                textViewSearcherExpInput.setText(tx);
                // Mapping rule: the first label gives "0", and the label at index k ≥ 1 gives 8 +
                // k. For example, index 5 gives "13", and the last label, index 12, gives "20".
                if ("经验不限".equals(tx)) {
                    PARAM_EXP = "0";
                } else if ("在校学生".equals(tx)) {
                    PARAM_EXP = "9";
                } else if ("应届毕业生".equals(tx)) {
                    PARAM_EXP = "10";
                } else if ("1年以上".equals(tx)) {
                    PARAM_EXP = "11";
                } else if ("2年以上".equals(tx)) {
                    PARAM_EXP = "12";
                } else if ("3年以上".equals(tx)) {
                    PARAM_EXP = "13";
                } else if ("4年以上".equals(tx)) {
                    PARAM_EXP = "14";
                } else if ("5年以上".equals(tx)) {
                    PARAM_EXP = "15";
                } else if ("6年以上".equals(tx)) {
                    PARAM_EXP = "16";
                } else if ("7年以上".equals(tx)) {
                    PARAM_EXP = "17";
                } else if ("8年以上".equals(tx)) {
                    PARAM_EXP = "18";
                } else if ("9年以上".equals(tx)) {
                    PARAM_EXP = "19";
                } else if ("10年以上".equals(tx)) {
                    PARAM_EXP = "20";
                }
            }
        }).setTitleText("经验").build();
        pvOptionsExp.setPicker(explist);
    }

    /**
     * Education picker: the label at index k maps to 10 × k. For example, index 5 gives "50" and
     * index 7 gives "70".
     */
    private void initEdu() {
        for (int i = 0; i < edu_array.length; i++) {
            edulist.add(edu_array[i]);
        }
        pvOptionsEdu = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = edulist.get(options1);
                textViewSearcherEduInput.setText(tx);
                if ("学历不限".equals(tx)) {
                    PARAM_EDU = "0";
                } else if ("初中".equals(tx)) {
                    PARAM_EDU = "10";
                } else if ("高中".equals(tx)) {
                    PARAM_EDU = "20";
                } else if ("中专".equals(tx)) {
                    PARAM_EDU = "30";
                } else if ("大专".equals(tx)) {
                    PARAM_EDU = "40";
                } else if ("本科".equals(tx)) {
                    PARAM_EDU = "50";
                } else if ("硕士".equals(tx)) {
                    PARAM_EDU = "60";
                } else if ("博士".equals(tx)) {
                    PARAM_EDU = "70";
                }
            }
        }).setTitleText("学历").build();
        pvOptionsEdu.setPicker(edulist);
    }

    /**
     * Age picker: index 0 gives "0" and index 1 gives "20". Each range label maps to its upper
     * number, so "25-30岁" gives "30", and the last label gives "60".
     */
    private void initAge() {
        for (int i = 0; i < age_array.length; i++) {
            agelist.add(age_array[i]);
        }
        pvOptionsAge = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = agelist.get(options1);
                textViewSearcherAgeInput.setText(tx);
                if ("年龄不限".equals(tx)) {
                    PARAM_AGE = "0";
                } else if ("20岁以下".equals(tx)) {
                    PARAM_AGE = "20";
                } else if ("20-25岁".equals(tx)) {
                    PARAM_AGE = "25";
                } else if ("25-30岁".equals(tx)) {
                    PARAM_AGE = "30";
                } else if ("30-35岁".equals(tx)) {
                    PARAM_AGE = "35";
                } else if ("35-40岁".equals(tx)) {
                    PARAM_AGE = "40";
                } else if ("40-50岁".equals(tx)) {
                    PARAM_AGE = "50";
                } else if ("50岁以上".equals(tx)) {
                    PARAM_AGE = "60";
                }
            }
        }).setTitleText("年龄").build();
        pvOptionsAge.setPicker(agelist);
    }

    /**
     * Update-time picker: the labels map, in order, to the codes 1, 3, 7, 15, 30, 90, 183 and 365.
     */
    private void initTime() {
        for (int i = 0; i < time_array.length; i++) {
            timelist.add(time_array[i]);
        }
        pvOptionsTime = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = timelist.get(options1);
                textViewSearcherTimeInput.setText(tx);
                if ("1天内".equals(tx)) {
                    PARAM_TIME = "1";
                } else if ("3天内".equals(tx)) {
                    PARAM_TIME = "3";
                } else if ("一周内".equals(tx)) {
                    PARAM_TIME = "7";
                } else if ("半月内".equals(tx)) {
                    PARAM_TIME = "15";
                } else if ("一个月内".equals(tx)) {
                    PARAM_TIME = "30";
                } else if ("三个月内".equals(tx)) {
                    PARAM_TIME = "90";
                } else if ("半年内".equals(tx)) {
                    PARAM_TIME = "183";
                } else if ("一年内".equals(tx)) {
                    PARAM_TIME = "365";
                }
            }
        }).setTitleText("更新时间").build();
        pvOptionsTime.setPicker(timelist);
    }

    /**
     * The binder wires this as the shared row handler, and it switches on the tapped view's id.
     * Pickers open in place and set their PARAM_ value at once. The name and keyword rows open
     * EditSActivity for a result. The area, category, residence and hometown rows open
     * Listview2Activity with a json extra of province.json or position.json.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_searcherName:
                bundle.putString("num", "20");
                bundle.putString("title", "搜索器名");
                bundle.putString("hint", "请输入搜索器名");
                // While the row still shows its placeholder, the editor receives empty content.
                // This literal must match the placeholder that onActivityResult writes back.
                if ("请输入搜索器名".equals(textViewSearcherNameInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewSearcherNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(SearcherCreateActivity.this, EditSActivity.class);
                // The result arrives in onActivityResult under SEARCHER_NAME.
                startActivityForResult(intent, SEARCHER_NAME);//搜索器名
                break;
            case R.id.relativeLayout_searcherTime:
                pvOptionsTime.show();
                break;
            case R.id.relativeLayout_searcherKeyword:
                bundle.putString("num", "20");
                bundle.putString("title", "关键字");
                bundle.putString("hint", "请输入关键字");
                if ("请输入关键字".equals(textViewSearcherKeywordInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewSearcherKeywordInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(SearcherCreateActivity.this, EditSActivity.class);
                startActivityForResult(intent, SEARCHER_KEYWORD);//关键字
                break;
            // Hometown and current residence both pass province.json and are started without a
            // request code, so this activity gets nothing back from them in onActivityResult.
            // Their rows change only through the preference keys read in onResume. Hometown passes
            // three more extras than current residence.
            case R.id.relativeLayout_searcherHometown:
                bundle.putString("title", "户籍");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("havetwo", "1");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                intent.setClass(SearcherCreateActivity.this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_searcherAddressNow:
                bundle.putString("title", "现居地");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                intent.putExtras(bundle);
                intent.setClass(SearcherCreateActivity.this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_searcherAge:
                pvOptionsAge.show();
                break;
            case R.id.relativeLayout_searcherExp:
                pvOptionsExp.show();
                break;
            case R.id.relativeLayout_searcherPhoto:
                pvOptionsPhoto.show();
                break;
            case R.id.relativeLayout_searcherSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_searcherEdu:
                pvOptionsEdu.show();
                break;
            // Category and work area are started for a result, but onActivityResult has no case
            // for these codes. The rows are updated in onResume from nameArray and cidArray, with
            // arrayFrom telling which json file the choice came from.
            case R.id.relativeLayout_searcherSort:
                intent.setClass(SearcherCreateActivity.this, Listview2Activity.class);
                bundle.putString("title", "岗位类别");
                bundle.putString("json", "position.json");
                intent.putExtras(bundle);
                startActivityForResult(intent, SEARCHER_SORT);
                break;
            case R.id.relativeLayout_searcherAddress:
                intent.setClass(SearcherCreateActivity.this, Listview2Activity.class);
                bundle.putString("title", "工作地区");
                bundle.putString("json", "province.json");
                intent.putExtras(bundle);
                startActivityForResult(intent, SEARCHER_ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * resultCode is not checked, so any returned intent updates the field. A missing content extra
     * reads as empty, which restores the placeholder and clears the matching PARAM_ value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            switch (requestCode) {
                case SEARCHER_KEYWORD:
                    if ("".equals(content)) {
                        textViewSearcherKeywordInput.setText("请输入关键字");
                        PARAM_KEYWORD = content;
                    } else {
                        textViewSearcherKeywordInput.setText(content);
                        PARAM_KEYWORD = content;
                    }
                    break;
                case SEARCHER_NAME:
                    // Clearing PARAM_NAME here means sureInfo refuses any later save until a name
                    // is entered again.
                    if ("".equals(content)) {
                        textViewSearcherNameInput.setText("请输入搜索器名");
                        PARAM_NAME = content;
                    } else {
                        textViewSearcherNameInput.setText(content);
                        PARAM_NAME = content;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the first start and on every return from another screen. Residence and hometown are
     * applied only when both the name and the id strings are non-empty, and nothing here clears
     * them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String nameArray = sp.getString("nameArray", "");
        String cidArray = sp.getString("cidArray", "");
        String nameJson = sp.getString("nameJson", "");
        String cidJson = sp.getString("cidJson", "");
        String nameJson2 = sp.getString("nameJson2", "");
        String cidJson2 = sp.getString("cidJson2", "");
        String arrayFrom = sp.getString("arrayFrom", "");
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewSearcherNowInput.setText(nameJson);
            PARAM_ADDRESSNOW = cidJson;
        }
        if (!"".equals(nameJson2) && !"".equals(cidJson2)) {
            textViewSearcherHometownInput.setText(nameJson2);
            PARAM_HOMETOWN = cidJson2;
        }
        // When both array values are present, arrayFrom picks the target row: position.json
        // updates the category row, province.json updates the work-area row, and any other value
        // changes nothing.
        if (!("".equals(nameArray) || "".equals(cidArray))) {
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText(nameArray);
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {
                textViewSearcherAddressInput.setText(nameArray);
                PARAM_ADDRESS = cidArray;
            }
        } else {
            // When either array value is empty, the row picked by arrayFrom is reset to its
            // placeholder and its PARAM_ value takes cidArray, which may be empty. When arrayFrom
            // is empty, for example after onDestroy cleared it, no row changes.
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText("请选择岗位类别");
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {
                textViewSearcherAddressInput.setText("请选择工作地点");
                PARAM_ADDRESS = cidArray;
            }
        }
    }

    /**
     * After the base handler runs, the title-bar back action shows the unsaved-changes dialog.
     */
    @Override
    public void onBackClick() {
        super.onBackClick();
        alertBack.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so the default back handling does not run and
        // the dialog decides instead. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Position 0 of the back dialog closes the screen without saving. Position 0 of the delete
     * dialog shows the overlay and posts the deletion. Any other position only dismisses the
     * dialog.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if (o == alertBack) {
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        } else if (o == alertDelete) {
            if (position == 0) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Sends searcherId with the token. After a successful parse the screen closes; otherwise it
     * stays open with the overlay hidden.
     */
    private void doPostDelete() {
        OkHttpUtils
                .post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", searcherId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(SearcherCreateActivity.this, response)) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Required by OnDismissListener; dismissing either dialog needs no extra work.
     */
    @Override
    public void onDismiss(Object o) {
    }


    /**
     * The title-bar right button, given its label in initView, triggers the save.
     */
    @Override
    public void onRBtnClick() {//保存搜索器
        super.onRBtnClick();
        sureInfo();
    }

    /**
     * PARAM_NAME is the only required field: an empty name shows a toast and sends nothing.
     * Otherwise the overlay is shown, and the mode chooses update for from_manage and create for
     * anything else.
     */
    private void sureInfo() {
        if (!"".equals(PARAM_NAME)) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            if ("from_manage".equals(from)) {
                doPostUpdate();
            } else {
                doPostCreate();
            }
        } else {
            Toast.makeText(this, "请输入搜索器名", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts every PARAM_ value as a form parameter, with no id. A successful parse closes the
     * screen; on error the overlay hides and the user can save again.
     */
    private void doPostCreate() {
        Log.i("===>", PARAM_AGE + "abc");
        OkHttpUtils
                .post()
                .url(urlCreate)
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
                .addParams("search_name", PARAM_NAME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(SearcherCreateActivity.this, response)) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends the same parameters as create plus searcherId, to the update endpoint. Keep both
     * parameter lists in step when adding a criterion.
     */
    private void doPostUpdate() {
        Log.i("===>", PARAM_AGE + "abc");
        OkHttpUtils
                .post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", searcherId)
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
                .addParams("search_name", PARAM_NAME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(SearcherCreateActivity.this, response)) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the selection keys in the shared "user" preferences so that a later instance of
        // this screen starts without the previous list choices. In the same commit it sets
        // postRefresh to "1".
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nameArray", "");
        editor.putString("cidArray", "");
        editor.putString("arrayFrom", "");
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("nameJson2", "");
        editor.putString("cidJson2", "");
        editor.putString("postRefresh", "1");
        // commit writes synchronously before onDestroy returns.
        editor.commit();
    }


    /**
     * The binder attaches this no-argument overload to the delete row. It only asks for
     * confirmation, and onItemClick performs the deletion.
     */
    public void onViewClicked() {//删除搜索器
        alertDelete.show();
    }
}
