/*
 * Shows a form for one company department with six fields, lets each field be edited on a separate
 * screen, and posts the result to a server. When the intent's source is "from_manage", the screen
 * loads an existing department and saving sends an update; otherwise saving sends a create. Each
 * row click starts EditSActivity under a POSITION request code, and onActivityResult copies the
 * returned text into both the row's view and its PARAM field. Validation and all requests read
 * only the PARAM fields. frameLayoutAnim is shown before each request and hidden in every
 * callback.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：企业类--新建部门页面
 */

public class DepartmentCreateActivity extends BaseActivity
        implements OnItemClickListener, OnDismissListener {
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to learn
     * which row the returned text belongs to, so each value must be unique.
     */
    private final static int POSITION_NAME = 1;
    private final static int POSITION_CONTACTS = 2;
    private final static int POSITION_PHONE = 3;
    private final static int POSITION_LANDLINE = 4;
    private final static int POSITION_FAX = 5;
    private final static int POSITION_EMAIL = 6;

    //输入内容
    private String PARAM_NAME = "";
    /**
     * Together with PARAM_NAME, these hold the values that are validated and sent. They start as
     * "" and change only in doPostInit and onActivityResult, never by reading the views, so a
     * placeholder shown in a view is never sent as data.
     */
    private String PARAM_CONTACTS = "";
    private String PARAM_PHONE = "";
    private String PARAM_LANDLINE = "";
    private String PARAM_FAX = "";
    private String PARAM_EMAIL = "";

    /**
     * Endpoint URLs stay "" until initData assigns them during onCreate.
     */
    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";
    /**
     * Both values come from the "user" preferences with "" as the default. When either key is
     * absent, the requests go out with an empty token or an empty company id instead of failing
     * here.
     */
    private String api_token = "";      //用户api_token
    private String com_id = "";    //企业ID
    /**
     * departmentId is sent only by the load, update and delete requests. from is compared with
     * "from_manage" to choose between edit mode and create mode.
     */
    private String departmentId = "";   //部门ID
    private String from = "";       //来源

    /**
     * Both dialogs use this activity as their item-click listener. onItemClick tells them apart by
     * object identity, which works because each is created once in initView.
     */
    private AlertView alertBack;
    private AlertView alertDelete;

    /**
     * These fields are package-private because the generated binder assigns them directly. They
     * are null before bind runs and again after unbind.
     */
    TextView textViewDepartmentNameRight;
    TextView textViewDepartmentNameInput;
    RelativeLayout relativeLayoutDepartmentName;
    TextView textViewDepartmentContactsRight;
    TextView textViewDepartmentContactsInput;
    RelativeLayout relativeLayoutDepartmentContacts;
    TextView textViewDepartmentPhoneRight;
    TextView textViewDepartmentPhoneInput;
    RelativeLayout relativeLayoutDepartmentPhone;
    TextView textViewDepartmentLandlineRight;
    TextView textViewDepartmentLandlineInput;
    RelativeLayout relativeLayoutDepartmentLandline;
    TextView textViewDepartmentFaxRight;
    TextView textViewDepartmentFaxInput;
    RelativeLayout relativeLayoutDepartmentFax;
    TextView textViewDepartmentEmailRight;
    TextView textViewDepartmentEmailInput;
    RelativeLayout relativeLayoutDepartmentEmail;
    RelativeLayout relativeLayoutDepartmentDelete;// 删除部门
    TextView iconDelete;
    /**
     * Shown while a request runs and hidden again in that request's callbacks.
     */
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the views exist. It also has to precede
        // initView, which dereferences the bound fields right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_create);
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads from to decide whether to load
        // an existing department.
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.recruit.example/api/v1/company_department/create";
        urlUpdate = "https://www.recruit.example/api/v1/company_department/update";
        urlEdit = "https://www.recruit.example/api/v1/company_department/edit";
        urlDelete = "https://www.recruit.example/api/v1/company_department/delete";
        api_token = getSharedPreferences("user", Activity.MODE_PRIVATE)
                .getString("api_token", "");
        com_id = getSharedPreferences("user", Activity.MODE_PRIVATE)
                .getString("com_id", "");
        // getExtras returns null when the intent carries no extras. In that case departmentId and
        // from stay "" and the screen opens in create mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default covers a bundle that lacks the key.
            departmentId = bundle.getString("id", "");
            from = bundle.getString("from", "");
            Log.i("======>", from + "+abc" + departmentId);
        }
    }

    private void initView() {
        setTitle("\u516c\u53f8\u90e8\u95e8");
        setBackIcon();
        setTitleR("\u4fdd\u5b58");

        // Built once and reused each time it is shown. Its others array has a single entry, so
        // position 0 in onItemClick means that entry was chosen.
        alertBack = new AlertView("\u63d0\u793a", "\u4fe1\u606f\u672a\u4fdd\u5b58,\u8bf7\u786e\u8ba4\u662f\u5426\u9000\u51fa",
                "\u53d6\u6d88", new String[]{"\u786e\u5b9a"},
                null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);

        alertDelete = new AlertView("\u63d0\u793a", "\u8bf7\u786e\u8ba4\u662f\u5426\u5220\u9664\u8be5\u90e8\u95e8",
                "\u53d6\u6d88", new String[]{"\u786e\u5b9a"},
                null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        // One typeface loaded from the assets folder is shared by the six right-hand icons and the
        // delete icon.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewDepartmentNameRight.setTypeface(fontFace);
        textViewDepartmentContactsRight.setTypeface(fontFace);
        textViewDepartmentPhoneRight.setTypeface(fontFace);
        textViewDepartmentLandlineRight.setTypeface(fontFace);
        textViewDepartmentFaxRight.setTypeface(fontFace);
        textViewDepartmentEmailRight.setTypeface(fontFace);
        iconDelete.setTypeface(fontFace);
        // This replaces the listener the binder attached, so clicks on the overlay are consumed
        // here and never reach onViewClicked().
        frameLayoutAnim.setOnClickListener((view) -> {//空方法用来消费点击事件
        });

        // Edit mode shows the delete row, shows the overlay while the existing department loads,
        // and starts that load.
        if ("from_manage".equals(from)) {
            relativeLayoutDepartmentDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * 网络请求--查看部门信息
     */
    private void doPostInit() {
        // Posts only the department id, with a bearer token built from api_token. The callbacks
        // below fill the form from the reply.
        OkHttpUtils
                .post()
                .url(urlEdit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", departmentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Hiding the overlay lets the user work with the form again, which keeps
                        // whatever it showed before.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,
                                "\u64cd\u4f5c\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The body is read only when ParseJson.parse accepts the response;
                        // otherwise the form is left untouched.
                        if (ParseJson.parse(DepartmentCreateActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                // optString yields "" for any key missing from the data object.
                                String id = dataObject.optString("id", "");
                                String name = dataObject.optString("name", "");
                                String contacts = dataObject.optString("contacts", "");
                                String mobile = dataObject.optString("mobile", "");
                                String phone = dataObject.optString("phone", "");
                                String fax = dataObject.optString("fax", "");
                                String email = dataObject.optString("email", "");

                                // Name and contacts are copied even when empty. The four fields
                                // below are copied only when non-empty, so an empty mobile, for
                                // example, leaves the phone row's text and PARAM_PHONE as they
                                // were.
                                textViewDepartmentNameInput.setText(name);
                                PARAM_NAME = name;
                                textViewDepartmentContactsInput.setText(contacts);
                                PARAM_CONTACTS = contacts;
                                if (!"".equals(mobile)) {
                                    textViewDepartmentPhoneInput.setText(mobile);
                                    PARAM_PHONE = mobile;
                                }
                                if (!"".equals(phone)) {
                                    textViewDepartmentLandlineInput.setText(phone);
                                    PARAM_LANDLINE = phone;
                                }
                                if (!"".equals(fax)) {
                                    textViewDepartmentFaxInput.setText(fax);
                                    PARAM_FAX = fax;
                                }
                                if (!"".equals(email)) {
                                    textViewDepartmentEmailInput.setText(email);
                                    PARAM_EMAIL = email;
                                }

                            } catch (JSONException e) {
                                // A malformed body is only printed. The overlay is already hidden,
                                // and the form keeps its earlier contents.
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * 标题栏左侧按钮点击事件
     */
    @Override
    public void onBackClick() {
        super.onBackClick();
        // Leaving goes through the confirmation dialog. The activity finishes only when the user
        // confirms in onItemClick.
        alertBack.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == alertBack) {
            if (position == 0) {
                // Confirming exits without saving, and the entered PARAM values are discarded with
                // the activity.
                this.finish();
            } else {
                // Any other position just closes the dialog and keeps the form.
                alertBack.dismiss();
            }
        } else if (o == alertDelete) {
            if (position == 0) {
                // The overlay is shown before the request, and doPostDelete hides it again in both
                // of its callbacks.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Nothing needs resetting on dismissal, because both dialogs are reused as they are the next
     * time they are shown.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Target of the binder's listener on the overlay. initView replaces that listener, and the
     * body is empty.
     */
    public void onViewClicked() {
    }

    /**
     * Every editable row sends EditSActivity a "num" value, a title, a hint and the current
     * content, then waits for the result under its own POSITION code.
     */
    public void onViewClicked(View view) {
        Intent i = new Intent();
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_departmentName:
                // "num" is "20" for name and contacts, "11" for mobile, "13" for landline and fax,
                // and "60" for email.
                b.putString("num", "20");
                b.putString("title", "\u90e8\u95e8\u540d\u79f0");
                b.putString("hint", "\u8bf7\u8f93\u5165\u90e8\u95e8\u540d\u79f0");
                // The compared literal is the same one sent as the hint and written back by
                // onActivityResult on empty input. When the view still shows it, the editor
                // receives "" instead of the placeholder as text.
                if ("\u8bf7\u8f93\u5165\u90e8\u95e8\u540d\u79f0"
                        .equals(textViewDepartmentNameInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentNameInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_NAME);
                break;
            case R.id.relativeLayout_departmentContacts:
                b.putString("num", "20");
                b.putString("title", "\u8054\u7cfb\u4eba");
                b.putString("hint", "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba");
                if ("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba"
                        .equals(textViewDepartmentContactsInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentContactsInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_CONTACTS);
                break;
            case R.id.relativeLayout_departmentPhone:
                b.putString("num", "11");
                b.putString("title", "\u624b\u673a\u53f7\u7801");
                b.putString("hint", "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                if ("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801"
                        .equals(textViewDepartmentPhoneInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentPhoneInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_PHONE);
                break;
            case R.id.relativeLayout_departmentLandline:
                b.putString("num", "13");
                b.putString("title", "\u5ea7\u673a\u53f7\u7801");
                b.putString("hint", "\u8bf7\u8f93\u5165\u5ea7\u673a\u53f7\u7801");
                if ("\u8bf7\u8f93\u5165\u5ea7\u673a\u53f7\u7801"
                        .equals(textViewDepartmentLandlineInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentLandlineInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_LANDLINE);
                break;
            case R.id.relativeLayout_departmentFax:
                b.putString("num", "13");
                b.putString("title", "\u4f20\u771f\u53f7\u7801");
                b.putString("hint", "\u8bf7\u8f93\u5165\u4f20\u771f\u53f7\u7801");
                if ("\u8bf7\u8f93\u5165\u4f20\u771f\u53f7\u7801"
                        .equals(textViewDepartmentFaxInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentFaxInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_FAX);
                break;
            case R.id.relativeLayout_departmentEmail:
                b.putString("num", "60");
                b.putString("title", "\u7535\u5b50\u90ae\u4ef6");
                b.putString("hint", "\u8bf7\u8f93\u5165\u7535\u5b50\u90ae\u4ef6");
                if ("\u8bf7\u8f93\u5165\u7535\u5b50\u90ae\u4ef6"
                        .equals(textViewDepartmentEmailInput.getText().toString()))
                    b.putString("content", "");
                else
                    b.putString("content", textViewDepartmentEmailInput.getText().toString());
                i.putExtras(b);
                i.setClass(this, EditSActivity.class);
                startActivityForResult(i, POSITION_EMAIL);
                break;
            case R.id.relativeLayout_department_delete:
                // The delete row only opens the confirmation; the request itself starts in
                // onItemClick.
                alertDelete.show();
                break;
        }
    }

    /**
     * 网络请求--删除部门
     */
    private void doPostDelete() {
        // Sends only the department id.
        OkHttpUtils
                .post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", departmentId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,
                                "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The screen closes only when ParseJson.parse accepts the reply. Otherwise
                        // it stays open with the overlay hidden.
                        if (ParseJson.parse(DepartmentCreateActivity.this, response))
                            finish();
                    }
                });
    }

    /**
     * 接受子页面编辑后的返回值（Activity跳转传值）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // A null result Intent leaves every field unchanged, for example when the editor closes
        // without setting result data.
        if (i == null)
            return;
        // An empty result puts the row's placeholder literal back in the view and clears the
        // matching PARAM field. sureInfo checks the PARAM fields, never the view text.
        String s = i.getExtras().getString("content", "");
        // A requestCode that matches none of the cases changes nothing.
        switch (requestCode) {
            case POSITION_NAME:
                // For example, if the user clears the name, s is "", the view gets the placeholder
                // and PARAM_NAME becomes "". sureInfo then refuses to save until a name is entered
                // again.
                if ("".equals(s)) {
                    textViewDepartmentNameInput.setText("\u8bf7\u8f93\u5165\u90e8\u95e8\u540d\u79f0");
                    PARAM_NAME = s;
                } else {
                    textViewDepartmentNameInput.setText(s);
                    PARAM_NAME = s;
                }
                break;
            case POSITION_CONTACTS:
                if ("".equals(s)) {
                    textViewDepartmentContactsInput.setText("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba");
                    PARAM_CONTACTS = s;
                } else {
                    textViewDepartmentContactsInput.setText(s);
                    PARAM_CONTACTS = s;
                }
                break;
            case POSITION_PHONE:
                if ("".equals(s)) {
                    textViewDepartmentPhoneInput.setText("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    PARAM_PHONE = s;
                } else {
                    textViewDepartmentPhoneInput.setText(s);
                    PARAM_PHONE = s;
                }
                break;
            case POSITION_LANDLINE:
                if ("".equals(s)) {
                    textViewDepartmentLandlineInput.setText("\u8bf7\u8f93\u5165\u5ea7\u673a\u53f7\u7801");
                    PARAM_LANDLINE = s;
                } else {
                    textViewDepartmentLandlineInput.setText(s);
                    PARAM_LANDLINE = s;
                }
                break;
            case POSITION_FAX:
                if ("".equals(s)) {
                    textViewDepartmentFaxInput.setText("\u8bf7\u8f93\u5165\u4f20\u771f\u53f7\u7801");
                    PARAM_FAX = s;
                } else {
                    textViewDepartmentFaxInput.setText(s);
                    PARAM_FAX = s;
                }
                break;
            case POSITION_EMAIL:
                if ("".equals(s)) {
                    textViewDepartmentEmailInput.setText("\u8bf7\u8f93\u5165\u7535\u5b50\u90ae\u4ef6");
                    PARAM_EMAIL = s;
                } else {
                    textViewDepartmentEmailInput.setText(s);
                    PARAM_EMAIL = s;
                }
                break;
        }
    }

    /**
     * 标题栏右侧按钮点击事件--保存
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Saving always goes through validation first; no request starts from here directly.
        sureInfo();
    }

    /**
     * 确定输入完整信息
     */
    private void sureInfo() {
        // Checks run in order: name, then contacts, then at least one of mobile or landline. Fax
        // and email are optional. Only the first failing check is reported, so with a name and
        // contacts set but both numbers empty, the third message appears.
        if (!"".equals(PARAM_NAME)) {
            if (!"".equals(PARAM_CONTACTS)) {
                if (!"".equals(PARAM_PHONE) || !"".equals(PARAM_LANDLINE)) {
                    // The overlay is shown only after validation passes, and every callback of the
                    // chosen request hides it again.
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    // Uses the same test as initView, so a screen that loaded an existing
                    // department updates it instead of creating another.
                    if ("from_manage".equals(from)) {
                        doPostUpdate();
                    } else {
                        doPostCreate();
                    }
                } else {
                    Toast.makeText(this, "\u624b\u673a\u3001\u5ea7\u673a\u81f3\u5c11\u586b\u5199\u4e00\u4e2a\u8054\u7cfb\u65b9\u5f0f",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u90e8\u95e8\u540d\u79f0", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络post请求--添加部门
     */
    private void doPostCreate() {
        // Sends com_id and all six PARAM values. Optional fields left blank go out as "".
        OkHttpUtils
                .post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .addParams("name", PARAM_NAME)
                .addParams("contacts", PARAM_CONTACTS)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINE)
                .addParams("fax", PARAM_FAX)
                .addParams("email", PARAM_EMAIL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,
                                "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The screen closes only on a reply ParseJson.parse accepts, so the
                        // entered values stay for another attempt otherwise.
                        if (ParseJson.parse(DepartmentCreateActivity.this, response))
                            finish();
                    }
                });
    }

    /**
     * 网络请求--修改部门
     */
    private void doPostUpdate() {
        // Same parameters as the create request plus the department id, posted to the update
        // endpoint.
        OkHttpUtils
                .post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", departmentId)
                .addParams("com_id", com_id)
                .addParams("name", PARAM_NAME)
                .addParams("contacts", PARAM_CONTACTS)
                .addParams("mobile", PARAM_PHONE)
                .addParams("phone", PARAM_LANDLINE)
                .addParams("fax", PARAM_FAX)
                .addParams("email", PARAM_EMAIL)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(DepartmentCreateActivity.this,
                                "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // A rejected reply keeps the form open with its values, and the overlay is
                        // already hidden.
                        if (ParseJson.parse(DepartmentCreateActivity.this, response))
                            finish();
                    }
                });
    }

    /**
     * 重写返回键(Activity中返回按钮）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key shows the same confirmation as the title-bar button. Returning
        // true stops the default handling, so the activity is not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        // Other keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
