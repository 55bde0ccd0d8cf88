// Stand-in for Firebase's toggle flag.
package flags;

public class ToggleState {

    public boolean active;
    public boolean locked;
}
