/*
 * Drives the account screens end to end under Robolectric, against the API server held by the
 * class rule, and checks both what the screens show and what the server stored. Small helpers do
 * the steps. type and pick fill inputs, while editRow and pickRow run a child editor or list and
 * pass its result back by hand. qqSignIn and weChatSignIn feed the app the answers the QQ and
 * WeChat SDKs would deliver, and session writes the stored login that settings() starts from. The
 * tests rely on accounts the server already holds, such as demo, newco and setup.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.activity.BaiduMapActivity;
import com.fennoria.ywkjee.activity.BasicInformationActivity;
import com.fennoria.ywkjee.activity.ChangepswActivity;
import com.fennoria.ywkjee.activity.ContactWayActivity;
import com.fennoria.ywkjee.activity.EditActivity;
import com.fennoria.ywkjee.activity.EditSActivity;
import com.fennoria.ywkjee.activity.Listview2Activity;
import com.fennoria.ywkjee.activity.Listview3Activity;
import com.fennoria.ywkjee.activity.Listview4Activity;
import com.fennoria.ywkjee.activity.ListviewActivity;
import com.fennoria.ywkjee.activity.LoginActivity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.RegisterActivity;
import com.fennoria.ywkjee.activity.SettingActivity;
import com.fennoria.ywkjee.activity.SplashActivity;
import com.fennoria.ywkjee.activity.WebActivity;
import com.fennoria.ywkjee.activity.WelfareActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.fennoria.ywkjee.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.fennoria.ywkjee.Await.startedActivity;
import static com.fennoria.ywkjee.Await.toastAfter;
import static com.fennoria.ywkjee.Screens.click;
import static com.fennoria.ywkjee.Screens.clickInLatestDialog;
import static com.fennoria.ywkjee.Screens.find;
import static com.fennoria.ywkjee.Screens.switchTab;
import static com.fennoria.ywkjee.Screens.text;
import static com.fennoria.ywkjee.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: QQ / WeChat log-in, register, forgotten password, the company wizard and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A ClassRule, so the server is created once for the whole class rather than once per test.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /**
     * Casts the view to EditText, so the id must name an EditText in that activity's layout;
     * otherwise the cast or the null result throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Turns the latest picker dialog's first column to the label and confirms. */
    private static void pick(String label) {
        // The most recently shown dialog, so pick has to run right after the click that opens the
        // picker.
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the first NumberPicker found in the dialog's view tree, so only the first column
        // is ever turned.
        NumberPicker p = (NumberPicker) find(d.getWindow().getDecorView(), NumberPicker.class::isInstance);
        // Values start at getMinValue(), so the label's index is offset by it. For example, with
        // min 1 and labels [a, b, c], "c" sets 3. A label not in the list gives indexOf -1, which
        // asks for a value below the minimum.
        p.setValue(p.getMinValue() + Arrays.asList(p.getDisplayedValues()).indexOf(label));
        clickInLatestDialog("确定");
    }

    private static void pickRow(Activity picker, int position) throws Exception {
        // Every list picker used here shows its rows in listView_show.
        ListView rows = picker.findViewById(R.id.listView_show);
        // Rows arrive asynchronously, so wait up to 5 s until the wanted position exists before
        // clicking it.
        assertTrue("no rows", Await.until(() -> rows.getAdapter().getCount() > position, 5000));
        // Fires the list's item-click listener at that position, as a tap on the row would.
        shadowOf(rows).performItemClick(position);
    }

    /** Clicks the row, fills the editor it opens (EditS/Edit/BaiduMap) and hands its result back. */
    private static void editRow(Activity form, int row, Class<? extends Activity> editor, String... values) throws Exception {
        click(form, row);
        // The intent the click started for the editor. It is kept because the result has to be
        // routed back against this same intent.
        Intent started = startedActivity(editor);
        Activity e = Await.open(started);
        // BaiduMapActivity takes up to three values, in the order address, longitude, latitude.
        // EditActivity and EditSActivity take one, so passing more values than fields throws
        // ArrayIndexOutOfBoundsException.
        int[] fields = editor == BaiduMapActivity.class
                ? new int[]{R.id.editText_map_address, R.id.editText_map_longitude, R.id.editText_map_latitude}
                : new int[]{editor == EditActivity.class ? R.id.editText_edit : R.id.editText_edits};
        for (int i = 0; i < values.length; i++) {
            type(e, fields[i], values[i]);
        }
        // The editor's title-right button saves and sets the result that the next line forwards.
        click(e, R.id.base_titleRight);
        // Delivers the editor's result code and intent to the form's onActivityResult, matched to
        // the intent that started the editor.
        shadowOf(form).receiveResult(started, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    private static void fillRegister(Activity register, String username, String password, String mobile) {
        type(register, R.id.editText_register_username, username);
        type(register, R.id.editText_register_password, password);
        // Both password boxes get the same value, so this helper always submits matching
        // passwords.
        type(register, R.id.editText_register_password2, password);
        type(register, R.id.editText_register_mobile, mobile);
    }

    /** Registers on the screen the intent opens (which shows the binding it will add) and returns the new account. */
    private static JsonObject registerOn(Intent screen, String binding, String username, String mobile) throws Exception {
        Activity register = Await.open(screen);
        // Checks the binding notice before filling anything; a plain registration expects an empty
        // notice.
        assertEquals(binding, text(register, R.id.textView_register_bind));
        fillRegister(register, username, username + "123", mobile);
        click(register, R.id.button_register_toRegister);
        // A finished registration leads into BasicInformationActivity, the first step of the
        // company wizard.
        startedActivity(BasicInformationActivity.class);
        // Reads the new account back from the server's accounts store by username, so the
        // assertions check what was saved, not what the screen shows.
        return api.server().find("accounts", "username", username);
    }

    private static LoginActivity login() {
        // setup() takes the screen through create, start and resume, so its views and listeners
        // are ready for clicks.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The answer QQ would hand back for the sign-in started by the QQ button. */
    private static LoginActivity qqSignIn(String openid, String token, String nickname) throws Exception {
        LoginActivity login = login();
        click(login, R.id.imageView_login_qq);
        // Shaped like a QQ login answer: ret 0, openid, access token, expiry and nickname, with an
        // empty avatar URL.
        Intent answer = new Intent().putExtra(Tencent.KEY_RESPONSE, "{\"ret\":0,\"openid\":\"" + openid
                + "\",\"access_token\":\"" + token + "\",\"expires_in\":\"7776000\",\"nickname\":\"" + nickname
                + "\",\"figureurl_qq_2\":\"\"}");
        // Delivered with Tencent's login request code, so it reaches the same result path that the
        // QQ button's sign-in returns through.
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, answer);
        return login;
    }

    /** The SendAuth response WeChat would send to WXEntryActivity after the user allowed the log-in. */
    private static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code, meaning the user allowed the log-in.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "ywkjee_wx_login";
        Bundle b = new Bundle();
        // Writes the response's fields into the bundle as extras, which is where the SDK's
        // handleIntent reads them back.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 0x27000d00;
        // These extras imitate a message sent by the WeChat app; the content, SDK version and
        // package name must match the ones the checksum is computed from.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                // the WeChat SDK's own checksum of a message, which its handleIntent verifies
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** WXEntryActivity gets WeChat's answer and returns to LoginActivity, which is opened. */
    private static LoginActivity weChatSignIn(String code) throws Exception {
        // setup() runs WXEntryActivity's create with the forged answer; it handles the answer and
        // starts LoginActivity.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code)).setup();
        Intent back = startedActivity(LoginActivity.class);
        // Requires the forwarded wx_response to contain "done" before the login screen is opened.
        assertTrue(back.getStringExtra("wx_response").contains("\"done\""));
        return (LoginActivity) Await.open(back);
    }

    private static String str(JsonObject o, String key) {
        return ApiServer.str(o, key);
    }

    private static void session(String token, String uid, String comId, String username, String chatPwd) {
        // clear() first, so no keys from an earlier test survive. commit() writes synchronously,
        // so the next activity reads the new values at once.
        user().edit().clear().putString("api_token", token).putString("uid", uid).putString("com_id", comId)
                .putString("user_name", username).putString("chat_pwd", chatPwd).commit();
    }

    /** Splash with demo's session → MainActivity → 我的 → 设置. */
    private static SettingActivity settings() throws Exception {
        session("tok-demo-7f3a9c", "7", "3", "demo", "Hd82kQm4Zt");
        // With a stored token, the splash screen goes straight to MainActivity, which is what the
        // next line waits for.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity main = Await.open(startedActivity(MainActivity.class));
        switchTab(main, R.id.radioButton_main_manager);
        click(main, R.id.relativeLayout_manage_set);
        return (SettingActivity) Await.open(startedActivity(SettingActivity.class));
    }

    @Test
    public void qqLoginOfABoundAccountOpensMain() throws Exception {
        qqSignIn("QQ-OPENID-DEMO", "qq-token-demo", "示例QQ");
        startedActivity(MainActivity.class);
        // QQ-OPENID-DEMO is already bound to demo on the server, so the stored session is demo's
        // token and company id.
        assertEquals("tok-demo-7f3a9c", user().getString("api_token", ""));
        assertEquals("3", user().getString("com_id", ""));
    }

    @Test
    public void unboundQqOffersTheSheetAndRegistersABoundAccountIntoTheWizard() throws Exception {
        qqSignIn("QQ-OPENID-NEW", "qq-token-new", "新用户QQ");
        // An unbound openid opens a choice sheet instead of MainActivity; wait up to 5 s for it to
        // be showing.
        assertTrue("no bind-or-register sheet", Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        clickInLatestDialog("现在去注册(自动绑定)");
        JsonObject account = registerOn(startedActivity(RegisterActivity.class), "注册后将自动绑定qq:新用户QQ", "qqco", "13700001111");
        assertEquals("QQ-OPENID-NEW", str(account, "qqopenid"));
        // QQ-UNION-NEW is not part of the answer qqSignIn builds, so it reaches the account by
        // some path other than that answer.
        assertEquals("QQ-UNION-NEW", str(account, "qqunionid"));
        // Registering also logs in: the stored token is the new account's own.
        assertEquals(str(account, "api_token"), user().getString("api_token", ""));
    }

    @Test
    public void weChatLoginOfABoundAccountOpensMain() throws Exception {
        weChatSignIn("wx-code-demo");
        startedActivity(MainActivity.class);
        assertEquals("tok-demo-7f3a9c", user().getString("api_token", ""));
    }

    @Test
    public void unboundWeChatIsBoundByTheNextPasswordLogInAndItsCodeIsSpent() throws Exception {
        LoginActivity login = weChatSignIn("wx-code-bind");
        // Unlike QQ's sheet, choosing to bind here does not open a new screen; it relabels the
        // login screen's buttons, as the next assertion and the register test check.
        clickInLatestDialog("现在去绑定已有账号");
        assertEquals("登录并绑定微信", text(login, R.id.button_login_toLogin));
        type(login, R.id.editText_login_username, "newco");
        type(login, R.id.editText_login_password, "newco123");
        click(login, R.id.button_login_toLogin);
        // newco has no company yet, so the log-in leads into the wizard rather than MainActivity.
        startedActivity(BasicInformationActivity.class);
        assertEquals("WX-OPENID-BIND", str(api.server().find("accounts", "username", "newco"), "wechatopenid"));

        // Replays the same code. It was used up by the bind above, so the app only shows the
        // expired toast and starts no activity.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-bind")).setup();
        assertTrue(Await.until(() -> "微信授权已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(Await.startedActivity(0));
    }

    @Test
    public void unboundWeChatRegistersABoundAccountFromTheRelabelledButton() throws Exception {
        LoginActivity login = weChatSignIn("wx-code-new");
        clickInLatestDialog("现在去绑定已有账号");
        assertEquals("注册并绑定微信", text(login, R.id.button_login_toRegister));
        click(login, R.id.button_login_toRegister);
        JsonObject account = registerOn(startedActivity(RegisterActivity.class), "注册后将自动绑定微信", "wxco", "13700004444");
        // Both WeChat ids are checked in one assertion, joined with "|".
        assertEquals("WX-OPENID-NEW|WX-UNION-NEW", str(account, "wechatopenid") + "|" + str(account, "wechatunionid"));
    }

    @Test
    public void registerFromLoginCreatesTheAccountAndLeadsIntoTheWizard() throws Exception {
        click(login(), R.id.button_login_toRegister);
        JsonObject account = registerOn(startedActivity(RegisterActivity.class), "", "plainco", "13700002222");
        // registerOn sets the password to the username plus "123", and the server keeps it as
        // typed.
        assertEquals("plainco123", str(account, "password"));
        // The default "none" tells a missing key apart from the empty com_id that an account
        // without a company gets.
        assertEquals("", user().getString("com_id", "none"));
    }

    private static String register(String username, String password, String mobile) throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(register, username, password, mobile);
        // The result is the toast text shown after the click, not whether registration succeeded.
        return toastAfter(() -> click(register, R.id.button_register_toRegister));
    }

    @Test
    public void registerRefusesAMissingFieldAndATakenName() throws Exception {
        // The first call leaves the mobile empty; the second reuses demo, which already exists.
        assertEquals("请填写完整信息", register("someco", "some123", ""));
        assertEquals("该账号已被注册", register("demo", "other123", "13700003333"));
        assertNull(Await.startedActivity(0));
    }

    @Test
    public void forgottenPasswordOpensTheFindPasswordPage() throws Exception {
        click(login(), R.id.relativeLayout_login_forget);
        Activity web = Await.open(startedActivity(WebActivity.class));
        WebView view = web.findViewById(R.id.webView_show);
        assertEquals("https://www.jobsite.example/mobile/company/find_password", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void companyWizardCreatesTheCompanyAndSavesItsBenefits() throws Exception {
        LoginActivity login = login();
        type(login, R.id.editText_login_username, "setup");
        type(login, R.id.editText_login_password, "setup123");
        click(login, R.id.button_login_toLogin);
        Activity basic = Await.open(startedActivity(BasicInformationActivity.class));
        // Saving with no company name is refused with a toast, and the wizard stays on this step.
        assertEquals("请输入公司名称", toastAfter(() -> click(basic, R.id.textView_titleRight)));
        editRow(basic, R.id.relativeLayout_com_name, EditSActivity.class, "新建科技有限公司");
        click(basic, R.id.relativeLayout_com_industry);
        Intent industry = startedActivity(ListviewActivity.class);
        Activity list = Await.open(industry);
        // Row 1 of the industry list; the assertions below expect it to show as 计算机软件 and to be
        // stored as industry 2.
        pickRow(list, 1);
        // The list picker's result is forwarded by hand, the same way editRow does for editors.
        shadowOf(basic).receiveResult(industry, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        click(basic, R.id.relativeLayout_com_nature);
        pick("民营企业");
        click(basic, R.id.relativeLayout_com_year);
        // The year dialog is confirmed at its default value.
        clickInLatestDialog("确定");
        click(basic, R.id.relativeLayout_com_staff);
        pick("50-200人");
        editRow(basic, R.id.relativeLayout_com_abstract, EditActivity.class, "一家新公司。");
        assertEquals("计算机软件", text(basic, R.id.textView_com_industry));
        click(basic, R.id.textView_titleRight);

        // Built with a controller rather than Await.open, so the test can pause and resume this
        // screen later.
        ActivityController<ContactWayActivity> way = Robolectric.buildActivity(ContactWayActivity.class,
                startedActivity(ContactWayActivity.class)).setup();
        Activity contact = way.get();
        // The contact name is already filled in for the setup account.
        assertEquals("王五", text(contact, R.id.textView_contact));
        assertEquals("请输入地区", toastAfter(() -> click(contact, R.id.textView_titleRight)));
        click(contact, R.id.relativeLayout_area);
        Activity area = Await.open(startedActivity(Listview2Activity.class));
        TagContainerLayout local = area.findViewById(R.id.tagcontainerLayout_local);
        // Local tags load asynchronously; more than one child means at least one district has
        // arrived.
        assertTrue("no local areas", Await.until(() -> local.getChildCount() > 1, 5000));
        assertEquals("台州市", text(area, R.id.textView_search_city));
        pickRow(area, 5); // 浙江省 (after the two headers)
        Activity city = Await.open(startedActivity(Listview3Activity.class));
        pickRow(city, 3); // 台州市 (after the tag header)
        pickRow(Await.open(startedActivity(Listview4Activity.class)), 2); // 黄岩区
        // Picking the district also finishes the province and city pickers.
        assertTrue(area.isFinishing() && city.isFinishing());
        // The area comes back without an activity result and shows only after a pause and resume,
        // so the form must pick it up when it resumes.
        way.pause().resume();
        assertEquals("黄岩区", text(contact, R.id.textView_area));
        editRow(contact, R.id.relativeLayout_address, EditActivity.class, "劳动北路1号");
        editRow(contact, R.id.relativeLayout_coordinate_address, BaiduMapActivity.class, "台州市黄岩区劳动北路1号", "121.26", "28.65");
        click(contact, R.id.textView_titleRight);

        Activity welfare = Await.open(startedActivity(WelfareActivity.class));
        JsonObject company = api.server().find("companies", "company_name", "新建科技有限公司");
        assertNotNull("no company created", company);
        assertEquals(str(company, "id"), user().getString("com_id", ""));
        assertEquals(str(company, "id"), str(api.server().find("accounts", "username", "setup"), "com_id"));
        // Traced from the steps above: industry 2 from row 1, comkind 5 for 民营企业, employee_num 200
        // for 50-200人, region 331003 for 黄岩区, and the longitude as typed.
        assertEquals("2|5|200|331003|13600000000|121.26", String.join("|", str(company, "industry"), str(company, "comkind"),
                str(company, "employee_num"), str(company, "region"), str(company, "mobile"), str(company, "longitude")));
        // Saving with no benefit chosen is refused with a toast.
        assertEquals("请先添加公司福利", toastAfter(() -> click(welfare, R.id.base_titleRight)));
        // Tapping the first preset tag selects it; the final check expects that tag to be 双休.
        click(((TagContainerLayout) welfare.findViewById(R.id.tagcontainerLayout_allWelfare)).getChildAt(0));
        type(welfare, R.id.editText_welfareAdd, "弹性工作");
        click(welfare, R.id.button_welfareAdd);
        click(welfare, R.id.base_titleRight);
        startedActivity(MainActivity.class);
        // Stored comma-joined in the order added: the preset tag first, the typed one second.
        assertEquals("双休,弹性工作", str(company, "temptation"));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.relativeLayout_settingChangePsw);
        Activity change = Await.open(startedActivity(ChangepswActivity.class));
        type(change, R.id.editText_changePsw_oldPsw, "demo123");
        type(change, R.id.editText_changePsw_newPsw, "demo456");
        type(change, R.id.editText_changePsw_newPsw2, "demo456");
        click(change, R.id.base_titleRight);
        // A successful change closes the screen; wait up to 5 s for it to finish.
        assertTrue(Await.until(change::isFinishing, 5000));
        assertEquals("demo456", str(api.server().find("accounts", "username", "demo"), "password"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() throws Exception {
        // newco's session, with an empty com_id, like an account still in the wizard.
        session("tok-newco-91c2d4", "8", "", "newco", "pW3n6RxB1c");
        Activity change = Robolectric.buildActivity(ChangepswActivity.class).setup().get();
        type(change, R.id.editText_changePsw_oldPsw, "not-the-password");
        type(change, R.id.editText_changePsw_newPsw, "newco456");
        type(change, R.id.editText_changePsw_newPsw2, "newco456");
        assertEquals("原密码错误", toastAfter(() -> click(change, R.id.base_titleRight)));
        // A refused change keeps the screen open, and the stored password is left as it was.
        assertFalse(change.isFinishing());
        assertEquals("newco123", str(api.server().find("accounts", "username", "newco"), "password"));
    }

    @Test
    public void settingsClearTheCacheAndShowAboutUs() throws Exception {
        SettingActivity settings = settings();
        File cached = new File(settings.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        // 2048 zero bytes, so the cache is non-empty before it is cleared.
        Files.write(cached.toPath(), new byte[2048]);
        assertEquals("清除成功", toastAfter(() -> click(settings, R.id.relativeLayout_settingClearCache)));
        assertFalse(cached.exists());
        assertEquals("0B", text(settings, R.id.textView_settingClearCache_input));
        click(settings, R.id.relativeLayout_settingAboutUs);
        // About Us opens WebActivity with its page address in the jump_url extra.
        assertEquals("https://www.jobsite.example/mobile/company/about", startedActivity(WebActivity.class).getStringExtra("jump_url"));
    }

    @Test
    public void logOutClearsTheSessionAndFillsTheLastUserName() throws Exception {
        SettingActivity settings = settings();
        // Wait until the chat client has signed in, so the log-out below has a chat session to
        // end.
        assertTrue(Await.until(() -> JMessageClient.getMyInfo() != null, 5000));
        click(settings, R.id.button_settingLogOut);
        Intent back = startedActivity(LoginActivity.class);
        assertEquals("", user().getString("api_token", ""));
        assertNull(JMessageClient.getMyInfo());
        Activity login = Await.open(back);
        // Log-out keeps the last user name and prefills it on the login screen.
        assertEquals("demo", text(login, R.id.editText_login_username));
    }
}
