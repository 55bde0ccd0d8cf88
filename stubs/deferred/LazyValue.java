// Stand-in for Firebase's deferred component value.
package deferred;

public interface LazyValue {

    interface ReadyHandler {
        void onReady(ValueProvider provider);
    }
}
