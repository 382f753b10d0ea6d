/*
 * Records timing and counter stats as events on the shared StatsCollector, and encodes its
 * collected batch to bytes. Timed stats work in pairs: putStartTime stores a timestamp in a shared
 * static table under a packed key. A later endStat with the same type and key turns the elapsed
 * milliseconds into an event and removes the entry. The error helpers map an exception to a stat
 * key and a code through ErrorMapper before adding the event.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import java.util.Hashtable;

import logging.Logger;

/**
 * Tracks start times of timed stats and turns them into events on the StatsCollector singleton.
 */
public class StatsRecorder {
    /**
     * Static holder for pending start times, keyed by the packed type/key integer; Hashtable's own
     * methods are synchronized, and putStartTime and endStat also synchronize on the class.
     */
    public static class StartTimes {
        public static Hashtable<Integer, Long> startTimes;

        static {
            StartTimes.startTimes = new Hashtable<>();
        }
    }

    /**
     * Stat key for ping round-trip timing, read once from StatKey.PING_RTT when the class loads.
     */
    public static final int pingRttKey;

    static {
        pingRttKey = StatKey.PING_RTT.getValue();
    }

    /**
     * Returns null when the collector has no batch to give; otherwise returns the batch encoded by
     * ContainerCodec.
     */
    public static byte[] getStatsBytes() {
        byte[] bytes = null;
        StatsBatch batch = StatsCollector.getInstance().getStatsBatch();
        if(batch != null) {
            bytes = ContainerCodec.encode(batch);
        }

        return bytes;
    }

    /**
     * Starts a ping timer under type 0; endPingStat must follow with the same type and key to
     * produce an event.
     */
    public static void markPingStart() {
        StatsRecorder.putStartTime(0, StatsRecorder.pingRttKey);
    }

    /**
     * Adds an event with only the channel-counter key and the count set.
     */
    public static void recordCounter(int count) {
        StatsEvent event = StatsCollector.getInstance().createEvent();
        event.setKey(StatKey.CHANNEL_STATS_COUNTER.getValue());
        event.setCount(count);
        StatsCollector.getInstance().addEvent(event);
    }

    // The map key packs the type into the top byte and the stat key into the low 24 bits.
    public static synchronized void putStartTime(int type, int key) {
        // Keys of 16777215 and above are rejected; with type 1 and key 5 the map key is
        // 0x01000005, which is 16777221.
        if(key < 16777215) {
            StatsRecorder.StartTimes.startTimes.put(Integer.valueOf(type << 24 | key), Long.valueOf(System.currentTimeMillis()));
        }
        else {
            Logger.warn("stats key should less than 16777215");
        }
    }

    public static void recordStat(int type, int key, int value, String name, int count) {
        StatsEvent event = StatsCollector.getInstance().createEvent();
        event.setType(((byte)type));
        event.setKey(key);
        event.setValue(value);
        event.setName(name);
        event.setCount(count);
        StatsCollector.getInstance().addEvent(event);
    }

    public static void dispatchJob(XMPushService service, com.xiaomi.push.service.PushManager.ClientSession session) {
        new DispatchJob(service, session).execute();
    }

    /**
     * The value is now minus the stored start, so a start at 1000 ms and an end at 1250 ms gives
     * 250. The packed key is built the same way as in putStartTime, so type and key must match the
     * ones used to start the timer.
     */
    public static synchronized void endStat(int type, int key, String name, int count) {
        long now = System.currentTimeMillis();
        int mapKey = type << 24 | key;
        // Without a matching start, no event is created and only a warning is logged.
        if(StatsRecorder.StartTimes.startTimes.containsKey(Integer.valueOf(mapKey))) {
            StatsEvent event = StatsCollector.getInstance().createEvent();
            event.setKey(key);
            event.setValue(((int)(now - StatsRecorder.StartTimes.startTimes.get(Integer.valueOf(mapKey)).longValue())));
            event.setName(name);
            // A count of -1 or lower leaves the count unset; endPingStat passes -1 for this.
            if(count > -1) {
                event.setCount(count);
            }

            StatsCollector.getInstance().addEvent(event);
            // Once the entry is removed, a second endStat for the same key finds nothing until
            // putStartTime runs again.
            StatsRecorder.StartTimes.startTimes.remove(Integer.valueOf(mapKey));
        }
        else {
            Logger.warn("stats key not found");
        }
    }

    public static void recordGslbResult(String name, int value, Exception exception) {
        StatsEvent event = StatsCollector.getInstance().createEvent();
        // A positive value counts as success and is recorded under the GSLB success key; zero or a
        // negative value falls through to the exception mapping.
        if(value > 0) {
            event.setKey(StatKey.GSLB_REQUEST_SUCCESS.getValue());
            event.setName(name);
            event.setValue(value);
            StatsCollector.getInstance().addEvent(event);
            return;
        }

        // If mapping or recording throws NullPointerException, the event is dropped without any
        // log.
        try {
            ErrorMapper.ErrorResult result = ErrorMapper.fromGslb(exception);
            event.setKey(result.key.getValue());
            event.setCount(result.code);
            event.setName(name);
            StatsCollector.getInstance().addEvent(event);
        }
        catch(NullPointerException ignored) {
        }

    }

    public static void recordError(String name, Exception exception) {
        try {
            ErrorMapper.ErrorResult result = ErrorMapper.fromError(exception);
            StatsEvent event = StatsCollector.getInstance().createEvent();
            event.setKey(result.key.getValue());
            event.setCount(result.code);
            event.setName(name);
            StatsCollector.getInstance().addEvent(event);
        }
        catch(NullPointerException ignored) {
        }

    }

    /**
     * The resulting event carries no name and no count.
     */
    public static void endPingStat() {
        StatsRecorder.endStat(0, StatsRecorder.pingRttKey, null, -1);
    }

    /**
     * Works like recordError, but maps the exception with ErrorMapper.fromErrorCode.
     */
    public static void recordErrorWithCode(String name, Exception exception) {
        try {
            ErrorMapper.ErrorResult result = ErrorMapper.fromErrorCode(exception);
            StatsEvent event = StatsCollector.getInstance().createEvent();
            event.setKey(result.key.getValue());
            event.setCount(result.code);
            event.setName(name);
            StatsCollector.getInstance().addEvent(event);
        }
        catch(NullPointerException ignored) {
        }

    }
}
