/*
 * Handles completion of a task in one of two modes chosen by type. Type 0 passes the package name
 * plus "_reviewers" to FirebaseMessaging's i method, and any other type stores the task's
 * ReviewInfo on the activity. Failed tasks are ignored in both modes.
 */
package app.listeners;

import com.activityclasses.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ReviewCompleteListener implements OnCompleteListener {


    public final int type;
    public final BaseActivity activity;

    public ReviewCompleteListener(BaseActivity activity, int type) {

        this.type = type;

        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        switch (type) {

            case 0:
                if (task.isSuccessful()) {
                    FirebaseMessaging.getInstance().i(activity.getPackageName() + "_reviewers");
                }
                break;
            default:
                if (task.isSuccessful()) {
                    // The result is cast to ReviewInfo, so this mode expects a task that yields
                    // one.
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
        }
    }
}
