/*
 * Joins two strings; a null side shows as "null".
 */
package common;

public class Strings {

    public static String concat(String a, String b) {
        return a + b;
    }
}
