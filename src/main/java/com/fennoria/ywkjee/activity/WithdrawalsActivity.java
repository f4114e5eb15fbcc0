/*
 * Collects a withdrawal amount, a receiving account and a holder name, checks them, and posts them
 * with the stored api_token as a bearer header. A tap on the confirm button must pass a two-second
 * repeat guard and checkInput before the frameLayoutAnim overlay is shown and doPostWithdraw runs.
 * Both request callbacks hide the overlay again. When ParseJson.parse accepts the response, any
 * returned balance is written to SPUtils under "money", and the screen returns to WalletActivity
 * and finishes.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现: the amount, the receiving account and the account holder's name are sent to the server,
 * which books the withdrawal. Back in the wallet the balances are read again.
 */
public class WithdrawalsActivity extends BaseActivity {

    @Bind(R.id.editText_withdrawals_money)
    EditText editTextWithdrawalsMoney;
    @Bind(R.id.editText_withdrawals_account)
    EditText editTextWithdrawalsAccount;
    @Bind(R.id.editText_withdrawals_name)
    EditText editTextWithdrawalsName;
    @Bind(R.id.button_withdrawals_sure)
    Button buttonWithdrawalsSure;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Both are filled once by initData. The token is read from SPUtils at creation, with "" when
     * none is stored, so a token saved later is not seen until the screen is created again.
     */
    private String urlWithdraw = "";
    private String api_token = "";
    private Activity mContext;
    /**
     * Time in milliseconds of the last tap the repeat guard let through; 0 lets the first tap
     * pass.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        urlWithdraw = "https://www.jobsite.example/api/v1/company/wallet/withdraw";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("提现");
        // The overlay starts hidden and is shown only while a request is in flight.
        frameLayoutAnim.setVisibility(View.GONE);

        // At most two decimal places; a leading "." becomes "0."
        editTextWithdrawalsMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text holds a dot, an insertion after the dot is dropped when two digits
                // already follow it. With "12.34" the dot is at 2 and the tail ".34" has length 3,
                // so typing at dstart 5 returns "" and drops the keystroke. Typing "5" at dstart 1
                // is still allowed and gives "152.34".
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String dindex = dest.toString().substring(index);
                    if (dindex.length() == 3 && dstart > index) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @OnClick({R.id.button_withdrawals_sure, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_withdrawals_sure:
                // Taps within 2000 ms of the last accepted tap are ignored. lastTime is set before
                // validation, so a tap that fails checkInput also starts a new two-second wait.
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    if (checkInput()) {
                        frameLayoutAnim.setVisibility(View.VISIBLE);
                        doPostWithdraw();
                    }
                }
                break;
            // Taps on the overlay do nothing, but the bound click handler makes it consume
            // touches, so the form beneath cannot be used while the request runs.
            case R.id.frameLayout_anim:
                break;
        }
    }

    private boolean checkInput() {
        String money = editTextWithdrawalsMoney.getText().toString();
        if ("".equals(money)) {
            Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            // Text that does not parse counts as 0 and gets the same message as a zero amount;
            // "0.00" also parses to 0 and is refused.
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Account and name are checked after trimming, so whitespace-only input is refused. The
        // amount is not trimmed, here or when it is sent.
        if ("".equals(editTextWithdrawalsAccount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入收款账号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(editTextWithdrawalsName.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void doPostWithdraw() {
        OkHttpUtils.post()
                .url(urlWithdraw)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("money", editTextWithdrawalsMoney.getText().toString())
                .addParams("account", editTextWithdrawalsAccount.getText().toString().trim())
                .addParams("name", editTextWithdrawalsName.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hiding the overlay in both callbacks unlocks the form after any outcome.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The overlay is already hidden, so a response that ParseJson.parse
                        // refuses leaves the user on the form to try again.
                        if (ParseJson.parse(mContext, response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject data = jsonObject.optJSONObject("data");
                                // The remaining balance, when the server returns one, replaces
                                // the stored "money" as the recharge check does.
                                if (data != null && data.has("money")) {
                                    SPUtils.put(mContext, "money", data.optString("money"));
                                }
                            } catch (JSONException e) {
                                // A malformed body only skips the balance update; the success
                                // toast and the return to the wallet still follow.
                                e.printStackTrace();
                            }
                            Toast.makeText(mContext, "提现申请已提交", Toast.LENGTH_SHORT).show();
                            // CLEAR_TOP re-creates the wallet below, so its balances are read again.
                            startActivity(new Intent(mContext, WalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            mContext.finish();
                        }
                    }
                });
    }
}
