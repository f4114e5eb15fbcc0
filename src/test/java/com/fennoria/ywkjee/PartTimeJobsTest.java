/*
 * Drives the company side of part-time jobs through real screens against one API server shared by
 * the class. Screens covered include job lists and the job form, applications, resume search and
 * interview invitations. Most tests log in with the stored demo session, open MainActivity on a
 * tab, and follow each started intent by building the target activity with that intent. Results
 * from picker and editor screens are handed back by hand with receiveResult. Outcomes are checked
 * in two places: the server's stored rows, through the find and list calls, and the texts a screen
 * shows after it reloads. Both are polled, because the app talks to the server off the main
 * thread.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static com.fennoria.ywkjee.Screens.click;
import static com.fennoria.ywkjee.Screens.clickInLatestDialog;
import static com.fennoria.ywkjee.Screens.collect;
import static com.fennoria.ywkjee.Screens.itemCount;
import static com.fennoria.ywkjee.Screens.shownWithText;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.Screens.switchTab;
import static com.fennoria.ywkjee.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part-time jobs, applications, resume search and invitations, from 我的 and 发现, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeJobsTest {

    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /**
     * Read once when the class loads; the date checks compare the saved dates against this year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    // ------------------------------------------------------------------ jobs

    @Test
    public void jobListShowsTheCompanysJobsAndRefreshesThemAll() throws Exception {
        // The job list is reached from the manager tab's part-time-job row.
        ActivityController<?> list = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_ptJob);
        assertTrue(shows(list, "超市促销员") && shows(list, "150元/天 | 5人") && shows(list, "通过"));
        assertTrue(shows(list, "初中数学家教") && shows(list, "审核中"));

        // The title bar's second button asks the server to refresh the jobs.
        click(list.get(), R.id.base_titleRight2);
        // Job 601's updatetime moving off its seeded value shows the refresh reached the server.
        assertTrue("not refreshed", Await.until(() -> !"2025-05-20 10:00".equals(job("601", "updatetime")), 5000));
        // Job 603's seeded time must have changed as well, so the refresh covered every job, not
        // only the first.
        assertFalse("2025-05-16 14:30".equals(job("603", "updatetime")));
        // The list must then show job 601's new time, which proves the list reloaded after the
        // refresh.
        assertTrue(shows(list, job("601", "updatetime")));
    }

    @Test
    public void newJobIsCreatedThroughItsPickersAndAppearsInTheList() throws Exception {
        ActivityController<?> list = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_ptJob);
        ActivityController<?> create = follow(() -> click(list.get(), R.id.base_titleRight));
        fillForm(create, "展会礼仪");
        click(create.get(), R.id.base_titleRight);
        // The form closing is taken as the sign that the save request came back.
        assertTrue("not saved", Await.until(() -> create.get().isFinishing(), 5000));

        // The saved job is looked up on the server by its title.
        JsonObject job = api.server().find("part_jobs", "title", "展会礼仪");
        // A newly created job is stored with job_status 0.
        assertEquals("0", ApiServer.str(job, "job_status"));
        // Sort picker value 4 arrives at the server as type_id 5.
        assertEquals("5", ApiServer.str(job, "type_id"));
        assertTrue(ApiServer.str(job, "time_start").startsWith(YEAR + "-"));
        assertTrue(ApiServer.str(job, "time_end").startsWith(YEAR + "-"));
        // Grid positions 5 and 11 arrive as free_time 1,6.
        assertEquals("1,6", ApiServer.str(job, "free_time"));
        // The city id comes from the cidJson preference that fillForm writes in place of the area
        // picker.
        assertEquals("330102", ApiServer.str(job, "city_id"));
        assertEquals("杭州国际博览中心", ApiServer.str(job, "coordinate_address"));
        assertEquals("120.25", ApiServer.str(job, "longitude"));
        // Wage unit picker value 1 arrives as salary_unit 2.
        assertEquals("2", ApiServer.str(job, "salary_unit"));

        back(list);
        // The row text combines the wage of 180, the unit, and the head count of 3 entered in
        // fillForm.
        assertTrue(shows(list, "展会礼仪") && shows(list, "180元/天 | 3人"));
    }

    @Test
    public void emptyFormIsRefusedWithTheScreensMessage() throws Exception {
        ActivityController<?> list = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_ptJob);
        ActivityController<?> create = follow(() -> click(list.get(), R.id.base_titleRight));
        // The job count is taken before the click, so an unchanged count afterwards shows no job
        // was created on the server.
        int jobs = api.server().list("part_jobs").size();
        click(create.get(), R.id.base_titleRight);
        // The toast appears at once, because the form checks its fields before sending anything.
        assertEquals("请填写兼职名称", ShadowToast.getTextOfLatestToast());
        assertFalse(create.get().isFinishing());
        assertEquals(jobs, api.server().list("part_jobs").size());
    }

    @Test
    public void jobIsEditedUpdatedRefreshedPausedActivatedAndDeleted() throws Exception {
        ActivityController<?> list = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_ptJob);
        // A job in audit (0) opens with its data and saves straight away.
        ActivityController<?> edit = openJob(list, "初中数学家教", false);
        // An existing job opens with its stored area, a filled marker and its current wage of 100.
        assertTrue(shows(edit, "滨江区") && shows(edit, "已填") && shows(edit, "100"));
        answer(edit, R.id.relativeLayout_positionWage, "120");
        click(edit.get(), R.id.base_titleRight);
        // Only the wage is changed, to 120; the title staying the same shows the rest of the job
        // was sent back unchanged.
        assertTrue(Await.until(() -> "120".equals(job("603", "salary_price")), 5000));
        assertEquals("初中数学家教", job("603", "title"));

        // A paused job (2): refresh, activate from the 修改 menu, pause again, delete.
        edit = openJob(list, "周末传单派发", true);
        // On a job opened in menu mode, the second title button refreshes that single job.
        click(edit.get(), R.id.base_titleRight2);
        assertTrue(Await.until(() -> !"2025-05-18 09:00".equals(job("602", "updatetime")), 5000));
        // The edit screen closes after the refresh, so each later step reopens the job from the
        // reloaded list.
        assertTrue(finishes(edit));
        // The menu's second entry follows the job's status. With status 2 it reads 激活 and sets
        // status 1; on the next pass it reads 暂停 and sets status 2 again.
        for (String[] step : new String[][]{{"激活", "1"}, {"暂停", "2"}}) {
            edit = openJob(list, "周末传单派发", true);
            PopupWindow menu = menu(edit);
            assertEquals(step[0], ((TextView) menu.getContentView().findViewById(R.id.textView2)).getText().toString());
            menu.getContentView().findViewById(R.id.layout_choose2).performClick();
            assertTrue(Await.until(() -> step[1].equals(job("602", "job_status")), 5000));
            assertTrue(finishes(edit));
        }
        edit = openJob(list, "周末传单派发", true);
        // The fourth menu entry sets job_status 4.
        menu(edit).getContentView().findViewById(R.id.layout_choose4).performClick();
        assertTrue(Await.until(() -> "4".equals(job("602", "job_status")), 5000));
        back(list);
        assertTrue(shows(list, "超市促销员"));
        // After the list reloads, the job with status 4 is no longer listed, while the other jobs
        // still are.
        assertFalse(shows(list, "周末传单派发"));
    }

    // ------------------------------------------------------------------ applications, search, invitations

    @Test
    public void applicationIsMarkedReadShownAndRefused() throws Exception {
        // The applications list shows each applicant's name and read status.
        ActivityController<?> news = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_PtJobReceive);
        assertTrue(shows(news, "林小雨") && shows(news, "未查看") && shows(news, "已婉拒"));
        ActivityController<?> resume = follow(() -> tapText(news.get(), "林小雨"));
        assertTrue(shows(resume, "20岁 | 女 | 本科 | 某大学 | 162cm") && shows(resume, "13611110001") && shows(resume, "促销/导购"));
        // Merely opening the resume changes send_status of application 701 to 1 on the server.
        assertTrue("not marked read", Await.until(() -> signUpStatus("701") == 1, 3000));

        click(resume.get(), R.id.base_titleRight2);
        // The refusal only goes out after the confirmation dialog's 确定 button is clicked. It then
        // sets send_status to 3, and the resume screen closes.
        clickInLatestDialog("确定");
        assertTrue(Await.until(() -> signUpStatus("701") == 3, 5000));
        assertTrue(finishes(resume));
    }

    @Test
    public void resumeSearchFiltersByFreeTimeAndCategory() throws Exception {
        ActivityController<?> search = fromTab(R.id.radioButton_main_discover, R.id.relativeLayout_discover_ptJob);
        assertTrue(shows(search, "林小雨"));
        // With no filter, the search shows three resumes.
        assertEquals(3, rows(search, R.id.recyclerView_show));

        // 更多 → 空闲时间: 周一上午 (code 1) only 林小雨 has free.
        tapText(search.get(), "更多");
        // The 更多 menu offers 空闲时间 as a list item, and picking it starts the free-time grid screen.
        ActivityController<?> time = follow(() -> pickInList(search.get(), "空闲时间"));
        ((AdapterView<?>) time.get().findViewById(R.id.gridView_choosePtTime)).performItemClick(null, 5, 5);
        click(time.get(), R.id.base_titleRight);
        // Robolectric does not deliver a result from one built activity to another, so the grid's
        // result intent is handed to the search screen by hand.
        shadowOf(search.get()).receiveResult(time.getIntent(),
                Activity.RESULT_OK, shadowOf(time.get()).getResultIntent());
        // With the free-time filter applied, exactly one resume remains.
        assertTrue(Await.until(() -> rows(search, R.id.recyclerView_show) == 1, 5000));
        assertTrue(shows(search, "林小雨"));

        tapText(search.get(), "兼职类型");
        pickInList(search.get(), "老师/家教");
        // Adding the 老师/家教 category leaves no match, which shows as the no-data frame becoming
        // visible.
        assertTrue(Await.until(() -> search.get().findViewById(R.id.frameLayout_position_nodata).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void resumeFromTheSearchIsInvitedToAJobPickedFromTheList() throws Exception {
        ActivityController<?> search = fromTab(R.id.radioButton_main_discover, R.id.relativeLayout_discover_ptJob);
        ActivityController<?> resume = follow(() -> tapText(search.get(), "林小雨"));
        ActivityController<?> invite = follow(() -> click(resume.get(), R.id.base_titleRight));
        assertTrue(shows(invite, "邀请[林小雨]参加面试") && shows(invite, "请选择面试岗位"));
        click(invite.get(), R.id.base_titleRight);
        // Submitting before any job is chosen is refused by the screen itself, and nothing is
        // sent.
        assertEquals("请先选择邀请的职位", ShadowToast.getTextOfLatestToast());

        ActivityController<?> jobs = follow(() -> click(invite.get(), R.id.relativeLayout_interview_post));
        tapText(jobs.get(), "超市促销员");
        // Tapping a job closes the job list with that job as its result.
        assertTrue(jobs.get().isFinishing());
        shadowOf(invite.get()).receiveResult(jobs.getIntent(),
                Activity.RESULT_OK, shadowOf(jobs.get()).getResultIntent());
        assertTrue(shows(invite, "超市促销员"));
        click(invite.get(), R.id.base_titleRight);
        clickInLatestDialog("确定");
        assertTrue(Await.until(() -> invite.get().isFinishing(), 5000));
        // The invitation is stored with resume 301, job 601 and the applicant's personal uid 1301.
        JsonObject sent = api.server().find("part_sign_processes", "pt_resume_id", "301");
        assertEquals("601", ApiServer.str(sent, "pt_job_id"));
        assertEquals("1301", ApiServer.str(sent, "personal_uid"));
    }

    @Test
    public void invitationsAreListedAndOneIsRevokedWhileASecondInviteIsRefused() throws Exception {
        ActivityController<?> invited = fromTab(R.id.radioButton_main_manager, R.id.relativeLayout_manage_ptJobInvite);
        assertTrue(shows(invited, "杨帆") && shows(invited, "应聘岗位: 周末传单派发") && shows(invited, "已同意"));

        // 黄伟 has already accepted 超市促销员: inviting him to it again is refused with the server's message.
        ActivityController<?> accepted = follow(() -> tapText(invited.get(), "黄伟"));
        ActivityController<?> again = follow(() -> click(accepted.get(), R.id.base_titleRight));
        click(again.get(), R.id.base_titleRight);
        clickInLatestDialog("确定");
        // The server refuses the repeat invitation, and its own message is what the app shows.
        assertTrue(Await.until(() -> "已邀请过该简历".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the refusal the invite screen stays open, unlike a successful send.
        assertFalse(again.get().isFinishing());

        ActivityController<?> resume = follow(() -> tapText(invited.get(), "杨帆"));
        // For a pending invitation, the resume's second title button offers to revoke it.
        assertEquals("撤销邀请", ((TextView) resume.get().findViewById(R.id.base_titleRight2)).getText().toString());
        click(resume.get(), R.id.base_titleRight2);
        clickInLatestDialog("确定");
        // Revoking sets interview_status of invitation 801 to 4 on the server.
        assertTrue(Await.until(() -> ApiServer.intOf(api.server().find("part_sign_processes", "id", "801"), "interview_status") == 4, 5000));
        assertTrue(finishes(resume));
        back(invited);
        // The reloaded invitations list marks the revoked entry as 已删除.
        assertTrue(shows(invited, "已删除"));
    }

    // ------------------------------------------------------------------ helpers

    @After
    public void runWhatIsLeft() {
        // Runs whatever is still queued on the main looper at the end of every test.
        ShadowLooper.idleMainLooper();
    }

    /** Logs in as demo (stored session), opens MainActivity on a tab, taps one of its rows and opens the screen it starts. */
    private static ActivityController<?> fromTab(int tabId, int rowId) throws Exception {
        // Each call writes the demo session again before building MainActivity, so MainActivity
        // always starts logged in as demo.
        storeDemoSession();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        switchTab(main, tabId);
        // The row is looked up by id and may not exist until the tab's fragment has inflated its
        // layout, so its appearance is awaited before clicking.
        assertTrue(Await.until(() -> main.findViewById(rowId) != null, 3000));
        return follow(() -> click(main, rowId));
    }

    /** Runs the action, then opens the screen it started and lets its first requests finish. */
    private static ActivityController<?> follow(Runnable action) throws Exception {
        action.run();
        // The action must start an activity within 3 s, otherwise the assertion below fails.
        Intent next = Await.startedActivity(3000);
        assertNotNull("no screen was started", next);
        // The started class is loaded by name and built with the original intent, so the new
        // screen receives its extras just as a real launch would.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> c = Robolectric.buildActivity(cls, next).setup();
        View anim = c.get().findViewById(R.id.frameLayout_anim);
        // frameLayout_anim is the loading view where a screen has one. A screen without it is
        // accepted at once, because the view is then null.
        Await.until(() -> anim == null || anim.getVisibility() != View.VISIBLE, 3000);
        // A condition that is never true makes this call use up its whole 200 ms, leaving time for
        // requests still under way.
        Await.until(() -> false, 200);
        return c;
    }

    /** Back on the list (restarted), taps a job and opens PtjobCreateActivity for it. */
    private static ActivityController<?> openJob(ActivityController<?> list, String title, boolean menuMode) throws Exception {
        // The list goes through restart and resume, so it reloads and shows any change made by the
        // previous step.
        back(list);
        assertTrue(shows(list, title));
        ActivityController<?> edit = follow(() -> tapText(list.get(), title));
        // The first title button reads 修改 in menu mode and 保存 otherwise; this tells the two kinds
        // of job apart.
        assertEquals(menuMode ? "修改" : "保存", ((TextView) edit.get().findViewById(R.id.base_titleRight)).getText().toString());
        assertTrue(shows(edit, title));
        return edit;
    }

    private static PopupWindow menu(ActivityController<?> edit) {
        click(edit.get(), R.id.base_titleRight);
        // The popup is the most recent one Robolectric recorded for the application, which is the
        // menu the click just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    /**
     * Fills every row of the job form as its pickers and editors would. The date picker's range ends on 2020-12-31
     * (PtjobCreateActivity), before today, so both dates stay in this year.
     */
    private static void fillForm(ActivityController<?> create, String title) throws Exception {
        Activity a = create.get();
        answer(create, R.id.relativeLayout_positionName, title);
        click(a, R.id.relativeLayout_positionSort);
        // These are picker column values, not list positions; the server receives the mapped codes
        // checked in the creating test.
        pick(4); // 礼仪/模特
        click(a, R.id.relativeLayout_positionStartTime);
        // Only the first column, the year, is set; the other columns keep what the dialog opened
        // with.
        pick(YEAR);
        click(a, R.id.relativeLayout_positionEndTime);
        pick(YEAR);

        ActivityController<?> time = follow(() -> click(a, R.id.relativeLayout_positionTimeTable));
        AdapterView<?> grid = time.get().findViewById(R.id.gridView_choosePtTime);
        grid.performItemClick(null, 5, 5);  // 周一上午
        grid.performItemClick(null, 11, 11); // 周二下午
        click(time.get(), R.id.base_titleRight);
        shadowOf(a).receiveResult(time.getIntent(), Activity.RESULT_OK, shadowOf(time.get()).getResultIntent());

        answer(create, R.id.relativeLayout_positionNop, "3");
        answer(create, R.id.relativeLayout_positionWage, "180");
        click(a, R.id.relativeLayout_positionWageUnit);
        pick(1); // 元/天
        // The area picker (Listview2Activity) leaves its choice in the "user" preferences.
        click(a, R.id.relativeLayout_positionArea);
        // The area picker is started but never run; its result is written straight into the "user"
        // preferences instead.
        assertNotNull(Await.startedActivity(1000));
        a.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("nameJson", "上城区").putString("cidJson", "330102").commit();
        // Pausing and resuming the form makes it read the area preferences that were just written.
        create.pause().resume();
        answer(create, R.id.relativeLayout_positionAddress, "会展中心2号馆");

        ActivityController<?> map = follow(() -> click(a, R.id.relativeLayout_positionCoordinate));
        ((EditText) map.get().findViewById(R.id.editText_map_address)).setText("杭州国际博览中心");
        ((EditText) map.get().findViewById(R.id.editText_map_longitude)).setText("120.25");
        ((EditText) map.get().findViewById(R.id.editText_map_latitude)).setText("30.23");
        // The map screen's confirm button sets its result from the three fields, which is then
        // delivered to the form by hand.
        click(map.get(), R.id.base_titleRight);
        shadowOf(a).receiveResult(map.getIntent(), Activity.RESULT_OK, shadowOf(map.get()).getResultIntent());

        answer(create, R.id.relativeLayout_positionContent, "展会期间迎宾引导。");
        answer(create, R.id.relativeLayout_positionContacts, "王经理");
        answer(create, R.id.relativeLayout_positionPhone, "13900001111");
    }

    /** Taps a form row and answers its editor (EditSActivity / EditActivity) with the text, as the editor returns it. */
    private static void answer(ActivityController<?> form, int rowId, String content) throws Exception {
        click(form.get(), rowId);
        // The editor is started but never built; a result shaped like the editor's, with the text
        // under "content", is delivered directly.
        Intent editor = Await.startedActivity(1000);
        assertNotNull(editor);
        shadowOf(form.get()).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("content", content));
    }

    /** Sets the first columns of the picker dialog just shown and confirms it. */
    private static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The number pickers are collected from the dialog's view tree, and the values are applied
        // to the first ones found, in order.
        List<NumberPicker> columns = collect(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
            // NumberPicker does not keep a value outside its range, so this check catches a value
            // the column cannot take.
            assertEquals(values[i], columns.get(i).getValue());
        }
        clickInLatestDialog("确定");
    }


    /** Picks the label in the (drop-down menu) list that holds it. */
    private static void pickInList(Activity a, String label) {
        for (ListView l : collect(a.getWindow().getDecorView(), ListView.class)) {
            // Every list under the window is searched, comparing each item's string form with the
            // label. The first match is clicked with its position used as both position and id.
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                if (label.equals(String.valueOf(l.getAdapter().getItem(i)))) {
                    l.performItemClick(null, i, i);
                    return;
                }
            }
        }
        // Reached only when no list in the window offers the label.
        throw new AssertionError("no list offers " + label);
    }

    /** Whether a shown view of the screen displays the text, waiting up to 3 s for it. */
    private static boolean shows(ActivityController<?> c, String text) throws InterruptedException {
        // The screen is fetched again on every poll, and only shown views count.
        return Await.until(() -> shownWithText(c.get().getWindow().getDecorView(), text) != null, 3000);
    }

    private static int rows(ActivityController<?> c, int recyclerId) {
        return itemCount(c.get().findViewById(recyclerId));
    }

    /** Brings the list back to the front as returning to it does, and lets it reload. */
    private static void back(ActivityController<?> list) throws InterruptedException {
        // Stopping and restarting the list the way returning to it does makes it fetch its data
        // again.
        list.pause().stop().restart().resume();
        // Unlike in follow, the loading view is not checked for null, so any list passed here must
        // contain frameLayout_anim.
        View anim = list.get().findViewById(R.id.frameLayout_anim);
        Await.until(() -> anim.getVisibility() != View.VISIBLE, 3000);
        Await.until(() -> false, 200);
    }

    private static boolean finishes(ActivityController<?> c) throws InterruptedException {
        // A screen that closes itself after a request is given up to 5 s.
        return Await.until(() -> c.get().isFinishing(), 5000);
    }

    private static String job(String id, String key) {
        // Reads one field of a job row on the server, looked up by id, so tests check the server's
        // state rather than the screen.
        return ApiServer.str(api.server().find("part_jobs", "id", id), key);
    }

    private static int signUpStatus(String id) {
        // Reads send_status of an application row on the server as a number.
        return ApiServer.intOf(api.server().find("part_sign_ups", "id", id), "send_status");
    }
}
