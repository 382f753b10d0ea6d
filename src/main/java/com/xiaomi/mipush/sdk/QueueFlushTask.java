/*
 * Advances a JobWorker's queue by one step. While jobs remain, it runs the next one. Once the
 * queue is empty, it cancels the worker's stored future without interrupting a running task and
 * clears that reference, so a later check sees no future.
 */
package com.xiaomi.mipush.sdk;

import app.connection.ScheduledJobManager;

public class QueueFlushTask implements Runnable {
    public final ScheduledJobManager.JobQueue.JobWorker worker;

    public QueueFlushTask(ScheduledJobManager.JobQueue.JobWorker worker) {
        this.worker = worker;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.worker.jobs.size() != 0) {
            ScheduledJobManager.JobQueue.JobWorker.runNext(this.worker);
        } else if (ScheduledJobManager.JobQueue.JobWorker.getFuture(this.worker) != null) {
            ScheduledJobManager.JobQueue.JobWorker.getFuture(this.worker).cancel(false);
            ScheduledJobManager.JobQueue.JobWorker.setFuture(this.worker, null);
        }
    }
}
