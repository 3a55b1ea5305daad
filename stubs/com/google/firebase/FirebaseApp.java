// Stand-in for Firebase's app object (com.google.firebase), whose hosted services are not reached
// here: initialising only hands back the app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
