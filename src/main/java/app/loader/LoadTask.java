/*
 * Holds a request id, a completion callback and four lifecycle flags for a background load.
 * toString renders a short tag with the id. cancel works only on an AsyncLoadTask: it marks the
 * running job cancelled, tries to cancel its future without interrupting it, and clears the
 * current job.
 */
package app.loader;

import android.content.Context;

import common.DebugText;

public class LoadTask<D> {

    public Callback<D> callback;
    public int requestId;
    public boolean released = false;
    public boolean delivered = false;
    public boolean enabled = true;
    public boolean detached = false;


    public interface Callback<D> {
        void onLoadComplete(D data);
    }


    public LoadTask(Context context) {
        context.getApplicationContext();
    }


    @Override
    public String toString() {
        // For requestId 5 the text is the short tag followed by " id=5}".
        StringBuilder sb = new StringBuilder(64);
        DebugText.appendShortTag(this, sb);
        sb.append(" id=");
        sb.append(requestId);
        sb.append("}");
        return sb.toString();
    }




    /**
     * Cancels the current background job. This task must be an {@link AsyncLoadTask}.
     *
     * @return <code>true</code> if the job could be cancelled, <code>false</code> otherwise
     */
    public boolean cancel() {
        // The cast throws ClassCastException when cancel is called on a plain LoadTask.
        AsyncLoadTask task = (AsyncLoadTask) this;
        AsyncLoadTask.Job job = task.currentJob;
        boolean cancelled = false;
        if (job != null) {
            // A task that has not been released is marked detached before cancellation is tried.
            if (!task.released) {
                task.detached = true;
            }
            // While an earlier cancellation is still held in cancellingJob, the current job is not
            // cancelled and false is returned, though currentJob is still cleared below.
            if (task.cancellingJob == null) {
                BackgroundTask current = task.currentJob;
                current.cancelled.set(true);
                // Passing false lets a running job finish its current work uninterrupted; only a
                // successful cancel records the job in cancellingJob.
                cancelled = current.future.cancel(false);
                if (cancelled) {
                    task.cancellingJob = task.currentJob;
                }
            }
            task.currentJob = null;
        }
        return cancelled;
    }

}
