package app.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom config items for this device, which override the normal ones.
 */
public class ConfigRequest {
    public List<ConfigItem> items = new ArrayList<>();

    public List<ConfigItem> getItems() {
        return items;
    }
}
