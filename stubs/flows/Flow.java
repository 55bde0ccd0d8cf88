// Stand-in for Firebase's reactive flow.
package flows;

public interface Flow {

    interface Mapper {
        Object apply(Object value);
    }
}
