/*
 * Robolectric tests drive the app's job and resume screens against the in-process server from
 * ApiServerRule. They check both what the screens show and the records the server holds
 * afterwards. Every test starts with a stored session, clicks through real activities and picks up
 * each screen they start with Await. They answer editor screens by handing back a result, answer
 * the tree picker through shared preferences, and read dialog views through the window manager.
 * The server is shared by the whole class, so some tests restore in finally blocks what they
 * change.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;

import com.andview.refreshview.XRefreshViewFooter;
import com.fennoria.ywkjee.activity.EditSActivity;
import com.fennoria.ywkjee.activity.EnterpriseDataActivity;
import com.fennoria.ywkjee.activity.JobCreateActivity;
import com.fennoria.ywkjee.activity.ListviewActivity;
import com.fennoria.ywkjee.activity.Listview2Activity;
import com.fennoria.ywkjee.activity.EditActivity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.RecommendActivity;
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.activity.SearchActivity;
import com.fennoria.ywkjee.activity.SearchdetailsActivity;
import com.fennoria.ywkjee.activity.SearcherActivity;
import com.fennoria.ywkjee.activity.SearcherCreateActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.fennoria.ywkjee.Await.openStarted;
import static com.fennoria.ywkjee.Screens.findShown;
import static com.fennoria.ywkjee.Screens.itemCount;
import static com.fennoria.ywkjee.Screens.shownWithText;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.Screens.tabView;
import static com.fennoria.ywkjee.Screens.text;
import static com.fennoria.ywkjee.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full-time jobs (list, post, edit) and finding resumes (searchers, search, recommended, nearby), against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FullTimeJobsTest {

    /**
     * As a class rule, one server and its records serve every test here, so a posted job or a
     * changed date stays visible to later tests unless the test undoes it.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    @Before
    public void loggedIn() {
        // Runs before each test so every screen opened below finds a logged-in user.
        storeDemoSession();
    }

    @Test
    public void postedJobAppearsAtTheTopOfTheList() throws Exception {
        // setup() runs create, start and resume, so the tab's views exist and can be clicked right
        // away.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View position = tabView(main.get(), R.id.radioButton_main_position, 2);
        // The title's right action starts JobCreateActivity, and openStarted builds the activity
        // from that started intent.
        position.findViewById(R.id.textView_titleRight).performClick();
        ActivityController<JobCreateActivity> form = openStarted(JobCreateActivity.class);

        answer(form.get(), R.id.relativeLayout_positionName, "Java开发工程师");
        form.get().findViewById(R.id.relativeLayout_positionSort).performClick();
        // The category picker returns nothing as a result; the form reads nameJson2 and cidJson2
        // from preferences, so picked writes them and cycles the form.
        picked(form, Listview2Activity.class, "nameJson2", "Java开发工程师", "cidJson2", "40101");
        answer(form.get(), R.id.relativeLayout_positionIndustry, "计算机软件", "id", "2");
        // The address row is clicked twice: its dialog's first option goes to the region picker,
        // and the second starts a street editor that answerStarted answers, because the tap
        // already started it.
        form.get().findViewById(R.id.relativeLayout_positionAddress).performClick();
        tap("选择工作地区");
        picked(form, Listview2Activity.class, "nameJson", "西湖区", "cidJson", "330106");
        form.get().findViewById(R.id.relativeLayout_positionAddress).performClick();
        tap("填写详细地址");
        answerStarted(form.get(), "文三路90号");
        answer(form.get(), R.id.relativeLayout_positionNop, "2");
        answer(form.get(), R.id.relativeLayout_positionMinWage, "9000");
        answer(form.get(), R.id.relativeLayout_positionMaxWage, "14000");
        answer(form.get(), R.id.relativeLayout_positionDescribe, "负责后台服务开发。");
        answer(form.get(), R.id.relativeLayout_positionContacts, "王工");
        answer(form.get(), R.id.relativeLayout_positionMobile, "13700000000");
        // base_titleRight submits; the form finishes only once the server has accepted the job.
        form.get().findViewById(R.id.base_titleRight).performClick();

        // Await.until polls for up to 5000 ms. The record is then checked on the server, where
        // salary is built from the two wage answers, 9000 and 14000, as "9000-14000元/月".
        assertTrue(Await.until(form.get()::isFinishing, 5000));
        JsonObject job = api.server().find("jobs", "job_title", "Java开发工程师");
        assertEquals("0", ApiServer.str(job, "job_status"));
        assertEquals("330106", ApiServer.str(job, "city_id"));
        assertEquals("9000-14000元/月", ApiServer.str(job, "salary"));

        // The count is taken before the pause/resume cycle so exactly one new row is expected, the
        // new job sits first, and postRefresh reads "0" once the list has reloaded.
        int before = itemCount(list(position));
        main.pause().resume();
        assertTrue(Await.until(() -> itemCount(list(position)) == before + 1, 5000));
        assertEquals("Java开发工程师", text(row(list(position), 0), R.id.textView_position_name));
        assertEquals("0", user().getString("postRefresh", ""));
    }

    @Test
    public void uncertifiedCompanyIsStoppedAtTheIssueButton() throws Exception {
        // Marks the company record with id 3 as uncertified directly on the server; the finally
        // block sets it back to 1 so later tests still see a certified company.
        JsonObject company = api.server().find("companies", "id", "3");
        company.addProperty("cert_status", 0);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tabView(main, R.id.radioButton_main_position, 2).findViewById(R.id.textView_titleRight).performClick();
            // The result of the wait is ignored; the assertion on the next line fails if no toast
            // came.
            Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
            assertEquals("请先完成企业认证(我的->点击头像->企业认证)", ShadowToast.getTextOfLatestToast());
            // Null means no screen was started within 500 ms, so the click stopped at the toast.
            assertNull(Await.startedActivity(500));
        } finally {
            company.addProperty("cert_status", 1);
        }
    }

    @Test
    public void formsRefuseAMissingRequiredField() throws Exception {
        // Table sizes are taken first so the last two assertions prove that no rejected form added
        // a record.
        int jobs = api.server().list("jobs").size();
        int searchers = api.server().list("searchers").size();
        JobCreateActivity job = Robolectric.buildActivity(JobCreateActivity.class).setup().get();
        job.findViewById(R.id.base_titleRight).performClick();
        // Each toast is read right after the click with no wait, and the checks follow the field
        // order: with the title empty the title message shows, and once it is answered the
        // category message shows.
        assertEquals("请填写职位名称", ShadowToast.getTextOfLatestToast());
        answer(job, R.id.relativeLayout_positionName, "Java开发工程师");
        job.findViewById(R.id.base_titleRight).performClick();
        assertEquals("请选择职位类别", ShadowToast.getTextOfLatestToast());

        SearcherCreateActivity searcher = Robolectric.buildActivity(SearcherCreateActivity.class).setup().get();
        searcher.findViewById(R.id.base_titleRight).performClick();
        assertEquals("请输入搜索器名", ShadowToast.getTextOfLatestToast());
        assertNull(Await.startedActivity(500));
        assertEquals(jobs, api.server().list("jobs").size());
        assertEquals(searchers, api.server().list("searchers").size());
    }

    @Test
    public void refreshAllUpdatesEveryJobAndReloads() throws Exception {
        // An old updatetime on job 104 makes the later change visible both in its row and on the
        // server.
        api.server().find("jobs", "id", "104").addProperty("updatetime", "2025-01-01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View position = tabView(main, R.id.radioButton_main_position, 2);
        assertEquals("2025-01-01", text(titled(list(position), "仓库管理员"), R.id.textView_position_date));
        // textView_titleLeft refreshes all jobs. The test waits first for the server record, then
        // for the reloaded row, and finally checks that every job carries today's date in
        // LocalDate's ISO form.
        position.findViewById(R.id.textView_titleLeft).performClick();
        String today = LocalDate.now().toString();
        assertTrue(Await.until(() -> today.equals(ApiServer.str(api.server().find("jobs", "id", "104"), "updatetime")), 5000));
        assertTrue(Await.until(() -> today.equals(text(titled(list(position), "仓库管理员"), R.id.textView_position_date)), 5000));
        for (JsonObject job : api.server().list("jobs")) {
            assertEquals(today, ApiServer.str(job, "updatetime"));
        }
    }

    @Test
    public void jobListPagesOn() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Eight copies of job 103 with titles 客服专员0 to 客服专员7 push the table past one page; finally
        // removes each inserted copy again.
        for (int i = 0; i < 8; i++) {
            JsonObject job = api.server().find("jobs", "id", "103").deepCopy();
            job.addProperty("job_title", "客服专员" + i);
            added.add(api.server().insert("jobs", job));
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = list(tabView(main, R.id.radioButton_main_position, 2));
            // The first page shows 10 rows. After one load-more, the list must hold every job on
            // the server, which is taken after the inserts.
            assertEquals(10, itemCount(list));
            loadMore(list);
            int all = api.server().list("jobs").size();
            assertTrue(Await.until(() -> itemCount(list) == all, 5000));
        } finally {
            for (JsonObject job : added) {
                api.server().remove("jobs", job);
            }
        }
    }

    @Test
    public void rowOpensTheJobForUpdateStatusChangeAndRefresh() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View position = tabView(main.get(), R.id.radioButton_main_position, 2);

        // Update: the stored job loads, one row changes, 修改 -> 保存.
        ActivityController<JobCreateActivity> form = openRow(main, position, "Android开发工程师");
        assertEquals("Android开发工程师", text(form.get().getWindow().getDecorView(), R.id.textView_positionName_input));
        answer(form.get(), R.id.relativeLayout_positionMaxWage, "15000");
        form.get().findViewById(R.id.base_titleRight).performClick();
        // The save choice lives in a popup window, so shown() searches the window roots instead of
        // the form.
        shown(R.id.layout_choose1).performClick();
        JsonObject job = api.server().find("jobs", "id", "101");
        assertTrue(Await.until(form.get()::isFinishing, 5000));
        // Only the maximum wage was answered, so the stored minimum 8000 is kept and salary
        // becomes "8000-15000元/月".
        assertEquals("8000-15000元/月", ApiServer.str(job, "salary"));

        // Pause a job, then activate it again from its menu.
        JsonObject sales = api.server().find("jobs", "id", "102");
        openRow(main, position, "销售经理").get().findViewById(R.id.base_titleRight).performClick();
        // The menu's second option pauses the job (job_status "2"). On the next open the same
        // option reads 激活 and sets the status back to "1".
        shown(R.id.layout_choose2).performClick();
        assertTrue(Await.until(() -> "2".equals(ApiServer.str(sales, "job_status")), 5000));
        openRow(main, position, "销售经理").get().findViewById(R.id.base_titleRight).performClick();
        assertEquals("激活", text(shown(R.id.layout_choose2), R.id.textView2));
        shown(R.id.layout_choose2).performClick();
        assertTrue(Await.until(() -> "1".equals(ApiServer.str(sales, "job_status")), 5000));

        // Refresh one job from its screen.
        sales.addProperty("updatetime", "2025-01-01");
        // base_titleRight2 refreshes only this job; the old date set just above makes the change
        // to today visible.
        openRow(main, position, "销售经理").get().findViewById(R.id.base_titleRight2).performClick();
        assertTrue(Await.until(() -> LocalDate.now().toString().equals(ApiServer.str(sales, "updatetime")), 5000));
    }

    @Test
    public void searchersAreListedCreatedAndEdited() throws Exception {
        EnterpriseDataActivity data = Robolectric.buildActivity(EnterpriseDataActivity.class).setup().get();
        // The searcher row starts SearcherActivity; its list is read once before any change so the
        // new entry is counted as one more.
        data.findViewById(R.id.relativeLayout_searcher).performClick();
        ActivityController<SearcherActivity> searchers = openStarted(SearcherActivity.class);
        RecyclerView list = searchers.get().findViewById(R.id.recyclerView_show);
        int before = itemCount(list);
        assertNotNull(titled(list, "销售人才"));

        searchers.get().findViewById(R.id.base_titleRight).performClick();
        ActivityController<SearcherCreateActivity> create = openStarted(SearcherCreateActivity.class);
        answer(create.get(), R.id.relativeLayout_searcherName, "应届文员");
        create.get().findViewById(R.id.base_titleRight).performClick();
        assertTrue(Await.until(() -> create.get().isFinishing(), 5000));
        // The finished form is destroyed, and the list screen goes through restart, so it reloads
        // on coming back to the front.
        create.destroy();
        searchers.pause().stop().restart().start().resume();
        assertTrue(Await.until(() -> itemCount(list) == before + 1, 5000));
        // The new searcher shows as row 0.
        assertEquals("应届文员", text(row(list, 0), R.id.textView_position_name));

        titled(list, "销售人才").findViewById(R.id.relativeLayout_position).performClick();
        ActivityController<SearcherCreateActivity> edit = openStarted(SearcherCreateActivity.class);
        assertEquals("销售人才", text(edit.get().getWindow().getDecorView(), R.id.textView_searcherName_input));
        answer(edit.get(), R.id.relativeLayout_searcherKeyword, "经理");
        edit.get().findViewById(R.id.base_titleRight).performClick();
        JsonObject sales = api.server().find("searchers", "id", "42");
        assertTrue(Await.until(() -> "经理".equals(ApiServer.str(sales, "keyword")), 5000));
        // Only the keyword was answered, so jobsort "102" and work_year "12" must stay as stored,
        // which shows the other fields are sent back unchanged.
        assertEquals("102", ApiServer.str(sales, "jobsort"));
        assertEquals("12", ApiServer.str(sales, "work_year"));
    }

    @Test
    public void savedSearcherRunsItsFiltersAndIsDeleted() throws Exception {
        // Builds the intent the manage list would send, with id 41 and from "from_manage", so the
        // form loads the stored searcher.
        Intent row = new Intent(RuntimeEnvironment.getApplication(), SearcherCreateActivity.class)
                .putExtra("id", "41").putExtra("from", "from_manage");
        SearcherCreateActivity searcher = Robolectric.buildActivity(SearcherCreateActivity.class, row).setup().get();
        // Waits for the stored name to fill in, then checks the address text the form shows for
        // the stored area.
        Await.until(() -> "杭州Android开发".equals(text(searcher.getWindow().getDecorView(), R.id.textView_searcherName_input)), 5000);
        assertEquals("杭州市", text(searcher.getWindow().getDecorView(), R.id.textView_searcherAddress_input));

        searcher.findViewById(R.id.button_searcher_search).performClick();
        ActivityController<SearchdetailsActivity> results = openStarted(SearchdetailsActivity.class);
        // The search passes the stored filters as extras, and the first three result names follow
        // the server's order.
        Intent sent = results.getIntent();
        assertEquals("330100", sent.getStringExtra("jobarea"));
        assertEquals("40102", sent.getStringExtra("jobsort"));
        assertEquals("50", sent.getStringExtra("education"));
        assertEquals(names("陈晓明", "刘芳", "许亮"), names(results.get().findViewById(R.id.recyclerView_show)).subList(0, 3));

        // Delete asks for confirmation in a dialog; tapping 确定 finishes the form and removes
        // record 41.
        searcher.findViewById(R.id.relativeLayout_searcher_delete).performClick();
        tap("确定");
        assertTrue(Await.until(searcher::isFinishing, 5000));
        assertNull(api.server().find("searchers", "id", "41"));
    }

    @Test
    public void keywordSearchKeepsHistoryFiltersAndOpensAResume() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textView_discover_search).performClick();
        ActivityController<SearchActivity> search = openStarted(SearchActivity.class);
        ((EditText) search.get().findViewById(R.id.editText_search_hint)).setText("客服");
        search.get().findViewById(R.id.search_titleRight).performClick();
        ActivityController<SearchdetailsActivity> results = openStarted(SearchdetailsActivity.class);
        assertEquals("客服", results.getIntent().getStringExtra("keyword"));
        RecyclerView list = results.get().findViewById(R.id.recyclerView_show);
        assertEquals(names("赵敏", "曹雪"), names(list));
        // The search screen is destroyed before the history is read, so searchArray is checked
        // only after the search screen has gone.
        search.destroy();
        assertEquals("客服", user().getString("searchArray", ""));

        // Picking 本科 under 学历 narrows the two matches to one.
        filter(results.get(), "学历", "本科");
        assertTrue(Await.until(() -> itemCount(list) == 1, 5000));
        assertEquals(names("曹雪"), names(list));

        // The row's resume area starts ResumeActivity with the resume id and the extras checked
        // below.
        row(list, 0).findViewById(R.id.relativeLayout_receiver_resume).performClick();
        Intent resume = Await.startedActivity(1000);
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("212", resume.getStringExtra("resume_id"));
        assertEquals("1", resume.getStringExtra("have_nor"));
        assertEquals("NEWS", resume.getStringExtra("from"));
    }

    @Test
    public void allResumesPageOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relativeLayout_discover_more).performClick();
        RecyclerView list = openStarted(SearchdetailsActivity.class).get().findViewById(R.id.recyclerView_show);
        // The first page has 10 rows; one load-more brings the list to all 12, with 曹雪 last at
        // index 11.
        assertEquals(10, itemCount(list));
        loadMore(list);
        assertTrue(Await.until(() -> itemCount(list) == 12, 5000));
        assertEquals("曹雪", names(list).get(11));
    }

    @Test
    public void recommendedAndNearbyResumes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.relativeLayout_discover_recommend).performClick();
        ActivityController<RecommendActivity> recommend = openStarted(RecommendActivity.class);
        // The recommend entry passes its title as an extra and lists five resumes in server order.
        assertEquals("推荐简历", recommend.getIntent().getStringExtra("title"));
        assertEquals(names("陈晓明", "刘芳", "王磊", "孙强", "许亮"), names(recommend.get().findViewById(R.id.recyclerView_show)));

        main.findViewById(R.id.relativeLayout_discover_location).performClick();
        // The location entry opens a second RecommendActivity whose list pages like the full list:
        // 10 rows, then 12.
        RecyclerView near = openStarted(RecommendActivity.class).get().findViewById(R.id.recyclerView_show);
        assertEquals(10, itemCount(near));
        loadMore(near);
        assertTrue(Await.until(() -> itemCount(near) == 12, 5000));
    }

    /** Runs what a test left on the main looper, such as ButterKnife re-enabling clicks after the last one. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    // ------------------------------------------------------------------ helpers

    /** Back on the job list (it reloads when a save set postRefresh), the row of the title opens its job. */
    private static ActivityController<JobCreateActivity> openRow(ActivityController<MainActivity> main, View position, String title)
            throws Exception {
        // The pause/resume cycle lets the list reload. The wait below can never succeed, so it is
        // a fixed 1000 ms pause for that reload before rows are read.
        main.pause().resume();
        Await.until(() -> false, 1000);
        titled(list(position), title).findViewById(R.id.relativeLayout_position).performClick();
        return openStarted(JobCreateActivity.class);
    }

    /** Clicks a row that opens an editor or picker for a result, and answers it as that screen does. */
    private static void answer(Activity screen, int row, String content, String... more) throws InterruptedException {
        screen.findViewById(row).performClick();
        answerStarted(screen, content, more);
    }

    /**
     * Accepts only EditSActivity, EditActivity or ListviewActivity. The result always carries
     * "content" plus each key/value pair in more, so more = {"id", "2"} adds id=2, and an odd
     * trailing key is skipped by the loop bound.
     */
    private static void answerStarted(Activity screen, String content, String... more) throws InterruptedException {
        Intent started = Await.startedActivity(1000);
        assertNotNull("no editor started", started);
        String cls = started.getComponent().getClassName();
        assertTrue(cls, cls.equals(EditSActivity.class.getName()) || cls.equals(EditActivity.class.getName())
                || cls.equals(ListviewActivity.class.getName()));
        Intent data = new Intent().putExtra("content", content);
        for (int i = 0; i + 1 < more.length; i += 2) {
            data.putExtra(more[i], more[i + 1]);
        }
        // receiveResult hands RESULT_OK and the data back to the screen for the started intent, as
        // if the editor had finished.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** A tree picker (Listview2Activity) answers through the preferences; the form reads them when it is back. */
    private static void picked(ActivityController<?> form, Class<?> picker, String... pairs) throws InterruptedException {
        Intent started = Await.startedActivity(1000);
        assertEquals(picker.getName(), started.getComponent().getClassName());
        SharedPreferences.Editor editor = user().edit();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        // commit writes the values synchronously, so they are in place before the pause/resume
        // cycle lets the form read them.
        editor.commit();
        form.pause().resume();
    }

    /** A view of a window on screen (dialogs, popups), newest window first. */
    private static View shown(int id) {
        // Walks the window roots from last to first and returns the first visible match, skipping
        // hidden views with the same id; it fails with the id if none is shown.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("not shown: " + id);
    }

    /** Taps the text in the newest window that shows it (an AlertView button). */
    private static void tap(String label) {
        // Uses the same last-to-first walk as shown(), clicking the first view found by
        // shownWithText and failing with the label if none is found.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = shownWithText(WindowManagerGlobal.getInstance().getRootView(names[i]), label);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("not shown: " + label);
    }

    /** Opens a DropDownMenu tab and picks one of its options. */
    private static void filter(Activity screen, String tab, String option) {
        // The tab is opened by its label, and then the one visible ListView holding the option is
        // found and clicked at the option's index with a null view and id 0.
        View menu = screen.findViewById(R.id.filterDropDownView);
        shownWithText(menu, tab).performClick();
        ListView options = (ListView) findShown(menu, v -> v instanceof ListView && position((ListView) v, option) >= 0);
        options.performItemClick(null, position(options, option), 0);
    }

    /**
     * Compares the option to each adapter item with equals, so it matches only when the items are
     * the option strings themselves; it returns -1 when the option is absent.
     */
    private static int position(ListView list, String option) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private static RecyclerView list(View position) {
        return position.findViewById(R.id.recyclerView_position);
    }

    /** The item view at the position, after laying the whole list out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only after measure and layout. The fixed 1080 by 40000 exact
        // size lets every row of these short lists bind, so findViewHolderForAdapterPosition finds
        // them; a row laid out past that height would fail the assertNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row whose title (textView_position_name) is the text. */
    private static View titled(RecyclerView list, String title) {
        // Lays the list out again for every row it reads and returns the first match, so of two
        // rows with the same title only the upper is reachable; it fails if no row has the title.
        for (int i = 0; i < itemCount(list); i++) {
            if (title.equals(text(row(list, i), R.id.textView_position_name))) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Clicks the list's load-more footer. */
    private static void loadMore(RecyclerView list) {
        // The footer sits at the adapter position just past itemCount, so it is laid out like a
        // row, checked to be the load-more footer and clicked.
        View footer = row(list, itemCount(list));
        assertTrue(footer instanceof XRefreshViewFooter);
        footer.performClick();
    }

    private static List<String> names(RecyclerView list) {
        // Collects each row's resume name in adapter order, so comparing it with names(String...)
        // checks order as well as content through List.equals.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < itemCount(list); i++) {
            out.add(text(row(list, i), R.id.textView_resume_name));
        }
        return out;
    }

    private static List<String> names(String... names) {
        // Builds a plain ArrayList of the given names so it compares equal, in order, to the names
        // read from a list.
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(n);
        }
        return out;
    }
}
