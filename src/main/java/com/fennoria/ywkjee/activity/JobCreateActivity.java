/*
 * Lets a company fill in a 23-row full-time job form and either create the job or, for a stored
 * job, load it, update it, refresh it or change its status through form posts. Each row keeps its
 * server value in a PARAM_* field and shows a label or a placeholder in its *Input view. Rows are
 * edited in three ways: child editors that answer in onActivityResult, Listview2Activity pickers
 * that answer through the "user" preferences read in onResume, and in-place option pickers.
 * onCreate must run initData before initView and initPop, because the title buttons, the loading
 * request and the menu labels depend on job_status. sureInfo validates the PARAM_* fields. Every
 * request is built by post() and handled through FormCallback, which hides the loading overlay; on
 * success a save also sets the postRefresh flag and closes the screen.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.fennoria.ywkjee.model.JobdetailPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * Screen for creating a full-time job or editing an existing one: the full-time twin of
 * PtjobCreateActivity. Without extras it creates a job; with "job_id" and "job_status" (the raw
 * status code) it loads the stored job. The views are bound by JobCreateActivity$$ViewBinder, which
 * routes the 23 rows to onViewClicked(View).
 */
public class JobCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {
    /**
     * Request codes for startActivityForResult. Each must stay distinct and match a case in
     * onActivityResult. The category and area pickers (Listview2Activity) answer through the
     * preferences instead, read in onResume.
     */
    private static final int POSITION_NAME = 1;
    private static final int POSITION_INDUSTRY = 2;
    private static final int POSITION_ADDRESS = 3;
    private static final int POSITION_DEPARTMENT = 4;
    private static final int POSITION_NOP = 5;
    private static final int POSITION_MINWAGE = 6;
    private static final int POSITION_MAXWAGE = 7;
    private static final int POSITION_DESCRIBE = 8;
    private static final int POSITION_LANGUAGE = 9;
    private static final int POSITION_WELFARE = 10;
    private static final int POSITION_CONTACTS = 11;
    private static final int POSITION_MOBILE = 12;
    private static final int POSITION_PHONE = 13;
    private static final int POSITION_FAX = 14;
    private static final int POSITION_EMAIL = 15;

    /**
     * Placeholders shown while a row has no value. The PARAM_* fields, not these texts, tell
     * whether a row is filled.
     */
    private static final String HINT_NAME = "请填写职位名称";
    private static final String HINT_SORT = "请选择职位类别";
    private static final String HINT_INDUSTRY = "请选择所属行业";
    private static final String HINT_ADDRESS = "请选择工作地点";
    private static final String HINT_DEPARTMENT = "请选择所属部门";
    private static final String HINT_NOP = "请填写招聘人数,0代表若干人";
    private static final String HINT_MINWAGE = "请填写最低月薪";
    private static final String HINT_MAXWAGE = "请填写最高月薪";
    private static final String HINT_DESCRIBE = "请填写职位描述";
    private static final String HINT_LANGUAGE = "请填写语言要求";
    private static final String HINT_WELFARE = "请选择职位福利";
    private static final String HINT_CONTACTS = "请输入联系人";
    private static final String HINT_MOBILE = "请输入手机号码";
    private static final String HINT_PHONE = "请输入固定电话";
    private static final String HINT_FAX = "请输入传真号码";
    private static final String HINT_EMAIL = "请输入电子邮件";

    // 视图由 JobCreateActivity$$ViewBinder 绑定
    TextView textViewPositionNameRight;
    TextView textViewPositionNameInput;
    RelativeLayout relativeLayoutPositionName;
    TextView textViewPositionSortRight;
    TextView textViewPositionSortInput;
    RelativeLayout relativeLayoutPositionSort;
    TextView textViewPositionIndustryRight;
    TextView textViewPositionIndustryInput;
    RelativeLayout relativeLayoutPositionIndustry;
    TextView textViewPositionAddressRight;
    TextView textViewPositionAddressInput;
    RelativeLayout relativeLayoutPositionAddress;
    TextView textViewPositionDepartmentRight;
    TextView textViewPositionDepartmentInput;
    RelativeLayout relativeLayoutPositionDepartment;
    TextView textViewPositionNopRight;
    TextView textViewPositionNopInput;
    RelativeLayout relativeLayoutPositionNop;
    TextView textViewPositionMinWageRight;
    TextView textViewPositionMinWageInput;
    RelativeLayout relativeLayoutPositionMinWage;
    TextView textViewPositionMaxWageRight;
    TextView textViewPositionMaxWageInput;
    RelativeLayout relativeLayoutPositionMaxWage;
    TextView textViewPositionDescribeRight;
    TextView textViewPositionDescribeInput;
    RelativeLayout relativeLayoutPositionDescribe;
    TextView textViewPositionEduRight;
    TextView textViewPositionEduInput;
    RelativeLayout relativeLayoutPositionEdu;
    TextView textViewPositionExpRight;
    TextView textViewPositionExpInput;
    RelativeLayout relativeLayoutPositionExp;
    TextView textViewPositionMinAgeRight;
    TextView textViewPositionMinAgeInput;
    RelativeLayout relativeLayoutPositionMinAge;
    TextView textViewPositionMaxAgeRight;
    TextView textViewPositionMaxAgeInput;
    RelativeLayout relativeLayoutPositionMaxAge;
    TextView textViewPositionSexRight;
    TextView textViewPositionSexInput;
    RelativeLayout relativeLayoutPositionSex;
    TextView textViewPositionLanguageRight;
    TextView textViewPositionLanguageInput;
    RelativeLayout relativeLayoutPositionLanguage;
    TextView textViewPositionStatusRight;
    TextView textViewPositionStatusInput;
    RelativeLayout relativeLayoutPositionStatus;
    TextView textViewPositionContactRight;
    TextView textViewPositionContactInput;
    RelativeLayout relativeLayoutPositionContact;
    TextView textViewPositionWelfareRight;
    TextView textViewPositionWelfareInput;
    RelativeLayout relativeLayoutPositionWelfare;
    FrameLayout frameLayoutAnim;
    TextView textViewPositionContactsRight;
    TextView textViewPositionContactsInput;
    RelativeLayout relativeLayoutPositionContacts;
    TextView textViewPositionMobileRight;
    TextView textViewPositionMobileInput;
    RelativeLayout relativeLayoutPositionMobile;
    TextView textViewPositionPhoneRight;
    TextView textViewPositionPhoneInput;
    RelativeLayout relativeLayoutPositionPhone;
    TextView textViewDrop;
    TextView textViewPositionFaxRight;
    TextView textViewPositionFaxInput;
    RelativeLayout relativeLayoutPositionFax;
    TextView textViewPositionEmailRight;
    TextView textViewPositionEmailInput;
    RelativeLayout relativeLayoutPositionEmail;

