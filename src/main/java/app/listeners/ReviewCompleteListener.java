package app.listeners;

import com.activityclasses.BaseActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.CompletionListener;
import tasks.TaskResult;

public final class ReviewCompleteListener implements CompletionListener {


    public final int val;
    public final BaseActivity activity;

    public ReviewCompleteListener(BaseActivity activity, int testBase) {

        val = testBase;

        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskResult task) {

        switch (val) {

            case 0:
                if (task.isSuccessful()) {
                    FirebaseMessaging.getInstance().i(activity.getPackageName() + "_reviewers");
                }
                break;
            default:
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                break;
        }
    }
}
