// Stand-in for Firebase In-App Messaging's message type switch: 0 to 3 for the displayable types.
package enums;

import java.util.Arrays;

public class Ordinals {

    public static int of(String messageType) {
        return Arrays.asList("BANNER", "MODAL", "IMAGE_ONLY", "CARD").indexOf(messageType);
    }
}
