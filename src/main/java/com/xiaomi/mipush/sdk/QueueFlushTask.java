package com.xiaomi.mipush.sdk;

import app.connection.JobScheduler2;

/**
 * Runs the next job if the worker has any; otherwise cancels the pending future without
 * interrupting it and clears it, so an idle worker holds no schedule.
 */
public class QueueFlushTask implements Runnable {
    public final JobScheduler2.JobQueue.JobWorker worker;

    public QueueFlushTask(JobScheduler2.JobQueue.JobWorker worker) {
        this.worker = worker;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.worker.jobs.size() != 0) {
            JobScheduler2.JobQueue.JobWorker.runNext(this.worker);
        } else if (JobScheduler2.JobQueue.JobWorker.getFuture(this.worker) != null) {
            JobScheduler2.JobQueue.JobWorker.getFuture(this.worker).cancel(false);
            JobScheduler2.JobQueue.JobWorker.setFuture(this.worker, null);
        }
    }
}
