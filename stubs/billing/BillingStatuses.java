// Stand-in for Play Billing's fixed results, with its response codes.
package billing;

public class BillingStatuses {

    public static final BillingStatus OK = new BillingStatus(0, "");
    public static final BillingStatus ALREADY_CONNECTED = new BillingStatus(0, "Client is already connected.");
    public static final BillingStatus CONNECTION_IN_PROGRESS = new BillingStatus(5, "Client is already connecting.");
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1, "Service connection is disconnected.");
    public static final BillingStatus BILLING_UNAVAILABLE = new BillingStatus(3, "Billing service unavailable on device.");
    public static final BillingStatus EMPTY_SKU_TYPE = new BillingStatus(5, "SKU type can't be empty.");
    public static final BillingStatus SERVICE_TIMEOUT = new BillingStatus(-3, "Timeout communicating with service.");
    public static final BillingStatus UNPAID = new BillingStatus(1, "Purchase was not paid.");
}
