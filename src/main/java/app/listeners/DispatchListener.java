/*
 * Wraps a WorkRunner or a PurchaseQueryListener and forwards either run() or a product query
 * answer to it.
 */
package app.listeners;

import billing.BillingStatus;

import com.activityclasses.BaseActivity;
import com.android.billingclient.api.BillingClientImpl;

import worker.WorkRunner;

import java.util.List;

public final class DispatchListener implements Runnable {

    /**
     * The constructor used fixes the target's type, so calling the method meant for the other type
     * makes its cast throw ClassCastException.
     */
    public final Object target;

    public DispatchListener(WorkRunner runner) {
        target = runner;
    }
    public DispatchListener(PurchaseQueryListener listener) {
        target = listener;
    }

    @Override
    public final void run() {
        ((WorkRunner) target).work.run();
    }

    public void onResult(BillingStatus status, List details) {
        BaseActivity activity = ((PurchaseQueryListener) target).activity;
        if (status.code == 0 && !details.isEmpty()) {
            status = ((BillingClientImpl) activity.billingClient).launchBillingFlow(activity, details.get(0));
        }
        // Runs for every outcome, so it logs the billing flow's status, or the query's status when
        // the query failed or found nothing.
        activity.reportError(status.message, "");
    }
}
