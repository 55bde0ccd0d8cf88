// Stand-in for Play Billing's fixed results, with its response codes.
package billing;

public class BillingStatuses {

    public static final BillingStatus OK = new BillingStatus(0, "");
    public static final BillingStatus ALREADY_CONNECTED = new BillingStatus(0, "Already connected.");
    public static final BillingStatus CONNECTION_IN_PROGRESS = new BillingStatus(5, "Connecting.");
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1, "Service disconnected.");
    public static final BillingStatus BILLING_UNAVAILABLE = new BillingStatus(3, "Billing service unavailable on device.");
    public static final BillingStatus EMPTY_SKU_TYPE = new BillingStatus(5, "Empty SKU type.");
    public static final BillingStatus SERVICE_TIMEOUT = new BillingStatus(-3, "Service timeout.");
    /**
     * Play Billing's code 1 means USER_CANCELED, not unpaid.
     */
    public static final BillingStatus UNPAID = new BillingStatus(1, "Purchase was not paid.");
}
