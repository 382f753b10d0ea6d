/*
 * Queues background jobs and runs them one at a time on a single scheduler thread: submit adds a
 * job at once, schedule adds it after a delay, and a repeating flush task drains the worker's
 * list. A task whose id matches one still waiting is not queued again.
 */
package app.connection;

import android.content.Context;

import com.xiaomi.mipush.sdk.QueueFlushTask;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the push client's background jobs one after another on one thread.
 */
public class ScheduledJobManager {
    /**
     * Created on first use with double-checked locking; volatile makes the finished object visible
     * to other threads.
     */
    public static volatile ScheduledJobManager instance;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final JobQueue.JobWorker worker = new JobQueue.JobWorker(executor);

    public static ScheduledJobManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScheduledJobManager.class) {
                if (instance == null) {
                    instance = new ScheduledJobManager();
                }
            }
        }
        return instance;
    }

    public void submit(Runnable job) {
        worker.add(job);
    }

    public void schedule(Runnable job, int delaySeconds) {
        // The delay only postpones the add, so the duplicate check happens when the delay ends.
        executor.schedule(() -> worker.add(job), delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * A job with an id; one already waiting with the same id makes a new one redundant.
     */
    public abstract static class Task implements Runnable {
        /**
         * Ids are compared with equals, so two tasks with equal ids count as duplicates.
         */
        public abstract String getJobId();
    }

    public static class JobQueue {
        public static class JobWorker {
            public final LinkedList<Runnable> jobs = new LinkedList<>();
            public final ScheduledExecutorService executor;
            public ScheduledFuture<?> future;

            public JobWorker(ScheduledExecutorService executor) {
                this.executor = executor;
            }

            public synchronized void add(Runnable job) {
                if (job instanceof Task) {
                    for (Runnable queued : jobs) {
                        // Only waiting jobs are compared; a task already taken by runNext no
                        // longer blocks a new one with its id.
                        if (queued instanceof Task && ((Task) queued).getJobId().equals(((Task) job).getJobId())) {
                            return;
                        }
                    }
                }
                jobs.add(job);
                // The flush task is started only while the future is null: first at once, then 10
                // ms after each run ends.
                if (future == null) {
                    future = executor.scheduleWithFixedDelay(new QueueFlushTask(this), 0, 10, TimeUnit.MILLISECONDS);
                }
            }

            public static void runNext(JobWorker worker) {
                Runnable job;
                // The lock covers only the poll, so the job runs outside it and other threads can
                // add while it runs.
                synchronized (worker) {
                    job = worker.jobs.poll();
                }
                if (job != null) {
                    job.run();
                }
            }

            public static ScheduledFuture<?> getFuture(JobWorker worker) {
                return worker.future;
            }

            public static void setFuture(JobWorker worker, ScheduledFuture<?> future) {
                worker.future = future;
            }
        }
    }
}
