// Stand-in for Play Billing's product id parameter.
package billing;

public class SkuParam {

    public final String sku;

    public SkuParam(String sku) {
        this.sku = sku;
    }
}
