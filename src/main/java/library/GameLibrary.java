/*
 * Bundles everything needed to load a library game into one object: the library index, save and
 * save-state stores, preferences, database, file storage and config store. Every field is final
 * and set once by the constructor. The class itself holds no logic.
 */
package library;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import config.ConfigStore;

import core.FileStorage;

import index.LibraryIndex;

import repository.SaveRepository;
import repository.SaveStateRepository;

import settings.Preferences;

/**
 * Loads a game of the library with its core, saves, save states and core settings.
 */
public class GameLibrary {
    /**
     * The index carries a database and config store of its own, next to the ones passed here.
     */
    public final LibraryIndex libraryIndex;
    public final SaveManager saveManager;
    public final SaveRepository saveRepository;
    public final Preferences preferences;
    public final RetrogradeDatabase database;
    public final SaveStateRepository saveStateRepository;
    public final FileStorage fileStorage;
    public final ConfigStore configStore;

    public GameLibrary(LibraryIndex libraryIndex, SaveManager saveManager, SaveRepository saveRepository, Preferences preferences, RetrogradeDatabase database, SaveStateRepository saveStateRepository, FileStorage fileStorage, ConfigStore configStore) {
        this.libraryIndex = libraryIndex;
        this.saveManager = saveManager;
        this.saveRepository = saveRepository;
        this.preferences = preferences;
        this.database = database;
        this.saveStateRepository = saveStateRepository;
        this.fileStorage = fileStorage;
        this.configStore = configStore;
    }
}
