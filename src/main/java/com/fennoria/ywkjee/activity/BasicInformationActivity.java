/*
 * Collects a company's basic profile and either passes it to the next registration step or saves
 * it to the server. Each row tap reaches onViewClicked, which opens an editor activity or a
 * picker; onActivityResult and the picker callbacks then write a display label into a TextView and
 * the value to send into the matching PARAM_ field. The "from" extra picks the mode: "from_manage"
 * loads current values with doPostInit and saves them with doPostSubmit, otherwise sureInfo checks
 * the required fields and hands them to ContactWayActivity. Token, company id and name come from
 * the "user" preferences.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CalendarUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-private and unset here because the generated binder assigns them
 * during ButterKnife.bind; they stay null until onCreate has bound them.
 */
public class BasicInformationActivity extends AppCompatActivity {
    TextView textViewTitle;
    TextView textViewTitleRight;
    RelativeLayout relativeLayoutComName;
    RelativeLayout relativeLayoutComBrand;
    RelativeLayout relativeLayoutComIndustry;
    RelativeLayout relativeLayoutComNature;
    RelativeLayout relativeLayoutComYear;
    RelativeLayout relativeLayoutComStaff;
    RelativeLayout relativeLayoutComAbstract;
    TextView textViewComName;
    TextView textViewComBrand;
    TextView textViewComIndustry;
    TextView textViewComNature;
    TextView textViewComYear;
    TextView textViewComStaff;
    TextView textViewComAbstract;
    TextView textViewTitleLeft;
    RelativeLayout baseBackLayout;
    FrameLayout frameLayoutAnim;

    /**
     * sharedPreferences is read in initData, while mySharedPreferences is opened in doPostSubmit
     * to store the saved name; both refer to the same "user" file.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences mySharedPreferences;
    /**
     * Built once in onCreate and reused: each show() reopens the same picker, whose listener
     * writes into the fields below.
     */
    private OptionsPickerView pvOptionsNature, pvOptionsStaff;
    private TimePickerView pvTime;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    /**
     * Set only from the server response in doPostInit; while true the name row ignores taps.
     * doPostInit runs only in manage mode, so in registration mode this stays false and the name
     * is always editable.
     */
    private boolean isRenameAudit;
    /**
     * from stays null when the activity is started without extras; every comparison puts the
     * literal first, so null simply behaves as registration mode.
     */
    private String from, basic_data, api_token, com_id, com_name;
    /**
     * Values to send, kept apart from the labels shown: for nature, staff and industry they hold
     * codes rather than text, e.g. picking "50-200人" shows that text but stores "200". An empty
     * string means not chosen, which sureInfo treats as missing.
     */
    private String PARAM_COMNAME = "", PARAM_BRAND = "", PARAM_INDUSTRY = "", PARAM_NATURE = "", PARAM_TIME = "", PARAM_STAFF = "", PARAM_ABSTRACT = "";
    /**
     * Filled from the arrays below by initNature and initStaff; the position a picker returns
     * indexes these lists.
     */
    private ArrayList<String> naturelist = new ArrayList<>();
    private ArrayList<String> stafflist = new ArrayList<>();

    /**
     * The nature picker shows labels in this order and its callback maps each label to a code by
     * text, so a label added here also needs a branch there or PARAM_NATURE is left as it was.
     */
    private String[] nature_array = {"国有企业", "外资企业", "合资企业", "私营企业", "民营企业", "股份制企业", "集体企业", "集体事业", "乡镇企业", "行政机关", "社会团体", "事业单位", "跨国公司(集团)", "上市公司", "其他"};
    private String[] staff_array = {"少于50人", "50-200人", "200-500人", "500-1000人", "1000人以上"};
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which editor
     * answered, so they must stay distinct.
     */
    private static final int POSITION_BRAND = 1;
    private static final int POSITION_INDUSTRY = 2;
    private static final int POSITION_ABSTRACT = 3;
    private static final int POSITION_NAME = 4;

