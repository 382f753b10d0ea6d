package app.connection;

import java.util.HashMap;
import java.util.Map;

/**
 * The push hosts' address table for this process.
 */
public class HostManager {
    public static final HostManager instance = new HostManager();
    public final Map<String, HostEntry> entries = new HashMap<>();

    public static HostManager getInstance() {
        return instance;
    }

    /**
     * A forced refresh starts the host over with a fresh entry.
     */
    public synchronized HostEntry getHostEntry(String host, boolean refresh) {
        HostEntry entry = entries.get(host);
        if (entry == null || refresh) {
            entry = new HostEntry(host);
            entries.put(host, entry);
        }
        return entry;
    }

    /**
     * Entries live for the process only, so there is nothing to write.
     */
    public void persist() {
    }
}
