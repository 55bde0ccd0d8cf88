// Stand-in for Firebase Installations: makes or renews the installation id.
package com.google.firebase.installations;

import java.util.UUID;

public class FirebaseInstallations {

    public String id;

    public void b(boolean forceRefresh) {
        if (forceRefresh || id == null) {
            id = UUID.randomUUID().toString();
        }
    }
}
