// Stand-in for Play Billing's client type (the billing service is not rebuilt).
package com.android.billingclient.api;

public abstract class BillingClient {
}
