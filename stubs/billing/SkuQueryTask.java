// Stand-in for Play Billing's product query: answers the details of the requested products.
package billing;

import app.listeners.DispatchListener;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuQueryTask implements Callable<Object> {

    public final BillingClientImpl client;
    public final List<SkuParam> params;
    public final DispatchListener listener;

    public SkuQueryTask(BillingClientImpl client, String type, List<SkuParam> params, DispatchListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Echoes the requested ids back with OK, whereas Play Billing fetches SkuDetails from the
        // store.
        List<String> details = new ArrayList<>();
        for (SkuParam param : params) {
            details.add(param.sku);
        }
        client.b().post(() -> listener.onResult(BillingStatuses.OK, details));
        return details;
    }
}