    /**
     * The drop-down menu for stored jobs. It is inflated once in initPop and shown or hidden by
     * showMenu.
     */
    private View popupView_choose;
    private PopupWindow popupWindow_choose;
    RelativeLayout layoutChoose1, layoutChoose2, layoutChoose4;

    /**
     * alertBack confirms leaving the screen and alertAddress chooses between the area picker and
     * the street editor. onItemClick tells the two apart by identity.
     */
    private AlertView alertBack;
    private AlertView alertAddress;

    /**
     * Built once in initView; onViewClicked only calls show().
     */
    private OptionsPickerView pvOptionsEdu;
    private OptionsPickerView pvOptionsExp;
    private OptionsPickerView pvOptionsMinAge;
    private OptionsPickerView pvOptionsMaxAge;
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsStatus;
    private OptionsPickerView pvOptionsContact;

    /**
     * One label list shared by both age pickers, so a picker index maps to the same age in both.
     * It is filled once in initPickers.
     */
    private ArrayList<String> agelist = new ArrayList<>();

    /**
     * Education has no code array here: the picker and fillData translate labels to codes through
     * OptionUtils.optionEduNo.
     */
    private String[] edu_array = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    /**
     * Experience labels and their codes, the same table SearcherCreateActivity sends as work_year:
     * 在校学生 9, 应届毕业生 10 and N年以上 10 + N.
     */
    private String[] exp_array = {"经验不限", "在校学生", "应届毕业生", "1年以上", "2年以上", "3年以上", "4年以上", "5年以上", "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
    private String[] exp_code = {"0", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    /** Ages offered by the two age pickers; "不限" is sent as "0". */
    private static final int AGE_MIN = 16;
    private static final int AGE_MAX = 60;
    private static final String AGE_ANY = "不限";
    /** 是否急招, sent as is_urgent. */
    private String[] status_array = {"普通招聘", "急招"};
    private String[] status_code = {"0", "1"};
    /** Whether the contact details are shown to job seekers, sent as contact_way. */
    private String[] contact_array = {"公开联系方式", "不公开联系方式"};
    private String[] contact_code = {"1", "0"};
    /**
     * Sex labels are translated to codes by OptionUtils.optionSexNo and back by
     * OptionUtils.optionSex.
     */
    private String[] sex_array = {"男女不限", "男", "女"};

    /**
     * api_token goes into the Authorization header of every request, and com_id identifies the
     * company on create and refresh. Both come from the "user" preferences in initData.
     */
    private String api_token = "";
    private String com_id = "";
    private String urlCreate = "";
    private String urlJobDetail = "";
    private String urlJobUpdate = "";
    private String urlRefresh = "";
    private String urlStatus = "";

    /**
     * STATUS is the integer form of job_status, either 0 to 4 or 99. It decides between create and
     * update in sureInfo, and between a direct save and the menu in onRBtnClick.
     */
    private int STATUS = 99;//99：新建
    private String job_id = "";
    /**
     * The raw string is kept apart from STATUS because initView and initPop test the string
     * itself. An empty value marks a new job there.
     */
    private String job_status = "";

    /**
     * The PARAM_* fields hold exactly what addFields sends. An empty string means the row is
     * unfilled, and sureInfo tests these fields, not the labels on screen.
     */
    private String PARAM_NAME = "";
    private String PARAM_SORT = "";
    private String PARAM_INDUSTRY = "";
    private String PARAM_AREA = "";
    /**
     * The area name is only shown, through showAddress. It is never sent; only the id in
     * PARAM_AREA is.
     */
    private String PARAM_AREA_NAME = "";
    private String PARAM_ADDRESS = "";
    private String PARAM_DEPARTMENT = "";
    private String PARAM_NOP = "";
    private String PARAM_MINWAGE = "";
    private String PARAM_MAXWAGE = "";
    private String PARAM_DESCRIBE = "";
    /**
     * Defaults sent when the user never opens the matching picker.
     */
    private String PARAM_EDU = "0";
    private String PARAM_EXP = "0";
    private String PARAM_MINAGE = "0";
    private String PARAM_MAXAGE = "0";
    private String PARAM_SEX = "0";
    private String PARAM_LANGUAGE = "";
    private String PARAM_STATUS = "0";
    private String PARAM_CONTACT = "1";
    private String PARAM_WELFARE = "";
    private String PARAM_CONTACTS = "";
    private String PARAM_MOBILE = "";
    private String PARAM_PHONE = "";
    private String PARAM_FAX = "";
    private String PARAM_EMAIL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView and initPop, because both read job_status and STATUS.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_create);
        ButterKnife.bind(this);
        initData();
        initView();
        initPop();
    }

