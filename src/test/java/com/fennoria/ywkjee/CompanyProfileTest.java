package com.fennoria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.activity.AlbumActivity;
import com.fennoria.ywkjee.activity.AuthenticationActivity;
import com.fennoria.ywkjee.activity.BasicInformationActivity;
import com.fennoria.ywkjee.activity.ContactWayActivity;
import com.fennoria.ywkjee.activity.DepartmentActivity;
import com.fennoria.ywkjee.activity.DepartmentCreateActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company profile jobs, each started from MainActivity's "我的" tab (ManageFragment), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileTest {

    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    // ------------------------------------------------------------ helpers (this class only)

    /** MainActivity of the logged-in demo company, on its "我的" tab once the dashboard has loaded. */
    private static Activity manageTab() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("api_token", "tok-demo-7f3a9c").putString("uid", "7").putString("com_id", "3")
                .putString("user_name", "demo").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.radioGroup_main)).check(R.id.radioButton_main_manager);
        ShadowLooper.idleMainLooper();
        assertTrue("the dashboard did not load", Await.until(() -> !text(main, R.id.textView_manage_vipTime).isEmpty(), 5000));
        return main;
    }

    /** Clicks the view and opens the screen it starts. */
    private static Activity open(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        Intent next = Await.startedActivity(3000);
        assertNotNull("nothing opened", next);
        return Await.open(next);
    }

    /** 我的 → 企业资料 → the row's screen. */
    private static Activity profileRow(int rowId) throws Exception {
        return open(open(manageTab(), R.id.relativeLayout_manage_userSetting), rowId);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a row that opens a text editor (EditSActivity / EditActivity), types the text, saves and hands the result back. */
    private static void edit(Activity screen, int rowId, String value) throws Exception {
        screen.findViewById(rowId).performClick();
        Intent request = Await.startedActivity(3000);
        Activity editor = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request)
                .setup().get();
        EditText field = editor.findViewById(R.id.editText_edits);
        (field != null ? field : (EditText) editor.findViewById(R.id.editText_edit)).setText(value);
        editor.findViewById(R.id.base_titleRight).performClick();
        shadowOf(screen).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Taps the entry of the dialog shown last (AlertView's sheet or alert). */
    private static void tapInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View entry = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", entry);
        entry.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a photo in the gallery for the TakePhoto screen: the sheet's 从相册中选择, then the gallery's answer. */
    private static void pickFromGallery(Activity screen) throws Exception {
        tapInDialog("从相册中选择");
        Intent pick = Await.startedActivity(2000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(screen.getCacheDir(), "picked.png");
        try (InputStream in = new URL(api.base() + "/files/photo31.png").openStream()) {
            Files.copy(in, photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static JsonObject company() {
        return api.server().find("companies", "id", "3");
    }

    private static int rows(Activity a, int recyclerId) {
        return ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter())
                .getAdapterItemCount();
    }

    // ------------------------------------------------------------ dashboard

    @Test
    public void dashboardShowsTheCompanyAndTheVipQuotas() throws Exception {
        Activity main = manageTab();
        assertEquals("示例网络科技有限公司", text(main, R.id.textView_manage_comName));
        assertEquals("账号: demo", text(main, R.id.textView_manage_account));
        assertEquals("15份", text(main, R.id.textView_manage_resumeNum));
        assertEquals("8个", text(main, R.id.textView_manage_postNum));
        assertEquals("120分", text(main, R.id.textView_manage_creditsNum));
        assertEquals("到期时间: 2030-12-31 23:59:59", text(main, R.id.textView_manage_vipTime));
    }

    @Test
    public void expiredOrNoVipShowsOnlyTheBaseQuotas() throws Exception {
        JsonObject account = api.server().find("accounts", "uid", "7");
        try {
            account.addProperty("viptime", "2020-01-01 00:00:00");
            Activity main = manageTab();
            assertEquals("您的VIP会员已过期", text(main, R.id.textView_manage_vipTime));
            assertEquals("10份", text(main, R.id.textView_manage_resumeNum));
            assertEquals("100分", text(main, R.id.textView_manage_creditsNum));

            account.addProperty("viptime", "");
            main = manageTab();
            assertEquals("您暂时还不是VIP会员", text(main, R.id.textView_manage_vipTime));
            assertEquals("10份", text(main, R.id.textView_manage_resumeNum));
        } finally {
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

        edit(basic, R.id.relativeLayout_com_brand, "示例云");
        edit(basic, R.id.relativeLayout_com_abstract, "新的公司简介");
        basic.findViewById(R.id.textView_titleRight).performClick();
        assertTrue("the screen stayed", Await.until(basic::isFinishing, 5000));
        assertEquals("示例云", company().get("brands").getAsString());

        Activity again = Await.open(new Intent(RuntimeEnvironment.getApplication(), BasicInformationActivity.class)
                .putExtra("from", "from_manage"));
        assertEquals("示例云", text(again, R.id.textView_com_brand));
        assertEquals("新的公司简介", text(again, R.id.textView_com_abstract));
    }

    @Test
    public void basicInformationWithoutAProfileIsRefusedWithTheScreensMessage() throws Exception {
        Activity basic = profileRow(R.id.relativeLayout_basic_information);
        String before = company().get("profile").getAsString();
        edit(basic, R.id.relativeLayout_com_abstract, "");
        basic.findViewById(R.id.textView_titleRight).performClick();
        assertTrue(Await.until(() -> "请输入公司简介".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(false, basic.isFinishing());
        assertEquals(before, company().get("profile").getAsString());
    }
}