    /**
     * Binding must come first because every init method touches the bound views; initView runs
     * before initData so that initData can replace the right-hand title text with the save label
     * in manage mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information);
        ButterKnife.bind(this);
        initTimePicker();
        initView();
        initData();
    }

    private void initTimePicker() {
        // 时间选择器
        Calendar startDate = Calendar.getInstance();
        // Month is zero-based, so the earliest selectable date is 1 January 1950; the end is the
        // moment the activity is created, so future dates cannot be picked.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and the sent value come from two different formatters, getTime2 for
                // display and getTime for PARAM_TIME, so the two need not match as text.
                textViewComYear.setText(CalendarUtils.getTime2(date));
                PARAM_TIME = CalendarUtils.getTime(date);
                Log.i("=====>", PARAM_TIME);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setRangDate(startDate, endDate)
                .setTitleText("成立年份")
                .isCenterLabel(false)
                .build();
    }

    private void initView() {
        textViewTitle.setText(getString(R.string.basic_information));
        textViewTitleRight.setText(getString(R.string.next_step));
        initNature();
        initStaff();
        // An empty listener still makes the overlay clickable, so while it is visible it consumes
        // taps on its area instead of letting them pass through to views beneath.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initNature() {
        // 条件选择器
        for (int r = 0; r < nature_array.length; r++) {
            naturelist.add(nature_array[r]);
        }
        pvOptionsNature = new OptionsPickerView.Builder(BasicInformationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = naturelist.get(options1);
                textViewComNature.setText(tx);
                // Maps the chosen label to its code: the first fourteen labels give "1" to "14" in
                // array order, e.g. "私营企业" at position 3 gives "4", while "其他" gives "20".
                if ("国有企业".equals(tx)) {
                    PARAM_NATURE = "1";
                } else if ("外资企业".equals(tx)) {
                    PARAM_NATURE = "2";
                } else if ("合资企业".equals(tx)) {
                    PARAM_NATURE = "3";
                } else if ("私营企业".equals(tx)) {
                    PARAM_NATURE = "4";
                } else if ("民营企业".equals(tx)) {
                    PARAM_NATURE = "5";
                } else if ("股份制企业".equals(tx)) {
                    PARAM_NATURE = "6";
                } else if ("集体企业".equals(tx)) {
                    PARAM_NATURE = "7";
                } else if ("集体事业".equals(tx)) {
                    PARAM_NATURE = "8";
                } else if ("乡镇企业".equals(tx)) {
                    PARAM_NATURE = "9";
                } else if ("行政机关".equals(tx)) {
                    PARAM_NATURE = "10";
                } else if ("社会团体".equals(tx)) {
                    PARAM_NATURE = "11";
                } else if ("事业单位".equals(tx)) {
                    PARAM_NATURE = "12";
                } else if ("跨国公司(集团)".equals(tx)) {
                    PARAM_NATURE = "13";
                } else if ("上市公司".equals(tx)) {
                    PARAM_NATURE = "14";
                } else if ("其他".equals(tx)) {
                    PARAM_NATURE = "20";
                }
            }
        }).setTitleText("公司性质").build();
        // The list given here is what options1 indexes in the callback above.
        pvOptionsNature.setPicker(naturelist);//一级选择器
    }

    private void initStaff() {
        //员工数量选择器
        for (int s = 0; s < staff_array.length; s++) {
            stafflist.add(staff_array[s]);
        }
        pvOptionsStaff = new OptionsPickerView.Builder(BasicInformationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = stafflist.get(options1);
                textViewComStaff.setText(tx);
                // Each range maps to its upper bound, e.g. "200-500人" stores "500", and the
                // open-ended top range stores "2000".
                if ("少于50人".equals(tx)) {
                    PARAM_STAFF = "50";
                } else if ("50-200人".equals(tx)) {
                    PARAM_STAFF = "200";
                } else if ("200-500人".equals(tx)) {
                    PARAM_STAFF = "500";
                } else if ("500-1000人".equals(tx)) {
                    PARAM_STAFF = "1000";
                } else if ("1000人以上".equals(tx)) {
                    PARAM_STAFF = "2000";
                }
            }
        }).setTitleText("员工数量").build();
        pvOptionsStaff.setPicker(stafflist);//一级选择器
    }

    private void initData() {
        // Missing keys come back as empty strings, and the request methods send them as they are.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        com_name = sharedPreferences.getString("com_name", "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from", "");
        }
        // A stored name pre-fills the name row and counts as entered for sureInfo, so the user
        // need not retype it.
        if (!"".equals(com_name)) {
            textViewComName.setText(com_name);
            PARAM_COMNAME = com_name;
        }
        // Manage mode swaps the next-step label for save, hides the left title text, shows the
        // back button and shows the loading overlay before fetching current values; doPostInit
        // hides the overlay again on either outcome.
        if ("from_manage".equals(from)) {
            textViewTitleRight.setText(getString(R.string.save));
            textViewTitleLeft.setVisibility(View.GONE);
            // 返回按钮
            baseBackLayout.setVisibility(View.VISIBLE);
            // 点击返回事件
            baseBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * Fetches the stored profile by company id with the bearer token, then fills both the labels
     * and the PARAM_ values from the response's data object.
     */
    private void doPostInit() {
        OkHttpUtils.post()
                .url("https://www.jobboard.example/api/v1/company_basic/info/edit")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the overlay is hidden and a failure toast is shown;
                        // the fields keep whatever initData set.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(BasicInformationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse decides whether the response counts as success, and only
                        // then is the body read; absent keys fall back to empty strings through
                        // optString.
                        if (ParseJson.parse(BasicInformationActivity.this, response)) {
                            //解析Json
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsb = jsonObject.optJSONObject("data");
                                String company_name = jsb.optString("company_name", "");
                                String brands = jsb.optString("brands", "");
                                String industry = jsb.optString("industry", "");
                                String comkind = jsb.optString("comkind", "");
                                String established = jsb.optString("established", "");
                                String employee_num = jsb.optString("employee_num", "");
                                String profile = jsb.optString("profile", "");
                                String industry_name = jsb.optString("industry_name", "");
                                String comkind_name = jsb.optString("comkind_name", "");
                                String employee_num_name = jsb.optString("employee_num_name", "");
                                String established_name = jsb.optString("established_name", "");
                                // isRenameAudit is the negation of is_rename_audit: when the
                                // server sends false, the name gets the "(审核中)" suffix and the
                                // name row stops opening the editor. getBoolean throws
                                // JSONException if the key is absent, which skips every assignment
                                // after it.
                                isRenameAudit = !jsb.getBoolean("is_rename_audit");
                                textViewComName.setText(company_name + (isRenameAudit ? "(审核中)" : ""));
                                // The value sent later is the bare company_name, without the
                                // suffix shown in the label.
                                PARAM_COMNAME = company_name;
                                // An empty brand leaves the row's existing text and PARAM_BRAND
                                // untouched; the other fields are overwritten even with empty
                                // strings.
                                if (!"".equals(brands)) {
                                    textViewComBrand.setText(brands);
                                    PARAM_BRAND = brands;
                                }
                                // Industry, nature, year and staff come in pairs: the *_name value
                                // is shown and the code is kept for sending, matching what the
                                // pickers and the industry list store.
                                textViewComIndustry.setText(industry_name);
                                PARAM_INDUSTRY = industry;
                                textViewComNature.setText(comkind_name);
                                PARAM_NATURE = comkind;
                                textViewComYear.setText(established_name);
                                PARAM_TIME = established;
                                textViewComStaff.setText(employee_num_name);
                                PARAM_STAFF = employee_num;
                                textViewComAbstract.setText(profile);
                                PARAM_ABSTRACT = profile;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches by view id for the eight views the binder wires to this method. Editor rows build
     * a bundle with num, title, hint and the current content, then wait for the answer under their
     * own request code.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.textView_titleRight:
                // In manage mode this saves, showing the overlay until doPostSubmit answers;
                // otherwise it validates and moves to the next step.
                if ("from_manage".equals(from)) {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostSubmit();
                } else {
                    sureInfo();
                }
                break;
            case R.id.relativeLayout_com_name:
                // While the name is flagged for approval the tap is ignored and no editor opens.
                if (isRenameAudit)
                    break;
                bundle.putString("num", "60");
                bundle.putString("title", "公司名称");
                bundle.putString("hint", "请输入公司名称");
                // If the label still shows the placeholder, which onActivityResult puts back after
                // an empty edit, the editor gets empty content instead of the hint text.
                if ("请输入公司名称".equals(textViewComName.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComName.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_com_brand:
                bundle.putString("num", "60");
                bundle.putString("title", "公司品牌");
                bundle.putString("hint", "请输入公司品牌");
                if ("请输入公司品牌".equals(textViewComBrand.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComBrand.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_BRAND);
                break;
            case R.id.relativeLayout_com_industry:
                bundle.putString("title", "所属行业");
                // The industry row opens a list screen instead of a text editor and passes the
                // name industry.json under "json"; its answer carries both a label and an id,
                // handled in onActivityResult.
                bundle.putString("json", "industry.json");
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, ListviewActivity.class);
                startActivityForResult(intent, POSITION_INDUSTRY);
                break;
            case R.id.relativeLayout_com_nature:
                pvOptionsNature.show();
                break;
            case R.id.relativeLayout_com_year:
                // The picker is reset to today on every open rather than starting at the
                // previously chosen month.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_com_staff:
                pvOptionsStaff.show();
                break;
            case R.id.relativeLayout_com_abstract:
                // The description uses EditActivity with num "1000", while name and brand use
                // EditSActivity with "60".
                bundle.putString("num", "1000");
                bundle.putString("title", "公司简介");
                bundle.putString("hint", "请输入公司简介");
                if ("请输入公司简介".equals(textViewComAbstract.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComAbstract.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_ABSTRACT);
        }
    }

    /**
     * Posts all seven PARAM_ values with the company id. On success it stores the new name in the
     * "user" preferences, so the next initData shows it, and closes the screen; on failure the
     * screen stays open with its edits.
     */
    private void doPostSubmit() {
        OkHttpUtils.post()
                .url("https://www.jobboard.example/api/v1/company_basic/info/update")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("company_name", PARAM_COMNAME)
                .addParams("brands", PARAM_BRAND)
                .addParams("industry", PARAM_INDUSTRY)
                .addParams("comkind", PARAM_NATURE)
                .addParams("established", PARAM_TIME)
                .addParams("employee_num", PARAM_STAFF)
                .addParams("profile", PARAM_ABSTRACT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(BasicInformationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(BasicInformationActivity.this, response)) {
                            mySharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sp_editor = mySharedPreferences.edit();
                            sp_editor.putString("com_name", PARAM_COMNAME);
                            // commit writes synchronously, so the name is stored before finish
                            // runs.
                            sp_editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Requires, in this order, name, industry, nature, year, staff and description; the first
     * empty one produces its toast and stops the check. Brand is not checked. When all are set,
     * the values go to ContactWayActivity under their PARAM_ names and this screen finishes, so
     * going back from there does not return here.
     */
    private void sureInfo() {
        if (!"".equals(PARAM_COMNAME)) {
            if (!"".equals(PARAM_INDUSTRY)) {
                if (!"".equals(PARAM_NATURE)) {
                    if (!"".equals(PARAM_TIME)) {
                        if (!"".equals(PARAM_STAFF)) {
                            if (!"".equals(PARAM_ABSTRACT)) {
                                Log.i("======>", PARAM_COMNAME + ","
                                        + PARAM_BRAND + ","
                                        + PARAM_INDUSTRY + ","
                                        + PARAM_NATURE + ","
                                        + PARAM_TIME + ","
                                        + PARAM_STAFF + ","
                                        + PARAM_ABSTRACT);
                                Intent mIntent = new Intent();
                                mIntent.setClass(BasicInformationActivity.this, ContactWayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("PARAM_COMNAME", PARAM_COMNAME);
                                bundle.putString("PARAM_BRAND", PARAM_BRAND);
                                bundle.putString("PARAM_INDUSTRY", PARAM_INDUSTRY);
                                bundle.putString("PARAM_NATURE", PARAM_NATURE);
                                bundle.putString("PARAM_TIME", PARAM_TIME);
                                bundle.putString("PARAM_STAFF", PARAM_STAFF);
                                bundle.putString("PARAM_ABSTRACT", PARAM_ABSTRACT);
                                mIntent.putExtras(bundle);
                                startActivity(mIntent);
                                finish();
                            } else {
                                Toast.makeText(BasicInformationActivity.this, "请输入公司简介", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BasicInformationActivity.this, "请输入员工数量", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BasicInformationActivity.this, "请输入成立年份", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BasicInformationActivity.this, "请输入公司性质", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BasicInformationActivity.this, "请输入所属行业", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BasicInformationActivity.this, "请输入公司名称", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is applied whatever resultCode is; a null intent leaves every row
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        if (null != data) {
            bundle = data.getExtras();
            String content;
            switch (requestCode) {
                case POSITION_BRAND:
                    // An empty answer puts the placeholder back on the label and clears
                    // PARAM_BRAND, so the row reads as unset both on screen and in the request.
                    content = bundle.getString("content", "");
                    if ("".equals(content)) {
                        textViewComBrand.setText("请输入公司品牌");
                        PARAM_BRAND = content;
                    } else {
                        textViewComBrand.setText(content);
                        PARAM_BRAND = content;
                    }
                    break;
                case POSITION_INDUSTRY:
                    content = bundle.getString("content", "");
                    String id = bundle.getString("id", "");
                    // The label shows content while PARAM_INDUSTRY keeps the id, the same split
                    // doPostInit uses for industry and industry_name.
                    textViewComIndustry.setText(content);
                    PARAM_INDUSTRY = id;
                    break;
                case POSITION_ABSTRACT:
                    content = bundle.getString("content");
                    if ("".equals(content)) {
                        textViewComAbstract.setText("请输入公司简介");
                        PARAM_ABSTRACT = content;
                    } else {
                        textViewComAbstract.setText(content);
                        PARAM_ABSTRACT = content;
                    }
                    break;
                case POSITION_NAME:
                    content = bundle.getString("content", "");
                    // As with brand, an empty name restores the placeholder and clears
                    // PARAM_COMNAME, which makes sureInfo report the name as missing.
                    if ("".equals(content)) {
                        textViewComName.setText("请输入公司名称");
                        PARAM_COMNAME = content;
                    } else {
                        textViewComName.setText(content);
                        PARAM_COMNAME = content;
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key itself and returns true, so super only sees other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // In manage mode back simply closes the screen, like the back button.
            if ("from_manage".equals(from)) {
                onBackPressed();
            } else {
                // Outside manage mode back needs two presses within 2000 ms: a press at t = 5000
                // after one at t = 4000 differs by 1000, so the screen finishes and the process
                // exits; a press at t = 7000 differs by 3000 and only shows the toast again,
                // restarting the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
