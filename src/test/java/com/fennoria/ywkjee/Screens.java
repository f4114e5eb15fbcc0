package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fennoria.ywkjee.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;

/** The screen helpers the tests share: the session, taps, texts, view-tree searches, dialogs and MainActivity's tabs. */
public final class Screens {

    private Screens() {
    }

    /** The app's "user" preferences, where it keeps the session. */
    public static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /** The demo company's session, as its log-in stores it. */
    public static void storeDemoSession() {
        user().edit().putString("api_token", "tok-demo-7f3a9c").putString("uid", "7").putString("com_id", "3")
                .putString("chat_pwd", "Hd82kQm4Zt").commit();
    }

    /** A tap, and the main looper run, as between two taps of a user (ButterKnife ignores a second tap before that). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root, depth first, that the test accepts, shown or not; null if none. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view under root, depth first, that the test accepts; null if none. */
    public static View findShown(View root, Predicate<View> test) {
        return find(root, v -> v.isShown() && test.test(v));
    }

    /** The first TextView under root, shown or not, whose text is the text; null if none. */
    public static View withText(View root, String text) {
        return find(root, showsText(text));
    }

    /** The first shown TextView under root whose text is the text; null if none. */
    public static View shownWithText(View root, String text) {
        return findShown(root, showsText(text));
    }

    private static Predicate<View> showsText(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** Every view of the type under root, depth first, shown or not. */
    public static <T extends View> List<T> collect(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        find(root, v -> {
            if (type.isInstance(v)) {
                out.add(type.cast(v));
            }
            return false;
        });
        return out;
    }

    /** The view, or its nearest parent, that handles taps (a list row's root for a text in it). */
    public static View clickableOf(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the first shown view of the screen showing the text, through the view that handles taps on it. */
    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view under root showing the text, through the view that handles taps on it. */
    public static void tapText(View root, String text) {
        View shown = shownWithText(root, text);
        assertNotNull("nothing shows " + text, shown);
        click(clickableOf(shown));
    }

    /** Taps the view of the latest dialog (AlertView's sheet or alert, a picker) that shows the text. */
    public static void clickInLatestDialog(String text) {
        View entry = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", entry);
        click(entry);
    }

    /** Checks a tab of MainActivity (its radio button's id) and runs the main looper. */
    public static void switchTab(Activity main, int radioButtonId) {
        ((RadioGroup) main.findViewById(R.id.radioGroup_main)).check(radioButtonId);
        ShadowLooper.idleMainLooper();
    }

    /** Switches MainActivity to a tab and returns its fragment's view once its first request is answered. */
    public static View tabView(MainActivity main, int radioButtonId, int index) throws InterruptedException {
        switchTab(main, radioButtonId);
        Await.until(() -> false, 1500);
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + index).getView();
    }

    /** The rows of an XRefreshView list (its load-more footer not counted). */
    public static int itemCount(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }
    /** A finger drawn down the list from its top (down) or up from low on it, as the user pulls to refresh or to load more. */
    public static void pull(View refreshView, boolean down) {
        int from = down ? 10 : 410;
        int step = down ? 40 : -40;
        long t = SystemClock.uptimeMillis();
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        }
        refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, from + 10 * step, 0));
        ShadowLooper.idleMainLooper();
    }
}
