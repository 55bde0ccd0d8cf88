// Stand-in name for AppCompat's AlertDialog: extends the served one.
package androidx.appcompat.app;

import android.content.Context;

public class b_2 extends AlertDialog {

    public b_2(Context context) {
        super(context);
    }
}
