// Stand-in name for a Play services task listener: added to the served Task.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface CompletionListener extends OnCompleteListener {

    void onComplete(TaskResult task);

    @Override
    default void onComplete(Task task) {
        onComplete(new TaskResult(task));
    }
}
