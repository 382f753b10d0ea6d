/*
 * Holds a list of config entries, which starts empty rather than null.
 */
package app.connection;

import java.util.ArrayList;
import java.util.List;

public class ConfigBatch {
    public List<ConfigEntry> entries = new ArrayList<>();

    public List<ConfigEntry> getEntries() {
        return entries;
    }
}
