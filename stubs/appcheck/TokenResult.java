// Stand-in for Firebase App Check's token result.
package appcheck;

public interface TokenResult {
}
