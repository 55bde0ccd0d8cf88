// Stand-in for Play Billing's purchases-updated receiver; no purchase is ever paid here.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import holders.Pair;

public class PurchasesReceiver extends BroadcastReceiver {

    public boolean registered;
    public Pair owner;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
