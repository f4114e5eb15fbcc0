/*
 * Runs the app's WeChat sharing, IM chat and APK download paths under Robolectric against the
 * server the class rule holds, and opens several screens directly by Intent. WeChat is checked
 * from both sides: toWeChat takes the Intent the app sends to the com.tencent.mm package, and
 * weChatAnswersShare builds the SDK response bundle and delivers it to WXEntryActivity through
 * MMessageActV2.send. The IM tests first log a job seeker's JMessageClient user in and send a
 * message, then launch the app through SplashActivity so the company's session receives it. The
 * download tests route https through a URLStreamHandler that maps download.example onto the
 * server's base, then run MyLoadService once and read the notification it left.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoria.ywkjee.activity.ChatActivity;
import com.fennoria.ywkjee.activity.HomepageActivity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.PermitActivity;
import com.fennoria.ywkjee.activity.ReceiveConversionActivity;
import com.fennoria.ywkjee.activity.ReceiveResumeActivity;
import com.fennoria.ywkjee.activity.ShareActivity;
import com.fennoria.ywkjee.activity.SplashActivity;
import com.fennoria.ywkjee.server.ApiServer;
import com.fennoria.ywkjee.service.MyLoadService;
import com.fennoria.ywkjee.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import static com.fennoria.ywkjee.Await.toastAfter;
import static com.fennoria.ywkjee.Screens.storeDemoSession;
import static com.fennoria.ywkjee.WalletJobsTest.app;
import static com.fennoria.ywkjee.WalletJobsTest.installWeChat;
import static com.fennoria.ywkjee.WalletJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red-packet and promo sharing through WeChat, IM, the APK download, and the screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class ShareImTest {

    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /**
     * Running pending main-thread work after each test keeps queued taps or callbacks from
     * carrying into the next test.
     */
    @After
    public void releaseClicks() { // as in WalletJobsTest
        ShadowLooper.idleMainLooper();
    }

    /** The session stored, the splash started; returns the main screen it leads to (after register_chat and the IM log-in). */
    private static MainActivity launch() throws Exception {
        // The session must be stored before SplashActivity reads it. The splash then starts
        // MainActivity, and Robolectric records that Intent instead of launching it.
        storeDemoSession();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = Await.startedActivity(MainActivity.class);
        // Main is opened only after JMessageClient reports a logged-in user, so screens that read
        // the IM user find it; this fails after 5000 ms.
        assertTrue(Await.until(() -> JMessageClient.getMyInfo() != null, 5000));
        return (MainActivity) Await.open(main);
    }

    /** What WeChat sends back to the app's WXEntryActivity after a share, with the share's result code. */
    private static Intent weChatAnswersShare(Intent request, int errCode) throws InterruptedException {
        // Copies the request's transaction id into the response, as WeChat does when it answers a
        // specific request.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = request.getStringExtra("_wxapi_basereq_transaction");
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The response fields plus the SDK token key make up the bundle, which is addressed to
        // WXEntryActivity in this app's package.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // The send starts an activity. Its Intent is captured within 1000 ms and returned
        // unopened, so the caller decides when to open it.
        return Await.startedActivity(1000);
    }

    /**
     * Fails with a message if no activity start is recorded within maxMs, and checks that the
     * start targets WeChat's package.
     */
    private static Intent toWeChat(long maxMs) throws InterruptedException {
        Intent request = Await.startedActivity(maxMs);
        assertNotNull("nothing sent to WeChat", request);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        return request;
    }

    @Test
    public void redPacketSharedToMomentsIsRewardedOnce() throws Exception {
        // Makes WeChat appear installed; without it the share sheet only shows a toast, as the
        // no-WeChat test checks.
        installWeChat();
        MainActivity main = launch();
        // shareId "9" is stored during launch, before any share is made.
        assertEquals("9", app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shareId", ""));
        main.findViewById(R.id.imageView_hb).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享海报到朋友圈，即可获得5份简历下载数", ((TextView) share.findViewById(R.id.textView_share)).getText().toString());
        share.findViewById(R.id.imageView_share).performClick();
        System.gc(); // Picasso holds the share's image target weakly; the share must not depend on when memory is reclaimed
        // The longer wait covers loading the poster image the share carries before the request
        // goes out.
        Intent request = toWeChat(10000);
        // The Timeline scene is Moments, which the reward requires, rather than a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        Activity entry = Await.open(weChatAnswersShare(request, BaseResp.ErrCode.ERR_OK));
        // The reward dialog replaces the share dialog as the latest one once the server grants the
        // claim.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != share, 5000));
        Dialog reward = ShadowDialog.getLatestDialog();
        // The dialog shows a resume count of 20, credits of 120 and the expiry date, the app's
        // resumeNum becomes 10, and WXEntryActivity finishes after handling the answer.
        assertEquals("20", ((TextView) reward.findViewById(R.id.textView_resume_num)).getText().toString());
        assertEquals("120", ((TextView) reward.findViewById(R.id.textView_credits_num)).getText().toString());
        assertEquals("2030-12-31", ((TextView) reward.findViewById(R.id.textView_expire_time)).getText().toString());
        assertEquals("10", app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("resumeNum", ""));
        assertTrue(entry.isFinishing());

        // The same share answered again: nothing more is granted and no dialog shows.
        Await.open(weChatAnswersShare(request, BaseResp.ErrCode.ERR_OK));
        // One claim record and a VIP count still at 10 show that the repeated answer granted
        // nothing, and the latest dialog is still the first reward dialog.
        assertEquals(1, api.server().list("red_packet_claims").size());
        assertEquals("10", ApiServer.str(api.server().find("accounts", "uid", "7"), "vip_resume_number"));
        assertEquals(reward, ShadowDialog.getLatestDialog());
    }

    @Test
    public void promoPageIsSharedToAWeChatChatOrToMoments() throws Exception {
        installWeChat();
        storeDemoSession();
        // The share text opens a sheet with a chat entry and a Moments entry.
        Activity share = Await.open(new Intent(app(), ShareActivity.class));
        share.findViewById(R.id.textView_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_wechat).performClick();
        Intent chat = toWeChat(5000);
        // The Session scene is a single chat, and the promo URL travels as a webpage object extra.
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("https://www.hrshare.example/mobile/", chat.getStringExtra("_wxwebpageobject_webpageUrl"));
        // WeChat could not send it: the answer's screen closes with a message.
        Intent failed = weChatAnswersShare(chat, BaseResp.ErrCode.ERR_SENT_FAILED);
        // Cleared after the failed answer is built and before it is opened, so the toast read next
        // is the one WXEntryActivity raises.
        ShadowToast.reset();
        assertTrue(Await.open(failed).isFinishing());
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        // Pending main-thread work runs before the sheet is tapped again, so the second tap is not
        // dropped.
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.layout_moment).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat(5000).getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void withoutWeChatNothingIsShared() throws Exception {
        // Neither WeChat nor a session is set up here; the sheet still opens, but the Moments
        // entry only raises a toast.
        Activity share = Await.open(new Intent(app(), ShareActivity.class));
        share.findViewById(R.id.textView_share).performClick();
        // toastAfter runs the tap and returns the latest toast; after it, no activity start may be
        // recorded.
        assertEquals("请先安装微信应用", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_moment).performClick()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A job seeker's IM user writes to the company while it is offline; then the company starts the app. */
    private static MainActivity messageWaitsForTheCompany(String text) throws Exception {
        // The seeker logs in and writes to company_7 before launch, so the message is waiting when
        // the company logs in.
        JMessageClient.login("person_1201", "person_1201", null);
        JMessageClient.sendMessage(Conversation.createSingleConversation("company_7").createSendTextMessage(text));
        // Queued main-thread work runs so the send completes before launch switches the IM user.
        ShadowLooper.idleMainLooper();
        return launch();
    }

    @Test
    public void unreadMessageShowsOnTheBadgeAndInTheListAndTheChatAnswersIt() throws Exception {
        MainActivity main = messageWaitsForTheCompany("您好，我想应聘Android开发");
        TextView badge = main.findViewById(R.id.all_unread_number);
        // The badge counts the one unread message.
        assertEquals("1", badge.getText().toString());

        Activity list = Await.open(new Intent(app(), ReceiveConversionActivity.class));
        // texts gathers every text in the list, so the row must show the sender id, the message
        // and the unread count 1.
        String row = texts(list.findViewById(R.id.recyclerView_conversation));
        assertTrue(row, row.contains("person_1201") && row.contains("您好，我想应聘Android开发") && row.contains("1"));
        list.findViewById(R.id.relativeLayout_conversation).performClick();
        // The conversation row starts the chat; the recorded start is opened within 2000 ms.
        Activity chat = Await.open(Await.startedActivity(2000));
        assertTrue(chat instanceof ChatActivity);
        ((EditText) chat.findViewById(R.id.editText_chat_input)).setText("欢迎，明天来面试");
        chat.findViewById(R.id.button_chat_send).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(chat.findViewById(R.id.recyclerView_chat)).contains("欢迎，明天来面试"));

        // Logging back in as the seeker checks the reply from the other side: the latest message
        // in its conversation with company_7 must be the company's text.
        JMessageClient.login("person_1201", "person_1201", null);
        ShadowLooper.idleMainLooper();
        Conversation seeker = JMessageClient.getSingleConversation("company_7");
        assertEquals("欢迎，明天来面试", ((TextContent) seeker.getLatestMessage().getContent()).getText());
    }

    @Test
    public void clickedMessageNotificationOpensTheChat() throws Exception {
        messageWaitsForTheCompany("请问还招人吗");
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is for the incoming message; sending its PendingIntent
        // must start ChatActivity aimed at the seeker.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.contentIntent.send();
        Intent open = Await.startedActivity(2000);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("person_1201", open.getStringExtra("targetId"));
        Activity chat = Await.open(open);
        assertTrue(texts(chat.findViewById(R.id.recyclerView_chat)).contains("请问还招人吗"));
        // Opening the chat from the notification clears every unread count to 0.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());
    }

    /** The JVM's https handler, as the download test sets it: download.example is served by the API stand-in. */
    private static final class DownloadHost extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            // api.base is read on each connection, so each download test can point it elsewhere
            // even though the handler factory is set only once per JVM.
            String base = System.getProperty("api.base");
            // Any other https host, or no base set, fails with an IOException, so the tests never
            // reach an outside host.
            if (!"download.example".equals(u.getHost()) || base == null) {
                throw new IOException("no route to " + u.getHost() + " in the tests");
            }
            // getFile keeps the path and query, so a request for /app/x.apk on download.example
            // opens base + "/app/x.apk".
            return new URL(base + u.getFile()).openConnection();
        }
    }

    private static Notification downloadWith(String base) throws Exception {
        try {
            // The JVM accepts one factory; a later call throws Error, which is caught below.
            // Returning null for other protocols leaves their default handlers in place.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new DownloadHost() : null);
        } catch (Error alreadySet) {
            // set by the first download of this JVM; it reads api.base on each connection
        }
        // The service saves into the public Downloads directory, which has to exist first.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // The previous value is kept and written back in finally once the service returns.
        String saved = System.getProperty("api.base");
        System.setProperty("api.base", base);
        try {
            // The IntentService is built and handleIntent runs once, on this thread, so the
            // download is over when it returns.
            Robolectric.buildIntentService(MyLoadService.class, new Intent(app(), MyLoadService.class)).create().handleIntent();
        } finally {
            System.setProperty("api.base", saved);
        }
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification under id 0 carries the final state the tests check.
        return shadowOf(manager).getNotification(0);
    }

    private static boolean broadcastDone() {
        // Searches every broadcast sent for org.itair.ui.receiver with status 100; the default of
        // 0 means a broadcast with no status never counts.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            if ("org.itair.ui.receiver".equals(sent.getAction()) && sent.getIntExtra("status", 0) == 100) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void apkIsDownloadedWithItsProgressNotificationAndBroadcast() throws Exception {
        // The served file is 40000 bytes. The finished notification reports 100% with determinate
        // progress, and its tap action is an install Intent for the APK MIME type.
        Notification done = downloadWith(api.base());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ywkjee.apk");
        assertEquals(40000, apk.length());
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("已经下载100%", done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        assertFalse(done.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(broadcastDone());
    }

    @Test
    public void failedDownloadIsNotReportedAsComplete() throws Exception {
        // With a base nothing answers on, the connection fails: the title reports failure, there
        // is no tap action, and no status-100 broadcast is sent.
        Notification failed = downloadWith("http://127.0.0.1:1");
        assertEquals("下载失败", failed.extras.getString(Notification.EXTRA_TITLE));
        assertNull(failed.contentIntent);
        assertFalse(broadcastDone());
    }

    @Test
    public void receivedResumesScreenListsTheApplications() throws Exception {
        storeDemoSession();
        // Opened directly; the list must show the applicant, the applied job line and the unviewed
        // status.
        Activity inbox = Await.open(new Intent(app(), ReceiveResumeActivity.class));
        String list = texts(inbox.findViewById(R.id.recyclerView_news));
        assertTrue(list, list.contains("陈晓明") && list.contains("应聘岗位：Android开发工程师") && list.contains("未查看"));
        // The back layout finishes the screen.
        inbox.findViewById(R.id.base_backLayout).performClick();
        assertTrue(inbox.isFinishing());
    }

    @Test
    public void homepageShowsTheCompanyAndItsPublishedJobs() throws Exception {
        storeDemoSession();
        // Company name and welfare come from the server; the job list shows one job but not
        // another, and frameLayout_anim ends GONE.
        Activity home = Await.open(new Intent(app(), HomepageActivity.class));
        assertEquals("示例网络科技有限公司", ((TextView) home.findViewById(R.id.textView_homepage_comName)).getText().toString());
        assertEquals("福利: 五险一金,带薪年假,节日福利,定期体检",
                ((TextView) home.findViewById(R.id.textView_homepage_comWelfare)).getText().toString());
        String jobs = texts(home.findViewById(R.id.myListView_homepage_position));
        assertTrue(jobs, jobs.contains("Android开发工程师") && !jobs.contains("客服专员"));
        assertEquals(View.GONE, home.findViewById(R.id.frameLayout_anim).getVisibility());
    }

    @Test
    public void permitScreenReturnsTheTickedClientTypes() throws Exception {
        // The extra "1,3" ticks boxes 1 and 3. Ticking box 2 and confirming returns RESULT_OK with
        // ids "1,2,3" and their three labels joined by commas in the same order.
        Activity permit = Await.open(new Intent(app(), PermitActivity.class).putExtra("permit", "1,3"));
        assertTrue(((CheckBox) permit.findViewById(R.id.permit1)).isChecked());
        assertFalse(((CheckBox) permit.findViewById(R.id.permit2)).isChecked());
        ((CheckBox) permit.findViewById(R.id.permit2)).setChecked(true);
        permit.findViewById(R.id.base_titleRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(permit).getResultCode());
        assertEquals("1,2,3", shadowOf(permit).getResultIntent().getStringExtra("permit_id"));
        assertEquals("自由经纪人,中介,猎头", shadowOf(permit).getResultIntent().getStringExtra("content"));
    }
}