    /**
     * Endpoints, the session values from the "user" preferences, and the job identity from the
     * intent. Without extras, job_id and job_status stay empty and STATUS stays 99 (new job).
     */
    private void initData() {
        // Five endpoints: create, load for editing, update, refresh and status change.
        urlCreate = "https://www.jobsite.example/api/v1/company_job/create";
        urlJobDetail = "https://www.jobsite.example/api/v1/company_job/edit";
        urlJobUpdate = "https://www.jobsite.example/api/v1/company_job/update";
        urlRefresh = "https://www.jobsite.example/api/v1/company_job/refresh";
        urlStatus = "https://www.jobsite.example/api/v1/company_job/status";

        // The same "user" preferences also carry the picker answers read in onResume and the
        // postRefresh flag written by SaveCallback.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        com_id = sp.getString("com_id", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            job_id = nz(bundle.getString("job_id", ""));
            job_status = nz(bundle.getString("job_status", ""));
            // The status string is mapped one to one for "0" to "4". For example "2" gives STATUS
            // 2, while any other value, such as "7", keeps 99.
            if ("0".equals(job_status)) {
                STATUS = 0;
            } else if ("1".equals(job_status)) {
                STATUS = 1;
            } else if ("2".equals(job_status)) {
                STATUS = 2;
            } else if ("3".equals(job_status)) {
                STATUS = 3;
            } else if ("4".equals(job_status)) {
                STATUS = 4;
            } else {
                STATUS = 99;
            }
        }
    }

    private void initView() {
        setTitle("全职");
        // An empty or "0" status shows only "保存". Any other status shows "修改", which opens the
        // menu, plus a second "刷新" button.
        if ("".equals(job_status) || "0".equals(job_status)) {
            setTitleR("保存");
        } else {
            setTitleR("修改");
            setTitleR2("刷新");
        }

        // Rows start from their placeholder or from the default of their picker.
        textViewPositionNameInput.setText(HINT_NAME);
        textViewPositionSortInput.setText(HINT_SORT);
        textViewPositionIndustryInput.setText(HINT_INDUSTRY);
        textViewPositionAddressInput.setText(HINT_ADDRESS);
        textViewPositionDepartmentInput.setText(HINT_DEPARTMENT);
        textViewPositionNopInput.setText(HINT_NOP);
        textViewPositionMinWageInput.setText(HINT_MINWAGE);
        textViewPositionMaxWageInput.setText(HINT_MAXWAGE);
        textViewPositionDescribeInput.setText(HINT_DESCRIBE);
        // Picker rows start on their first label, which matches the PARAM defaults: 经验不限 is code
        // "0", 普通招聘 "0", 公开联系方式 "1", and 不限 age "0".
        textViewPositionEduInput.setText(edu_array[0]);
        textViewPositionExpInput.setText(exp_array[0]);
        textViewPositionMinAgeInput.setText(AGE_ANY);
        textViewPositionMaxAgeInput.setText(AGE_ANY);
        textViewPositionSexInput.setText(sex_array[0]);
        textViewPositionLanguageInput.setText(HINT_LANGUAGE);
        textViewPositionStatusInput.setText(status_array[0]);
        textViewPositionContactInput.setText(contact_array[0]);
        textViewPositionWelfareInput.setText(HINT_WELFARE);
        textViewPositionContactsInput.setText(HINT_CONTACTS);
        textViewPositionMobileInput.setText(HINT_MOBILE);
        textViewPositionPhoneInput.setText(HINT_PHONE);
        textViewPositionFaxInput.setText(HINT_FAX);
        textViewPositionEmailInput.setText(HINT_EMAIL);

        // Taps on the loading overlay are swallowed so the form cannot be used while it shows.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only a stored job is loaded. The overlay stays up until FormCallback hides it, whether
        // the request succeeds or fails.
        if (!"".equals(job_status)) {
            //非新建时显示加载并拉取已有数据
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInitView();
        }
        // Confirm dialog for leaving without saving; the title back button and the back key both
        // go through it.
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // The action sheet has two entries, at positions 0 and 1, plus a cancel entry. onItemClick
        // maps position 0 to the area picker and position 1 to the street editor.
        alertAddress = new AlertView("工作地点", null, "取消", null, new String[]{"选择工作地区", "填写详细地址"}, this, AlertView.Style.ActionSheet, this);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBack.show();
            }
        });

        // The *Right views show glyphs from the bundled icon font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        TextView[] rights = {textViewPositionNameRight, textViewPositionSortRight, textViewPositionIndustryRight,
                textViewPositionAddressRight, textViewPositionDepartmentRight, textViewPositionNopRight,
                textViewPositionMinWageRight, textViewPositionMaxWageRight, textViewPositionDescribeRight,
                textViewPositionEduRight, textViewPositionExpRight, textViewPositionMinAgeRight,
                textViewPositionMaxAgeRight, textViewPositionSexRight, textViewPositionLanguageRight,
                textViewPositionStatusRight, textViewPositionContactRight, textViewPositionWelfareRight,
                textViewPositionContactsRight, textViewPositionMobileRight, textViewPositionPhoneRight,
                textViewPositionFaxRight, textViewPositionEmailRight};
        for (TextView right : rights) {
            right.setTypeface(typeface);
        }

        // Runs after the rows have their initial text, because each picker writes its label into
        // the row it was built for.
        initPickers();
    }

    /**
     * Builds the menu shown from the right title button when an existing job is edited: save,
     * pause (or 激活 for a paused job) and the third entry, sent as status "4".
     */
    private void initPop() {
        // The menu keeps three entries: layout_choose1 saves, layout_choose2 pauses or activates,
        // and layout_choose4 posts status "4".
        popupView_choose = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose2, null);
        layoutChoose1 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose1);
        layoutChoose2 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose2);
        layoutChoose4 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose4);
        ImageView image2 = (ImageView) popupView_choose.findViewById(R.id.image2);
        TextView textView2 = (TextView) popupView_choose.findViewById(R.id.textView2);
        // For a paused job the second entry turns into 激活, which matches the "1" that its click
        // handler posts.
        if ("2".equals(job_status)) {
            image2.setImageResource(R.mipmap.activate);
            textView2.setText("激活");
        }
        popupWindow_choose = new PopupWindow(popupView_choose,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow_choose.setTouchable(true);
        popupWindow_choose.setFocusable(true);
        popupWindow_choose.setOutsideTouchable(true);
        // The window gets a background so that it can be dismissed by touching outside it,
        // together with setOutsideTouchable.
        popupWindow_choose.setBackgroundDrawable(new BitmapDrawable());

        layoutChoose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_choose.dismiss();
                // The menu's save runs the same validation and update path as a direct save.
                sureInfo();
            }
        });
        layoutChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_choose.dismiss();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // A paused job ("2") is activated with "1"; any other status is paused with "2".
                if ("2".equals(job_status)) {
                    doPostStatus("1");
                } else {
                    doPostStatus("2");
                }
            }
        });
        layoutChoose4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_choose.dismiss();
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // The overlay is shown first so the form is blocked until SaveCallback closes the
                // screen or an error hides the overlay.
                doPostStatus("4");
            }
        });
    }

    /**
     * Each picker shows the chosen label in its row and stores the matching code in its PARAM_*.
     */
    private void initPickers() {
        // Education codes are looked up by label, so edu_array's order does not matter.
        // Experience, status and contact instead use the index into a parallel code array, so
        // those arrays must stay aligned.
        pvOptionsEdu = buildPicker("学历要求", Arrays.asList(edu_array), textViewPositionEduInput, (index, label) -> {
            PARAM_EDU = OptionUtils.optionEduNo(label);
            Log.e("PARAM_EDU==>", PARAM_EDU);
        });
        pvOptionsExp = buildPicker("工作经验", Arrays.asList(exp_array), textViewPositionExpInput, (index, label) -> {
            // Example: index 3 is 1年以上, and exp_code[3] is "11".
            PARAM_EXP = exp_code[index];
            Log.e("PARAM_EXP==>", PARAM_EXP);
        });
        // Both age pickers share one list: "不限" (code "0"), then 16岁 to 60岁 (code = the age).
        agelist.add(AGE_ANY);
        for (int age = AGE_MIN; age <= AGE_MAX; age++) {
            agelist.add(age + "岁");
        }
        pvOptionsMinAge = buildPicker("最低年龄", agelist, textViewPositionMinAgeInput, (index, label) -> {
            // Example: index 0 gives "0", index 1 gives "16", and index 45 gives "60".
            PARAM_MINAGE = ageCode(index);
            Log.e("PARAM_MINAGE==>", PARAM_MINAGE);
        });
        pvOptionsMaxAge = buildPicker("最高年龄", agelist, textViewPositionMaxAgeInput, (index, label) -> {
            PARAM_MAXAGE = ageCode(index);
            Log.e("PARAM_MAXAGE==>", PARAM_MAXAGE);
        });
        pvOptionsSex = buildPicker("性别要求", Arrays.asList(sex_array), textViewPositionSexInput, (index, label) -> {
            PARAM_SEX = OptionUtils.optionSexNo(label);
            Log.e("PARAM_SEX==>", PARAM_SEX);
        });
        pvOptionsStatus = buildPicker("是否急招", Arrays.asList(status_array), textViewPositionStatusInput, (index, label) -> {
            // index 1 is 急招, stored as "1".
            PARAM_STATUS = status_code[index];
            Log.e("PARAM_STATUS==>", PARAM_STATUS);
        });
        pvOptionsContact = buildPicker("联系方式", Arrays.asList(contact_array), textViewPositionContactInput, (index, label) -> {
            // The codes are reversed against the labels: 公开联系方式 is "1" and 不公开联系方式 is "0".
            PARAM_CONTACT = contact_code[index];
            Log.e("PARAM_CONTACT==>", PARAM_CONTACT);
        });
    }

    /**
     * Stores what a picker's choice stands for; the row already shows the chosen label.
     */
    private interface OnPicked {
        void onPicked(int index, String label);
    }

    /**
     * A one-column picker over labels: a choice shows its label in input, then goes to onPicked.
     */
    private OptionsPickerView buildPicker(String title, final List<String> labels, final TextView input, final OnPicked onPicked) {
        // Only one column is set, so only options1 is used. It indexes labels, which is the same
        // list handed to setPicker.
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String label = labels.get(options1);
                input.setText(label);
                onPicked.onPicked(options1, label);
            }
        }).setTitleText(title).build();
        // The picker holds the labels list itself, so the list must not change after this call
        // without rebuilding the picker.
        picker.setPicker(labels);
        return picker;
    }

    private String ageCode(int index) {
        // Inverse of the agelist layout: index i from 1 on stands for AGE_MIN + i - 1, so index 10
        // gives 25.
        return index == 0 ? "0" : String.valueOf(AGE_MIN + index - 1);
    }

    private String ageLabel(String code) {
        // Example: "25" gives 25岁. "0", an empty string or a non-number all give 不限, because toInt
        // returns 0 for them.
        int age = toInt(code);
        return age > 0 ? age + "岁" : AGE_ANY;
    }

    /**
     * Loads the stored job and fills every row and every PARAM_* field. Codes go into PARAM_*,
     * while the *_name labels go only into the views, so a later save resends codes.
     */
    private void doPostInitView() {
        // Loading needs only the job id; the token goes in the header added by post().
        post(urlJobDetail)
                .addParams("id", job_id)
                .build()
                .execute(new FormCallback() {
                    @Override
                    void onSuccess(String response) {
                        // Gson yields null for an empty body, and data may be absent. In either
                        // case the rows keep their placeholders and defaults.
                        JobdetailPOJO detail = new Gson().fromJson(response, JobdetailPOJO.class);
                        if (detail != null && detail.getData() != null) {
                            fillData(detail.getData());
                        }
                    }
                });
    }

    private void fillData(JobdetailPOJO.DataBean d) {
        PARAM_NAME = nz(d.getJob_title());
        showText(textViewPositionNameInput, PARAM_NAME, HINT_NAME);
        PARAM_SORT = nz(d.getType_id());
        // A name is shown only when its code exists, so the screen shows a placeholder exactly
        // when sureInfo would refuse the row.
        showText(textViewPositionSortInput, "".equals(PARAM_SORT) ? "" : nz(d.getType_id_name()), HINT_SORT);
        PARAM_INDUSTRY = nz(d.getIndustry());
        showText(textViewPositionIndustryInput, "".equals(PARAM_INDUSTRY) ? "" : nz(d.getIndustry_name()), HINT_INDUSTRY);
        PARAM_AREA = nz(d.getCity_id());
        // The area name is cleared when the id is missing, so showAddress cannot show an area that
        // would not be sent.
        PARAM_AREA_NAME = "".equals(PARAM_AREA) ? "" : nz(d.getCity_id_name());
        PARAM_ADDRESS = nz(d.getAddress());
        showAddress();
        PARAM_DEPARTMENT = nz(d.getDepartment_id());
        showText(textViewPositionDepartmentInput, "".equals(PARAM_DEPARTMENT) ? "" : nz(d.getDepartment_id_name()), HINT_DEPARTMENT);
        PARAM_NOP = nz(d.getRecruiting_num());
        // The row shows the label OptionUtils.optionNop builds from the number, while PARAM_NOP
        // keeps the raw number for resending.
        showText(textViewPositionNopInput, OptionUtils.optionNop(PARAM_NOP), HINT_NOP);
        PARAM_MINWAGE = nz(d.getMin_wage());
        showText(textViewPositionMinWageInput, PARAM_MINWAGE, HINT_MINWAGE);
        PARAM_MAXWAGE = nz(d.getMax_wage());
        showText(textViewPositionMaxWageInput, PARAM_MAXWAGE, HINT_MAXWAGE);
        PARAM_DESCRIBE = nz(d.getContent());
        showText(textViewPositionDescribeInput, PARAM_DESCRIBE, HINT_DESCRIBE);

        // Codes with a default keep it when the stored value is empty.
        PARAM_EDU = orDefault(d.getEducation(), PARAM_EDU);
        String eduName = nz(d.getEducation_name());
        // Without a server name, the label is found by matching each education label's code
        // against PARAM_EDU. The last match wins, and edu_array[0] is kept when nothing matches.
        if ("".equals(eduName)) {
            eduName = edu_array[0];
            for (String label : edu_array) {
                if (OptionUtils.optionEduNo(label).equals(PARAM_EDU)) {
                    eduName = label;
                }
            }
        }
        textViewPositionEduInput.setText(eduName);
        PARAM_EXP = orDefault(d.getExperience(), PARAM_EXP);
        String expName = nz(d.getExperience_name());
        // Without a server name the label comes from the code table, for example "13" gives 3年以上.
        // An unknown code shows 经验不限.
        textViewPositionExpInput.setText(!"".equals(expName) ? expName : labelOf(PARAM_EXP, exp_array, exp_code));
        PARAM_MINAGE = orDefault(d.getMin_age(), PARAM_MINAGE);
        textViewPositionMinAgeInput.setText(ageLabel(PARAM_MINAGE));
        PARAM_MAXAGE = orDefault(d.getMax_age(), PARAM_MAXAGE);
        textViewPositionMaxAgeInput.setText(ageLabel(PARAM_MAXAGE));
        PARAM_SEX = orDefault(d.getSex(), PARAM_SEX);
        String sexName = OptionUtils.optionSex(PARAM_SEX);
        // An empty label from OptionUtils falls back to 男女不限 without changing PARAM_SEX.
        textViewPositionSexInput.setText("".equals(sexName) ? sex_array[0] : sexName);
        PARAM_LANGUAGE = nz(d.getLanguage());
        showText(textViewPositionLanguageInput, PARAM_LANGUAGE, HINT_LANGUAGE);
        PARAM_STATUS = orDefault(d.getIs_urgent(), PARAM_STATUS);
        // Example: "1" shows 急招, and an unknown code shows 普通招聘.
        textViewPositionStatusInput.setText(labelOf(PARAM_STATUS, status_array, status_code));
        PARAM_CONTACT = orDefault(d.getContact_way(), PARAM_CONTACT);
        textViewPositionContactInput.setText(labelOf(PARAM_CONTACT, contact_array, contact_code));
        PARAM_WELFARE = nz(d.getWelfare());
        showText(textViewPositionWelfareInput, PARAM_WELFARE, HINT_WELFARE);
        PARAM_CONTACTS = nz(d.getContacts());
        showText(textViewPositionContactsInput, PARAM_CONTACTS, HINT_CONTACTS);
        PARAM_MOBILE = nz(d.getMobile());
        showText(textViewPositionMobileInput, PARAM_MOBILE, HINT_MOBILE);
        PARAM_PHONE = nz(d.getPhone());
        showText(textViewPositionPhoneInput, PARAM_PHONE, HINT_PHONE);
        PARAM_FAX = nz(d.getFax());
        showText(textViewPositionFaxInput, PARAM_FAX, HINT_FAX);
        PARAM_EMAIL = nz(d.getEmail());
        showText(textViewPositionEmailInput, PARAM_EMAIL, HINT_EMAIL);
    }

    /**
     * New jobs and jobs still in audit ("0") save directly. Any other status opens the menu.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The branch uses STATUS, so a status string outside "0" to "4" is handled like a new job
        // here.
        if (STATUS == 0 || STATUS == 99) {
            sureInfo();
        } else {
            showMenu();
        }
    }

    /**
     * Refresh asks the server to refresh this job and closes the screen on success.
     */
    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // The overlay blocks the form while the refresh runs. SaveCallback closes the screen on
        // success, and FormCallback hides the overlay on failure.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostRefresh();
    }

    private void showMenu() {
        // A second tap on the button closes an open menu. Otherwise the menu opens under
        // textViewDrop, 15 pixels to the left.
        if (popupWindow_choose != null && popupWindow_choose.isShowing()) {
            popupWindow_choose.dismiss();
        } else if (popupWindow_choose != null) {
            popupWindow_choose.showAsDropDown(textViewDrop, -15, 0);
        }
    }

    /**
     * Toasts message when failed is true, and answers failed.
     */
    private boolean refuse(boolean failed, String message) {
        if (failed) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return failed;
    }

    /**
     * Checks the required fields in a fixed order and toasts only the first missing one. Mobile and
     * telephone are required as a pair: one of them is enough.
     */
    private void sureInfo() {
        // The checks are chained with ||, so evaluation stops at the first refuse that returns
        // true. Only that toast appears, and nothing is posted.
        if (refuse("".equals(PARAM_NAME), HINT_NAME)
                || refuse("".equals(PARAM_SORT), HINT_SORT)
                || refuse("".equals(PARAM_INDUSTRY), HINT_INDUSTRY)
                || refuse("".equals(PARAM_AREA), "请选择工作地区")
                || refuse("".equals(PARAM_ADDRESS), "请填写详细地址")
                || refuse("".equals(PARAM_NOP), "请填写招聘人数")
                || refuse("".equals(PARAM_MINWAGE), HINT_MINWAGE)
                || refuse("".equals(PARAM_MAXWAGE), HINT_MAXWAGE)
                || refuse(toInt(PARAM_MINWAGE) > toInt(PARAM_MAXWAGE), "最低月薪不能高于最高月薪")
                || refuse(toInt(PARAM_MINAGE) > 0 && toInt(PARAM_MAXAGE) > 0 && toInt(PARAM_MINAGE) > toInt(PARAM_MAXAGE), "最低年龄不能高于最高年龄")
                || refuse("".equals(PARAM_DESCRIBE), HINT_DESCRIBE)
                || refuse("".equals(PARAM_CONTACTS), "请填写联系人")
                || refuse("".equals(PARAM_MOBILE) && "".equals(PARAM_PHONE), "手机、座机至少填写一个联系方式")) {
            return;
        }

        // The overlay stays visible until FormCallback ends the request.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Only STATUS 99 creates a job; every stored job is updated under its job_id.
        if (STATUS == 99) {
            doPostCreate();
        } else {
            doPostUpdate();
        }
    }

    /**
     * The form fields shared by create and update.
     */
    private PostFormBuilder addFields(PostFormBuilder builder) {
        // All 24 fields are sent, with optional ones as empty strings. The area name is not among
        // them.
        return builder
                .addParams("job_title", PARAM_NAME)
                .addParams("type_id", PARAM_SORT)
                .addParams("industry", PARAM_INDUSTRY)
                .addParams("city_id", PARAM_AREA)
                .addParams("address", PARAM_ADDRESS)
                .addParams("department_id", PARAM_DEPARTMENT)
                .addParams("recruiting_num", PARAM_NOP)
                .addParams("min_wage", PARAM_MINWAGE)
                .addParams("max_wage", PARAM_MAXWAGE)
                .addParams("content", PARAM_DESCRIBE)
                .addParams("education", PARAM_EDU)
                .addParams("experience", PARAM_EXP)
                .addParams("min_age", PARAM_MINAGE)
                .addParams("max_age", PARAM_MAXAGE)
                .addParams("sex", PARAM_SEX)
                .addParams("language", PARAM_LANGUAGE)
                .addParams("is_urgent", PARAM_STATUS)
                .addParams("contact_way", PARAM_CONTACT)
                .addParams("welfare", PARAM_WELFARE)
                .addParams("contacts", PARAM_CONTACTS)
                .addParams("mobile", PARAM_MOBILE)
                .addParams("phone", PARAM_PHONE)
                .addParams("fax", PARAM_FAX)
                .addParams("email", PARAM_EMAIL);
    }

    private void doPostCreate() {
        // A new job is tied to the company by com_id.
        addFields(post(urlCreate).addParams("com_id", com_id)).build().execute(new SaveCallback());
    }

    private void doPostUpdate() {
        // An existing job is addressed by its id instead of com_id.
        addFields(post(urlJobUpdate).addParams("id", job_id)).build().execute(new SaveCallback());
    }

    /**
     * Unlike update, refresh sends com_id together with the job id.
     */
    private void doPostRefresh() {
        post(urlRefresh)
                .addParams("id", job_id)
                .addParams("com_id", com_id)
                .build()
                .execute(new SaveCallback());
    }

    /**
     * Posts a status change for job_id: "1" activate, "2" pause, "4" the menu's third entry.
     */
    private void doPostStatus(String status) {
        // The job id comes from the intent, so this only makes sense for a stored job, which is
        // the only case where the menu is shown.
        post(urlStatus)
                .addParams("id", job_id)
                .addParams("job_status", status)
                .build()
                .execute(new SaveCallback());
    }

    /**
     * A form post to url with the session headers.
     */
    private PostFormBuilder post(String url) {
        // With no stored token the header becomes "Bearer " followed by nothing.
        return OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token);
    }

    /**
     * Shared handling of every request: the overlay is hidden when it ends, a failure toasts and
     * leaves the screen as it is, and a response ParseJson accepts goes to onSuccess.
     */
    private abstract class FormCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // The overlay is hidden and the form left as it was, so the user can correct and
            // resend.
            frameLayoutAnim.setVisibility(View.GONE);
            Toast.makeText(JobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            Log.i("----->", "" + response);
            // The overlay is hidden before parsing, so it also goes away when ParseJson rejects
            // the response.
            frameLayoutAnim.setVisibility(View.GONE);
            if (ParseJson.parse(JobCreateActivity.this, response)) {//请求成功时执行
                onSuccess(response);
            }
        }

        abstract void onSuccess(String response);
    }

    /**
     * Shared outcome of create, update, refresh and status: on success the "postRefresh" flag makes
     * PositionFragment reload its list, and the screen closes.
     */
    private class SaveCallback extends FormCallback {
        @Override
        void onSuccess(String response) {
            // commit() writes synchronously, so the flag is stored before finish() returns control
            // to the previous screen.
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("postRefresh", "1");
            editor.commit();
            finish();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the single 确定 button and leaves without saving; any other position only
        // closes the dialog.
        if (o == alertBack) {
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        } else if (o == alertAddress) {
            if (position == 0) {
                // second is false, so the area answer arrives under "nameJson"/"cidJson" and
                // cannot be mistaken for the category.
                openTreePicker("工作地区", "province.json", false);
            } else if (position == 1) {
                // The address editor starts from the current street text and allows 60 characters.
                // Its result comes back under POSITION_ADDRESS.
                openEditor(EditSActivity.class, POSITION_ADDRESS, "60", "详细地址", "请输入详细地址", PARAM_ADDRESS, null);
            } else {
                alertAddress.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Listview2Activity over an asset tree answers through the "user" preferences, read in
     * onResume: "nameJson"/"cidJson", or with second "nameJson2"/"cidJson2" (havetwo "1"), so the
     * category pick never collides with the area pick.
     */
    private void openTreePicker(String title, String json, boolean second) {
        // Started without a request code; onActivityResult never sees this answer, and onResume
        // picks it up instead.
        Intent intent = new Intent(this, Listview2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("json", json);
        bundle.putString("havetag", "0");
        if (second) {
            // Without this extra the picker answers under the first key pair.
            bundle.putString("havetwo", "1");
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Passing null for hint lets EditSActivity build "请输入" plus the title. Passing null for type
     * keeps text input, and "num" switches to digits. num is the maximum length as a string.
     */
    private void openEditor(Class<?> editor, int requestCode, String num, String title, String hint, String content, String type) {
        Intent intent = new Intent(this, editor);
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        bundle.putString("title", title);
        // The hint is left out entirely rather than sent as null, since the editor treats an empty
        // hint as "make one from the title".
        if (hint != null) {
            bundle.putString("hint", hint);
        }
        if (type != null) {
            bundle.putString("type", type);
        }
        bundle.putString("content", content);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Every row funnels into this method (JobCreateActivity$$ViewBinder); rows are told apart by
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                // Job titles are limited to 60 characters.
                openEditor(EditSActivity.class, POSITION_NAME, "60", "职位名称", HINT_NAME, PARAM_NAME, null);
                break;
            case R.id.relativeLayout_positionSort:
                openTreePicker("职位类别", "position.json", true);
                break;
            case R.id.relativeLayout_positionIndustry:
                // ListviewActivity answers with "content" for the label and "id" for the code,
                // read under POSITION_INDUSTRY.
                bundle.putString("title", "所属行业");
                bundle.putString("json", "industry.json");
                intent.putExtras(bundle);
                intent.setClass(this, ListviewActivity.class);
                startActivityForResult(intent, POSITION_INDUSTRY);
                break;
            case R.id.relativeLayout_positionAddress:
                alertAddress.show();
                break;
            case R.id.relativeLayout_positionDepartment:
                // Any "from" other than "from_manage" puts DepartmentActivity in picker mode, which
                // returns "content" (name) and "id".
                bundle.putString("title", "选择部门");
                bundle.putString("from", "job_create");
                intent.putExtras(bundle);
                intent.setClass(this, DepartmentActivity.class);
                startActivityForResult(intent, POSITION_DEPARTMENT);
                break;
            case R.id.relativeLayout_positionNop:
                // Numeric input with at most 5 digits, so the largest count is 99999.
                openEditor(EditSActivity.class, POSITION_NOP, "5", "招聘人数", HINT_NOP, PARAM_NOP, "num");
                break;
            case R.id.relativeLayout_positionMinWage:
                // Up to 6 digits, so at most 999999 元. Min and max are compared only later, in
                // sureInfo.
                openEditor(EditSActivity.class, POSITION_MINWAGE, "6", "最低月薪(元)", HINT_MINWAGE, PARAM_MINWAGE, "num");
                break;
            case R.id.relativeLayout_positionMaxWage:
                openEditor(EditSActivity.class, POSITION_MAXWAGE, "6", "最高月薪(元)", HINT_MAXWAGE, PARAM_MAXWAGE, "num");
                break;
            case R.id.relativeLayout_positionDescribe:
                // The description uses the multi-line EditActivity with a 1000-character limit.
                openEditor(EditActivity.class, POSITION_DESCRIBE, "1000", "职位描述", HINT_DESCRIBE, PARAM_DESCRIBE, null);
                break;
            case R.id.relativeLayout_positionEdu:
                pvOptionsEdu.show();
                break;
            case R.id.relativeLayout_positionExp:
                pvOptionsExp.show();
                break;
            case R.id.relativeLayout_positionMinAge:
                pvOptionsMinAge.show();
                break;
            case R.id.relativeLayout_positionMaxAge:
                pvOptionsMaxAge.show();
                break;
            case R.id.relativeLayout_positionSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_positionLanguage:
                openEditor(EditSActivity.class, POSITION_LANGUAGE, "20", "语言要求", "请填写语言要求,如:英语", PARAM_LANGUAGE, null);
                break;
            case R.id.relativeLayout_positionStatus:
                pvOptionsStatus.show();
                break;
            case R.id.relativeLayout_positionContact:
                pvOptionsContact.show();
                break;
            case R.id.relativeLayout_positionWelfare:
                // WelfareActivity with a caller other than registration or management only hands
                // the chosen tags back as "welfareArray".
                bundle.putString("title", "职位福利");
                // The current welfare string is passed in so that the chosen tags can start
                // preselected.
                bundle.putString("welfare", PARAM_WELFARE);
                intent.putExtras(bundle);
                intent.setClass(this, WelfareActivity.class);
                startActivityForResult(intent, POSITION_WELFARE);
                break;
            case R.id.relativeLayout_positionContacts:
                openEditor(EditSActivity.class, POSITION_CONTACTS, "10", "联系人", HINT_CONTACTS, PARAM_CONTACTS, null);
                break;
            case R.id.relativeLayout_positionMobile:
                // Digits only, at most 11 characters.
                openEditor(EditSActivity.class, POSITION_MOBILE, "11", "手机号码", HINT_MOBILE, PARAM_MOBILE, "num");
                break;
            case R.id.relativeLayout_positionPhone:
                // Text input rather than numeric, so separators such as a dash can be typed.
                openEditor(EditSActivity.class, POSITION_PHONE, "20", "固定电话", HINT_PHONE, PARAM_PHONE, null);
                break;
            case R.id.relativeLayout_positionFax:
                openEditor(EditSActivity.class, POSITION_FAX, "20", "传真号码", HINT_FAX, PARAM_FAX, null);
                break;
            case R.id.relativeLayout_positionEmail:
                openEditor(EditSActivity.class, POSITION_EMAIL, "50", "电子邮件", HINT_EMAIL, PARAM_EMAIL, null);
                break;
        }
    }

    /**
     * No intent data means the child was left without a result, so the row is kept. An empty
     * returned content restores the row's placeholder and clears its PARAM.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result code is checked: any returned extras are applied, and an absent intent leaves
        // the row unchanged.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        // Every editor returns "content". Rows with a separate code, such as industry and
        // department, read "id" as well.
        String content = nz(bundle.getString("content", ""));
        switch (requestCode) {
            case POSITION_NAME:
                PARAM_NAME = content;
                showText(textViewPositionNameInput, content, HINT_NAME);
                break;
            case POSITION_INDUSTRY:
                // The code comes from "id" and only the label from "content".
                PARAM_INDUSTRY = nz(bundle.getString("id", ""));
                showText(textViewPositionIndustryInput, content, HINT_INDUSTRY);
                break;
            case POSITION_ADDRESS:
                PARAM_ADDRESS = content;
                showAddress();
                break;
            case POSITION_DEPARTMENT:
                PARAM_DEPARTMENT = nz(bundle.getString("id", ""));
                showText(textViewPositionDepartmentInput, content, HINT_DEPARTMENT);
                break;
            case POSITION_NOP:
                PARAM_NOP = content;
                showText(textViewPositionNopInput, content, HINT_NOP);
                break;
            case POSITION_MINWAGE:
                PARAM_MINWAGE = content;
                showText(textViewPositionMinWageInput, content, HINT_MINWAGE);
                break;
            case POSITION_MAXWAGE:
                PARAM_MAXWAGE = content;
                showText(textViewPositionMaxWageInput, content, HINT_MAXWAGE);
                break;
            case POSITION_DESCRIBE:
                PARAM_DESCRIBE = content;
                showText(textViewPositionDescribeInput, content, HINT_DESCRIBE);
                break;
            case POSITION_LANGUAGE:
                PARAM_LANGUAGE = content;
                showText(textViewPositionLanguageInput, content, HINT_LANGUAGE);
                break;
            case POSITION_WELFARE:
                // Welfare has no separate code: the returned "welfareArray" string is both sent
                // and shown.
                PARAM_WELFARE = nz(bundle.getString("welfareArray", ""));
                showText(textViewPositionWelfareInput, PARAM_WELFARE, HINT_WELFARE);
                break;
            case POSITION_CONTACTS:
                PARAM_CONTACTS = content;
                showText(textViewPositionContactsInput, content, HINT_CONTACTS);
                break;
            case POSITION_MOBILE:
                PARAM_MOBILE = content;
                showText(textViewPositionMobileInput, content, HINT_MOBILE);
                break;
            case POSITION_PHONE:
                PARAM_PHONE = content;
                showText(textViewPositionPhoneInput, content, HINT_PHONE);
                break;
            case POSITION_FAX:
                PARAM_FAX = content;
                showText(textViewPositionFaxInput, content, HINT_FAX);
                break;
            case POSITION_EMAIL:
                PARAM_EMAIL = content;
                showText(textViewPositionEmailInput, content, HINT_EMAIL);
                break;
        }
    }

    /**
     * Picks up what Listview2Activity stored: the area in "nameJson"/"cidJson" and the category in
     * "nameJson2"/"cidJson2". A pair is used only when both parts are non-empty, and it is cleared
     * once taken, so it cannot overwrite the form again on a later resume.
     */
    @Override
    protected void onResume() {
        // This also runs right after onCreate. The keys are cleared in onDestroy, so a fresh
        // screen normally finds them empty.
        super.onResume();
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String nameJson = sp.getString("nameJson", "");
        String cidJson = sp.getString("cidJson", "");
        String nameJson2 = sp.getString("nameJson2", "");
        String cidJson2 = sp.getString("cidJson2", "");
        SharedPreferences.Editor editor = sp.edit();
        boolean taken = false;
        // Both parts must be present, so a half-written pair is ignored and left in place.
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            PARAM_AREA = cidJson;
            PARAM_AREA_NAME = nameJson;
            showAddress();
            editor.putString("nameJson", "");
            editor.putString("cidJson", "");
            taken = true;
            Log.e("PARAM_AREA===>", nameJson + "," + PARAM_AREA);
        }
        if (!"".equals(nameJson2) && !"".equals(cidJson2)) {
            PARAM_SORT = cidJson2;
            // The category is shown directly from the picker text. An empty name never reaches
            // this branch.
            textViewPositionSortInput.setText(nameJson2);
            editor.putString("nameJson2", "");
            editor.putString("cidJson2", "");
            taken = true;
            Log.e("PARAM_SORT===>", nameJson2 + "," + PARAM_SORT);
        }
        // Nothing is written when neither pair was used.
        if (taken) {
            editor.commit();
        }
    }

    /**
     * Clears the shared picker keys so the next screen does not pick up this screen's selection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu is dismissed so it is not left attached to a finished activity.
        if (popupWindow_choose != null && popupWindow_choose.isShowing()) {
            popupWindow_choose.dismiss();
        }
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("nameJson2", "");
        editor.putString("cidJson2", "");
        // "arrayFrom" is cleared along with the picker keys.
        editor.putString("arrayFrom", "");
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation instead of closing straight away, like the title back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the key, so the activity stays open until the user confirms.
            alertBack.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Area and street address share one row: "area address", either part may be missing.
     */
    private void showAddress() {
        // Example: area 朝阳区 and street 某路1号 give "朝阳区 某路1号". Only one of them gives that part
        // alone, and neither gives HINT_ADDRESS.
        String text = PARAM_AREA_NAME;
        if (!"".equals(PARAM_ADDRESS)) {
            text = "".equals(text) ? PARAM_ADDRESS : text + " " + PARAM_ADDRESS;
        }
        showText(textViewPositionAddressInput, text, HINT_ADDRESS);
    }

    private static void showText(TextView view, String value, String placeholder) {
        // An empty value shows the placeholder, which is how clearing a row in an editor restores
        // its hint.
        view.setText("".equals(value) ? placeholder : value);
    }

    private static String labelOf(String code, String[] labels, String[] codes) {
        // The lookup is by position, so labels and codes must be parallel arrays. An unmatched
        // code, such as "5" against status_code, returns the first label.
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                return labels[i];
            }
        }
        return labels[0];
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed first, so " 12 " gives 12. A null, an empty string or "12a"
            // gives 0, which the wage and age checks treat as zero or 不限.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Server strings may be missing; a null would make OkHttp's form builder throw on resend.
     */
    private static String nz(String value) {
        // Every value shown or sent passes through here or orDefault, so the PARAM_* fields never
        // hold null.
        return value == null ? "" : value;
    }

    /**
     * A stored code, or fallback (the field's default) when the server sent none.
     */
    private static String orDefault(String value, String fallback) {
        // Example: null or "" with fallback "0" gives "0", while "3" gives "3".
        return "".equals(nz(value)) ? fallback : value;
    }
}
