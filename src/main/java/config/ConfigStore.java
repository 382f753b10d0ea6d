package config;

import core.FileStorage;

/**
 * The system (BIOS) files the cores need, kept in the emulator's folders.
 */
public class ConfigStore {
    public final FileStorage fileStorage;

    public ConfigStore(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }
}
