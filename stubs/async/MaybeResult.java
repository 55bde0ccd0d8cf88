// Stand-in for Firebase's reactive Maybe holding one value.
package async;

public class MaybeResult {

    public final Object value;

    public MaybeResult(Object value) {
        this.value = value;
    }

    public static MaybeResult of(Object value) {
        return new MaybeResult(value);
    }
}
