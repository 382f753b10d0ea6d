package storage;

import config.ConfigStore;

/**
 * Storage that also holds the cores' system files.
 */
public class Storage {
    public final ConfigStore configStore;

    public Storage(ConfigStore configStore) {
        this.configStore = configStore;
    }
}
