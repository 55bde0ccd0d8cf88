// Stand-in for Firebase's worker: an executor and the work to run on it.
package worker;

import java.util.concurrent.ExecutorService;

public class WorkRunner {

    public final ExecutorService executor;
    public final Runnable work;

    public WorkRunner(ExecutorService executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
