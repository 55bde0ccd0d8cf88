/*
 * Gives each job a cancelled flag and a FutureTask over its own call(); the FutureTask is what
 * gets executed.
 */
package app.loader;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask implements Callable<Object>, Runnable {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final FutureTask<Object> future = new FutureTask<>(this);
}
