// Stand-in for Play Billing's setup listener.
package billing;

public interface StateListener {

    void onSetupFinished(BillingStatus status);
}
