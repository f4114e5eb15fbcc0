/*
 * Drives the company-side resume screens under Robolectric with the demo session stored, and
 * checks both what each screen shows and what lands in the records of the server the class rule
 * holds. Each test reaches a screen in one of three ways: through MainActivity's tabs (tab),
 * through a hand-built Intent (resume, invitation), or by opening the Intent a previous screen
 * started (Await.startedActivity, then Await.open). It then taps views and polls with Await.until
 * until the server's tables or the view tree reflect the change. The rule wraps the whole class,
 * so the quota test puts back the account fields it zeroes in a finally block.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fennoria.ywkjee.activity.BrowseActivity;
import com.fennoria.ywkjee.activity.BuyActivity;
import com.fennoria.ywkjee.activity.CollectActivity;
import com.fennoria.ywkjee.activity.HasInvitedActivity;
import com.fennoria.ywkjee.activity.InvitationActivity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.PositionActivity;
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.activity.VisitorActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fennoria.ywkjee.Await.startedActivity;
import static com.fennoria.ywkjee.Screens.clickableOf;
import static com.fennoria.ywkjee.Screens.shownWithText;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.Screens.tabView;
import static com.fennoria.ywkjee.Screens.tapText;
import static com.fennoria.ywkjee.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Received resumes, the resume, interviews, favourites, visitors, history and purchases, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /**
     * Robolectric gives each test a fresh application and preferences, so every test stores the
     * demo company's token and ids again before any screen reads them.
     */
    @Before
    public void loggedIn() {
        storeDemoSession();
    }

    @Test
    public void unreadApplicationIsMarkedReadAndOpensTheWholeResume() throws Exception {
        // Index 0 makes tabView look up the fragment tagged main_tab_0, the news tab's page.
        View news = tab(R.id.radioButton_main_news, 0);
        // Tapping the applicant's row has two effects: it starts ResumeActivity with the
        // application's send_id and from NEWS, and it tells the server the application was read.
        row(news, "陈晓明").performClick();
        Intent next = startedActivity(ResumeActivity.class);
        assertEquals("501", next.getStringExtra("send_id"));
        assertEquals("NEWS", next.getStringExtra("from"));
        // The read mark is written asynchronously, so the test polls the applications record with
        // id 501 until send_status becomes 1, giving up after 5000 ms.
        assertTrue(Await.until(() -> ApiServer.intOf(api.server().find("applications", "id", "501"), "send_status") == 1, 5000));

        // Opens the very Intent the row started, so ResumeActivity receives the send_id and from
        // extras checked above.
        Activity resume = Await.open(next);
        assertEquals("陈晓明", text(resume, R.id.textView_resume_name));
        assertEquals("手机: 13511110001", text(resume, R.id.textView_resume_mobile));
        // item reads only the first adapter row, so each section check covers the first
        // experience, language and skill entry; the experience line joins job, company, industry,
        // company type and size with " | ".
        assertEquals("Android开发 | 某软件公司 | 互联网/电子商务 | 私营企业 | 50-200人", item(resume, R.id.listView_resume_undergo, R.id.item_listView_data));
        assertEquals("英语", item(resume, R.id.listView_resume_language, R.id.item_listView_data));
        assertEquals("Java", item(resume, R.id.listView_resume_skill, R.id.item_listView_data));
    }

    @Test
    public void invitationSpendsOneResumeCountAndStoresTheQuota() throws Exception {
        // Opened with have_nor "1" and an empty job, as the resume helper builds it.
        Activity resume = resume("203");
        // The title's right button starts InvitationActivity for this resume.
        resume.findViewById(R.id.base_titleRight).performClick();
        InvitationActivity invitation = (InvitationActivity) Await.open(startedActivity(InvitationActivity.class));
        invitation.findViewById(R.id.relativeLayout_interview_post).performClick();
        Intent pick = startedActivity(PositionActivity.class);
        Activity position = Await.open(pick);
        // Picking a job finishes PositionActivity with a result intent.
        row(position, "Android开发工程师").performClick();
        assertTrue(position.isFinishing());
        // Robolectric does not route the picker's result back by itself, so the result intent is
        // handed to the invitation screen here, as onActivityResult would receive it.
        shadowOf(invitation).receiveResult(pick, Activity.RESULT_OK, shadowOf(position).getResultIntent());
        assertEquals("Android开发工程师", text(invitation, R.id.textView_interview_post));

        invitation.findViewById(R.id.base_titleRight).performClick();
        // Sending asks for confirmation in a dialog; the request goes out only after its confirm
        // button is tapped.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Await.until(invitation::isFinishing, 5000));
        // The server's VIP count and the app's resumeNum copy must both read 4 after the send,
        // with resumeNum_noVip stored beside them as 10.
        assertEquals("4", ApiServer.str(api.server().find("accounts", "username", "demo"), "vip_resume_number"));
        assertEquals("4", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("resumeNum", ""));
        assertEquals("10", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("resumeNum_noVip", ""));
        // interview matches on both ids, so this proves the record was written for resume 203
        // under the job id the picked row carries.
        assertNotNull(interview("203", "101"));
    }

    @Test
    public void invitationWithoutJobOrQuotaIsRefusedAndTheScreenStays() throws Exception {
        // The quota is still intact here, so the empty job id alone is what gets refused, with a
        // toast and the screen left open.
        InvitationActivity noJob = invitation("212", "");
        assertEquals("请选择面试岗位", ShadowToast.getTextOfLatestToast());
        assertFalse(noJob.isFinishing());

        // Both counts are kept before they are zeroed, so the finally block can put them back.
        JsonObject demo = api.server().find("accounts", "username", "demo");
        String vip = ApiServer.str(demo, "vip_resume_number"), plain = ApiServer.str(demo, "resume_number");
        // With both the VIP and the plain count at "0", a send with a valid job must be refused
        // for lack of quota.
        demo.addProperty("vip_resume_number", "0");
        demo.addProperty("resume_number", "0");
        try {
            InvitationActivity noQuota = invitation("212", "101");
            assertEquals("简历数不足，请充值或开通VIP", ShadowToast.getTextOfLatestToast());
            assertFalse(noQuota.isFinishing());
            // No interview record may exist for the refused send.
            assertNull(interview("212", "101"));
        } finally {
            // Restored even when an assertion fails, since later tests in the class read the same
            // account.
            demo.addProperty("vip_resume_number", vip);
            demo.addProperty("resume_number", plain);
        }
    }

    @Test
    public void sentInvitationOpensTheResumeWithItsInterview() throws Exception {
        View news = tab(R.id.radioButton_main_news, 0);
        // The news page's right title text opens the list of invitations already sent.
        news.findViewById(R.id.textView_titleRight).performClick();
        Activity invited = Await.open(startedActivity(HasInvitedActivity.class));
        View row = row(invited, "孙强");
        // The row's status text is checked before the row is tapped.
        assertEquals("未回复", ((TextView) row.findViewById(R.id.textView_resume_status)).getText().toString());
        // An invitation row passes from INTERVIEW with the resume id, interview time and remark
        // instead of a send_id.
        row.performClick();
        Intent next = startedActivity(ResumeActivity.class);
        assertEquals("INTERVIEW", next.getStringExtra("from"));
        assertEquals("205", next.getStringExtra("resume_id"));
        assertEquals("2025-05-22 10:00:00", next.getStringExtra("interview_time"));
        assertEquals("请携带简历", next.getStringExtra("remark"));
    }

    @Test
    public void favouriteIsKeptUnderThePickedJobOnce() throws Exception {
        Activity resume = resume("210");
        // The second title button starts PositionActivity with from "collect", so picking a row
        // there files a favourite.
        resume.findViewById(R.id.base_titleRight2).performClick();
        Intent pick = startedActivity(PositionActivity.class);
        assertEquals("collect", pick.getStringExtra("from"));
        Activity position = Await.open(pick);
        row(position, "销售经理").performClick();
        assertTrue(Await.until(position::isFinishing, 5000));
        // favourites counts records matching both resume 210 and job 102, so exactly one must
        // exist after the first pick.
        assertEquals(1, favourites("210", "102"));

        // The same pick Intent is opened again: the second favourite for the pair is refused with
        // a toast, the picker stays open and the count stays at 1.
        Activity again = Await.open(pick);
        row(again, "销售经理").performClick();
        // The refusal arrives after a server round trip, so the toast is waited for; the next line
        // asserts its text.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("该简历已收藏在此职位下", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, favourites("210", "102"));
    }

    @Test
    public void swipeDeleteRemovesTheFavourite() throws Exception {
        // Index 3 is the manager tab's page, which holds the favourites entry.
        tab(R.id.radioButton_main_manager, 3).findViewById(R.id.relativeLayout_manage_collect).performClick();
        Activity collect = Await.open(startedActivity(CollectActivity.class));
        View item = row(collect, "郑丽");
        // The name's own view has no delete button beside it, so the loop climbs parents until one
        // contains a shown delete text, the row that holds both content and menu.
        while (shownWithText(item, "删除") == null) {
            item = (View) item.getParent();
        }
        // The swipe goes to that row's parent, which receives the touch stream.
        swipeLeft(item);
        tapText(item, "删除");
        // Record 702 belongs to the swiped row. It must vanish from the server first and then from
        // the list, while another favourite row remains.
        assertTrue(Await.until(() -> api.server().find("favorites", "id", "702") == null, 5000));
        assertTrue(Await.until(() -> shownWithText(collect.getWindow().getDecorView(), "郑丽") == null, 5000));
        assertNotNull(row(collect, "吴刚"));
    }

    @Test
    public void visitorsOfTheJobsAndOfTheCompany() throws Exception {
        tab(R.id.radioButton_main_manager, 3).findViewById(R.id.relativeLayout_manage_visitor).performClick();
        VisitorActivity visitors = (VisitorActivity) Await.open(startedActivity(VisitorActivity.class));
        // Fragment 0 is the job visitors' page and fragment 1 the company's. Both views exist from
        // the start, so a visitor of the company only must not be shown on the jobs page.
        View jobs = visitors.getSupportFragmentManager().getFragments().get(0).getView();
        View company = visitors.getSupportFragmentManager().getFragments().get(1).getView();
        assertNotNull(row(jobs, "冯涛"));
        assertNull(shownWithText(jobs, "许亮"));
        ((RadioButton) visitors.findViewById(R.id.radioButton_visitor_com)).setChecked(true);
        // Checking the company radio button switches pages; the wait gives the switch up to 2000
        // ms, and the assertion after it fails if the page never shows.
        Await.until(() -> company.isShown(), 2000);
        assertTrue(company.isShown());
        assertNotNull(row(company, "许亮"));
        assertNotNull(row(company, "曹雪"));
    }

    @Test
    public void visitorsKeepTheirTwoTabsWhenTheScreenIsRecreated() throws Exception {
        // recreate destroys and rebuilds the activity as a configuration change does. Afterwards
        // the manager must hold exactly two fragments, not a second pair, with only the first one
        // visible.
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().recreate().get();
        assertEquals(2, visitors.getSupportFragmentManager().getFragments().size());
        assertTrue(visitors.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertFalse(visitors.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    @Test
    public void browsingHistoryAndPurchasedResumes() throws Exception {
        // Opening resume 204 in this test adds a view to browsing history before that list is
        // loaded.
        resume("204");
        View manage = tab(R.id.radioButton_main_manager, 3);
        manage.findViewById(R.id.relativeLayout_manage_browsing_history).performClick();
        Activity browse = Await.open(startedActivity(BrowseActivity.class));
        assertNotNull(row(browse, "赵敏"));
        assertNotNull(row(browse, "冯涛"));
        manage.findViewById(R.id.relativeLayout_manage_purchase_history).performClick();
        Activity buy = Await.open(startedActivity(BuyActivity.class));
        assertNotNull(row(buy, "周婷"));
        // Purchases are a separate list: a name seen in browsing history must not show here unless
        // it was bought.
        assertNull(shownWithText(buy.getWindow().getDecorView(), "冯涛"));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity switched to a tab; the tab fragment's view once its first list has loaded. */
    private static View tab(int radioId, int index) throws Exception {
        // Builds a fresh MainActivity on every call; tabView waits a fixed 1500 ms before reading
        // the fragment tagged main_tab_<index>.
        return tabView(Robolectric.buildActivity(MainActivity.class).setup().get(), radioId, index);
    }

    /** ResumeActivity as the search and recommendation lists open it: a resume the company found itself. */
    private static Activity resume(String resumeId) throws Exception {
        // No send_id is passed, only a resume id with empty job fields and have_nor "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class)
                .putExtra("resume_id", resumeId).putExtra("job_id", "").putExtra("job_title", "")
                .putExtra("have_nor", "1").putExtra("from", "NEWS");
        return Await.open(intent);
    }

    /** InvitationActivity as ResumeActivity opens it, sent and confirmed. */
    private static InvitationActivity invitation(String resumeId, String jobId) throws Exception {
        // contactWay 0 and empty time and remark; only the resume and job ids change between
        // callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                .putExtra("resume_id", resumeId).putExtra("job_id", jobId).putExtra("job_title", "")
                .putExtra("name", "曹雪").putExtra("interview_time", "").putExtra("remark", "").putExtra("contactWay", 0);
        InvitationActivity invitation = (InvitationActivity) Await.open(intent);
        // Cleared so the wait below sees only a toast raised by this send, not one left by an
        // earlier step.
        ShadowToast.reset();
        invitation.findViewById(R.id.base_titleRight).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The outcome is not asserted here; callers read the latest toast and check isFinishing.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return invitation;
    }

    /** A finger drawn from the right edge of the row to its left, as the user opens the row's menu. */
    private static void swipeLeft(View item) throws Exception {
        // Events go to the row's parent, so y is the row's vertical middle in the parent's
        // coordinates.
        View list = (View) item.getParent();
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px inside the right edge and moves 25 px left every 16 ms for ten
        // steps, lifting at 200 ms 260 px from that edge; on a 1080 px row it goes from x 1070 to
        // 820.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, item.getWidth() - 10 - i * 25, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, item.getWidth() - 260, y, 0));
        // The condition never holds, so this waits the full 500 ms before the caller taps the
        // delete text.
        Await.until(() -> false, 500);
    }

    /** The text of a view in the first row a resume section's list adapter draws. */
    private static String item(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        // Asking the adapter for position 0 with no recycled view builds the row directly, so its
        // text can be read whether or not the ListView has laid out children.
        View first = list.getAdapter().getView(0, null, list);
        return ((TextView) first.findViewById(textId)).getText().toString();
    }

    /** The list row (its clickable root) showing the text, waiting for the list to load. */
    private static View row(Activity activity, String text) throws Exception {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) throws Exception {
        // The wait's result is ignored; the second lookup and assertNotNull give a failure message
        // that names the missing text.
        Await.until(() -> shownWithText(root, text) != null, 5000);
        View v = shownWithText(root, text);
        assertNotNull("no row " + text, v);
        // Returns the nearest ancestor with a click listener, the row itself, rather than the
        // TextView inside it.
        return clickableOf(v);
    }

    private static JsonObject interview(String resumeId, String jobId) {
        // Scans every interview record and returns the first that matches both ids, or null.
        for (JsonObject i : api.server().list("interviews")) {
            if (resumeId.equals(ApiServer.str(i, "resume_id")) && jobId.equals(ApiServer.str(i, "job_id"))) {
                return i;
            }
        }
        return null;
    }

    /**
     * Counts rather than finds, so a duplicate favourite for the same pair would show up as 2.
     */
    private static int favourites(String resumeId, String jobId) {
        int n = 0;
        for (JsonObject f : api.server().list("favorites")) {
            if (resumeId.equals(ApiServer.str(f, "resume_id")) && jobId.equals(ApiServer.str(f, "job_id"))) {
                n++;
            }
        }
        return n;
    }
}
