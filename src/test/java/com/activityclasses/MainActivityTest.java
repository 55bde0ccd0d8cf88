/*
 * Robolectric tests for MainActivity and the listeners and stubs behind it. Loads run on a real
 * executor thread and deliver through posts to the main looper, so waitFor polls a condition while
 * idling that looper, and start waits for the first load. AppState flags and the FirebaseMessaging
 * instance are static, so values set by one test can be seen by later ones.
 */
package com.activityclasses;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.listeners.DispatchRunnable;
import app.listeners.MultiConverter;
import app.listeners.ReviewCompleteListener;
import app.loader.AsyncLoadTask;
import app.state.AppState;

import async.MaybeResult;

import campaigns.CampaignMessage;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import flags.ToggleState;

import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import results.EmptyResult;

import worker.WorkRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        // setup() runs create, start and resume, which already starts today's load.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    static void settle(MainActivity activity) {
        // currentJob goes null only when a result that was not cancelled is delivered on the main
        // thread.
        waitFor(() -> activity.loader.currentJob == null);
    }

    static void waitFor(BooleanSupplier done) {
        // Runs up to 500 rounds of 10 ms, about 5 s in all; on timeout it returns quietly and the
        // next assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10000000);
            // Runs main-looper work posted in the meantime, including Job.run delivering a loaded
            // result.
            shadowOf(getMainLooper()).idle();
        }
    }

    static List<String> row(long offset) {
        // Builds the expected row for now plus offset, formatted the way loadDate formats it.
        return Collections.singletonList(DateFormat.getDateInstance().format(new Date(new Date().getTime() + offset)));
    }

    static void assertEnabled(MainActivity activity, boolean today, boolean tomorrow, boolean dayAfter) {
        assertEquals(today, activity.todayButton.isEnabled());
        assertEquals(tomorrow, activity.tomorrowButton.isEnabled());
        assertEquals(dayAfter, activity.dayAfterButton.isEnabled());
    }

    @Test
    public void startListsTodayWithTheIntroDialog() {
        MainActivity activity = start();
        assertEquals(row(0), activity.adapter.rows);
        // The day shown is expected to have its button disabled.
        assertEnabled(activity, false, true, true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.panelView.getVisibility());
    }

    @Test
    public void dayButtonsLoadThatDay() {
        MainActivity activity = start();
        activity.tomorrowButton.performClick();
        settle(activity);
        // 86400000 ms is one day.
        assertEquals(row(86400000L), activity.adapter.rows);
        assertEnabled(activity, true, false, true);
        activity.dayAfterButton.performClick();
        settle(activity);
        assertEquals(row(2 * 86400000L), activity.adapter.rows);
        assertEnabled(activity, true, true, false);
    }

    @Test
    public void cancelledLoadDeliversNothing() {
        MainActivity activity = start();
        AtomicBoolean go = new AtomicBoolean();
        List<String> delivered = new ArrayList<>();
        AsyncLoadTask<String> first = new AsyncLoadTask<String>(activity) {
            @Override
            public String loadInBackground() {
                // Holds the shared executor thread until go is set.
                while (!go.get()) {
                    Thread.yield();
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
        // No job exists yet, so cancel is expected to report false.
        assertFalse(first.cancel());
        first.start();
        // Cancelled while blocked: first still returns once go is set, but Job.run drops its
        // result.
        assertTrue(first.cancel());
        go.set(true);
        // Queued behind first on the same single thread, so it delivers only after first has
        // finished.
        second.start();
        waitFor(() -> !delivered.isEmpty());
        assertEquals(Collections.singletonList("second"), delivered);
        // Anonymous classes are numbered in order, so second is MainActivityTest$2, and the
        // expected prefix matches the output of DebugText.appendShortTag.
        assertTrue(second.toString().startsWith("MainActivityTest$2{"));
    }

    @Test
    public void introOkShowsThePanel() {
        MainActivity activity = start();
        androidx.appcompat.app.AlertDialog intro = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(intro.isShowing());
        assertEquals(View.VISIBLE, activity.panelView.getVisibility());
    }

    @Test
    public void networkCallbackReportsConnectedAndLost() {
        MainActivity activity = start();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Set directly so that getTypeName answers WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).setActiveNetworkInfo(wifi);
        // Takes the callback that BaseActivity registered in onCreate.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        callback.onAvailable(null);
        assertEquals("Connected to WIFI", activity.statusView.getText().toString());
        assertTrue(AppState.isReady);
        // Cleared before onLost, so describeNetwork falls back to the remembered name WIFI.
        shadowOf(manager).setActiveNetworkInfo(null);
        callback.onLost(null);
        assertEquals("WIFI Connection LOST", activity.statusView.getText().toString());
        assertFalse(AppState.isReady);
        activity.onDestroy();
        // onDestroy is expected to unregister the callback.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void reviewLaunchesOnBackAndSubscribesReviewers() {
        MainActivity activity = start();
        assertNull(activity.reviewInfo);
        // FakeReviewManager answers the review request without the Play Store.
        activity.reviewManager = new FakeReviewManager(activity);
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(activity, 1));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.reviewInfo != null);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Launching the review on back is expected to subscribe this reviewers topic.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("com.activityclasses_reviewers"));
        // super.onBackPressed finishes the activity.
        assertTrue(activity.isFinishing());
    }

    static AlertDialog offer(MainActivity activity) {
        activity.findViewById(R.id.remove_ads).performClick();
        // While the cooldown runs, no new dialog is built, so this returns the earlier one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(MainActivity activity, int button) {
        offer(activity).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static long errors(String message) {
        // Counts Program log lines whose text equals message exactly; reportError with an empty
        // detail logs the message unchanged.
        return ShadowLog.getLogsForTag("Program").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void buyOfflineOrWithoutPlayStoreFails() {
        MainActivity activity = start();
        // Simulates being offline; the flag is static and is set again below.
        AppState.isReady = false;
        press(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Internet connection required", activity.statusView.getText().toString());
        assertEquals(View.VISIBLE, activity.statusView.getVisibility());
        // Three seconds of looper time are expected to hide the message.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.statusView.getVisibility());
        AppState.isReady = true;
        press(activity, AlertDialog.BUTTON_POSITIVE);
        // Online but with no billing service to bind, the purchase is expected to fail with
        // BILLING_UNAVAILABLE, shown as a toast and logged once.
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, errors("Billing service unavailable on device."));
    }

    @Test
    public void buyWithBoundServiceAnswersUnpaid() {
        MainActivity activity = start();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Makes the billing bind intent resolve, so the purchase path reaches the stub client,
        // whose launchBillingFlow answers UNPAID; DispatchListener.onResult then logs "Purchase
        // was not paid.".
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        for (long purchase = 1; purchase <= 2; purchase++) {
            // An effectively final copy for the lambda; each round expects one more log line, 1
            // and then 2.
            long count = purchase;
            press(activity, AlertDialog.BUTTON_POSITIVE);
            waitFor(() -> errors("Purchase was not paid.") == count);
            assertEquals(count, errors("Purchase was not paid."));
        }
    }

    @Test
    public void settingsAndCancelButtons() {
        MainActivity activity = start();
        press(activity, AlertDialog.BUTTON_NEUTRAL);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.SETTINGS", started.intent.getAction());
        // Settings opens for a result with request code 9003.
        assertEquals(9003, started.requestCode);
        press(activity, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(activity.timerActive);
        // Cancel started the cooldown, so the remove-ads click built no new dialog.
        assertSame(first, offer(activity));
        // A minute of looper time is expected to run the cooldown out.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(activity.timerActive);
        assertTrue(offer(activity) != first);
    }

    @Test
    public void multiConverterConversions() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"blob"});
        cursor.addRow(new Object[] {new byte[] {1, 2}});
        cursor.addRow(new Object[] {new byte[] {3}});
        // The blobs of all rows are joined in order: {1, 2} then {3} gives {1, 2, 3}.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) MultiConverter.cursorBlobConverter.apply(cursor));
        CampaignMessage message = new CampaignMessage();
        message.content.messageType = "CARD";
        // CARD is expected to come back wrapped in a MaybeResult.
        assertSame(message, ((MaybeResult) MultiConverter.messageConverter.apply(message)).value);
        message.content.messageType = "NOT_SET";
        // NOT_SET is expected to give the shared empty result.
        assertSame(EmptyResult.INSTANCE, MultiConverter.messageConverter.apply(message));
    }

    @Test
    public void dispatchRunnableFirebaseTypes() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        new DispatchRunnable(new WorkRunner(Executors.newSingleThreadExecutor(), latch::countDown)).run();
        // The work runs on the executor, and this waits up to 5 s for it to count down.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        ToggleState state = new ToggleState();
        state.active = true;
        new DispatchRunnable(state).run();
        // While unlocked, run is expected to leave active true.
        assertTrue(state.active);
        state.locked = true;
        new DispatchRunnable(state).run();
        // While locked, run is expected to clear active.
        assertFalse(state.active);
        FirebaseInstallations installations = new FirebaseInstallations();
        new DispatchRunnable(installations).run();
        // Running on FirebaseInstallations is expected to fill its id.
        assertNotNull(installations.id);
    }
}
