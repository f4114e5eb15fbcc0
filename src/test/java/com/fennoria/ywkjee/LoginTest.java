/*
 * Drives LoginActivity by filling its two fields and clicking the login button, then checks the
 * outcome. It looks at which screen is started next, what ends up in the "user" preferences, and
 * which toast appears, against one API server shared by the class. One test points api.base at an
 * unreachable address and restores it in a finally block, so the other tests keep the real server.
 */
package com.fennoria.ywkjee;

import android.content.Intent;
import android.widget.EditText;

import com.fennoria.ywkjee.activity.BasicInformationActivity;
import com.fennoria.ywkjee.activity.LoginActivity;
import com.fennoria.ywkjee.activity.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fennoria.ywkjee.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Log in with username and password on LoginActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @ClassRule
    public static final ApiServerRule api = new ApiServerRule();

    /**
     * Builds a fresh LoginActivity on every call. The activity is returned so callers can check
     * whether it is finishing once the request is answered.
     */
    private static LoginActivity logIn(String username, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.editText_login_password)).setText(password);
        login.findViewById(R.id.button_login_toLogin).performClick();
        return login;
    }

    @Test
    public void companyAccountIsStoredAndOpensMain() throws Exception {
        LoginActivity login = logIn("demo", "demo123");
        Intent next = Await.startedActivity(5000);
        assertNotNull("no screen after logging in", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After a successful login, the token, uid, company id and user name are all persisted in
        // the "user" preferences.
        assertEquals("tok-demo-7f3a9c", user().getString("api_token", ""));
        assertEquals("7", user().getString("uid", ""));
        assertEquals("3", user().getString("com_id", ""));
        assertEquals("demo", user().getString("user_name", ""));
        // The login screen finishes itself after handing over to MainActivity.
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void accountWithoutCompanyOpensBasicInformation() throws Exception {
        logIn("newco", "newco123");
        Intent next = Await.startedActivity(5000);
        assertNotNull("no screen after logging in", next);
        assertEquals(BasicInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-newco-91c2d4", user().getString("api_token", ""));
        // The fallback "none" makes this check prove that com_id was stored as an empty string,
        // not left absent.
        assertEquals("", user().getString("com_id", "none"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = logIn("demo", "wrong-password");
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A zero wait only looks at what has already been started, which is enough once the toast
        // shows the response was handled.
        assertNull(Await.startedActivity(0));
        assertFalse(login.isFinishing());
        // An empty token means a refused login stores nothing.
        assertEquals("", user().getString("api_token", ""));
    }

    @Test
    public void emptyFieldsAreRefusedByTheScreen() throws Exception {
        // These messages appear with no wait, because the screen checks the fields itself before
        // any request is made.
        logIn("", "demo123");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        logIn("demo", "");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        // Waiting a full second confirms that neither refused attempt started a screen.
        assertNull(Await.startedActivity(1000));
    }

    @Test
    public void unreachableServerShowsTheFailureAndStays() throws Exception {
        // The original base is kept so the finally block can put it back for the tests that
        // follow.
        String base = System.getProperty("api.base");
        // Pointing api.base at port 1 on the local machine makes the app's request fail to
        // connect, which exercises its failure path.
        System.setProperty("api.base", "http://127.0.0.1:1");
        try {
            LoginActivity login = logIn("demo", "demo123");
            Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
            assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
            assertNull(Await.startedActivity(0));
            assertFalse(login.isFinishing());
        } finally {
            // Restored even when an assertion fails, since the class shares one server and the
            // property across tests.
            System.setProperty("api.base", base);
        }
    }
}
