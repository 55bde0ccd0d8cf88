// Stand-in for Firebase transport's payload transformer.
package transport;

public interface Transformer {

    Object apply(Object value);
}
