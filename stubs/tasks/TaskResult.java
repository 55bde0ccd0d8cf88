// Stand-in name for a finished Play services task: wraps the served Task.
package tasks;

import com.google.android.gms.tasks.Task;

public class TaskResult {

    public final Task task;

    public TaskResult(Task task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }
}
