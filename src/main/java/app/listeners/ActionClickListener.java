/*
 * Handles a dialog button whose action code is fixed at construction. Action 0 dismisses the
 * dialog and, when AppState.isReady is set, starts billing setup on the activity's client. A
 * PurchaseQueryListener receives the resulting status. Setup checks the client's state, registers
 * the purchases receiver once, then tries to bind the Play Store billing service. Action 1 opens
 * the system settings screen, and any other action cancels through the activity.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import app.state.AppState;

import billing.BillingConnection;
import billing.BillingStatus;
import billing.BillingStatuses;
import billing.PurchasesReceiver;

import com.activityclasses.BaseActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;

import holders.Pair;

import logging.BillingLog;

import java.util.List;

public final class ActionClickListener implements DialogInterface.OnClickListener {


    /**
     * Selects the branch in onClick: 0 starts billing setup, 1 opens settings, and any other value
     * cancels through the activity.
     */
    public final int action;
    public final BaseActivity activity;

    public ActionClickListener(BaseActivity activity, int action) {

        this.action = action;

        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {


        switch (action) {

            case 0: {
                dialog.dismiss();
                // Setup is attempted only when AppState.isReady is set; otherwise the user gets a
                // message and nothing is bound.
                if (AppState.isReady) {
                    BillingClient billingClient = activity.billingClient;
                    // This listener gets the final status, either directly at the end of this
                    // branch or by way of the BillingConnection built below.
                    PurchaseQueryListener listener = new PurchaseQueryListener(activity);
                    BillingClientImpl client = (BillingClientImpl) billingClient;
                    BillingStatus status;
                    // A ready client is caught first, before its field a is consulted; each of
                    // these three outcomes skips binding entirely.
                    if (client.isReady()) {
                        BillingLog.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                        status = BillingStatuses.ALREADY_CONNECTED;
                    } else if (client.a == 1) {
                        BillingLog.warn("BillingClient",
                                "Client is already in the process of connecting to billing service.");
                        status = BillingStatuses.CONNECTION_IN_PROGRESS;
                    } else if (client.a == 3) {
                        BillingLog.warn("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        status = BillingStatuses.SERVICE_DISCONNECTED;
                    } else {
                        // a is set to 1 before binding starts, so a second click during setup
                        // lands in the CONNECTION_IN_PROGRESS branch above; it goes back to 0
                        // further down if no bind happens.
                        client.a = 1;
                        Pair manager = client.d;
                        PurchasesReceiver receiver = (PurchasesReceiver) manager.first;
                        Context context = (Context) manager.second;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The registered flag keeps the receiver from being registered a second
                        // time when setup is repeated.
                        if (!receiver.registered) {
                            context.registerReceiver((PurchasesReceiver) receiver.owner.first, filter);
                            receiver.registered = true;
                        }
                        BillingLog.info("BillingClient", "Starting in-app billing setup.");
                        client.g = new BillingConnection(client, listener);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> list = client.e.getPackageManager().queryIntentServices(intent, 0);
                        // Only the first resolved service is considered; a null or empty list
                        // falls straight through to BILLING_UNAVAILABLE.
                        if (list != null && !list.isEmpty()) {
                            ServiceInfo serviceInfo = list.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String name = serviceInfo.name;
                                String message;
                                // Binding is tried only when the service comes from the
                                // com.android.vending package and has a class name.
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    ComponentName componentName = new ComponentName(packageName, name);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(componentName);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    // After a successful bind the method returns without calling
                                    // onSetupFinished here; the status report is left to the
                                    // BillingConnection that holds the listener.
                                    if (client.e.bindService(bindIntent, client.g, 1)) {
                                        BillingLog.info("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    message = "Connection to Billing service is blocked.";
                                } else {
                                    message = "The device doesn't have valid Play Store.";
                                }
                                BillingLog.warn("BillingClient", message);
                            }
                        }
                        // Every path that does not bind ends here, putting a back to 0 so a later
                        // click can retry setup.
                        client.a = 0;
                        BillingLog.info("BillingClient", "Billing service unavailable on device.");
                        status = BillingStatuses.BILLING_UNAVAILABLE;
                    }
                    // Reached for the three early outcomes and for BILLING_UNAVAILABLE; a non-zero
                    // code makes the listener toast and report the message.
                    listener.onSetupFinished(status);
                } else {
                    activity.showMessage("Internet connection required", 3000);
                }
                break;
            }
            case 1:
                // 9003 is the request code the activity later sees in its result callback.
                activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 9003);
                break;

            default:
                activity.handleDialogCancel();
                break;
        }
    }

}
