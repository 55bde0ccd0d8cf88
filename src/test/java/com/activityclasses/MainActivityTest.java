package com.activityclasses;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.listeners.ReviewCompleteListener;
import app.loader.AsyncLoadTask;
import app.state.AppState;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    static void settle(MainActivity activity) throws Exception {
        for (int i = 0; i < 500 && activity.loader.currentJob != null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    static List<String> row(long offset) {
        return Collections.singletonList(DateFormat.getDateInstance().format(new Date(new Date().getTime() + offset)));
    }

    static void assertEnabled(MainActivity activity, boolean today, boolean tomorrow, boolean dayAfter) {
        assertEquals(today, activity.todayButton.isEnabled());
        assertEquals(tomorrow, activity.tomorrowButton.isEnabled());
        assertEquals(dayAfter, activity.dayAfterButton.isEnabled());
    }

    @Test
    public void startListsTodayWithTheIntroDialog() throws Exception {
        MainActivity activity = start();
        assertEquals(row(0), activity.adapter.rows);
        assertEnabled(activity, false, true, true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.panelView.getVisibility());
    }

    @Test
    public void dayButtonsLoadThatDay() throws Exception {
        MainActivity activity = start();
        activity.tomorrowButton.performClick();
        settle(activity);
        assertEquals(row(86400000L), activity.adapter.rows);
        assertEnabled(activity, true, false, true);
        activity.dayAfterButton.performClick();
        settle(activity);
        assertEquals(row(2 * 86400000L), activity.adapter.rows);
        assertEnabled(activity, true, true, false);
    }

    @Test
    public void cancelledLoadDeliversNothing() throws Exception {
        MainActivity activity = start();
        CountDownLatch latch = new CountDownLatch(1);
        List<String> delivered = new ArrayList<>();
        AsyncLoadTask<String> first = new AsyncLoadTask<String>(activity) {
            @Override
            public String loadInBackground() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return "first";
            }
        };
        AsyncLoadTask<String> second = new AsyncLoadTask<String>(activity) {
            @Override
            public String loadInBackground() {
                return "second";
            }
        };
        first.callback = delivered::add;
        second.callback = delivered::add;
        assertFalse(first.cancel());
        first.start();
        assertTrue(first.cancel());
        latch.countDown();
        second.start();
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("second"), delivered);
        assertTrue(second.toString().startsWith("MainActivityTest$2{"));
    }

    @Test
    public void introOkShowsThePanel() throws Exception {
        MainActivity activity = start();
        androidx.appcompat.app.AlertDialog intro = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(intro.isShowing());
        assertEquals(View.VISIBLE, activity.panelView.getVisibility());
    }

    @Test
    public void networkCallbackReportsConnectedAndLost() throws Exception {
        MainActivity activity = start();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(wifi);
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        callback.onAvailable(null);
        assertEquals("Connected to WIFI", activity.statusView.getText().toString());
        assertTrue(AppState.isReady);
        shadowOf(manager).setActiveNetworkInfo(null);
        callback.onLost(null);
        assertEquals("WIFI Connection LOST", activity.statusView.getText().toString());
        assertFalse(AppState.isReady);
    }

    @Test
    public void reviewLaunchesOnBackAndSubscribesReviewers() throws Exception {
        MainActivity activity = start();
        assertNull(activity.reviewInfo);
        activity.reviewManager = new FakeReviewManager(activity);
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(activity, 1));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.reviewInfo != null);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("com.activityclasses_reviewers"));
        assertTrue(activity.isFinishing());
    }
}
