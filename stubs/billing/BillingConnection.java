// Stand-in for Play Billing's service connection: a bound service marks the client connected.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;

public class BillingConnection implements ServiceConnection {

    public final BillingClientImpl client;
    public final StateListener listener;

    public BillingConnection(BillingClientImpl client, StateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        // Reports OK as soon as the service binds, whereas Play Billing first checks billing
        // support.
        listener.onSetupFinished(BillingStatuses.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
