package service;

import scope.AppScope;

/**
 * Looks up game metadata for the library, within the application's scope.
 */
public class GameMetadataProvider {
    public final AppScope appScope;

    public GameMetadataProvider(AppScope appScope) {
        this.appScope = appScope;
    }
}
