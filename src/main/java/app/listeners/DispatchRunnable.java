/*
 * Wraps one of five targets in a Runnable, and the constructor overload used fixes a type code
 * that run() switches on. Running it triggers the activity's delayed task, scrolls the main list
 * to the top, submits a DispatchListener to the runner's executor, updates a toggle's active flag,
 * or calls b(false) on the installations object.
 */
package app.listeners;

import com.activityclasses.BaseActivity;
import com.activityclasses.MainActivity;
import com.google.firebase.installations.FirebaseInstallations;

import flags.ToggleState;

import worker.WorkRunner;

public final class DispatchRunnable implements Runnable {

    /**
     * Only the constructors set this, each pairing it with a matching target, which keeps the
     * casts in run() valid.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(BaseActivity activity) {
        type = 0;
        target = activity;
    }
    public DispatchRunnable(MainActivity activity) {
        type = 1;
        target = activity;
    }
    public DispatchRunnable(WorkRunner runner) {
        type = 2;
        target = runner;
    }
    public DispatchRunnable(ToggleState state) {
        type = 3;
        target = state;
    }
    public DispatchRunnable(FirebaseInstallations installations) {
        type = 4;
        target = installations;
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
                WorkRunner runner = (WorkRunner) target;

                runner.executor.submit(new DispatchListener(runner));
                break;
            case 3:
                ToggleState state = (ToggleState) target;
                boolean z = state.active;
                // Leaves active true only when it was true and locked is false: active and locked
                // gives false, active and unlocked stays true, and inactive stays false.
                state.active = (!z || !state.locked) && z;
                break;
            // The default branch covers type 4, the only remaining value the constructors produce.
            default:
                FirebaseInstallations installations = (FirebaseInstallations) target;
                installations.b(false);
                break;
        }
    }
}
