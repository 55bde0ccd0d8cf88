/*
 * Base screen that creates the billing client, mirrors connectivity into AppState and a status
 * TextView, prepares an in-app review, and offers a remove-ads dialog with a one-minute cooldown
 * after Cancel. The network callback registered in onCreate is removed in onDestroy. Subclasses
 * must assign statusView, since every status method writes to it.
 */
package com.activityclasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.listeners.ActionClickListener;
import app.listeners.CooldownTimer;
import app.listeners.DispatchRunnable;
import app.listeners.NetworkStateCallback;
import app.listeners.ReviewCompleteListener;
import app.state.AppState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class BaseActivity extends Activity {

    /**
     * Remembers the last connected network's type name, so a loss can still be reported by name
     * after the active network is gone; it is empty until a network is seen.
     */
    public static String networkName = "";

    public BillingClient billingClient;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public boolean timerActive;
    public TextView statusView;
    public NetworkStateCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingClient = new BillingClientImpl(this);
        // Kept in a field so that onDestroy unregisters the same instance.
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback = new NetworkStateCallback(this));
        refreshConnectionState();
        reviewManager = ReviewManagerFactory.create(this);
        // onBackPressed launches the review only once reviewInfo has been set.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
    }

    public void showMessage(String text, long millis) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
        // Queued on the view itself, so it runs on the main thread after millis.
        statusView.postDelayed(new DispatchRunnable(this), millis);
    }

    public void runDelayedTask() {
        statusView.setVisibility(View.GONE);
    }

    public void refreshConnectionState() {
        NetworkInfo info = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Both flags get the same value, and no active network (null info) counts as disconnected.
        AppState.isReady = AppState.hasConnection = info != null && info.isConnected();
    }

    /**
     * When lost is true or no network is active, it returns the stored name unchanged, for example
     * "WIFI" after a Wi-Fi loss, or "" if no network was ever seen.
     */
    public static String describeNetwork(Activity activity, boolean lost) {
        NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (!lost && info != null) {
            networkName = info.getTypeName();
        }
        return networkName;
    }

    public void showConnectionStatus(String message, boolean ready) {
        // Network callbacks arrive off the main thread, so the view changes are posted to the UI
        // thread.
        runOnUiThread(() -> {
            statusView.setTextColor(ready ? Color.GREEN : Color.RED);
            statusView.setText(message);
            statusView.setVisibility(View.VISIBLE);
        });
    }

    public void showRemoveAdsDialog() {
        if (!timerActive) {
            new AlertDialog.Builder(this).setTitle("Remove ads")
                    .setPositiveButton("Buy", new ActionClickListener(this, 0))
                    .setNeutralButton("Settings", new ActionClickListener(this, 1))
                    .setNegativeButton("Cancel", new ActionClickListener(this, 2)).show();
        }
    }

    public void handleDialogCancel() {
        timerActive = true;
        // Runs a cooldown of 60000 ms that ticks every 1000 ms; while timerActive is true,
        // showRemoveAdsDialog shows nothing.
        new CooldownTimer(this, 60000, 1000).start();
    }

    public void reportError(String message, String detail) {
        // Logs message and detail joined under the tag Program, so callers that pass "" log the
        // message exactly.
        Log.e("Program", message + detail);
    }

    @Override
    public void onBackPressed() {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(new ReviewCompleteListener(this, 0));
        }
        // Back still closes the screen whether or not a review was launched.
        super.onBackPressed();
    }
}
