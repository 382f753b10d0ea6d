package com.xiaomi.push.service;

/**
 * One sync round: runs every task SyncManager holds, then lets the next round start.
 */
public class SyncRoundTask implements Runnable {
    public final SyncManager manager;

    public SyncRoundTask(SyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (SyncManager.SyncAction action : manager.tasks.values()) {
            action.run();
        }
        manager.syncing = false;
    }
}
