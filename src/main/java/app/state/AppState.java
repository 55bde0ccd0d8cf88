/*
 * Keeps process-wide static state: two flags and a session that other classes read and update
 * directly.
 */
package app.state;

import session.Session;

public class AppState {

    public static boolean hasConnection = false;
    /**
     * Has no initializer, so it starts false; the billing click handler and the network callback
     * both read it.
     */
    public static boolean isReady;
    public static Session session = null;
}
