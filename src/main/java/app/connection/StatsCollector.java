package app.connection;

import logging.Logger;

/**
 * Collects connection statistics until the service takes them as a batch.
 */
public class StatsCollector {
    public static final StatsCollector instance = new StatsCollector();
    public StatsBatch pending = new StatsBatch();

    public static StatsCollector getInstance() {
        return instance;
    }

    public StatsEvent createEvent() {
        return new StatsEvent();
    }

    public synchronized void addEvent(StatsEvent event) {
        pending.events.add(event);
    }

    /**
     * Hands over what was collected, or null when nothing was.
     */
    public synchronized StatsBatch getStatsBatch() {
        if (pending.events.isEmpty()) {
            return null;
        }
        StatsBatch batch = pending;
        pending = new StatsBatch();
        return batch;
    }

    public void handleMessage(byte[] payload) {
        Logger.info("upload result of " + payload.length + " bytes");
    }
}
