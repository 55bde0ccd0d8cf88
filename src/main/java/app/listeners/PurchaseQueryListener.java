/*
 * Receives the outcome of billing setup. On code 0 it builds a one-item product list holding
 * remove_ads and starts an inapp product query, whose answer goes to a DispatchListener. On any
 * other code it toasts the status message and reports it as an error through the activity.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import billing.BillingStatus;
import billing.BillingStatuses;
import billing.SkuParam;
import billing.SkuQueryTask;
import billing.StateListener;
import billing.TimeoutTask;

import com.activityclasses.BaseActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;

import logging.BillingLog;

import java.util.ArrayList;

public class PurchaseQueryListener implements StateListener {

    public final BaseActivity activity;

    public PurchaseQueryListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the billing setup has finished; on success queries the in-app product.
     *
     * @param billingResult result of the setup
     */
    @Override
    public void onSetupFinished(BillingStatus billingResult) {
        // Only code 0 goes on to the query; for any other status the message is shown and
        // reported.
        if (billingResult.code == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("remove_ads");


            BillingClient billingClient = activity.billingClient;
            DispatchListener skuDetailsResponseListener = new DispatchListener(this);


            BillingClientImpl billingClient2 = (BillingClientImpl) billingClient;
            // The client is checked again here; if it is not ready, the DispatchListener receives
            // SERVICE_DISCONNECTED with a null list and no query is built.
            if (!billingClient2.isReady()) {
                skuDetailsResponseListener.onResult(BillingStatuses.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuDetailsResponseListener.onResult(BillingStatuses.EMPTY_SKU_TYPE, null);
            } else {
                ArrayList arrayList = new ArrayList();

                // An empty SKU throws instead of being skipped; with the single fixed entry this
                // loop builds exactly one SkuParam.
                for (String sku : skuList) {
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    } else {
                        arrayList.add(new SkuParam(sku));
                    }
                }
                // When this call returns null, the listener is handed the status from d() with a
                // null list instead.
                if (billingClient2.e(new SkuQueryTask(billingClient2, "inapp", arrayList, skuDetailsResponseListener), 30000L, new TimeoutTask(skuDetailsResponseListener), billingClient2.b()) == null) {
                    skuDetailsResponseListener.onResult(billingClient2.d(), null);
                }
            }

        } else {
            Toast.makeText(activity, billingResult.message, Toast.LENGTH_LONG).show();
            activity.reportError(billingResult.message, "");
        }
    }
}
