package app.di.factory;

import javax.inject.Provider;

import scope.AppScope;
import service.ServiceProvider;

/**
 * Builds a ServiceProvider from an AppScope through the static AppModule.provideServiceProvider.
 * Each get() makes a new call.
 */
public final class ServiceProviderFactory implements dagger.internal.Factory<ServiceProvider> {
    public final Provider<AppScope> providerField;

    public ServiceProviderFactory(Provider<AppScope> provider) {
        this.providerField = provider;
    }

    @Override // javax.inject.Provider
    public ServiceProvider get() {
        return provideInstance(this.providerField);
    }

    public static ServiceProviderFactory create(Provider<AppScope> provider) {
        return new ServiceProviderFactory(provider);
    }

    public static ServiceProvider provideInstance(Provider<AppScope> provider) {
        return proxyProvide(provider.get());
    }

    public static ServiceProvider proxyProvide(AppScope appScope) {
        // A null ServiceProvider throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideServiceProvider(appScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
