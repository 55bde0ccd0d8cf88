package app.listeners;

import com.activityclasses.BaseActivity;
import com.activityclasses.MainActivity;
import com.google.firebase.installations.FirebaseInstallations;

import flags.ToggleState;

import worker.WorkRunner;

public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object target;

    public DispatchRunnable(BaseActivity testBase) {
        type = 0;
        target = testBase;
    }
    public DispatchRunnable(MainActivity testBase) {
        type = 1;
        target = testBase;
    }
    public DispatchRunnable(WorkRunner testBase) {
        type = 2;
        target = testBase;
    }
    public DispatchRunnable(ToggleState testBase) {
        type = 3;
        target = testBase;
    }
    public DispatchRunnable(FirebaseInstallations testBase) {
        type = 4;
        target = testBase;
    }

    @Override
    public final void run() {

        switch (type) {

            case 0:
                ((BaseActivity) target).runDelayedTask();
                break;

            case 1:
                ((MainActivity) target).listView.scrollToPosition(0);
                break;
            case 2:
                WorkRunner testBase = (WorkRunner) target;

                testBase.executor.submit(new DispatchListener(testBase));
                break;
            case 3:
                ToggleState state = (ToggleState) target;
                boolean z = state.active;
                state.active = (!z || !state.locked) && z;
                break;
            default:
                FirebaseInstallations installations = (FirebaseInstallations) target;
                installations.b(false);
                break;
        }
    }
}
