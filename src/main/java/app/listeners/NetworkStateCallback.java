/*
 * Reacts to connectivity events for an activity. When a network becomes available or is lost, it
 * refreshes the activity's connection state and then shows a status message built from
 * describeNetwork, together with AppState.isReady. Capability and link-property changes only defer
 * to the base class.
 */
package app.listeners;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.state.AppState;

import com.activityclasses.BaseActivity;

import common.Strings;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final BaseActivity activity;

    public NetworkStateCallback(BaseActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {


        // refreshConnectionState runs before AppState.isReady is read below, so the flag passed
        // along reflects any update it makes.
        activity.refreshConnectionState();

        String string = BaseActivity.describeNetwork(activity, false);
        activity.showConnectionStatus(Strings.concat("Connected to ", string), AppState.isReady);


    }

    @Override
    public void onLost(Network network) {


        activity.refreshConnectionState();

        // describeNetwork gets true here and false in onAvailable; its text comes before "
        // Connection LOST" instead of after "Connected to ".
        String string = BaseActivity.describeNetwork(activity, true);

        activity.showConnectionStatus(Strings.concat(string, " Connection LOST"), AppState.isReady);

    }


    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        super.onLinkPropertiesChanged(network, linkProperties);
    }
}
