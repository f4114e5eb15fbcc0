/*
 * Drives a form for creating a new part-time job posting or editing an existing one, and sends it
 * to the server. onCreate reads the saved token, company id and any job id and status before
 * building the title buttons, pickers and popup menu, because those steps branch on the status.
 * Each form row either opens a picker or starts an editor screen, and every result writes two
 * things: the visible label and a PARAM_ string. sureInfo checks those PARAM_ strings and posts a
 * create or an update. A successful create, update, refresh or status change writes a
 * "postRefresh" flag to the "user" preferences and closes the screen.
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
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CalendarUtils;
import com.fennoria.ywkjee.Util.OptionUtils;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.model.PtjobdetailPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class PtjobCreateActivity extends BaseActivity implements OnItemClickListener,OnDismissListener {
    /**
     * Request codes for startActivityForResult. onActivityResult matches them to decide which
     * field a returned "content" string belongs to, so each value must stay distinct.
     */
    private static final int POSITION_NAME = 1;
    private static final int POSITION_NOP = 2;
    private static final int POSITION_WAGE = 3;
    private static final int POSITION_ADDRESS = 4;
    private static final int POSITION_CONTENT = 5;
    private static final int POSITION_CONTACTS = 6;
    private static final int POSITION_PHONE = 7;
    private static final int POSITION_TELEPHONE = 8;
    private static final int POSITION_COORDINATE = 9;
    private static final int POSITION_TIMETABLE = 10;


    /**
     * Each form row has three views: a Right view showing an icon-font glyph, an Input view
     * showing either the current value or placeholder text, and the RelativeLayout row that takes
     * the click.
     */
    TextView textViewPositionNameRight;
    TextView textViewPositionNameInput;
    RelativeLayout relativeLayoutPositionName;
    TextView textViewPositionSortRight;
    TextView textViewPositionSortInput;
    RelativeLayout relativeLayoutPositionSort;
    TextView textViewPositionTermRight;
    TextView textViewPositionTermInput;
    RelativeLayout relativeLayoutPositionTerm;
    TextView textViewPositionStartTimeRight;
    TextView textViewPositionStartTimeInput;
    RelativeLayout relativeLayoutPositionStartTime;
    TextView textViewPositionEndTimeRight;
    TextView textViewPositionEndTimeInput;
    RelativeLayout relativeLayoutPositionEndTime;
    TextView textViewPositionTimeTableRight;
    TextView textViewPositionTimeTableInput;
    RelativeLayout relativeLayoutPositionTimeTable;
    TextView textViewPositionNopRight;
    TextView textViewPositionNopInput;
    RelativeLayout relativeLayoutPositionNop;
    TextView textViewPositionSexRight;
    TextView textViewPositionSexInput;
    RelativeLayout relativeLayoutPositionSex;
    TextView textViewPositionEduRight;
    TextView textViewPositionEduInput;
    RelativeLayout relativeLayoutPositionEdu;
    TextView textViewPositionWageRight;
    TextView textViewPositionWageInput;
    RelativeLayout relativeLayoutPositionWage;
    TextView textViewPositionWageUnitRight;
    TextView textViewPositionWageUnitInput;
    RelativeLayout relativeLayoutPositionWageUnit;
    TextView textViewPositionWageWayRight;
    TextView textViewPositionWageWayInput;
    RelativeLayout relativeLayoutPositionWageWay;
    TextView textViewPositionAreaRight;
    TextView textViewPositionAreaInput;
    RelativeLayout relativeLayoutPositionArea;
    TextView textViewPositionAddressRight;
    TextView textViewPositionAddressInput;
    RelativeLayout relativeLayoutPositionAddress;
    TextView textViewPositionCoordinateRight;
    TextView textViewPositionCoordinateInput;
    RelativeLayout relativeLayoutPositionCoordinate;
    TextView textViewPositionContentRight;
    TextView textViewPositionContentInput;
    RelativeLayout relativeLayoutPositionContent;
    TextView textViewPositionContactsRight;
    TextView textViewPositionContactsInput;
    RelativeLayout relativeLayoutPositionContacts;
    TextView textViewPositionPhoneRight;
    TextView textViewPositionPhoneInput;
    RelativeLayout relativeLayoutPositionPhone;
    TextView textViewPositionTelephoneRight;
    TextView textViewPositionTelephoneInput;
    RelativeLayout relativeLayoutPositionTelephone;
    /**
     * Anchor view below which showMenu drops the popup menu.
     */
    TextView textViewDrop;

    /**
     * Inflated once in initPop. The same window is shown and dismissed again on every title-button
     * press for existing jobs.
     */
    private View popupView_choose;
    private PopupWindow popupWindow_choose;
    /**
     * Loading overlay. It is made visible just before each network request and hidden in both the
     * error and the response callback, so a failed call does not leave it on screen.
     */
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView and initPop, because both read job_status, and it is
        // initData that fills that field from the intent extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptjob_create);
        ButterKnife.bind(this);
        initTimePicker();
        initData();
        initView();
        initPop();
    }

    /**
     * Confirmation dialog shown on any attempt to leave. Its button clicks come back to this
     * activity through onItemClick.
     */
    private AlertView alertBack;
    /**
     * Builds one date picker that serves both the start-date row and the end-date row. The
     * chooseTime field, set just before the picker is shown, tells the shared callback which field
     * to fill.
     */
    private void initTimePicker() {
        //控制时间范围：从今天到2020年12月31日
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 11 is the twelfth month. The picker does
        // not allow dates outside the range from today to this end date.
        endDate.set(2020, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // chooseTime 0 fills the start date and 1 fills the end date. In both cases the
                // label and the PARAM_ value get the same CalendarUtils.getTime4 string, so what
                // the user sees is exactly what is submitted.
                if(chooseTime==0){
                    textViewPositionStartTimeInput.setText(CalendarUtils.getTime4(date));
                    PARAM_STARTTIME = CalendarUtils.getTime4(date);
                }
                if(chooseTime==1){
                    textViewPositionEndTimeInput.setText(CalendarUtils.getTime4(date));
                    PARAM_ENDTIME = CalendarUtils.getTime4(date);
                }
                Log.e("chooseTime===>","PARAM_STARTTIME:"+PARAM_STARTTIME+",PARAM_ENDTIME:"+PARAM_ENDTIME);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate,endDate)
                .setTitleText("时间")
                .isCenterLabel(false)
                .build();
    }

    /**
     * Creates the drop-down menu used for existing jobs. Its first entry submits the form, its
     * second entry toggles the job status and its third entry sends status "4".
     */
    private void initPop() {
        // 一个自定义的布局，作为显示的内容
        popupView_choose = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose2, null);
        layoutChoose1 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose1);
        layoutChoose2 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose2);
        layoutChoose4 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose4);
        ImageView image2 = (ImageView) popupView_choose.findViewById(R.id.image2);
        TextView textView2 = (TextView) popupView_choose.findViewById(R.id.textView2);
        // When the job currently has status "2", the second entry is relabelled with the activate
        // icon and text. The click handler below sends "1" in that case, so the label and the
        // action stay in step.
        if("2".equals(job_status)){
            image2.setImageResource(R.mipmap.activate);
            textView2.setText("激活");
        }
        // 创建PopupWindow对象
        popupWindow_choose = new PopupWindow(popupView_choose,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow_choose.setTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow_choose.setFocusable(true);
        popupWindow_choose.setOutsideTouchable(true);
        // Together with setFocusable and setOutsideTouchable, a background drawable lets a tap
        // outside the window dismiss it.
        popupWindow_choose.setBackgroundDrawable(new BitmapDrawable());

        layoutChoose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same validation and submit path that the title button uses for new
                // jobs, so an existing job is saved through the menu.
                sureInfo();

            }
        });

        layoutChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Status toggle. A job whose job_status is "2" posts "1"; any other status, for
                // example "1", posts "2".
                if("2".equals(job_status)){
                    doPostStatus("1");
                }else{
                    doPostStatus("2");
                }

            }
        });

        layoutChoose4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Sends status "4" for this job. The response is handled by the same success path
                // as the toggle.
                doPostStatus("4");

            }
        });


    }

    /**
     * Posts the job id and the new status with the bearer token. If ParseJson.parse accepts the
     * response, the refresh flag is written and the screen closes. On a network error only the
     * overlay is hidden and a toast is shown, so the user stays on the form.
     */
    private void doPostStatus(String STATUS) {
        OkHttpUtils
                .post()
                .url(urlStatus)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",job_id)
                .addParams("job_status",STATUS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtjobCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean b = ParseJson.parse(PtjobCreateActivity.this,response);
                        if(b==true){//请求成功时执行
                            // commit writes the "postRefresh" marker synchronously, so the value
                            // is already stored when finish() runs.
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("postRefresh","1");
                            editor.commit();
                            finish();
                        }

                    }
                });
    }

    /**
     * Sets the five endpoint URLs, loads the saved credentials and turns the intent's job_status
     * string into the numeric STATUS used by onRBtnClick and sureInfo.
     */
    private void initData() {
        urlCreate="https://www.jobs.example/api/v1/part_job/create";
        urlJobDetail="https://www.jobs.example/api/v1/part_job/edit";
        urlJobUpdate="https://www.jobs.example/api/v1/part_job/update";
        urlRefresh="https://www.jobs.example/api/v1/part_job/refresh";
        urlStatus="https://www.jobs.example/api/v1/part_job/status";

        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // A missing key yields "", which would then go out as a bare "Bearer " header value and an
        // empty com_id.
        api_token = sp.getString("api_token","");
        com_id = sp.getString("com_id","");


        // With no extras, job_id and job_status stay "" and STATUS keeps its initial 99, which
        // marks the screen as creating a new job.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            job_id = bundle.getString("job_id", "");
            job_status = bundle.getString("job_status", "");
            // Only the texts "0" through "4" map to their own numbers. Any other text maps to 99.
            // For example, "7" gives STATUS 99, so sureInfo picks doPostCreate, while initView
            // still loads the details because job_status is not empty.
            if("0".equals(job_status)){
                STATUS = 0;
            }else if("1".equals(job_status)){
                STATUS = 1;
            }else if("2".equals(job_status)){
                STATUS = 2;
            }else if("3".equals(job_status)){
                STATUS = 3;
            }else if("4".equals(job_status)){
                STATUS = 4;
            }else {
                STATUS = 99;
            }
        }

    }

    /**
     * Sets up the title buttons, loads existing data when editing, wires the back confirmation,
     * applies the icon font and builds the option pickers.
     */
    private void initView() {
        setTitle("兼职");
        // A new job (job_status "") or a job with status "0" gets a single save button. Every
        // other status gets a modify button plus a refresh button, which is handled by
        // onR2BtnClick.
        if("".equals(job_status)||"0".equals(job_status)){
            setTitleR("保存");
        }else{
            setTitleR("修改");
            setTitleR2("刷新");
        }
        Log.e("=====>","job_status:"+job_status+"====job_id:"+job_id);
        // Any non-empty job_status means a job already exists. The overlay stays up until
        // doPostInitView's callback hides it.
        if(!"".equals(job_status)){
            //非新建时显示加载并拉取已有数据
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInitView();
        }
        // Cancel is labelled with the first button text and there is one other button. onItemClick
        // finishes the activity for position 0 and otherwise only dismisses the dialog.
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // The title-bar back arrow and the hardware back key (see onKeyDown) both route through
        // this dialog, so leaving always asks for confirmation.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBack.show();
            }
        });

        // The icon font is loaded from assets once and shared by every row's Right view, which
        // display glyphs from this font rather than plain text.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"iconfont/iconfont.ttf");
        textViewPositionNameRight.setTypeface(typeface);
        textViewPositionSortRight.setTypeface(typeface);
        textViewPositionTermRight.setTypeface(typeface);
        textViewPositionStartTimeRight.setTypeface(typeface);
        textViewPositionEndTimeRight.setTypeface(typeface);
        textViewPositionTimeTableRight.setTypeface(typeface);
        textViewPositionNopRight.setTypeface(typeface);
        textViewPositionSexRight.setTypeface(typeface);
        textViewPositionEduRight.setTypeface(typeface);
        textViewPositionWageRight.setTypeface(typeface);
        textViewPositionWageUnitRight.setTypeface(typeface);
        textViewPositionWageWayRight.setTypeface(typeface);
        textViewPositionAreaRight.setTypeface(typeface);
        textViewPositionAddressRight.setTypeface(typeface);
        textViewPositionCoordinateRight.setTypeface(typeface);
        textViewPositionContentRight.setTypeface(typeface);
        textViewPositionContactsRight.setTypeface(typeface);
        textViewPositionPhoneRight.setTypeface(typeface);
        textViewPositionTelephoneRight.setTypeface(typeface);


        // The pickers are only shown on later row clicks, so building them last has no effect on
        // the network load started above.
        initSort();
        initTerm();
        initSex();
        initEdu();
        initWageunit();
        initWageway();


    }

    /**
     * One picker per fixed-choice field. Each is built in its own init method and shown from
     * onViewClicked.
     */
    private OptionsPickerView pvOptionsSort;
    private OptionsPickerView pvOptionsTerm;
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsEdu;
    private OptionsPickerView pvOptionsWageunit;
    private OptionsPickerView pvOptionsWageway;
    /**
     * 0 means the date picker fills the start date and 1 means it fills the end date. The value is
     * set in onViewClicked right before pvTime.show().
     */
    private int chooseTime;


    /**
     * Entries of the popup menu, found inside popupView_choose in initPop.
     */
    RelativeLayout layoutChoose1,layoutChoose2,layoutChoose4;
    private TimePickerView pvTime;

    /**
     * Display lists backing the pickers. The init methods append to them, so each init method is
     * called only once, from onCreate; a second call would double the entries.
     */
    private ArrayList<String> sortlist = new ArrayList<>();
    private ArrayList<String> termlist = new ArrayList<>();
    private ArrayList<String> sexlist = new ArrayList<>();
    private ArrayList<String> edulist = new ArrayList<>();
    private ArrayList<String> wageunitlist = new ArrayList<>();
    private ArrayList<String> wagewaylist = new ArrayList<>();

    /**
     * Labels shown in the pickers. A chosen label is passed to an OptionUtils method, which turns
     * it into the code that is submitted, so these texts must match what OptionUtils expects.
     */
    private String[] sort_array = { "传单/举牌", "促销/导购", "销售/业务", "服务员/店员", "礼仪/模特", "文员/客服", "快递/配送", "老师/家教", "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保", "其它", };
    private String[] edu_array = { "学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士" };
    private String[] wageunit_array = { "元/小时", "元/天", "元/周", "元/月", "元/次" };
    private String[] wageway_array = { "日结", "周结", "月结", "完工结算" };

    /**
     * Filled in initData. api_token goes into every Authorization header, and com_id is sent by
     * create and refresh.
     */
    private String api_token = "";
    private String com_id = "";
    private String urlCreate="";
    private String urlJobDetail="";
    private String urlJobUpdate="";
    private String urlRefresh="";
    private String urlStatus="";

    /**
     * Numeric mirror of job_status. 0 to 4 come from the extras, and 99 marks a new job or an
     * unrecognised status.
     */
    private int STATUS = 99;//99：新建
    private String job_id = "";
    private String job_status = "";


    /**
     * The values actually submitted. Labels may show placeholder text while the matching PARAM_ is
     * "", and sureInfo checks only these strings. TERM, SEX, EDU, WAGEUNIT and WAGEWAY start with
     * a code, so they are sent even if their picker is never opened.
     */
    private String PARAM_NAME="";
    private String PARAM_SORT="";
    private String PARAM_TERM="0";
    private String PARAM_STARTTIME="";
    private String PARAM_ENDTIME="";
    private String PARAM_TIMETABLE="";
    private String PARAM_NOP="";
    private String PARAM_SEX="0";
    private String PARAM_EDU="0";
    private String PARAM_WAGE="";
    private String PARAM_WAGEUNIT="1";
    private String PARAM_WAGEWAY="1";
    private String PARAM_AREA="";
    private String PARAM_ADDRESS="";
    private String PARAM_COORDINATE="";
    private String PARAM_CONTENT="";
    private String PARAM_CONTACTS="";
    private String PARAM_PHONE="";
    private String PARAM_TELEPHONE="";
    /**
     * Set only from the map screen's result or from loaded job data. They are also handed back to
     * the map screen as its starting position.
     */
    private String PARAM_LONGITUDE="";
    private String PARAM_LATITUDE="";



    /**
     * options1 is the picked row index into sortlist. The label text is shown as is, and its
     * OptionUtils code becomes PARAM_SORT.
     */
    private void initSort() {
        for (int i = 0; i < sort_array.length; i++)
            sortlist.add(sort_array[i]);
        pvOptionsSort = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sortlist.get(options1);
                textViewPositionSortInput.setText(tx);
                PARAM_SORT = OptionUtils.optionSortNo(tx);
                Log.e("PARAM_SORT==>",PARAM_SORT);

            }
        })

                .setTitleText("兼职类别")
                .build();
        pvOptionsSort.setPicker(sortlist);//一级选择器
    }

    /**
     * Two-choice picker whose order matches the labels OptionUtils.optionTermNo maps. PARAM_TERM
     * starts at "0" until a choice is made.
     */
    private void initTerm() {
        termlist.add("不长期");
        termlist.add("长期");
        pvOptionsTerm = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = termlist.get(options1);
                textViewPositionTermInput.setText(tx);
                PARAM_TERM = OptionUtils.optionTermNo(tx);
                Log.e("PARAM_TERM==>",PARAM_TERM);
            }
        })
                .setTitleText("是否长期")
                .build();
        pvOptionsTerm.setPicker(termlist);//一级选择器
    }

    /**
     * Three-choice picker whose default, before any pick, is the PARAM_SEX initial value "0".
     */
    private void initSex() {
        sexlist.add("男女不限");
        sexlist.add("男");
        sexlist.add("女");
        pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexlist.get(options1);
                textViewPositionSexInput.setText(tx);
                PARAM_SEX = OptionUtils.optionSexNo(tx);
                Log.e("PARAM_SEX==>",PARAM_SEX);
            }
        })
                .setTitleText("性别要求")
                .build();
        pvOptionsSex.setPicker(sexlist);//一级选择器
    }

    /**
     * Education picker filled from edu_array. The chosen label is turned into a code by
     * OptionUtils.optionEduNo.
     */
    private void initEdu() {
        for (int i = 0; i < edu_array.length; i++)
            edulist.add(edu_array[i]);
        pvOptionsEdu = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = edulist.get(options1);
                textViewPositionEduInput.setText(tx);
                PARAM_EDU = OptionUtils.optionEduNo(tx);
                Log.e("PARAM_EDU==>",PARAM_EDU);
            }
        })

                .setTitleText("学历")
                .build();
        pvOptionsEdu.setPicker(edulist);//一级选择器

    }

    /**
     * Wage-unit picker. PARAM_WAGEUNIT starts at "1", so a form submitted without opening it still
     * sends a unit.
     */
    private void initWageunit() {
        for (int i = 0; i < wageunit_array.length; i++)
            wageunitlist.add(wageunit_array[i]);
        pvOptionsWageunit = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = wageunitlist.get(options1);
                textViewPositionWageUnitInput.setText(tx);
                PARAM_WAGEUNIT = OptionUtils.optionWageunitNo(tx);
                Log.e("PARAM_WAGEUNIT==>",PARAM_WAGEUNIT);
            }
        })

                .setTitleText("薪资结算单位")
                .build();
        pvOptionsWageunit.setPicker(wageunitlist);//一级选择器

    }

    /**
     * Payment-method picker. PARAM_WAGEWAY starts at "1" in the same way.
     */
    private void initWageway() {
        for (int i = 0; i < wageway_array.length; i++)
            wagewaylist.add(wageway_array[i]);
        pvOptionsWageway = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = wagewaylist.get(options1);
                textViewPositionWageWayInput.setText(tx);
                PARAM_WAGEWAY = OptionUtils.optionWagewayNo(tx);
                Log.e("PARAM_WAGEWAY==>",PARAM_WAGEWAY);
            }
        })

                .setTitleText("薪资结算方式")
                .build();
        pvOptionsWageway.setPicker(wagewaylist);//一级选择器
    }

    /**
     * Loads the existing job by id and copies each field into both its label and its PARAM_ value.
     * A field the user never touches is therefore resubmitted unchanged. Coded fields show the
     * server's *_name text but keep the server's code in PARAM_.
     */
    private void doPostInitView() {


        OkHttpUtils
                .post()
                .url(urlJobDetail)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtjobCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtjobCreateActivity.this,response)) {//请求成功时执行
                            Gson gson = new Gson();
                            // The whole response is parsed into PtjobdetailPOJO, and the job
                            // fields are read from its data object.
                            PtjobdetailPOJO jobDetail = gson.fromJson(response, PtjobdetailPOJO.class);
                            PtjobdetailPOJO.DataBean dataBean = jobDetail.getData();
                            textViewPositionNameInput.setText(dataBean.getTitle());
                            PARAM_NAME=dataBean.getTitle();
                            textViewPositionSortInput.setText(dataBean.getType_id_name());
                            PARAM_SORT=dataBean.getType_id();
                            // Term and number of people get their labels from OptionUtils, while
                            // category, education, wage unit, method and area use the name fields
                            // the server returns.
                            textViewPositionTermInput.setText(OptionUtils.optionTerm(dataBean.getLong_term()));
                            PARAM_TERM=dataBean.getLong_term();
                            textViewPositionStartTimeInput.setText(dataBean.getTime_start());
                            PARAM_STARTTIME=dataBean.getTime_start();
                            textViewPositionEndTimeInput.setText(dataBean.getTime_end());
                            PARAM_ENDTIME=dataBean.getTime_end();
                            // The schedule label only shows a filled marker. The raw free_time
                            // string is kept in PARAM_TIMETABLE and is what the schedule screen
                            // receives when reopened.
                            textViewPositionTimeTableInput.setText("已填");
                            PARAM_TIMETABLE=dataBean.getFree_time();
                            textViewPositionNopInput.setText(OptionUtils.optionNop(dataBean.getNeed_num()));
                            PARAM_NOP=dataBean.getNeed_num();

                            textViewPositionSexInput.setText(OptionUtils.optionSex(dataBean.getSex()));
                            PARAM_SEX=dataBean.getSex();
                            textViewPositionEduInput.setText(dataBean.getEducation_name());
                            PARAM_EDU=dataBean.getEducation();
                            textViewPositionWageInput.setText(dataBean.getSalary_price());
                            PARAM_WAGE=dataBean.getSalary_price();
                            textViewPositionWageUnitInput.setText(dataBean.getSalary_unit_name());
                            PARAM_WAGEUNIT=dataBean.getSalary_unit();
                            textViewPositionWageWayInput.setText(dataBean.getSalary_method_name());
                            PARAM_WAGEWAY=dataBean.getSalary_method();

                            textViewPositionAreaInput.setText(dataBean.getCity_id_name());
                            PARAM_AREA=dataBean.getCity_id();
                            textViewPositionAddressInput.setText(dataBean.getAddress());
                            PARAM_ADDRESS=dataBean.getAddress();

                            textViewPositionContentInput.setText(dataBean.getContent());
                            PARAM_CONTENT=dataBean.getContent();
                            textViewPositionContactsInput.setText(dataBean.getContacts());
                            PARAM_CONTACTS=dataBean.getContacts();

                            // Coordinate, mobile and landline are copied only when the server
                            // value is not "". Otherwise the label keeps its layout text and the
                            // PARAM_ stays "", which matters for sureInfo's phone check.
                            if(!"".equals(dataBean.getCoordinate_address())){
                                textViewPositionCoordinateInput.setText(dataBean.getCoordinate_address());
                                PARAM_COORDINATE=dataBean.getCoordinate_address();
                                PARAM_LONGITUDE=dataBean.getLongitude();
                                PARAM_LATITUDE=dataBean.getLatitude();
                            }

                            if (!"".equals(dataBean.getMobile())){
                                textViewPositionPhoneInput.setText(dataBean.getMobile());
                                PARAM_PHONE=dataBean.getMobile();
                            }

                            if(!"".equals(dataBean.getPhone())){
                                textViewPositionTelephoneInput.setText(dataBean.getPhone());
                                PARAM_TELEPHONE=dataBean.getPhone();
                            }

                        }

                    }
                });
    }

    /**
     * For new jobs (STATUS 99) and status 0 the button submits directly. For other statuses it
     * toggles the popup menu, whose first entry submits.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        if(STATUS==0||STATUS==99){
            sureInfo();
        }else{
            showMenu();
        }
    }

    /**
     * Only jobs loaded with a status other than "" or "0" have this button, so job_id is set when
     * the refresh is posted.
     */
    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostRefresh();
    }

    /**
     * Posts the job id and company id to the refresh endpoint. On success it writes the same
     * refresh flag as the other requests and closes the screen.
     */
    private void doPostRefresh() {
        OkHttpUtils
                .post()
                .url(urlRefresh)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",job_id)
                .addParams("com_id",com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtjobCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtjobCreateActivity.this,response)) {//请求成功时执行
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("postRefresh","1");
                            editor.commit();
                            finish();
                        }

                    }
                });
    }

    /**
     * Toggles the menu: a tap while it is showing hides it, and a tap while it is hidden shows it
     * below textViewDrop.
     */
    private void showMenu() {
        if(popupWindow_choose!=null&&popupWindow_choose.isShowing()){
            popupWindow_choose.dismiss();
        }else{
            if(popupWindow_choose!=null&&!popupWindow_choose.isShowing()){
                // Shifted 15 pixels left of the anchor's left edge with no vertical offset.
                popupWindow_choose.showAsDropDown(textViewDrop,-15,0);
            }
        }
    }

    /**
     * Checks the required PARAM_ values in a fixed order and stops at the first one that is empty,
     * so only one toast appears per press. Example: with a name set but no category chosen, the
     * category toast shows and nothing is sent. Term, sex, education, wage unit, wage method and
     * coordinate are not checked here.
     */
    private void sureInfo() {
        if("".equals(PARAM_NAME)){
            Toast.makeText(this,"请填写兼职名称",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_SORT)){
            Toast.makeText(this,"请选择兼职类别",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_STARTTIME)){
            Toast.makeText(this,"请选择开始时间",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_ENDTIME)){
            Toast.makeText(this,"请选择结束时间",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_TIMETABLE)){
            Toast.makeText(this,"请选择时间表",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_NOP)){
            Toast.makeText(this,"请填写招聘人数",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_NOP)){
            Toast.makeText(this,"请填写招聘人数",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_WAGE)){
            Toast.makeText(this,"请填写薪资结算价格",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_AREA)){
            Toast.makeText(this,"请选择区域",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_ADDRESS)){
            Toast.makeText(this,"请填写详细地址",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_CONTENT)){
            Toast.makeText(this,"请填写兼职内容",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_CONTACTS)){
            Toast.makeText(this,"请填写联系人",Toast.LENGTH_SHORT).show();
            return;
        }else if("".equals(PARAM_PHONE)&&"".equals(PARAM_TELEPHONE)){
            Toast.makeText(this,"手机、座机至少填写一个联系方式",Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown only after validation passes, so a rejected form never leaves the overlay visible.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        // Only STATUS 99 creates a job. Status 0 and every other status update the job identified
        // by job_id.
        if(STATUS==0){
            //编辑，已填
            doPostUpdate();
        }else if(STATUS==99){
            doPostCreate();
        }else{
            doPostUpdate();
        }



    }

    /**
     * Sends every form field plus the job id. The field list matches doPostCreate's except that
     * create sends com_id in place of id.
     */
    private void doPostUpdate() {
        OkHttpUtils
                .post()
                .url(urlJobUpdate)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("id",job_id)
                .addParams("title",PARAM_NAME)
                .addParams("type_id",PARAM_SORT)
                .addParams("long_term",PARAM_TERM)
                .addParams("time_start",PARAM_STARTTIME)
                .addParams("time_end",PARAM_ENDTIME)
                .addParams("free_time",PARAM_TIMETABLE)
                .addParams("need_num",PARAM_NOP)
                .addParams("sex",PARAM_SEX)
                .addParams("education",PARAM_EDU)
                .addParams("salary_price",PARAM_WAGE)
                .addParams("salary_unit",PARAM_WAGEUNIT)
                .addParams("salary_method",PARAM_WAGEWAY)
                .addParams("city_id",PARAM_AREA)
                .addParams("address",PARAM_ADDRESS)
                .addParams("coordinate_address",PARAM_COORDINATE)
                .addParams("content",PARAM_CONTENT)
                .addParams("contacts",PARAM_CONTACTS)
                .addParams("mobile",PARAM_PHONE)
                .addParams("phone",PARAM_TELEPHONE)
                .addParams("longitude",PARAM_LONGITUDE)
                .addParams("latitude",PARAM_LATITUDE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtjobCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtjobCreateActivity.this,response)) {//请求成功时执行
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("postRefresh","1");
                            editor.commit();
                            finish();
                        }

                    }
                });
    }

    /**
     * Creates a job under the saved com_id. Empty optional values such as coordinate or landline
     * are still sent as "" parameters.
     */
    private void doPostCreate() {
        OkHttpUtils
                .post()
                .url(urlCreate)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer "+api_token)
                .addParams("com_id",com_id)
                .addParams("title",PARAM_NAME)
                .addParams("type_id",PARAM_SORT)
                .addParams("long_term",PARAM_TERM)
                .addParams("time_start",PARAM_STARTTIME)
                .addParams("time_end",PARAM_ENDTIME)
                .addParams("free_time",PARAM_TIMETABLE)
                .addParams("need_num",PARAM_NOP)
                .addParams("sex",PARAM_SEX)
                .addParams("education",PARAM_EDU)
                .addParams("salary_price",PARAM_WAGE)
                .addParams("salary_unit",PARAM_WAGEUNIT)
                .addParams("salary_method",PARAM_WAGEWAY)
                .addParams("city_id",PARAM_AREA)
                .addParams("address",PARAM_ADDRESS)
                .addParams("coordinate_address",PARAM_COORDINATE)
                .addParams("content",PARAM_CONTENT)
                .addParams("contacts",PARAM_CONTACTS)
                .addParams("mobile",PARAM_PHONE)
                .addParams("phone",PARAM_TELEPHONE)
                .addParams("longitude",PARAM_LONGITUDE)
                .addParams("latitude",PARAM_LATITUDE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtjobCreateActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(PtjobCreateActivity.this,response)) {//请求成功时执行
                            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("postRefresh","1");
                            editor.commit();
                            finish();
                        }

                    }
                });
    }

    /**
     * Only the back-confirmation dialog is routed here. Position 0 leaves without saving, and any
     * other position closes the dialog and keeps the form.
     */
    @Override
    public void onItemClick(Object o, int position) {

        if (o == alertBack){
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        }
    }
    /**
     * Closing the back dialog needs no follow-up, so this listener callback has no body.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Dispatches a row click by view id. Text rows start an editor screen with a bundle holding
     * "num" (a maximum length passed as a string), "title", optional "type" and "hint", and the
     * current "content". The editor's answer comes back through onActivityResult under that row's
     * request code.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                bundle.putString("num", "60");
                bundle.putString("title", "兼职名称");
                // When the label still shows its placeholder text, the editor gets "" instead, so
                // the placeholder is never edited or returned as a real value.
                if("请填写兼职名称".equals(textViewPositionNameInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_NAME);
                break;
            case R.id.relativeLayout_positionSort:
                pvOptionsSort.show();
                break;
            case R.id.relativeLayout_positionTerm:
                pvOptionsTerm.show();
                break;
            case R.id.relativeLayout_positionStartTime:
                chooseTime=0;
                // The picker opens on today's date each time, not on the previously picked date.
                pvTime.setDate(Calendar.getInstance());//弹出前重新设为当前时间
                pvTime.show();
                break;
            case R.id.relativeLayout_positionEndTime:
                chooseTime=1;
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            // The schedule screen receives the stored raw schedule string rather than the label,
            // because the label only shows a filled marker.
            case R.id.relativeLayout_positionTimeTable:
                if("请选择时间表".equals(textViewPositionNopInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content",PARAM_TIMETABLE);
                }
                intent.putExtras(bundle);
                intent.setClass(this, ChoosePtTimeActivity.class);
                startActivityForResult(intent,POSITION_TIMETABLE);
                break;
            case R.id.relativeLayout_positionNop:
                // Number of people and wage use "type" "num" with a length limit of 5. The hint
                // for number of people says that 0 means an unspecified number.
                bundle.putString("num", "5");
                bundle.putString("title", "招聘人数");
                bundle.putString("type", "num");
                bundle.putString("hint", "请填写招聘人数,0代表若干人");
                if("请填写招聘人数,0代表若干人".equals(textViewPositionNopInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionNopInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_NOP);
                break;
            case R.id.relativeLayout_positionSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_positionEdu:
                pvOptionsEdu.show();
                break;
            case R.id.relativeLayout_positionWage:
                bundle.putString("num", "5");
                bundle.putString("title", "薪资结算价格");
                bundle.putString("type", "num");
                bundle.putString("hint", "请填写薪资结算价格");
                if("请填写薪资结算价格".equals(textViewPositionWageInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionWageInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_WAGE);
                break;
            case R.id.relativeLayout_positionWageUnit:
                pvOptionsWageunit.show();
                break;
            case R.id.relativeLayout_positionWageWay:
                pvOptionsWageway.show();
                break;
            // Started without a result code. The chosen area comes back through the "nameJson" and
            // "cidJson" preferences, which onResume reads when this screen returns to the front.
            case R.id.relativeLayout_positionArea:
                bundle.putString("title", "地区");
                bundle.putString("json","province.json");
                bundle.putString("havetag","0");
                intent.putExtras(bundle);
                intent.setClass(this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_positionAddress:
                bundle.putString("num", "60");
                bundle.putString("title", "详细地址");
                if("请输入详细地址".equals(textViewPositionAddressInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionAddressInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_ADDRESS);
                break;
            case R.id.relativeLayout_positionCoordinate:
                // For a new job both values are "", so the map screen gets empty coordinates.
                bundle.putString("longitude", PARAM_LONGITUDE);
                bundle.putString("latitude", PARAM_LATITUDE);
                intent.putExtras(bundle);
                intent.setClass(this, BaiduMapActivity.class);
                startActivityForResult(intent,POSITION_COORDINATE);
                break;
            case R.id.relativeLayout_positionContent:
                // Job content is the only text field that uses EditActivity and allows up to 400
                // characters. The other text rows use EditSActivity.
                bundle.putString("num", "400");
                bundle.putString("title", "兼职内容");
                if("请填写兼职内容".equals(textViewPositionContentInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionContentInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditActivity.class);
                startActivityForResult(intent,POSITION_CONTENT);
                break;
            case R.id.relativeLayout_positionContacts:
                bundle.putString("num", "10");
                bundle.putString("title", "联系人");
                if("请输入联系人".equals(textViewPositionContactsInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionContactsInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_CONTACTS);
                break;
            case R.id.relativeLayout_positionPhone:
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                if("请输入手机号码".equals(textViewPositionPhoneInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionPhoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_PHONE);
                break;
            case R.id.relativeLayout_positionTelephone:
                bundle.putString("num", "20");
                bundle.putString("title", "固定电话");
                if("请输入固定电话".equals(textViewPositionTelephoneInput.getText().toString())){
                    bundle.putString("content","");
                }else{
                    bundle.putString("content", textViewPositionTelephoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent,POSITION_TELEPHONE);
                break;
        }
    }

    /**
     * Acts on any returned intent, whatever resultCode is. Each text case either shows the
     * returned content or, when it is "", puts the placeholder back and clears the PARAM_.
     * Example: clearing the contact name leaves PARAM_CONTACTS "", so sureInfo stops with the
     * contact toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            switch (requestCode) {
                case POSITION_NAME:
                    if("".equals(content)){
                        textViewPositionNameInput.setText("请填写兼职名称");
                        PARAM_NAME=content;
                    }else{
                        textViewPositionNameInput.setText(content);
                        PARAM_NAME=content;

                    }
                    break;
                case POSITION_NOP:
                    if("".equals(content)){
                        textViewPositionNopInput.setText("请填写招聘人数,0代表若干人");
                        PARAM_NOP=content;
                    }else{
                        textViewPositionNopInput.setText(content);
                        PARAM_NOP=content;
                    }
                    Log.e("===>PARAM_NOP",PARAM_NOP);
                    break;
                case POSITION_WAGE:
                    if("".equals(content)){
                        textViewPositionWageInput.setText("请填写薪资结算价格");
                        PARAM_WAGE=content;
                    }else{
                        textViewPositionWageInput.setText(content);
                        PARAM_WAGE=content;
                    }
                    Log.e("===>PARAM_WAGE",PARAM_WAGE);
                    break;
                case POSITION_ADDRESS:
                    if("".equals(content)){
                        textViewPositionAddressInput.setText("请输入详细地址");
                        PARAM_ADDRESS=content;
                    }else{
                        textViewPositionAddressInput.setText(content);
                        PARAM_ADDRESS=content;
                    }
                    Log.e("===>PARAM_ADDRESS",PARAM_ADDRESS);
                    break;
                case POSITION_CONTENT:
                    if("".equals(content)){
                        textViewPositionContentInput.setText("请填写兼职内容");
                        PARAM_CONTENT=content;
                    }else{
                        textViewPositionContentInput.setText(content);
                        PARAM_CONTENT=content;
                    }
                    Log.e("===>PARAM_CONTETNT",PARAM_CONTENT);
                    break;
                case POSITION_CONTACTS:
                    if("".equals(content)){
                        textViewPositionContactsInput.setText("请输入联系人");
                        PARAM_CONTACTS=content;
                    }else{
                        textViewPositionContactsInput.setText(content);
                        PARAM_CONTACTS=content;
                    }
                    Log.e("===>PARAM_CONTACTS",PARAM_CONTACTS);
                    break;
                case POSITION_PHONE:
                    if("".equals(content)){
                        textViewPositionPhoneInput.setText("请输入手机号码");
                        PARAM_PHONE=content;
                    }else{
                        textViewPositionPhoneInput.setText(content);
                        PARAM_PHONE=content;
                    }
                    Log.e("===>PARAM_PHONE",PARAM_PHONE);
                    break;
                case POSITION_TELEPHONE:
                    if("".equals(content)){
                        textViewPositionTelephoneInput.setText("请输入固定电话");
                        PARAM_TELEPHONE=content;
                    }else{
                        textViewPositionTelephoneInput.setText(content);
                        PARAM_TELEPHONE=content;
                    }
                    Log.e("===>PARAM_TELEPHONE",PARAM_TELEPHONE);
                    break;
                // The returned "content" is used as the address label and the coordinate text, and
                // the longitude and latitude come from the same bundle. Unlike the text fields,
                // there is no empty check, so empty values overwrite what was loaded.
                case POSITION_COORDINATE:
                    String longitude = bundle.getString("longitude", "");
                    String latitude = bundle.getString("latitude", "");
                    Log.e("====>","longitude:"+longitude+",latitude:"+latitude);
                    textViewPositionCoordinateInput.setText(content);
                    PARAM_COORDINATE=content;
                    PARAM_LONGITUDE=longitude;
                    PARAM_LATITUDE=latitude;
                    break;
                // A non-empty schedule string is stored as it is, while the label only switches
                // between the placeholder and a filled marker.
                case POSITION_TIMETABLE:
                    if("".equals(content)){
                        textViewPositionTimeTableInput.setText("请选择时间表");
                        PARAM_TIMETABLE=content;
                    }else{
                        textViewPositionTimeTableInput.setText("已填");
                        PARAM_TIMETABLE=content;
                    }
                    Log.e("PARAM_TIMETABLE====>","PARAM_TIMETABLE:"+PARAM_TIMETABLE);
                    break;


            }


        }
    }

    /**
     * Runs after onCreate and again on returning from the area list. The area is applied only when
     * both the display name and the id are non-empty; the id becomes PARAM_AREA.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String nameJson = sp.getString("nameJson","");
        String cidJson = sp.getString("cidJson","");
        String arrayFrom = sp.getString("arrayFrom","");
        if(!"".equals(nameJson)&&!"".equals(cidJson)){
            textViewPositionAreaInput.setText(nameJson);
            PARAM_AREA=cidJson;
            Log.e("PARAM_AREA===>",nameJson+","+PARAM_AREA);
        }
    }

    /**
     * Clears the area hand-off keys so a later form does not start with this one's area selection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nameJson","");
        editor.putString("cidJson","");
        editor.putString("arrayFrom","");
        editor.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here. Returning true consumes it, so the
        // screen stays open until the user confirms in alertBack; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//是否触发按键为back键
            alertBack.show();
            return true;
        } else {//如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }
}
