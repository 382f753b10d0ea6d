package app.connection;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one config type at one version.
 */
public class ConfigEntry {
    public int configType;
    public int version;
    public List<ConfigItem> configItems = new ArrayList<>();

    public OcConfigType getConfigType() {
        return OcConfigType.fromValue(configType);
    }

    public int getVersion() {
        return version;
    }
}
