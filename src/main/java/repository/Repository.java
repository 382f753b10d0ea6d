package repository;

import dao.Dao;

import remote.PreferencesSource;

/**
 * The library's games with the preferences that filter them.
 */
public class Repository {
    public final PreferencesSource preferencesSource;
    public final Dao dao;

    public Repository(PreferencesSource preferencesSource, Dao dao) {
        this.preferencesSource = preferencesSource;
        this.dao = dao;
    }
}
