package app.listeners;

import android.content.DialogInterface;

import com.activityclasses.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final androidx.appcompat.app.b_2 dialog;
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity, androidx.appcompat.app.b_2 alertDialog) {

        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {


        dialog.dismiss();
        activity.panelView.setVisibility(0);
        activity.revealPanel(activity.panelView);

    }
}
