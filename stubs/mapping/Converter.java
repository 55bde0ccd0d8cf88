// Stand-in for Firebase's value converter.
package mapping;

public interface Converter {

    Object apply(Object value);
}
