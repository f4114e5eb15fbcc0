/*
 * Runs the company profile screens end to end under Robolectric against a local HTTP server that
 * ApiServerRule starts once for the whole class. Each test logs in the demo company, opens
 * MainActivity's manage tab and clicks its way to the screen under test. Await waits for each
 * started Intent and builds that activity, Screens does the clicks and reads texts and dialogs,
 * and each child screen's result is handed back with receiveResult. Assertions check both what the
 * screens show and the server's records, read through api.server(). The server's data lasts for
 * the whole class, so several tests write the fields they change back in finally blocks.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.activity.AlbumActivity;
import com.fennoria.ywkjee.activity.AuthenticationActivity;
import com.fennoria.ywkjee.activity.BasicInformationActivity;
import com.fennoria.ywkjee.activity.ContactWayActivity;
import com.fennoria.ywkjee.activity.DepartmentActivity;
import com.fennoria.ywkjee.activity.EnterpriseDataActivity;
import com.fennoria.ywkjee.activity.Homepage2Activity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.WelfareActivity;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static com.fennoria.ywkjee.Screens.click;
import static com.fennoria.ywkjee.Screens.clickInLatestDialog;
import static com.fennoria.ywkjee.Screens.itemCount;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.Screens.switchTab;
import static com.fennoria.ywkjee.Screens.text;
import static com.fennoria.ywkjee.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company profile jobs, each started from MainActivity's "我的" tab (ManageFragment), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    /**
     * One server and one data set serve every test in the class, and api.base stays set until the
     * class ends, so a record one test changes is what the next test sees.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    // ------------------------------------------------------------ helpers (this class only)

    /** MainActivity of the logged-in demo company, on its "我的" tab once the dashboard has loaded. */
    private static Activity manageTab() throws Exception {
        // Puts the demo session in place before MainActivity is created, so the activity finds it
        // on startup.
        storeDemoSession();
        // commit() rather than apply() writes the name before MainActivity is built, and the
        // dashboard's account line is expected to read "账号: demo".
        user().edit().putString("user_name", "demo").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the tab's radio button is clicked; the dashboard's request is not yet done when
        // this returns.
        switchTab(main, R.id.radioButton_main_manager);
        // Waits up to 5 s for the VIP line to have any text as the sign that the dashboard loaded.
        // The expired and non-VIP messages are not empty either, so the same wait works for those
        // tests.
        assertTrue("the dashboard did not load", Await.until(() -> !text(main, R.id.textView_manage_vipTime).isEmpty(), 5000));
        return main;
    }

    /** Clicks the view and opens the screen it starts. */
    private static Activity open(Activity from, int viewId) throws Exception {
        // Clicks inside the activity's whole window, so any view id in its layout can be reached.
        return open(from.getWindow().getDecorView(), viewId);
    }

    /**
     * This overload takes a View so a click can target a view inside one RecyclerView row, as the
     * department tests do.
     */
    private static Activity open(View from, int viewId) throws Exception {
        click(from, viewId);
        // Waits at most 3 s for the click to start a screen; null fails the next assertion.
        Intent next = Await.startedActivity(3000);
        assertNotNull("nothing opened", next);
        // Await.open builds the activity from the Intent and then lets the main looper run for
        // about 1.5 s so its first requests can finish.
        return Await.open(next);
    }

    /** 我的 → 企业资料 → the row's screen. */
    private static Activity profileRow(int rowId) throws Exception {
        // Two hops: the manage tab's profile row opens the data screen, then rowId on that screen
        // opens the screen under test.
        return open(open(manageTab(), R.id.relativeLayout_manage_userSetting), rowId);
    }

    /** Clicks a row that opens a text editor (EditSActivity / EditActivity), types the text, saves and hands the result back. */
    private static void edit(Activity screen, int rowId, String value) throws Exception {
        click(screen, rowId);
        // The editor's Intent is kept because receiveResult below needs it to match the result to
        // the request.
        Intent request = Await.startedActivity(3000);
        // The editor class is taken from the Intent, so either editor type works; it is built
        // directly because Robolectric does not start it on its own.
        Activity editor = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request)
                .setup().get();
        // The two editor layouts use different ids for their text field, so the first is tried and
        // the other is the fallback.
        EditText field = editor.findViewById(R.id.editText_edits);
        (field != null ? field : (EditText) editor.findViewById(R.id.editText_edit)).setText(value);
        // The title's right button saves and sets the editor's result code and Intent.
        click(editor, R.id.base_titleRight);
        // Sends the editor's result back to the calling screen by hand, which runs its
        // onActivityResult as if the editor had closed.
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Picks a photo in the gallery for the TakePhoto screen: the sheet's 从相册中选择, then the gallery's answer. */
    private static void pickFromGallery(Activity screen) throws Exception {
        // Takes the TakePhoto sheet's gallery choice, which must start an ACTION_PICK Intent
        // within 2 s.
        clickInLatestDialog("从相册中选择");
        Intent pick = Await.startedActivity(2000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real image file is needed because the screen reads and uploads the picked photo; the
        // server's photo31.png is copied into the screen's cache directory.
        File photo = new File(screen.getCacheDir(), "picked.png");
        try (InputStream in = new URL(api.base() + "/files/photo31.png").openStream()) {
            // REPLACE_EXISTING lets later calls in the same run overwrite picked.png instead of
            // failing because the file exists.
            Files.copy(in, photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Answers as the gallery would: RESULT_OK with a file Uri as the data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The screen comes to the front again (pause, then resume), as after the screen it opened closes. */
    private static void comeBack(Activity screen) {
        // Pausing and then resuming runs the screen's onResume again, which is when the screens in
        // these tests reload their data or read a pick left in the prefs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    private static JsonObject company() {
        // Company id "3" is the demo company's record. Tests change fields by writing to the
        // object returned here and later read it to check what the app saved.
        return api.server().find("companies", "id", "3");
    }

    /** The row at the index of a list screen's RecyclerView, laid out as on a screen. */
    private static View row(Activity a, int recyclerId, int index) {
        RecyclerView list = a.findViewById(recyclerId);
        // An unlaid RecyclerView has no child views, so a 1080×1920 exact measure and layout make
        // it create the visible rows before getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null if the index is past the rows laid out on that 1920-pixel-high area.
        return list.getChildAt(index);
    }

    private static int rows(Activity a, int recyclerId) {
        // Screens.itemCount counts the adapter's items, so it does not need a layout first.
        return itemCount(a.findViewById(recyclerId));
    }

    // ------------------------------------------------------------ dashboard

    @Test
    public void dashboardShowsTheCompanyAndTheVipQuotas() throws Exception {
        // The first test's numbers are the VIP quotas for an account whose viptime lies far ahead;
        // the next test compares them with the base quotas.
        Activity main = manageTab();
        assertEquals("示例网络科技有限公司", text(main, R.id.textView_manage_comName));
        assertEquals("账号: demo", text(main, R.id.textView_manage_account));
        assertEquals("15份", text(main, R.id.textView_manage_resumeNum));
        assertEquals("8个", text(main, R.id.textView_manage_postNum));
        assertEquals("120分", text(main, R.id.textView_manage_creditsNum));
        assertEquals("到期时间: 2030-12-31 23:59:59", text(main, R.id.textView_manage_vipTime));
    }

    /**
     * Changes the viptime of account uid 7, the login account in these tests, to check both
     * non-VIP messages.
     */
    @Test
    public void expiredOrNoVipShowsOnlyTheBaseQuotas() throws Exception {
        JsonObject account = api.server().find("accounts", "uid", "7");
        try {
            // A viptime in the past should give the expired message and the base quotas: 10
            // resumes and 100 points instead of 15 and 120.
            account.addProperty("viptime", "2020-01-01 00:00:00");
            Activity main = manageTab();
            assertEquals("您的VIP会员已过期", text(main, R.id.textView_manage_vipTime));
            assertEquals("10份", text(main, R.id.textView_manage_resumeNum));
            assertEquals("100分", text(main, R.id.textView_manage_creditsNum));

            // An empty viptime means no VIP at all, which has its own message.
            account.addProperty("viptime", "");
            // A fresh MainActivity is built so the dashboard loads again with the changed account.
            main = manageTab();
            assertEquals("您暂时还不是VIP会员", text(main, R.id.textView_manage_vipTime));
            assertEquals("10份", text(main, R.id.textView_manage_resumeNum));
        } finally {
            // Puts back the viptime the first test expects, even if an assertion failed.
            account.addProperty("viptime", "2030-12-31 23:59:59");
        }
    }

    // ------------------------------------------------------------ basic information

    @Test
    public void basicInformationIsSavedAndComesBackOnReopening() throws Exception {
        Activity basic = profileRow(R.id.relativeLayout_basic_information);
        assertEquals(BasicInformationActivity.class, basic.getClass());
        assertEquals("示例网络科技有限公司", text(basic, R.id.textView_com_name));
        assertEquals("互联网/电子商务", text(basic, R.id.textView_com_industry));
        assertEquals("50-200人", text(basic, R.id.textView_com_staff));

        // Each edit goes through the text editor and its returned result; nothing is sent until
        // the title save below.
        edit(basic, R.id.relativeLayout_com_brand, "示例云");
        edit(basic, R.id.relativeLayout_com_abstract, "新的公司简介");
        click(basic, R.id.textView_titleRight);
        // The screen finishing within 5 s is taken as the sign that the save request succeeded.
        assertTrue("the screen stayed", Await.until(basic::isFinishing, 5000));
        assertEquals("示例云", company().get("brands").getAsString());

        // Opens the screen again from the manage tab so the values shown come from the server, not
        // from the old screen.
        Activity again = profileRow(R.id.relativeLayout_basic_information);
        assertEquals("示例云", text(again, R.id.textView_com_brand));
        assertEquals("新的公司简介", text(again, R.id.textView_com_abstract));
    }

    /**
     * A renamed company should show the new name with the audit suffix and a name row that no
     * longer opens an editor.
     */
    @Test
    public void aNewCompanyNameGoesUnderAuditAndIsLockedUntilThen() throws Exception {
        try {
            Activity basic = profileRow(R.id.relativeLayout_basic_information);
            edit(basic, R.id.relativeLayout_com_name, "示例云科技有限公司");
            click(basic, R.id.textView_titleRight);
            assertTrue("the screen stayed", Await.until(basic::isFinishing, 5000));

            Activity again = profileRow(R.id.relativeLayout_basic_information);
            assertEquals("示例云科技有限公司(审核中)", text(again, R.id.textView_com_name));
            click(again, R.id.relativeLayout_com_name);
            // Nothing started within 500 ms means the locked row opened no editor.
            assertEquals(null, Await.startedActivity(500));
        } finally {
            // Writes back the original name and sets is_rename_audit to true on the shared record
            // for the tests that follow.
            company().addProperty("company_name", "示例网络科技有限公司");
            company().addProperty("is_rename_audit", true);
        }
    }

    @Test
    public void basicInformationWithoutAProfileIsRefusedWithTheScreensMessage() throws Exception {
        Activity basic = profileRow(R.id.relativeLayout_basic_information);
        // Kept to show that a refused save left the server's profile untouched.
        String before = company().get("profile").getAsString();
        edit(basic, R.id.relativeLayout_com_abstract, "");
        click(basic, R.id.textView_titleRight);
        // The toast comes from the screen's own check, so this waits up to 5 s for that exact
        // text.
        assertTrue(Await.until(() -> "请输入公司简介".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused save keeps the screen open.
        assertEquals(false, basic.isFinishing());
        assertEquals(before, company().get("profile").getAsString());
    }

    // ------------------------------------------------------------ contact

    /** Taps the row at the position in the picker's list (headers counted) and opens what it starts, if anything. */
    private static Activity pickRow(Activity picker, int position) throws Exception {
        ListView list = picker.findViewById(R.id.listView_show);
        // Waits until the adapter exists and has more items than position, because the picker
        // fills its list after its request returns.
        assertTrue("the list did not load", Await.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > position, 5000));
        // performItemClick takes the adapter position, so any header rows count in the position.
        list.performItemClick(null, position, 0);
        // A short 500 ms wait: the last level of the picker starts no screen, and the method then
        // returns null.
        Intent next = Await.startedActivity(500);
        return next == null ? null : Await.open(next);
    }

    @Test
    public void contactWayIsSavedWithAreaAndMapAddress() throws Exception {
        Activity contact = profileRow(R.id.relativeLayout_contact_way);
        assertEquals(ContactWayActivity.class, contact.getClass());
        assertEquals("张三", text(contact, R.id.textView_contact));
        assertEquals("浙江省 杭州市 上城区", text(contact, R.id.textView_area));

        // Picks a district three levels deep. Only the district name is expected on the row after
        // the pick, while the saved region_name below holds all three levels.
        pickWestLake(contact);
        assertEquals("西湖区", text(contact, R.id.textView_area));

        // 定位地址 on the map screen
        click(contact, R.id.relativeLayout_coordinate_address);
        // The map screen is built from the request Intent by hand and its result is sent back the
        // same way as in edit.
        Intent request = Await.startedActivity(3000);
        Activity map = Robolectric.buildActivity(com.fennoria.ywkjee.activity.BaiduMapActivity.class, request).setup().get();
        // The longitude field starts from the company's saved coordinates.
        assertEquals("120.171", ((EditText) map.findViewById(R.id.editText_map_longitude)).getText().toString());
        ((EditText) map.findViewById(R.id.editText_map_address)).setText("杭州市西湖区文三路1号");
        ((EditText) map.findViewById(R.id.editText_map_longitude)).setText("120.13");
        ((EditText) map.findViewById(R.id.editText_map_latitude)).setText("30.27");
        click(map, R.id.base_titleRight);
        shadowOf(contact).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        click(contact, R.id.textView_titleRight);
        assertTrue("the screen stayed", Await.until(contact::isFinishing, 5000));
        // The saved region is the code of the district picked in pickWestLake, and region_name is
        // the full three-level name.
        assertEquals("330106", company().get("region").getAsString());
        assertEquals("浙江省 杭州市 西湖区", company().get("region_name").getAsString());
        assertEquals("杭州市西湖区文三路1号", company().get("coordinate_address").getAsString());
        assertEquals("120.13", company().get("longitude").getAsString());
    }

    /** 地区: 浙江省 → 杭州市 → 西湖区 in the area picker, which leaves its pick in the prefs for the screen to read on resuming. */
    private static void pickWestLake(Activity contact) throws Exception {
        // The area row opens the province level of the picker.
        Activity province = open(contact, R.id.relativeLayout_area);
        // 2 + 3 = 5 is the adapter position passed to pickRow; the two terms stand for header rows
        // and the item after them.
        Activity city = pickRow(province, 2 + 3);
        Activity district = pickRow(city, 1);
        // The district pick must start nothing: the picker leaves its choice in the prefs and the
        // contact screen reads it only when resumed.
        assertEquals(null, pickRow(district, 1 + 2));
        // Resumes the contact screen so it reads the pick left in the prefs.
        comeBack(contact);
    }

    @Test
    public void anAreaPickedButNotSavedIsGoneOnReopening() throws Exception {
        // The region is set first so the test does not depend on what
        // contactWayIsSavedWithAreaAndMapAddress saved earlier.
        company().addProperty("region", "330102");
        company().addProperty("region_name", "浙江省 杭州市 上城区");
        Activity data = open(manageTab(), R.id.relativeLayout_manage_userSetting);
        click(data, R.id.relativeLayout_contact_way);
        Intent request = Await.startedActivity(3000);
        // Built through a controller so this first screen can be paused, stopped and destroyed
        // without saving, leaving the area pick in the prefs.
        ActivityController<ContactWayActivity> first = Robolectric.buildActivity(ContactWayActivity.class, request).setup();
        pickWestLake(first.get());
        first.pause().stop().destroy();

        // Same request Intent, new activity instance: the pick from the destroyed screen must not
        // carry over.
        Activity again = Await.open(request);
        // Editing the QQ row and then resuming gives the screen a result and an onResume, the
        // points where it could read the leftover pick.
        edit(again, R.id.relativeLayout_qq, "10001");
        comeBack(again);
        assertEquals("浙江省 杭州市 上城区", text(again, R.id.textView_area));
        click(again, R.id.textView_titleRight);
        assertTrue(Await.until(again::isFinishing, 5000));
        // Saving the reopened screen must keep the region set at the start of the test.
        assertEquals("330102", company().get("region").getAsString());
    }

    @Test
    public void contactWayWithoutContactOrPhoneIsRefusedWithTheScreensMessages() throws Exception {
        Activity contact = profileRow(R.id.relativeLayout_contact_way);
        // Clearing the contact must be refused before the phone check is reached.
        edit(contact, R.id.relativeLayout_contact, "");
        click(contact, R.id.textView_titleRight);
        assertTrue(Await.until(() -> "请输入联系人".equals(ShadowToast.getTextOfLatestToast()), 5000));

        edit(contact, R.id.relativeLayout_contact, "李经理");
        // Phone and landline are both cleared; either one alone would pass the at-least-one check.
        edit(contact, R.id.relativeLayout_phone, "");
        edit(contact, R.id.relativeLayout_landline_number, "");
        click(contact, R.id.textView_titleRight);
        assertTrue(Await.until(() -> "手机、座机至少填写一个联系方式".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(false, contact.isFinishing());
        // Neither refused save may reach the server, so the record keeps its original contact.
        assertEquals("张三", company().get("contacts").getAsString());
    }

    // ------------------------------------------------------------ welfare

    @Test
    public void welfareIsLoadedEditedWithPresetAndOwnTagsAndSaved() throws Exception {
        Activity welfare = profileRow(R.id.relativeLayout_corporate_welfare);
        assertEquals(WelfareActivity.class, welfare.getClass());
        TagContainerLayout mine = welfare.findViewById(R.id.tagcontainerLayout_myWelfare);
        TagContainerLayout all = welfare.findViewById(R.id.tagcontainerLayout_allWelfare);
        // The tags shown come from the company's saved welfare, in the saved order.
        assertEquals(Arrays.asList("五险一金", "带薪年假", "节日福利", "定期体检"), mine.getTags());

        // Clicking a tag in the company's own list removes it; the loop clicks the first tag until
        // the list is empty.
        while (!mine.getTags().isEmpty()) {
            mine.getChildAt(0).performClick();
        }
        click(welfare, R.id.base_titleRight);
        // Read at once without waiting: the check for an empty list runs when save is clicked.
        assertEquals("请先添加公司福利", ShadowToast.getTextOfLatestToast());

        // The child is found by the tag's text; a second click on the same preset tag must be
        // refused as a duplicate.
        all.getChildAt(all.getTags().indexOf("双休")).performClick();
        all.getChildAt(all.getTags().indexOf("双休")).performClick();
        assertEquals("请勿重复添加", ShadowToast.getTextOfLatestToast());
        click(welfare, R.id.button_welfareAdd);
        // Adding a welfare item of your own with an empty field is refused with its own message.
        assertEquals("请先输入福利再进行添加", ShadowToast.getTextOfLatestToast());
        ((EditText) welfare.findViewById(R.id.editText_welfareAdd)).setText("下午茶");
        click(welfare, R.id.button_welfareAdd);
        click(welfare, R.id.base_titleRight);
        assertTrue("the screen stayed", Await.until(welfare::isFinishing, 5000));
        // The saved welfare joins the tags with commas in the order they were added: the preset
        // tag, then the typed one.
        assertEquals("双休,下午茶", company().get("temptation").getAsString());
    }

    // ------------------------------------------------------------ logo

    @Test
    public void newLogoFromTheGalleryIsUploadedAndShown() throws Exception {
        Activity data = open(manageTab(), R.id.relativeLayout_manage_userSetting);
        assertEquals(EnterpriseDataActivity.class, data.getClass());
        click(data, R.id.relativeLayout_enterprise_logo);
        pickFromGallery(data);
        SharedPreferences user = data.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Waits up to 8 s for the app to store the new logo URL in the user prefs, which happens
        // after the upload returns.
        assertTrue("no upload", Await.until(() -> !user.getString("logo", "").isEmpty(), 8000));
        String logo = company().get("logo").getAsString();
        // The new logo path must differ from the old /files/logo.png, so a file was really
        // uploaded and not just kept.
        assertTrue(logo, logo.startsWith("/files/logo") && !logo.equals("/files/logo.png"));
        String stored = user.getString("logo", "");
        // The app stores the full URL: the server base followed by the path the server saved.
        assertEquals(api.base() + logo, stored);
        try (InputStream in = new URL(stored).openStream()) {
            // Reading at least one byte shows the server serves the uploaded file.
            assertTrue("the logo is not served", in.read() >= 0);
        }
    }

    // ------------------------------------------------------------ album

    @Test
    public void albumListsUploadsAndDeletesPhotos() throws Exception {
        Activity album = profileRow(R.id.relativeLayout_enterprise_photo);
        assertEquals(AlbumActivity.class, album.getClass());
        // The data set has two company photos; the upload below should make three.
        assertEquals(2, rows(album, R.id.recyclerView_show));

        click(album, R.id.textView_titleRight);
        pickFromGallery(album);
        // The server's count is checked first, then the screen's list, which refreshes after the
        // upload response.
        assertTrue("no upload", Await.until(() -> api.server().list("company_photos").size() == 3, 8000));
        assertTrue(Await.until(() -> rows(album, R.id.recyclerView_show) == 3, 5000));

        // A long click on the first row brings up the delete confirmation, which is accepted with
        // "确定".
        row(album, R.id.recyclerView_show, 0).performLongClick();
        clickInLatestDialog("确定");
        assertTrue("not deleted", Await.until(() -> api.server().list("company_photos").size() == 2, 5000));
        assertTrue(Await.until(() -> rows(album, R.id.recyclerView_show) == 2, 5000));
    }

    // ------------------------------------------------------------ departments

    @Test
    public void departmentsAreCreatedEditedAndDeleted() throws Exception {
        Activity list = profileRow(R.id.relativeLayout_company_departments);
        assertEquals(DepartmentActivity.class, list.getClass());
        // Two departments at the start; the new one comes third, at row index 2.
        assertEquals(2, rows(list, R.id.recyclerView_department));

        Activity create = open(list, R.id.base_titleRight);
        edit(create, R.id.relativeLayout_departmentName, "市场部");
        edit(create, R.id.relativeLayout_departmentContacts, "赵六");
        edit(create, R.id.relativeLayout_departmentPhone, "13600000000");
        click(create, R.id.base_titleRight);
        assertTrue("not created", Await.until(create::isFinishing, 5000));
        // Found by its new name in the server's department records; made is read again after the
        // edit.
        JsonObject made = api.server().find("departments", "name", "市场部");
        assertNotNull(made);
        // The list screen reloads on resume, which brings in the new row.
        comeBack(list);
        assertTrue(Await.until(() -> rows(list, R.id.recyclerView_department) == 3, 5000));

        // The click lands on the position view inside the third row, which opens that department's
        // edit screen.
        Activity editing = open(row(list, R.id.recyclerView_department, 2), R.id.relativeLayout_position);
        assertEquals("市场部", text(editing, R.id.textView_departmentName_input));
        edit(editing, R.id.relativeLayout_departmentName, "品牌市场部");
        click(editing, R.id.base_titleRight);
        assertTrue(Await.until(editing::isFinishing, 5000));
        // Checks that the server record for the created department now holds the edited name.
        assertEquals("品牌市场部", made.get("name").getAsString());
        comeBack(list);
        // The row view is fetched again on each try, because the list builds its rows anew after
        // reloading.
        assertTrue(Await.until(() -> "品牌市场部".equals(text(row(list, R.id.recyclerView_department, 2), R.id.textView_position_name)), 5000));

        Activity deleting = open(row(list, R.id.recyclerView_department, 2), R.id.relativeLayout_position);
        click(deleting, R.id.relativeLayout_department_delete);
        // Delete asks for confirmation; the edit screen finishing is the sign that the request
        // went through.
        clickInLatestDialog("确定");
        assertTrue(Await.until(deleting::isFinishing, 5000));
        comeBack(list);
        assertTrue(Await.until(() -> rows(list, R.id.recyclerView_department) == 2, 5000));
        // After creating and deleting one department, the server holds the two it started with.
        assertEquals(2, api.server().list("departments").size());
    }

    /**
     * The toasts are read with no wait, so the three checks run on the click in this order: name,
     * contact, then phone or landline.
     */
    @Test
    public void departmentWithoutContactOrPhoneGetsTheScreensMessages() throws Exception {
        Activity create = open(profileRow(R.id.relativeLayout_company_departments), R.id.base_titleRight);
        click(create, R.id.base_titleRight);
        assertEquals("请输入部门名称", ShadowToast.getTextOfLatestToast());
        edit(create, R.id.relativeLayout_departmentName, "市场部");
        click(create, R.id.base_titleRight);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        edit(create, R.id.relativeLayout_departmentContacts, "赵六");
        click(create, R.id.base_titleRight);
        assertEquals("手机、座机至少填写一个联系方式", ShadowToast.getTextOfLatestToast());
        // None of the refused saves created a department.
        assertEquals(2, api.server().list("departments").size());
    }

    // ------------------------------------------------------------ certification

    @Test
    public void refusedCertificationIsResubmittedAndShowsUnderAudit() throws Exception {
        // Status 2 is set so the data screen and the certification screen show the refused text
        // asserted below.
        company().addProperty("cert_status", 2);
        try {
            Activity data = open(manageTab(), R.id.relativeLayout_manage_userSetting);
            assertTrue(Await.until(() -> "审核不通过".equals(text(data, R.id.textView_cert_status)), 5000));
            Activity cert = open(data, R.id.relativeLayout_enterprise_authentication);
            assertEquals(AuthenticationActivity.class, cert.getClass());
            assertEquals("审核不通过", text(cert, R.id.textView_authentication_status));

            click(cert, R.id.button_authentication_upload);
            pickFromGallery(cert);
            // Picking a photo uploads the certificate and resubmits; up to 8 s are allowed for
            // upload and reply.
            assertTrue("not submitted", Await.until(() -> "审核中".equals(text(cert, R.id.textView_authentication_status)), 8000));
            assertEquals(3, company().get("cert_status").getAsInt());
            // Under audit, the upload button is hidden so nothing can be sent again.
            assertEquals(View.GONE, cert.findViewById(R.id.button_authentication_upload).getVisibility());

            // The data screen reloads on resume and then shows the new status.
            comeBack(data);
            assertTrue(Await.until(() -> "审核中".equals(text(data, R.id.textView_cert_status)), 5000));
        } finally {
            // Sets cert_status back to 1 for later tests.
            company().addProperty("cert_status", 1);
        }
    }

    // ------------------------------------------------------------ homepage

    @Test
    public void homepageShowsTheCompanyWithItsPublishedJobs() throws Exception {
        Activity home = open(manageTab(), R.id.relativeLayout_manage_homepage);
        assertEquals(Homepage2Activity.class, home.getClass());
        // The expected name is read from the server because another test may have changed it.
        assertEquals(company().get("company_name").getAsString(), text(home, R.id.textView_comName));
        assertEquals("私营企业", text(home, R.id.textView_comNature));
        List<String> tags = ((TagContainerLayout) home.findViewById(R.id.tagcontainerLayout_allWelfare)).getTags();
        // The tags must match the saved welfare string split on commas, in order.
        assertEquals(Arrays.asList(company().get("temptation").getAsString().split(",")), tags);
        ListView jobs = home.findViewById(R.id.myListView_homepage_position);
        assertEquals(2, jobs.getAdapter().getCount());
        // The row view is built straight from the adapter with no view to reuse, so no list layout
        // is needed.
        View first = jobs.getAdapter().getView(0, null, jobs);
        assertEquals("Android开发工程师", ((TextView) first.findViewById(R.id.textView_comPosition_name)).getText().toString());
        // A job's data line joins the salary range and the number of people wanted with " | ".
        assertEquals("8000-12000元/月 | 2人", ((TextView) first.findViewById(R.id.textView_comPosition_data)).getText().toString());
    }
}
