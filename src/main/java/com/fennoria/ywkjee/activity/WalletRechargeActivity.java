/*
 * Lets a user enter a recharge amount, choose Alipay or WeChat Pay, and pay. The confirm button
 * posts the amount, type and from_type with the stored bearer token, and the reply is parsed into
 * the POJO matching the type. Its order number is saved as recharge_num and the matching SDK is
 * started. Alipay runs payV2 on a worker thread and hands the result to mHandler on the main
 * thread; on success that calls doPostCheck. doPostCheck reads recharge_num back, asks the server
 * to check the order, stores the returned money and reopens WalletActivity, finishing this screen.
 */
package com.fennoria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.Util.PayResult;
import com.fennoria.ywkjee.Util.SPUtils;
import com.fennoria.ywkjee.model.AlipayPOJO;
import com.fennoria.ywkjee.model.WechatpayPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRechargeActivity extends BaseActivity {

    /**
     * The what code for Alipay results posted from the AliPay worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * type is "1" for Alipay and "2" for WeChat Pay, as set by the row clicks, and initView
     * overrides this default with "2". from_type is sent unchanged with every recharge request.
     */
    private String type = "1", from_type = "4";
    private String api_token = "";

    private String urlRecharge = "";
    /**
     * Hold the parsed reply and its data from the latest recharge response for each channel.
     */
    private WechatpayPOJO result;
    private AlipayPOJO result_ali;
    private WechatpayPOJO.DataBean data;
    private AlipayPOJO.DataBean data_ali;

    @Bind(R.id.editText_recharge_amount)
    EditText editTextRechargeAmount;
    @Bind(R.id.textView_recharge_amount_clear)
    TextView textViewRechargeAmountClear;
    @Bind(R.id.textView_icon_alipay)
    TextView textViewIconAlipay;
    @Bind(R.id.textView_icon_alipaySelected)
    TextView textViewIconAlipaySelected;
    @Bind(R.id.relativeLayout_alipay)
    RelativeLayout relativeLayoutAlipay;
    @Bind(R.id.textView_icon_wechatpay)
    TextView textViewIconWechatpay;
    @Bind(R.id.textView_icon_wechatpaySelected)
    TextView textViewIconWechatpaySelected;
    @Bind(R.id.relativeLayout_wechatpay)
    RelativeLayout relativeLayoutWechatpay;
    @Bind(R.id.button_sureToPay)
    Button buttonSureToPay;

    private Activity mContext;
    private Typeface iconfont;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // For SDK_PAY_FLAG messages, msg.obj is always the Map returned by payV2, so
                    // the unchecked cast matches what AliPay posts.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // The check uses the order number that the recharge response saved in
                        // recharge_num.
                        doPostCheck();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_recharge);
        ButterKnife.bind(this);
        mContext = this;

        initData();
        initView();
    }

    private void initData() {
        // The endpoint is set here, so initData must run before any click can reach
        // doPostRecharge.
        urlRecharge = "https://www.jobsite.example/api/v1/company/wallet/recharge";

        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("充值");

        // The icon font renders the glyph strings on the clear icon and the payment icons, which
        // would otherwise show as plain characters.
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewRechargeAmountClear.setTypeface(iconfont);
        textViewIconAlipay.setTypeface(iconfont);
        textViewIconAlipaySelected.setTypeface(iconfont);
        textViewIconWechatpay.setTypeface(iconfont);
        textViewIconWechatpaySelected.setTypeface(iconfont);

        // WeChat Pay starts out selected. type and the two indicator icons below match the state
        // that a relativeLayout_wechatpay click sets.
        type = "2";

        textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
        textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
        textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
        textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));

        // Allows at most two decimal places and turns a leading "." into "0."
        editTextRechargeAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source,
                                       int start, int end, Spanned dest, int dstart, int dend) {

                String dindex;
                // A point typed into an empty field comes back as "0.", so the amount never starts
                // with a point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }

                // The decimal count is checked only when the text already has a point; digits
                // inserted at or before the point (dstart <= index) are always let through.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");

                    dindex = dest.toString().substring(index);
                    // The substring includes the point. Example: dest "12.34" gives ".34", length
                    // 3, so new input after the point is dropped; dest "12.3" gives ".3", so one
                    // more digit is allowed.
                    if (dindex.length() == 3 && dstart > index) {
                        // Returning an empty string rejects the inserted text, while the null
                        // returned below accepts it unchanged.
                        return "";
                    }
                }

                return null;
            }

        }});
        editTextRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text and is removed from
                // layout when it is empty.
                if (s.length() > 0) {
                    textViewRechargeAmountClear.setVisibility(View.VISIBLE);
                } else {
                    textViewRechargeAmountClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.textView_recharge_amount_clear, R.id.relativeLayout_alipay, R.id.relativeLayout_wechatpay, R.id.button_sureToPay})
    public void onViewClicked(View view) {
        // All four bound clickable views route here, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.textView_recharge_amount_clear:
                editTextRechargeAmount.setText("");
                break;
            case R.id.relativeLayout_alipay:
                // Choosing Alipay sets type to "1" and swaps the pass and no-pass icons and
                // colors, so only the chosen row looks checked.
                type = "1";
                textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
                textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
                textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));
                textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
                break;
            case R.id.relativeLayout_wechatpay:
                type = "2";
                textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
                textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
                textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
                textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));
                break;
            case R.id.button_sureToPay:
                // Only an empty field is rejected. Any other text goes to the server as typed,
                // within what the input filter allows.
                if ("".equals(editTextRechargeAmount.getText().toString())) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    doPostRecharge();
                }
                break;
            default:
                break;
        }
    }

    private void doPostRecharge() {

        final String payType = type;
        // money is the raw field text, e.g. "12.5". type is the value copied into payType when the
        // request is built.
        OkHttpUtils.post()
                .url(urlRecharge)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("money", editTextRechargeAmount.getText().toString())
                .addParams("type", payType)
                .addParams("from_type", from_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the reply counts as success; when it
                        // returns false, this callback does nothing more.
                        if (ParseJson.parse(mContext, response)) {
                            Gson gson = new Gson();
                            // type is captured when the request is sent, so the parser and SDK
                            // match the channel that was requested.
                            if ("1".equals(payType)) {
                                result_ali = gson.fromJson(response, AlipayPOJO.class);
                                data_ali = result_ali.getData();
                                // A missing data object ends the flow with a toast instead of
                                // starting the SDK.
                                if (data_ali == null) {
                                    Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                                } else {
                                    AliPay(data_ali);
                                    // doPostCheck reads this number back once mHandler receives
                                    // the payment result.
                                    SPUtils.put(mContext, "recharge_num", data_ali.getNumber());
                                }
                            } else if ("2".equals(payType)) {
                                result = gson.fromJson(response, WechatpayPOJO.class);
                                data = result.getData();
                                // WeChatPay shows a toast itself when data is null, so the save
                                // below repeats the null check.
                                WeChatPay(data);
                                if (data != null) {
                                    SPUtils.put(mContext, "recharge_num", data.getNumber());
                                }
                            }
                        }
                    }
                });
    }

    private void AliPay(AlipayPOJO.DataBean data){
        // The server's sign field is passed whole to payV2 as the order string.
        String orderInfo = data.getSign();   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending the message hands the result map back to the main thread for
                // handleMessage.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void WeChatPay(WechatpayPOJO.DataBean data){
        if (data == null){
            Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid());
            // No request is built or sent unless the WeChat app is installed.
            if (!api.isWXAppInstalled()){
                Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackageX();
                req.nonceStr = data.getNoncestr();
                // PayReq takes timeStamp as a String, and +"" turns whatever getTimestamp returns
                // into text.
                req.timeStamp = data.getTimestamp()+"";
                req.sign = data.getSign();

                // The app is registered with the same appId just before sendReq hands the request
                // to the WeChat app.
                api.registerApp(data.getAppid());
                api.sendReq(req);
            }
        }
    }

    private void doPostCheck() {
        String urlCheck = "https://www.jobsite.example/api/v1/company/wallet/check_order";

        // The token is read again from SPUtils instead of the api_token field, and the order
        // number comes from recharge_num saved by doPostRecharge.
        OkHttpUtils.post()
                .url(urlCheck)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("number", (String) SPUtils.get(mContext, "recharge_num", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (ParseJson.parse(mContext, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");

                                // The new balance from data.money is saved under the key money;
                                // optString yields an empty string if the key is absent.
                                SPUtils.put(mContext, "money", jsonObject_data.optString("money"));

                                // FLAG_ACTIVITY_CLEAR_TOP brings an existing WalletActivity in the
                                // task to the front and removes the activities above it; this
                                // screen then finishes.
                                startActivity(new Intent(mContext, WalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                mContext.finish();
                            } catch (JSONException e) {
                                // Malformed JSON only logs a stack trace, and the user stays on
                                // this screen.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

}
