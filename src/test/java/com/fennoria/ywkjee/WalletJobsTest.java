/*
 * Drives the wallet screens against a local API server and asserts both what they show and what
 * the server stored. It covers balances and the log, the four-tab detail screen, the recharge
 * amount input, withdrawals that are booked or refused, and WeChat or Alipay recharges that stay
 * unpaid. Each test stores a demo session, opens screens through Await, and reads records through
 * api.server(): the uid 7 wallet, withdrawals and wallet_orders. Helpers bind list rows with the
 * list's own adapter and gather texts recursively, so assertions compare visible strings. Tests
 * that change JVM system properties restore them in finally blocks, so later tests reach the
 * server again.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.activity.WalletActivity;
import com.fennoria.ywkjee.activity.WalletDetailActivity;
import com.fennoria.ywkjee.activity.WalletRechargeActivity;
import com.fennoria.ywkjee.activity.WithdrawalsActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static com.fennoria.ywkjee.Await.toastAfter;
import static com.fennoria.ywkjee.Screens.itemCount;
import static com.fennoria.ywkjee.Screens.pull;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: balances and log, the detail tabs, withdrawing within the balance, and a recharge that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * One server serves the whole class, so withdrawals and orders pile up across tests. Tests
     * therefore compare list sizes before and after, or read the last element of a list.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /** ButterKnife takes no click until a posted runnable runs: run it, or later tests' clicks are dropped. */
    @After
    public void releaseClicks() {
        ShadowLooper.idleMainLooper();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The wallet, started as its host would. */
    private static Activity openWallet() throws Exception {
        // The session is stored before WalletActivity is created, so it is already in place when
        // the screen starts.
        storeDemoSession();
        return Await.open(new Intent(app(), WalletActivity.class));
    }

    private static JsonObject wallet() {
        // The wallet record whose uid is "7". It is looked up again on every call, so values
        // reflect any booking made since.
        return api.server().find("wallets", "uid", "7");
    }

    /** Every row of the list (not its load-more footer), each bound by the list's own adapter. */
    static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder sb = new StringBuilder();
        // The cast requires a BaseRecyclerAdapter; a list with any other adapter type throws
        // ClassCastException here.
        for (int i = 0; i < ((BaseRecyclerAdapter) adapter).getAdapterItemCount(); i++) {
            // A new holder is created and bound for each row, so rows are read even if the
            // RecyclerView never laid them out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            sb.append(texts(holder.itemView));
        }
        return sb.toString();
    }

    /** Every text shown under the view. */
    static String texts(View v) {
        if (v instanceof TextView) {
            // A TextView ends the recursion. A newline follows its text, so texts of neighbouring
            // views stay apart.
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        // A view that is neither a TextView nor a ViewGroup adds an empty string.
        return sb.toString();
    }

    /** Fills WithdrawalsActivity's form, confirms and returns the toast that follows. */
    private static String withdraw(Activity screen, String money, String account, String name) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.editText_withdrawals_money)).setText(money);
        ((EditText) screen.findViewById(R.id.editText_withdrawals_account)).setText(account);
        ((EditText) screen.findViewById(R.id.editText_withdrawals_name)).setText(name);
        // toastAfter performs the click and returns the text of the toast that follows it.
        return toastAfter(() -> screen.findViewById(R.id.button_withdrawals_sure).performClick());
    }

    /** WeChat as installed on a phone: its package, signed with the certificate the SDK checks, and its SDK level. */
    static void installWeChat() throws Exception {
        // The SDK's private static signature field is read by reflection, so the installed package
        // carries exactly the certificate the SDK compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000000);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // Registers the package in Robolectric's shadow package manager, so later lookups of
        // com.tencent.mm find it.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void walletShowsBalancesAndLogAndItsDetailHasFourTabs() throws Exception {
        Activity wallet = openWallet();
        // Expected balances are built from the server's own wallet record, so they follow the
        // seeded data; only the non-withdrawable line is a fixed 60.00.
        assertEquals("¥ " + ApiServer.str(wallet(), "money"), text(wallet, R.id.textView_money));
        assertEquals("(含不可提现余额 ¥ 60.00)", text(wallet, R.id.textView_non_present_money));
        assertEquals("冻结金额 ¥ " + ApiServer.str(wallet(), "freezing_money"), text(wallet, R.id.textView_freezing_money));
        String log = rows(wallet.findViewById(R.id.recyclerView_show));
        // The rendered log doubles as the failure message, so a failed check shows what the list
        // actually held.
        assertTrue(log, log.contains("微信充值") && log.contains("购买简历") && log.contains("¥ -20.00"));

        wallet.findViewById(R.id.base_titleRight).performClick();
        // Waits up to 2000 ms for the next started-activity intent; Await.open then opens it as a
        // separate step.
        Intent detail = Await.startedActivity(2000);
        assertEquals(WalletDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity tabs = Await.open(detail);
        ViewPager pager = tabs.findViewById(R.id.viewPager_entrust);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // A condition that never holds turns Await.until into a plain 1500 ms wait, giving page 1
        // time to load its list.
        Await.until(() -> false, 1500);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        String recharges = rows(page.findViewById(R.id.recyclerView_show));
        // The second tab must list the Alipay recharge and leave out the resume purchase, so that
        // tab is a filtered view of the log.
        assertTrue(recharges, recharges.contains("支付宝充值") && !recharges.contains("购买简历"));
    }

    /** The wallet opened while the network is down: pulling up and down neither crashes nor sticks, and once the network is back a pull loads the log. */
    @Test
    public void walletOpenedWhileTheNetworkIsDownLoadsItsLogOnAPullOnceItIsBack() throws Exception {
        storeDemoSession();
        System.setProperty("api.base", "http://127.0.0.1:9");
        Activity wallet;
        try {
            wallet = Await.open(new Intent(app(), WalletActivity.class));
            pull(wallet.findViewById(R.id.xrefreshview), false);
            pull(wallet.findViewById(R.id.xrefreshview), true);
            Await.until(() -> false, 1500);
        } finally {
            System.setProperty("api.base", api.base());
        }
        RecyclerView list = wallet.findViewById(R.id.recyclerView_show);
        // Nothing loaded while the server was out of reach, so the list holds no rows.
        assertEquals(0, itemCount(list));
        pull(wallet.findViewById(R.id.xrefreshview), true);
        // After the base is restored, a single pull must fill the list within 5000 ms.
        assertTrue(Await.until(() -> rows(list).contains("微信充值"), 5000));
    }

    /** Two decimals at most, while the whole part stays editable. */
    @Test
    public void rechargeAmountTakesTwoDecimalsAndItsWholePartStaysEditable() throws Exception {
        Activity recharge = Await.open(new Intent(openWallet(), WalletRechargeActivity.class));
        EditText amount = recharge.findViewById(R.id.editText_recharge_amount);
        amount.setText("12.34");
        // A third decimal appended to 12.34 is rejected, so the text stays 12.34.
        amount.getText().append("5");
        assertEquals("12.34", amount.getText().toString());
        // Inserting 0 at index 2 turns "12.34" into "120.34"; it is accepted because there are
        // still only two decimals.
        amount.getText().insert(2, "0");
        assertEquals("120.34", amount.getText().toString());
    }

    @Test
    public void withdrawalWithinTheBalanceIsBookedAndTheWalletReloads() throws Exception {
        Activity wallet = openWallet();
        // The balance is kept as a string so the expected value can be computed with exact decimal
        // arithmetic.
        String before = ApiServer.str(wallet(), "money");
        wallet.findViewById(R.id.button_withdrawals).performClick();
        Activity withdraw = Await.open(Await.startedActivity(2000));
        assertTrue(withdraw instanceof WithdrawalsActivity);
        assertEquals("提现申请已提交", withdraw(withdraw, "100", "6222000000000001", "张三"));

        // For example, a balance of 500.00 is expected to become 400.00 after the withdrawal;
        // setScale(2) matches the server's two-decimal strings.
        assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("100")).setScale(2).toPlainString(),
                ApiServer.str(wallet(), "money"));
        List<JsonObject> done = api.server().list("withdrawals");
        // The last withdrawal in the shared list is the one just booked.
        assertEquals("6222000000000001", ApiServer.str(done.get(done.size() - 1), "account"));
        Intent back = Await.startedActivity(2000);
        assertEquals(WalletActivity.class.getName(), back.getComponent().getClassName());
        // The wallet is started again with FLAG_ACTIVITY_CLEAR_TOP while the withdrawal screen
        // finishes, so the user goes back to a wallet that reloads.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawalAboveTheBalanceOrWithoutItsFieldsIsRefused() throws Exception {
        openWallet();
        // This count is compared at the end, so an equal size proves that neither refused attempt
        // was booked.
        int before = api.server().list("withdrawals").size();
        Activity above = Await.open(new Intent(app(), WithdrawalsActivity.class));
        String refusal = withdraw(above, "100000", "6222000000000001", "张三");
        // Only the prefix of the refusal text is fixed; the full toast is the failure message.
        assertTrue(refusal, refusal.startsWith("提现金额超出可提现余额"));
        // A refused withdrawal keeps the form open.
        assertFalse(above.isFinishing());

        Activity empty = Await.open(new Intent(app(), WithdrawalsActivity.class));
        // An empty account field is refused with its own toast before anything is sent.
        assertEquals("请输入收款账号", withdraw(empty, "50", "", "张三"));
        assertEquals(before, api.server().list("withdrawals").size());
    }

    @Test
    public void rechargeCreatesAnOrderHandsItToWeChatPayAndStaysUnpaid() throws Exception {
        // WeChat is installed before the wallet opens, so the recharge screen finds it.
        installWeChat();
        Activity wallet = openWallet();
        String money = ApiServer.str(wallet(), "money");
        wallet.findViewById(R.id.button_recharge).performClick();
        Activity recharge = Await.open(Await.startedActivity(2000));
        assertTrue(recharge instanceof WalletRechargeActivity);
        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("50");
        recharge.findViewById(R.id.button_sureToPay).performClick();

        // Allows 5000 ms for creating the order on the server and handing it to WeChat.
        Intent toWeChat = Await.startedActivity(5000);
        assertNotNull("nothing handed to WeChat Pay", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        List<JsonObject> orders = api.server().list("wallet_orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("50.00", ApiServer.str(order, "money"));
        // Type 2 marks a WeChat order; the Alipay test expects type 1.
        assertEquals("2", ApiServer.str(order, "type"));
        // The stored prepay value must contain the prepay id passed to WeChat in the intent extra.
        assertTrue(ApiServer.str(order, "prepay").contains(toWeChat.getStringExtra("_wxapi_payreq_prepayid")));
        // The order number is kept under recharge_num in the "user" preferences.
        assertEquals(ApiServer.str(order, "number"), app().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("recharge_num", ""));
        // No payment success reaches the app, so nothing is checked or credited.
        Await.until(() -> false, 500);
        // After the short wait, the order is still status 0 and the balance is unchanged.
        assertEquals(0, ApiServer.intOf(order, "status"));
        assertEquals(money, ApiServer.str(wallet(), "money"));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void rechargeWithoutAmountOrWithoutWeChatIsNotSent() throws Exception {
        Activity recharge = Await.open(new Intent(openWallet(), WalletRechargeActivity.class));
        int orders = api.server().list("wallet_orders").size();
        assertEquals("请输入充值金额", toastAfter(() -> recharge.findViewById(R.id.button_sureToPay).performClick()));
        assertEquals(orders, api.server().list("wallet_orders").size());

        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("20");
        // This test never installs WeChat, so an amount alone gets this toast instead of a
        // payment.
        assertEquals("您还未安装微信客户端", toastAfter(() -> recharge.findViewById(R.id.button_sureToPay).performClick()));
        // Runs pending main-thread tasks, so a late startActivity would show up before the check
        // that none happened.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * The real Alipay SDK tries its own servers; the JVM's proxy settings send those attempts to a closed port on this
     * machine (the stand-in on 127.0.0.1 is exempt by default), so the order meets no success.
     */
    @Test
    public void alipayOrderIsHandedToTheAlipaySdkAndWithoutItsSuccessStaysUnpaid() throws Exception {
        // Sets proxy host and port for both schemes; the finally block clears all four properties
        // even if the payment steps fail.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        try {
            payWithAlipay();
        } finally {
            for (String scheme : new String[]{"http", "https"}) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
    }

    private void payWithAlipay() throws Exception {
        Activity recharge = Await.open(new Intent(openWallet(), WalletRechargeActivity.class));
        String money = ApiServer.str(wallet(), "money");
        recharge.findViewById(R.id.relativeLayout_alipay).performClick();
        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("30");
        // Clears earlier toasts, so the wait below can only match a toast raised by this payment.
        ShadowToast.reset();
        // Runs pending main-thread work from the Alipay selection and the amount entry before the
        // click.
        ShadowLooper.idleMainLooper();
        recharge.findViewById(R.id.button_sureToPay).performClick();
        // Waits up to 10000 ms for the payment-failed toast.
        assertTrue(Await.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<JsonObject> orders = api.server().list("wallet_orders");
        JsonObject order = orders.get(orders.size() - 1);
        // Type 1 marks an Alipay order.
        assertEquals("1", ApiServer.str(order, "type"));
        assertEquals(ApiServer.str(order, "number"), app().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("recharge_num", ""));
        assertEquals(0, ApiServer.intOf(order, "status"));
        assertEquals(money, ApiServer.str(wallet(), "money"));
        // A failed Alipay payment starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
