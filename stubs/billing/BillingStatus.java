// Stand-in for Play Billing's result: a response code and its message.
package billing;

public class BillingStatus {

    public final int code;
    public final String message;

    public BillingStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
