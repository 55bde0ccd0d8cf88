// Stand-in for Firebase's value consumer.
package callbacks;

public interface ValueConsumer {

    void accept(Object value);
}
