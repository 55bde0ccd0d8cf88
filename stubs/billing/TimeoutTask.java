// Stand-in for Play Billing's query timeout: answers SERVICE_TIMEOUT.
package billing;

import app.listeners.DispatchListener;

public class TimeoutTask implements Runnable {

    public final DispatchListener listener;

    public TimeoutTask(DispatchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(BillingStatuses.SERVICE_TIMEOUT, null);
    }
}
