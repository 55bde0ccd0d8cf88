/*
 * Handles a dialog button by dismissing the stored AlertDialog, then making the main activity's
 * panel visible and running revealPanel on it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.activityclasses.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity, AlertDialog alertDialog) {

        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {


        // The AlertDialog given to the constructor is dismissed, not the dialogInterface argument,
        // so the two need not be the same dialog.
        dialog.dismiss();
        activity.panelView.setVisibility(View.VISIBLE);
        activity.revealPanel(activity.panelView);

    }
}
