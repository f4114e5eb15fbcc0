/*
 * Checks where SplashActivity sends the user depending on what session the "user" preferences
 * hold, using one API server shared by the class. Each test writes preferences or IM state first,
 * builds the splash, and waits for the intent it starts. The started intent is then either
 * inspected or opened as an activity. Later checks poll app state such as preferences, the IM
 * client's current user or the latest toast, because the app reaches the server off the main
 * thread.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import com.fennoria.ywkjee.activity.LoginActivity;
import com.fennoria.ywkjee.activity.MainActivity;
import com.fennoria.ywkjee.activity.SplashActivity;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch: SplashActivity leads to LoginActivity, or with a stored session to MainActivity and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * As a ClassRule it wraps the whole class once, so every test here talks to the same server
     * instance.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    @Test
    public void withNothingStoredSplashLeadsToLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Await.startedActivity(5000);
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check; only an explicit check_update of
        // 1 passes.
        assertEquals(1, next.getIntExtra("check_update", 0));

        // The login screen checks for an update: the server's version is the installed one, so no prompt.
        Await.open(next);
        // A non-empty versionCode in the "user" preferences is taken as the sign that the login
        // screen finished its version request.
        assertTrue("no version check", Await.until(() -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).getString("versionCode", "").isEmpty(), 5000));
        // No started service after the version check means the matching version led to no update
        // work.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Stores a session as a log-in does, starts the splash and returns the screen it opens. */
    private static Intent launchWithSession(String apiToken, String uid, String comId) throws Exception {
        // commit() writes synchronously, so the three keys are in place before the splash reads
        // them during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("api_token", apiToken).putString("uid", uid).putString("com_id", comId).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Await.startedActivity(5000);
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    @Test
    public void withStoredSessionSplashLeadsToMainWithFourTabsAndLogsIntoIm() throws Exception {
        // The IM account company_7 has the chat password that the server hands out at log-in.
        JMessageClient.login("company_7", "Hd82kQm4Zt", null);
        // Logging out after the login leaves the IM client with no current user, so the later wait
        // for getMyInfo can only succeed through the login the app performs.
        JMessageClient.logout();
        Screens.storeDemoSession();
        Intent next = launchWithSession("tok-demo-7f3a9c", "7", "3");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // register_chat, then the IM login as company_<uid> with that password
        assertTrue("no IM login after register_chat", Await.until(() -> JMessageClient.getMyInfo() != null, 5000));
        // The IM user name follows the pattern company_ plus the stored uid, here uid 7.
        assertEquals("company_7", JMessageClient.getMyInfo().getUserName());

        Activity main = Await.open(next);
        RadioGroup tabs = main.findViewById(R.id.radioGroup_main);
        assertEquals(4, tabs.getChildCount());
        // Each tab is checked in turn and the main looper is idled, so the check listener runs
        // before the checked id is asserted.
        for (int id : new int[]{R.id.radioButton_main_news, R.id.radioButton_main_discover,
                R.id.radioButton_main_position, R.id.radioButton_main_manager}) {
            tabs.check(id);
            ShadowLooper.idleMainLooper();
            assertEquals(id, tabs.getCheckedRadioButtonId());
        }
        // After all four tabs have been visited, the fragment manager holds four fragments.
        assertEquals(4, ((MainActivity) main).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void sessionWithoutCompanyLeadsBackToLogin() throws Exception {
        // An empty com_id sends the splash to login even though a token and uid are stored.
        Intent next = launchWithSession("tok-newco-91c2d4", "8", "");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void staleTokenOpensMainButTheImRegistrationIsRefused() throws Exception {
        Intent next = launchWithSession("stale-token", "7", "3");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This wait's result is not asserted by itself; if no toast appears, the next line fails
        // because the toast text is still null.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused registration means no IM login follows, so the client still has no current
        // user.
        assertNull(JMessageClient.getMyInfo());
    }
}
