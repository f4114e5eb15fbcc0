/*
 * Checks that both update-check entry points start VersionService when the server reports a newer
 * version: the launch screen opened with check_update set to 1, and the settings check-update row.
 * The class rule serves a copy of the default data with version_code raised to 2, so both tests
 * see the same newer version. Each test polls the application's shadow with peek until a service
 * has started, then takes it with get, so the wait itself never consumes the intent.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fennoria.ywkjee.activity.LoginActivity;
import com.fennoria.ywkjee.activity.SettingActivity;
import com.fennoria.ywkjee.service.VersionService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The update check that the launch runs (check_update = 1) and the settings row offers: a newer version on the server starts VersionService. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Built once for the class from dataWithVersion(2), so both tests share one server and one
     * version value.
     */
    @ClassRule
    public static final ApiServerRule api = new ApiServerRule(dataWithVersion(2));

    /** The stand-in's data with the server's latest version_code replaced. */
    private static File dataWithVersion(int versionCode) {
        // The IOException is wrapped in an IllegalStateException because a static field
        // initializer cannot throw checked exceptions.
        try {
            File source = new File(ApiServerRule.DEFAULT_DATA);
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            // Only version.version_code is overwritten and every other key is kept; for example, a
            // default file with version_code 1 is served with 2.
            data.getAsJsonObject("version").addProperty("version_code", versionCode);
            // The edited data goes to a temp file, so the default data file stays unchanged;
            // deleteOnExit removes the copy when the JVM ends.
            File copy = File.createTempFile("data", ".json");
            copy.deleteOnExit();
            Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            return copy;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void newerVersionStartsVersionServiceWithWhatItReads() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("check_update", 1);
        Robolectric.buildActivity(LoginActivity.class, launch).setup();
        // The check finishes asynchronously, so this polls for up to 5000 ms; peek leaves the
        // intent queued for the get below.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 5000);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no update prompt for a newer version", service);
        assertEquals(VersionService.class.getName(), service.getComponent().getClassName());
        // The server's version code must end up as the string "2" under versionCode in the "user"
        // preferences.
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("versionCode", ""));
    }

    @Test
    public void settingsCheckUpdateRowStartsVersionServiceToo() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.relativeLayout_settingCheckUpadte).performClick();
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 5000);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no update prompt from the settings row", service);
        assertEquals(VersionService.class.getName(), service.getComponent().getClassName());
    }
}
