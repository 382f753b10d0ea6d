package index;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import config.ConfigStore;

import core.ControllerManager;

import dagger.Lazy;

import service.ServiceProvider;

/**
 * The game library: the database with the places games come from and their metadata.
 */
public class LibraryIndex {
    public final RetrogradeDatabase database;
    public final Lazy<ControllerManager> controllerManager;
    public final Lazy<ServiceProvider> serviceProvider;
    public final ConfigStore configStore;

    public LibraryIndex(RetrogradeDatabase database, Lazy<ControllerManager> controllerManager, Lazy<ServiceProvider> serviceProvider, ConfigStore configStore) {
        this.database = database;
        this.controllerManager = controllerManager;
        this.serviceProvider = serviceProvider;
        this.configStore = configStore;
    }
}
