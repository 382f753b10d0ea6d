package service;

import scope.AppScope;

/**
 * Looks up game metadata for the library, within the application's scope.
 */
public class ServiceProvider {
    public final AppScope appScope;

    public ServiceProvider(AppScope appScope) {
        this.appScope = appScope;
    }
}
