/*
 * Runs loadInBackground on a shared worker thread and hands the result to callback on the main
 * thread, unless the job was cancelled first.
 */
package app.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncLoadTask<D> extends LoadTask<D> {

    /**
     * Static, so every loader shares one thread and loads run one at a time in submission order.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Job currentJob;
    public Job cancellingJob;

    public AsyncLoadTask(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    public void start() {
        currentJob = new Job();
        EXECUTOR.execute(currentJob.future);
    }

    public class Job extends BackgroundTask {

        public D data;

        @Override
        public Object call() {
            data = loadInBackground();
            handler.post(this);
            return data;
        }

        @Override
        public void run() {
            // Checked on the main thread, so a result that finishes after cancel is dropped and
            // currentJob stays set.
            if (!cancelled.get()) {
                currentJob = null;
                callback.onLoadComplete(data);
            }
        }
    }
}
