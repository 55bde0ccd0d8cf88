// Stand-in for Play Billing's client; purchases always answer unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingConnection;
import billing.BillingStatus;
import billing.BillingStatuses;
import billing.PurchasesReceiver;

import holders.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {

    public int a;
    public String b = "6.0.0";
    public Pair d;
    public Context e;
    public BillingConnection g;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BillingClientImpl(Context context) {
        e = context.getApplicationContext();
        PurchasesReceiver receiver = new PurchasesReceiver();
        d = new Pair(receiver, e);
        receiver.owner = d;
    }

    public boolean isReady() {
        return a == 2 && g != null;
    }

    public Future e(Callable task, long timeout, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    public Handler b() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingStatus d() {
        return BillingStatuses.SERVICE_DISCONNECTED;
    }

    /**
     * Always answers UNPAID without showing any purchase screen, unlike Play Billing, which
     * launches the Play purchase flow.
     */
    public BillingStatus launchBillingFlow(Activity activity, Object product) {
        return BillingStatuses.UNPAID;
    }
}
