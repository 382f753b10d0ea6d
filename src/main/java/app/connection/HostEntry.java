package app.connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Known addresses of one push host with their failure counts; an entry is fresh for an hour.
 */
public class HostEntry {
    public final String host;
    public final long createdAt = System.currentTimeMillis();
    public final Map<String, Integer> failures = new LinkedHashMap<>();

    public HostEntry(String host) {
        this.host = host;
    }

    public boolean isValid() {
        return System.currentTimeMillis() - createdAt < 60 * 60 * 1000L;
    }

    /**
     * Addresses with the fewest failures first; with usableOnly, those failed three times or more
     * are left out.
     */
    public synchronized ArrayList<String> getAddresses(boolean usableOnly) {
        ArrayList<String> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : failures.entrySet()) {
            if (!usableOnly || entry.getValue() < 3) {
                list.add(entry.getKey());
            }
        }
        list.sort((a, b) -> failures.get(a) - failures.get(b));
        return list;
    }

    public synchronized void recordSuccess(String address, long cost, long size) {
        failures.put(address, 0);
    }

    public synchronized void recordResult(String address, long cost, long size, Exception e) {
        Integer count = failures.get(address);
        failures.put(address, e == null ? 0 : (count == null ? 1 : count + 1));
    }
}
