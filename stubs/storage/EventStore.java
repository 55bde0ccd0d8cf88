// Stand-in for Firebase's event store.
package storage;

public interface EventStore {

    interface Function {
        Object apply(Object value);
    }
}
