/*
 * Bundles what the game library needs: the game database, controller and metadata services, and
 * the config store, all given through the constructor.
 */
package index;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import config.ConfigStore;

import core.ControllerManager;

import dagger.Lazy;

import service.GameMetadataProvider;

/**
 * The game library: the database with the places games come from and their metadata.
 */
public class LibraryIndex {
    public final RetrogradeDatabase database;
    /**
     * Both Lazy fields are resolved on their first get, not when the index is built.
     */
    public final Lazy<ControllerManager> controllerManager;
    public final Lazy<GameMetadataProvider> gameMetadataProvider;
    public final ConfigStore configStore;

    public LibraryIndex(RetrogradeDatabase database, Lazy<ControllerManager> controllerManager, Lazy<GameMetadataProvider> gameMetadataProvider, ConfigStore configStore) {
        this.database = database;
        this.controllerManager = controllerManager;
        this.gameMetadataProvider = gameMetadataProvider;
        this.configStore = configStore;
    }
}
