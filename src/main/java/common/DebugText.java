/*
 * Appends the class name after its last dot, then "{", then the identity hash in hex, for example
 * "MainActivityTest$2{1f", and leaves the brace open.
 */
package common;

public class DebugText {

    public static void appendShortTag(Object object, StringBuilder builder) {
        String name = object.getClass().getName();
        builder.append(name.substring(name.lastIndexOf('.') + 1)).append('{');
        builder.append(Integer.toHexString(System.identityHashCode(object)));
    }
}
