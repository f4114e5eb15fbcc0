/*
 * Drives the contact-details step of a company profile in two modes, chosen by the "from" extra.
 * With "from_manage" it loads the saved contact data from the edit endpoint, and the title-right
 * button posts changes to the update endpoint. Otherwise it takes the basic company fields passed
 * in by the earlier step, validates them together with the contact fields, and posts everything to
 * the create endpoint. On success it stores the returned company id and moves on to
 * WelfareActivity. Each row opens an editor activity, and the result updates both the row's text
 * and its PARAM_ field; the PARAM_ fields are what get sent. The area pick arrives through shared
 * preferences instead of an activity result.
 */
package com.fennoria.ywkjee.activity;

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

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写公司资料——联系人方式
 */

public class ContactWayActivity extends AppCompatActivity {

    /**
     * Assigned by ContactWayActivity$$ViewBinder during ButterKnife.bind in onCreate. They are
     * package-visible so the binder can write them, and they are null until that call.
     */
    TextView textViewTitle;
    TextView textViewContact;
    TextView textViewPhone;
    TextView textViewLandlineNumber;
    TextView textViewFaxNo;
    TextView textViewEmailNo;
    TextView textViewQq;
    TextView textViewComWeb;
    TextView textViewArea;
    TextView textViewAddress;
    TextView textViewBusRoute;
    TextView textViewCoordinateAddress;
    RelativeLayout relativeLayoutContact;
    RelativeLayout relativeLayoutPhone;
    RelativeLayout relativeLayoutLandlineNumber;
    RelativeLayout relativeLayoutFaxNo;
    RelativeLayout relativeLayoutEmailNo;
    RelativeLayout relativeLayoutQq;
    RelativeLayout relativeLayoutComWeb;
    RelativeLayout relativeLayoutArea;
    RelativeLayout relativeLayoutAddress;
    RelativeLayout relativeLayoutBusRoute;
    RelativeLayout relativeLayoutCoordinate;
    RelativeLayout relativeLayoutCoordinateAddress;
    TextView textViewTitleRight;
    TextView textViewTitleLeft;
    RelativeLayout baseBackLayout;
    FrameLayout frameLayoutAnim;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;

    /**
     * Kept so doPost can write the new company id to the same "user" preferences file that
     * initData read from.
     */
    private SharedPreferences sharedPreferences;
    private String api_token;
    private String com_id;
    /**
     * Contact values cached in preferences; initData uses them to prefill rows before any server
     * data arrives.
     */
    private String contacts,email,mobile,phone;
    /**
     * "from_manage" selects manage mode; any other value selects create mode. It stays null when
     * the intent has no extras, and because every check calls "from_manage".equals(from), null
     * simply means create mode.
     */
    private String from;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so they must
     * stay distinct. The area row has no code because it uses startActivity.
     */
    private static final int POSITION_CONTACT = 1;//联系人
    private static final int POSITION_PHONE = 2;//联系电话
    private static final int POSITION_LANDLINENUM = 3;//座机号码
    private static final int POSITION_FAXNO = 4;//传真号码
    private static final int POSITION_EMAILNO = 5;//电子邮件
    private static final int POSITION_QQ = 6;//QQ
    private static final int POSITION_COMWEB = 7;//公司网站
    private static final int POSITION_ADDRESS = 8;//详细地址
    private static final int POSITION_BUSROUTE = 9;//乘车路线
    private static final int POSITION_COORDINATEADDRESS = 10;//定位地址
    /**
     * Values sent to the server, where "" means not set. The first seven come only from intent
     * extras in create mode. The rest come from preferences, the edit response or editor results,
     * and a row's placeholder text is never copied into them.
     */
    private String PARAM_COMNAME = "";//公司名称
    private String PARAM_BRAND = "";//品牌
    private String PARAM_INDUSTRY = "";//行业
    private String PARAM_NATURE = "";//公司性质
    private String PARAM_TIME = "";//成立时间
    private String PARAM_STAFF = "";//员工人数
    private String PARAM_ABSTRACT = "";//公司简介
    private String PARAM_CONTACT = "";//联系人
    private String PARAM_PHONE = "";//手机号码
    private String PARAM_LANDLINENUM = "";//座机号码
    private String PARAM_FAXNO = "";//传真号码
    private String PARAM_EMAILNO = "";//电子邮箱
    private String PARAM_QQ = "";//qq
    private String PARAM_COMWEB = "";//公司网站
    private String PARAM_AREA = "";//地区id
    private String PARAM_ADDRESS = "";//详细地址
    private String PARAM_BUSROUTE = "";//乘车路线
    private String PARAM_LONGITUDE = "";//经度
    private String PARAM_LATITUDE = "";//纬度
    private String PARAM_COORDINATEADDRESS = "";//定位地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must exist before bind, bind must fill the fields before
        // initView and initData touch them, and initView sets the "next step" label before
        // initData can replace it with "save" in manage mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_way);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Prefills from preferences, reads the create-mode extras, then switches the screen into
     * manage mode and starts the load request when "from" says so.
     */
    private void initData() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        contacts= sharedPreferences.getString("contacts", "");
        email= sharedPreferences.getString("email", "");
        mobile= sharedPreferences.getString("mobile", "");
        phone= sharedPreferences.getString("phone", "");

