/*
 * Counts down for the given duration and clears the activity's timerActive flag when finished.
 * Ticks do nothing, so that flag alone shows whether the cooldown is still running.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.activityclasses.BaseActivity;

public class CooldownTimer extends CountDownTimer {

    public final BaseActivity activity;

    public CooldownTimer(BaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {

        activity.timerActive = false;
    }
}
