/*
 * Lets a user pick company welfare items as tags, then either hands them back to the calling
 * screen or saves them to the server. onCreate binds the views first. initData then reads the
 * stored token, company id and intent extras, and wires the two tag containers. initView fills the
 * chosen tags from the passed welfare string or, on the management path, from a server fetch.
 * listMyWelfare tracks the order of tags in the chosen container, and the title-bar right button
 * joins it into one comma-separated string. That string goes to a server update on the
 * registration and management paths, and to a result Intent otherwise.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareActivity extends BaseActivity {
    TagContainerLayout tagcontainerLayoutMyWelfare;
    TagContainerLayout tagcontainerLayoutAllWelfare;
    EditText editTextWelfareAdd;
    Button buttonWelfareAdd;
    RelativeLayout activityWelfare;
    FrameLayout frameLayoutAnim;

    /**
     * Time in epoch millis of the last back press that showed the exit prompt. Because it starts
     * at 0, the first press on the registration path always prompts.
     */
    private long exitTime = 0;
    private SharedPreferences sharedPreferences;
    private String api_token;
    private String com_id;

    private String title = "";
    private String from = "";
    private String welfare = ""; //传过来的所有福利
    /**
     * The value "1" marks the registration path. It hides the back button, turns back into a
     * double-press exit, and opens MainActivity after a successful save.
     */
    private String FROM_REGISTER = ""; //标识从注册Acivity过来的
    private ArrayList<String> listAllWelfare = new ArrayList<>();  //所有工作福利的list
    /**
     * Index i here matches tag position i in tagcontainerLayoutMyWelfare, and the removal handlers
     * depend on that match.
     */
    private ArrayList<String> listMyWelfare = new ArrayList<>(); //我添加的福利
    private String PARAM_WELFARE = "";
    private String welfareArray = ""; //最终使用的福利💰

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // Binding has to come before initData, which immediately calls methods on the bound tag
        // containers and the overlay.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
            welfare = bundle.getString("welfare", "");
            FROM_REGISTER = bundle.getString("FROM_REGISTER", "");
        }
        //所有福利列表
        listAllWelfare = new ArrayList<>();
        listAllWelfare.add("双休");
        listAllWelfare.add("包吃");
        listAllWelfare.add("包住");
        listAllWelfare.add("五险");
        listAllWelfare.add("公积金");
        listAllWelfare.add("配车");
        listAllWelfare.add("年终奖");
        listAllWelfare.add("旅游");
        listAllWelfare.add("培训");
        listAllWelfare.add("带薪年假");
        listAllWelfare.add("节日礼物");
        listAllWelfare.add("定期体检");
        listAllWelfare.add("免费班车");
        listAllWelfare.add("加班补贴");
        listAllWelfare.add("交通补贴");
        listAllWelfare.add("话费补贴");
        listAllWelfare.add("员工持股");
        listAllWelfare.add("岗位晋升");
        listAllWelfare.add("员工餐厅");
        listAllWelfare.add("8小时工作制");
        listAllWelfare.add("项目提成");
        listAllWelfare.add("美女多");
        listAllWelfare.add("活动室");
        listAllWelfare.add("办公高大上");
        listAllWelfare.add("健身房");
        tagcontainerLayoutAllWelfare.setTags(listAllWelfare);
        tagcontainerLayoutAllWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tapped item is copied into the chosen list only once; tapping 双休 twice adds it
                // once and shows a toast on the second tap. This check covers only taps on the
                // full list; typed entries from onViewClicked skip it.
                if (!listMyWelfare.contains(text)) {
                    tagcontainerLayoutMyWelfare.addTag(text);
                    listMyWelfare.add(text);
                } else {
                    Toast.makeText(WelfareActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                }
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        tagcontainerLayoutMyWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The tag and the list entry are removed at the same position so the two stay
                // aligned. A plain tap and a cross tap both remove the item.
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }
        });
        // Giving the overlay a click listener makes it clickable, so taps on it are consumed
        // instead of reaching the views beneath while it is shown.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initView() {
        // The registration path gets no back button; leaving goes through the double-press logic
        // in onKeyDown instead.
        if(!"1".equals(FROM_REGISTER)) {
            setBackBtn();
        }
        setTitle(title);
        setTitleR("保存");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // On the management path, the overlay stays visible while the saved welfare loads, and
        // both request callbacks hide it again.
        if ("from_manage".equals(from)) { //从后台企业管理而来
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
        //显示已添加福利
        if ("".equals(welfare) || "".equals(welfare)) {

        } else {
            // For example, "包吃,五险" splits into two items. setTags then redraws the container from
            // the whole list so both match.
            String[] s = welfare.split(",");
            for (int i = 0; i < s.length; i++) {
                listMyWelfare.add(s[i]);
            }
            tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
        }

    }

    /**
     * Posts the company id with the bearer token. If ParseJson.parse accepts the response, the
     * method reads data.temptation as a comma-separated string, appends its items to listMyWelfare
     * and redraws the container from the full list.
     */
    private void doPostInit() {
        OkHttpUtils.post()
                .url("https://api.example/api/v1/company_basic/temptation/edit")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(WelfareActivity.this, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String data = jsonObject.optJSONObject("data").optString("temptation", "");
                                //接口返回""时
                                if (!"".equals(data)) {
                                    String[] s = data.split(",");
                                    for (int m = 0; m < s.length; m++) {
                                        listMyWelfare.add(s[m]);
                                    }
                                    tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        welfareArray = "";
        // Joins the items with commas and no trailing comma: [双休, 包吃, 五险] gives "双休,包吃,五险". An
        // empty list leaves welfareArray empty.
        for (int i = 0; i < listMyWelfare.size(); i++) {
            if (i == listMyWelfare.size() - 1) {
                welfareArray = welfareArray + listMyWelfare.get(i);
            } else {
                welfareArray = welfareArray + listMyWelfare.get(i) + ",";
            }
        }
        // The non-short-circuit | evaluates both tests. Either the registration or the management
        // path sends an update to the server, and an empty selection is turned away there with a
        // toast.
        if ("1".equals(FROM_REGISTER)|"from_manage".equals(from)) {
            PARAM_WELFARE = welfareArray;
            if (!"".equals(PARAM_WELFARE)) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
            } else {
                Toast.makeText(this, "请先添加公司福利", Toast.LENGTH_SHORT).show();
            }
        } else {
            // On other paths the joined string is returned to the caller under the key
            // welfareArray. With nothing chosen no result is set, so the caller receives the
            // default RESULT_CANCELED; the screen closes in both cases.
            if (!"".equals(welfareArray)) {
                Log.i("======>", welfareArray);
                Intent intent = new Intent();
                Bundle bd = new Bundle();
                bd.putString("welfareArray", welfareArray);
                intent.putExtras(bd);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    //完善公司信息
    private void doPost() {
        // Sends welfareArray, which onRBtnClick has just rebuilt from listMyWelfare, together with
        // the company id.
        OkHttpUtils.post()
                .url("https://api.example/api/v1/company_basic/temptation/update")
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("temptation", welfareArray)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Log.i("----->", "" + response);
                        // If ParseJson.parse rejects the response, the screen stays open with the
                        // overlay hidden. On acceptance, the registration path first opens
                        // MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
                        if (ParseJson.parse(WelfareActivity.this, response)) {
                            if ("1".equals(FROM_REGISTER)) {
                                Intent intent = new Intent();
                                intent.setClass(WelfareActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * This is the add button's handler, attached through WelfareActivity$$ViewBinder. It hides the
     * keyboard before checking the input.
     */
    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextWelfareAdd.getWindowToken(), 0); //强制隐藏键盘
        // Non-empty text is appended at the end of both the container and the list, which keeps
        // their positions aligned. Text made only of spaces counts as non-empty here.
        if (!"".equals(editTextWelfareAdd.getText().toString())) {
            tagcontainerLayoutMyWelfare.addTag(editTextWelfareAdd.getText().toString());
            listMyWelfare.add(editTextWelfareAdd.getText().toString());
            editTextWelfareAdd.setText("");
            Log.e("==listMyWelfare==>", "" + listMyWelfare);
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请先输入福利再进行添加", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the registration path, two presses within 2000 ms end the process. A first press at t
        // shows the prompt; a second at t+1500 calls finish and System.exit. A second at t+2500
        // prompts again and resets exitTime.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(FROM_REGISTER)) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            } else {
                // Other paths turn the back key into a normal onBackPressed and report it as
                // handled.
                onBackPressed();
                return true;
            }
        }
        // Keys other than a back-key down event fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