        // getExtras returns null when the intent carries no extras. from and the seven company
        // fields then keep their defaults, and sureInfo's first check later fails without showing
        // any message.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from", "");
            PARAM_COMNAME = bundle.getString("PARAM_COMNAME", "");
            PARAM_BRAND = bundle.getString("PARAM_BRAND", "");
            PARAM_INDUSTRY = bundle.getString("PARAM_INDUSTRY", "");
            PARAM_NATURE = bundle.getString("PARAM_NATURE", "");
            PARAM_TIME = bundle.getString("PARAM_TIME", "");
            PARAM_STAFF = bundle.getString("PARAM_STAFF", "");
            PARAM_ABSTRACT = bundle.getString("PARAM_ABSTRACT", "");
        }

        // Each prefill applies only to a non-empty value, so an empty preference leaves the
        // layout's placeholder text and the matching PARAM_ field as "".
        if (!"".equals(contacts)) {
            textViewContact.setText(contacts);
            PARAM_CONTACT = contacts;
        }
        if (!"".equals(email)) {
            textViewEmailNo.setText(email);
            PARAM_EMAILNO = email;
        }
        if (!"".equals(mobile)) {
            textViewPhone.setText(mobile);
            PARAM_PHONE = mobile;
        }
        if (!"".equals(phone)) {
            textViewLandlineNumber.setText(phone);
            PARAM_LANDLINENUM = phone;
        }

        // Manage mode swaps the right label to "save", replaces the left title with a back button
        // and shows the overlay until the edit request answers.
        if ("from_manage".equals(from)) {
            textViewTitleRight.setText(getString(R.string.save));
            textViewTitleLeft.setVisibility(View.GONE);
            baseBackLayout.setVisibility(View.VISIBLE);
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
     * Posts the company id with the bearer token to the edit endpoint and copies the returned
     * contact data into the rows and PARAM_ fields. The callbacks change views directly, which
     * relies on OkHttpUtils delivering them on the main thread.
     */
    private void doPostInit() {
        OkHttpUtils.post()
                .url("https://www.recruit.example/api/v1/company_basic/conn/edit")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The overlay is hidden on failure too, otherwise it would keep swallowing
                        // every tap on the screen.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before the body is checked, so a response that
                        // ParseJson.parse rejects still leaves the screen usable.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(ContactWayActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.optJSONObject("data");
                                String contacts = data.optString("contacts", "");
                                String mobile = data.optString("mobile", "");
                                String phone = data.optString("phone", "");
                                String fax = data.optString("fax", "");
                                String email = data.optString("email", "");
                                String qq = data.optString("qq", "");
                                String website = data.optString("website", "");
                                String region = data.optString("region", "");
                                String address = data.optString("address", "");
                                String lines = data.optString("lines", "");
                                String coordinate_address = data.optString("coordinate_address", "");
                                String latitude = data.optString("latitude", "");
                                String longitude = data.optString("longitude", "");
                                String region_name = data.optString("region_name", "");

                                // These five rows are overwritten even with "", so an empty server
                                // value replaces any prefill. The rows from mobile onward change
                                // only for a non-empty value, so the preference prefill survives.
                                // For example, a mobile of "" keeps the number read in initData.
                                textViewContact.setText(contacts);
                                PARAM_CONTACT = contacts;
                                // The row shows region_name while PARAM_AREA keeps the region id,
                                // which is what the update request sends.
                                textViewArea.setText(region_name);
                                PARAM_AREA = region;
                                textViewAddress.setText(address);
                                PARAM_ADDRESS = address;
                                textViewBusRoute.setText(lines);
                                PARAM_BUSROUTE = lines;
                                textViewCoordinateAddress.setText(coordinate_address);
                                PARAM_COORDINATEADDRESS = coordinate_address;

                                if (!"".equals(mobile)) {
                                    textViewPhone.setText(mobile);
                                    PARAM_PHONE = mobile;
                                }
                                // Latitude is copied only together with a non-empty longitude, so
                                // the pair sent later comes from the same source.
                                if (!"".equals(longitude)){
                                    PARAM_LONGITUDE = longitude;
                                    PARAM_LATITUDE = latitude;
                                }
                                if (!"".equals(phone)){
                                    textViewLandlineNumber.setText(phone);
                                    PARAM_LANDLINENUM = phone;
                                }
                                if (!"".equals(fax)){
                                    textViewFaxNo.setText(fax);
                                    PARAM_FAXNO = fax;
                                }
                                if (!"".equals(email)){
                                    textViewEmailNo.setText(email);
                                    PARAM_EMAILNO = email;
                                }
                                if (!"".equals(qq)){
                                    textViewQq.setText(qq);
                                    PARAM_QQ = qq;
                                }
                                if (!"".equals(website)){
                                    textViewComWeb.setText(website);
                                    PARAM_COMWEB = website;
                                }

                            } catch (JSONException e) {
                                // A malformed body is only printed, and whatever rows were already
                                // set before the exception stay as they are.
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    private void initView() {
        // The right label starts as "next step" for create mode; initData replaces it in manage
        // mode, so this must run first.
        textViewTitle.setText(getString(R.string.contact_way));
        textViewTitleRight.setText(getString(R.string.next_step));

        // Swallow clicks while the loading overlay is shown
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Single click handler for every bound row and the right title text. Editor rows pass a "num"
     * string, a title, a hint and the current content, and they use their POSITION_ constant as
     * the request code. When the row still shows its hint text, content is sent as "" so the
     * editor does not start with the placeholder. For example, a phone row showing "请输入手机号码" sends
     * content "".
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.relativeLayout_contact://联系人
                bundle.putString("num", "20");
                bundle.putString("title", "联系人");
                bundle.putString("hint", "请输入联系人");
                if ("请输入联系人".equals(textViewContact.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewContact.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACT);

                break;
            case R.id.relativeLayout_phone://手机号
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                bundle.putString("hint", "请输入手机号码");
                if ("请输入手机号码".equals(textViewPhone.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPhone.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_landline_number://座机号码
                bundle.putString("num", "13");
                bundle.putString("title", "座机号码");
                bundle.putString("hint", "请输入座机号码");
                if ("请输入座机号码".equals(textViewLandlineNumber.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewLandlineNumber.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_LANDLINENUM);
                break;
            case R.id.relativeLayout_fax_no://传真号码
                bundle.putString("num", "13");
                bundle.putString("title", "传真号码");
                bundle.putString("hint", "请输入传真号码");
                if ("请输入传真号码".equals(textViewFaxNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewFaxNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_FAXNO);
                break;
            case R.id.relativeLayout_email_no://电子邮件
                bundle.putString("num", "50");
                bundle.putString("title", "电子邮件");
                bundle.putString("hint", "请输入电子邮件");
                if ("请输入电子邮件".equals(textViewEmailNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewEmailNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_EMAILNO);
                break;
            case R.id.relativeLayout_qq://QQ
                bundle.putString("num", "20");
                bundle.putString("title", "QQ");
                bundle.putString("hint", "请输入qq");
                if ("请输入qq".equals(textViewQq.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewQq.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_QQ);
                break;
            case R.id.relativeLayout_com_web://公司网站
                bundle.putString("num", "60");
                bundle.putString("title", "公司网站");
                bundle.putString("hint", "请输入公司网站");
                if ("请输入公司网站".equals(textViewComWeb.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComWeb.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_COMWEB);
                break;
            // Opened with startActivity, so no result returns here. The picked area comes back
            // through the nameJson and cidJson preferences, which onResume reads when this screen
            // shows again.
            case R.id.relativeLayout_area://地区
                bundle.putString("title", "地区");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, Listview2Activity.class);
                startActivity(intent);
                break;
            // Address and bus route use EditActivity with "num" 500; the shorter fields above use
            // EditSActivity.
            case R.id.relativeLayout_address://详细地址
                bundle.putString("num", "500");
                bundle.putString("title", "详细地址");
                bundle.putString("hint", "请输入详细地址");
                if ("请输入详细地址".equals(textViewAddress.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewAddress.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_ADDRESS);
                break;
            case R.id.relativeLayout_bus_route://乘车路线
                bundle.putString("num", "500");
                bundle.putString("title", "乘车路线");
                bundle.putString("hint", "请输入乘车路线");
                if ("请输入乘车路线".equals(textViewBusRoute.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewBusRoute.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_BUSROUTE);
                break;
            // Sends the current coordinates, which are "" until the server or an earlier map
            // result has set them.
            case R.id.relativeLayout_coordinate_address://定位地址
                bundle.putString("longitude", PARAM_LONGITUDE);
                bundle.putString("latitude", PARAM_LATITUDE);
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, BaiduMapActivity.class);
                startActivityForResult(intent, POSITION_COORDINATEADDRESS);
                break;
            case R.id.textView_titleRight://下一步 / 保存
                // Manage mode saves at once without sureInfo's checks; create mode must pass them
                // before anything is posted.
                if ("from_manage".equals(from)) {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostSubmit();
                } else {
                    sureInfo();
                }
                break;
        }
    }

    /**
     * Sends every contact PARAM_ field, including empty ones, with the company id to the update
     * endpoint. The screen closes only when ParseJson.parse accepts the response; on failure it
     * stays open with the values the user entered.
     */
    private void doPostSubmit() {
        OkHttpUtils.post()
                .url("https://www.recruit.example/api/v1/company_basic/conn/update")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("contacts", PARAM_CONTACT)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINENUM)
                .addParams("fax", PARAM_FAXNO)
                .addParams("email", PARAM_EMAILNO)
                .addParams("qq", PARAM_QQ)
                .addParams("website", PARAM_COMWEB)
                .addParams("region", PARAM_AREA)
                .addParams("address", PARAM_ADDRESS)
                .addParams("lines", PARAM_BUSROUTE)
                .addParams("longitude", PARAM_LONGITUDE)
                .addParams("latitude", PARAM_LATITUDE)
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(ContactWayActivity.this, response)) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 确定信息，发送请求
     */
    private void sureInfo() {
        // The checks run in a fixed order and stop at the first failure. The six company fields
        // have no else branch, so any one of them empty means no message and no request; brand is
        // not required. Next, the contact is required, then at least one of mobile or landline,
        // then area, then address. For example, contact "A" with both numbers empty shows the "at
        // least one of mobile and landline" toast, and nothing is posted.
        if (!"".equals(PARAM_COMNAME) && !"".equals(PARAM_INDUSTRY)
                && !"".equals(PARAM_NATURE) && !"".equals(PARAM_TIME)
                && !"".equals(PARAM_STAFF) && !"".equals(PARAM_ABSTRACT)) {
            if (!"".equals(PARAM_CONTACT)) {
                if ("".equals(PARAM_PHONE) && "".equals(PARAM_LANDLINENUM)) {
                    Toast.makeText(ContactWayActivity.this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (!"".equals(PARAM_AREA)) {
                        if (!"".equals(PARAM_ADDRESS)) {
                            Log.i("======>", PARAM_COMNAME + "," + PARAM_BRAND + "," + PARAM_INDUSTRY + "," + PARAM_NATURE
                                    + "," + PARAM_TIME + "," + PARAM_STAFF + "," + PARAM_ABSTRACT);
                            Log.i("======>", PARAM_CONTACT + "," + PARAM_PHONE + "," + PARAM_LANDLINENUM
                                    + "," + PARAM_FAXNO + "," + PARAM_EMAILNO + "," + PARAM_QQ + "," + PARAM_COMWEB);
                            Log.i("======>", PARAM_AREA + "," + PARAM_ADDRESS + "," + PARAM_BUSROUTE + "," + PARAM_COORDINATEADDRESS);

                            // Shown before the request starts; both callbacks of doPost hide it
                            // again.
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        } else {
                            Toast.makeText(ContactWayActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ContactWayActivity.this, "请输入地区", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(ContactWayActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the company fields from the earlier step together with all contact fields to the
     * create endpoint. On success it saves the returned id as com_id, opens the welfare screen in
     * register mode and closes this one.
     */
    private void doPost() {
        OkHttpUtils.post()
                .url("https://www.recruit.example/api/v1/company_basic/create")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("company_name", PARAM_COMNAME)
                .addParams("brands", PARAM_BRAND)
                .addParams("industry", PARAM_INDUSTRY)
                .addParams("comkind", PARAM_NATURE)
                .addParams("established", PARAM_TIME)
                .addParams("employee_num", PARAM_STAFF)
                .addParams("profile", PARAM_ABSTRACT)
                .addParams("contacts", PARAM_CONTACT)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINENUM)
                .addParams("fax", PARAM_FAXNO)
                .addParams("email", PARAM_EMAILNO)
                .addParams("qq", PARAM_QQ)
                .addParams("website", PARAM_COMWEB)
                .addParams("region", PARAM_AREA)
                .addParams("address", PARAM_ADDRESS)
                .addParams("lines", PARAM_BUSROUTE)
                .addParams("longitude", PARAM_LONGITUDE)
                .addParams("latitude", PARAM_LATITUDE)
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(ContactWayActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.optJSONObject("data");
                                // optString with no fallback returns "" when "id" is absent, and
                                // that "" would then be stored as com_id.
                                String comId = data.optString("id");

                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("com_id", comId);
                                // commit writes synchronously, so com_id is already stored when
                                // WelfareActivity starts.
                                editor.commit();

                                Intent intent = new Intent();
                                intent.setClass(ContactWayActivity.this, WelfareActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "公司福利");
                                bundle.putString("FROM_REGISTER", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);

                                // Finishing here means the back button on the welfare screen does
                                // not return to this form.
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the started screen closes without setting a result, for example by
        // back, so the row keeps its value. resultCode itself is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            // In each editor case, an empty content puts the placeholder back into the row and
            // sets the PARAM_ field to "". Clearing a value therefore removes it from the request,
            // and clearing the contact blocks sureInfo.
            switch (requestCode) {
                case POSITION_CONTACT://联系人
                    String con = bundle.getString("content", "");
                    if ("".equals(con)) {
                        textViewContact.setText("请输入联系人");
                        PARAM_CONTACT = con;
                    } else {
                        textViewContact.setText(con);
                        PARAM_CONTACT = con;
                    }
                    break;
                // For example, returning "" here shows "请输入手机号码" and sets PARAM_PHONE to "".
                // sureInfo then rejects the form unless a landline is set.
                case POSITION_PHONE://联系电话
                    String phone = bundle.getString("content", "");
                    if ("".equals(phone)) {
                        textViewPhone.setText("请输入手机号码");
                        PARAM_PHONE = phone;
                    } else {
                        textViewPhone.setText(phone);
                        PARAM_PHONE = phone;
                    }
                    break;
                case POSITION_LANDLINENUM://座机号码
                    String landlineNum = bundle.getString("content", "");
                    if ("".equals(landlineNum)) {
                        textViewLandlineNumber.setText("请输入座机号码");
                        PARAM_LANDLINENUM = landlineNum;
                    } else {
                        textViewLandlineNumber.setText(landlineNum);
                        PARAM_LANDLINENUM = landlineNum;
                    }
                    break;
                case POSITION_FAXNO://传真号码
                    String faxNo = bundle.getString("content", "");
                    if ("".equals(faxNo)) {
                        textViewFaxNo.setText("请输入传真号码");
                        PARAM_FAXNO = faxNo;
                    } else {
                        textViewFaxNo.setText(faxNo);
                        PARAM_FAXNO = faxNo;
                    }
                    break;
                case POSITION_EMAILNO://电子邮件
                    String email = bundle.getString("content", "");
                    if ("".equals(email)) {
                        textViewEmailNo.setText("请输入电子邮件");
                        PARAM_EMAILNO = email;
                    } else {
                        textViewEmailNo.setText(email);
                        PARAM_EMAILNO = email;
                    }
                    break;
                case POSITION_QQ://qq
                    String qq = bundle.getString("content", "");
                    if ("".equals(qq)) {
                        textViewQq.setText("请输入qq");
                        PARAM_QQ = qq;
                    } else {
                        textViewQq.setText(qq);
                        PARAM_QQ = qq;
                    }
                    break;
                case POSITION_COMWEB://公司网站
                    String cw = bundle.getString("content", "");
                    if ("".equals(cw)) {
                        textViewComWeb.setText("请输入公司网站");
                        PARAM_COMWEB = cw;
                    } else {
                        textViewComWeb.setText(cw);
                        PARAM_COMWEB = cw;
                    }
                    break;
                case POSITION_ADDRESS://详细地址
                    String address = bundle.getString("content", "");
                    if ("".equals(address)) {
                        textViewAddress.setText("请输入详细地址");
                        PARAM_ADDRESS = address;
                    } else {
                        textViewAddress.setText(address);
                        PARAM_ADDRESS = address;
                    }
                    break;
                case POSITION_BUSROUTE://乘车路线
                    String ca = bundle.getString("content", "");
                    if ("".equals(ca)) {
                        textViewBusRoute.setText("请输入乘车路线");
                        PARAM_BUSROUTE = ca;
                    } else {
                        textViewBusRoute.setText(ca);
                        PARAM_BUSROUTE = ca;
                    }
                    break;
                // Unlike the editor rows, this case shows no placeholder: an empty address leaves
                // the row blank, and missing coordinates become "".
                case POSITION_COORDINATEADDRESS://定位地址
                    String coordinateAddress = bundle.getString("content", "");
                    String longitude = bundle.getString("longitude", "");
                    String latitude = bundle.getString("latitude", "");
                    textViewCoordinateAddress.setText(coordinateAddress);
                    PARAM_COORDINATEADDRESS = coordinateAddress;
                    PARAM_LONGITUDE = longitude;
                    PARAM_LATITUDE = latitude;
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first show and again when the area picker closes. The pick is
        // applied only when both the name and the id are non-empty. In manage mode, a later edit
        // response still overwrites both the row and PARAM_AREA.
        super.onResume();
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String head = sp.getString("nameJson", "");
        String id = sp.getString("cidJson", "");
        sp.getString("arrayFrom", "");
        if (!"".equals(head) && !"".equals(id)) {
            // The row shows the area name and PARAM_AREA keeps the id, the same split as in the
            // edit response.
            textViewArea.setText(head);
            PARAM_AREA = id;
            Log.e("onResume===>", head + "," + id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picked area is read only while this screen lives, so an unsaved pick does not come back.
        getSharedPreferences("user", MODE_PRIVATE).edit().remove("nameJson").remove("cidJson").commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled, so the key-up event does not trigger
        // this a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Manage mode behaves like a normal back; the back layout's listener does the same.
            if ("from_manage".equals(from)) {
                onBackPressed();
            } else {
                // Create mode requires two presses within 2000 ms. For example, a press at 10000
                // with exitTime 0 shows the toast and records 10000; a press at 11500 is 1500 ms
                // later, so the app finishes and System.exit(0) ends the process.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            // Returning true consumes the event, so the default back handling does not also close
            // the screen after the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
