package com.valderia.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldavan.net.bean.UserBean;
import com.valderia.base.BaseApplication;
import com.valderia.util.SPUserUtils;

import elearning.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/** Opens the app's screens as their callers do, against the server stand-in (one per test JVM). */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-in and points the app's server setting at it (before the app reads it: @BeforeClass). */
    static StandInServer server() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("valderia.server", server.baseUrl());
        System.setProperty("ximalaya.server", server.baseUrl() + "/ximalaya/");
        return server;
    }

    /** Signs the stand-in's user in, as a sign-in leaves it in the preferences. */
    public static void signedIn() {
        UserBean user = new UserBean();
        user.setUserID("1");
        user.setToken("stand-in-token-1");
        user.setName("Learner One");
        user.setNickname("Learner One");
        user.setCheck_name_result("1");
        new SPUserUtils(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        BaseApplication.accessToken = null;
    }

    /** Signs the user in on the stand-in too, so that home's login status check keeps the user signed in. */
    public static void signedInOnServer() throws Exception {
        signedIn();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("valderia.server") + "/api/mobile/login/").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("username=learner&password=secret".getBytes("UTF-8"));
        if (post.getResponseCode() != 200) throw new IllegalStateException("stand-in login: " + post.getResponseCode());
    }

    /** The stand-in's answer to a GET of path, as the app would read it. */
    static String get(String path) throws Exception {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("valderia.server") + path).openConnection();
        try (java.io.InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Sends a request without a body to the stand-in (e.g. to undo a test's write). */
    static void send(String method, String path) throws Exception {
        java.net.HttpURLConnection request = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("valderia.server") + path).openConnection();
        request.setRequestMethod(method);
        if (request.getResponseCode() != 200) throw new IllegalStateException(method + " " + path + ": " + request.getResponseCode());
    }

    /** An intent to the screen with the extras its caller puts (String, int, long, boolean, String[], Serializable, Bundle). */
    static Intent intent(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Bundle) intent.putExtras((Bundle) value);
            else if (value instanceof String) intent.putExtra(key, (String) value);
            else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
            else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
            else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
            else if (value instanceof String[]) intent.putExtra(key, (String[]) value);
            else intent.putExtra(key, (Serializable) value);
        }
        return intent;
    }

    /** Opens the screen and lets its requests to the stand-in come back. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens a video screen without running its looper (its progress loop re-posts itself at once). */
    static <T extends Activity> ActivityController<T> openPlayer(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(60);
        }
    }

    /** Lets the answers come (10 s at most) until the condition holds. */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) settle();
    }

    /** The texts that show on the screen. */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that show in the view (a row, say). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The rows of the screen's list with this id. */
    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits (a few rounds at most) until the list holds at least this many rows. */
    static boolean rowsAtLeast(Activity activity, int listId, int least) throws InterruptedException {
        for (int i = 0; i < 6 && rows(activity, listId) < least; i++) settle();
        return rows(activity, listId) >= least;
    }

    /** Lays a list out at a phone's size, so that its rows are there to tap. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1520);
    }

    /** A row of the list as its adapter binds it (with the row's listeners). */
    public static View boundRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Whether the view is laid out with a height inside the window, once the page that holds it is scrolled to it. */
    public static boolean shown(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS); // a frame: a coordinator layout moves its app bar away on its next layout
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** A finger's tap at the view's centre, once it shows in its window. */
    public static void touch(View view) throws InterruptedException {
        touch(view, 50);
    }

    /** A finger on the view's centre for held ms (a long press: 1000), once it shows in its window. */
    public static void touch(View view, long held) throws InterruptedException {
        if (!shown(view)) throw new AssertionError("not on screen: " + view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(held, TimeUnit.MILLISECONDS);
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + held, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The screen that the activity started last, or null. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }
}
