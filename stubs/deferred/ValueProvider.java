// Stand-in for Firebase's component value provider.
package deferred;

public interface ValueProvider {
}
