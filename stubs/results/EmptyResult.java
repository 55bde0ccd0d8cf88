// Stand-in for Firebase's empty reactive result.
package results;

public class EmptyResult {

    public static final EmptyResult INSTANCE = new EmptyResult();
}
