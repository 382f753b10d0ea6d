package core;

import dao.Dao;

import preferences.PreferencesStore;

/**
 * Reads the core settings of the games in the library.
 */
public class CoreService {
    public final PreferencesStore preferencesStore;
    public final Dao dao;

    public CoreService(PreferencesStore preferencesStore, Dao dao) {
        this.preferencesStore = preferencesStore;
        this.dao = dao;
    }
}
