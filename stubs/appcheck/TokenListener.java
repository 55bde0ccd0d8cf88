// Stand-in for Firebase App Check's token listener.
package appcheck;

public interface TokenListener {

    void onTokenChanged(TokenResult result);
}
