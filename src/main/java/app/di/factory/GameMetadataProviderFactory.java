package app.di.factory;

import javax.inject.Provider;

import scope.AppScope;
import service.GameMetadataProvider;

/**
 * Builds a GameMetadataProvider from an AppScope through the static AppModule.provideGameMetadataProvider.
 * Each get() makes a new call.
 */
public final class GameMetadataProviderFactory implements dagger.internal.Factory<GameMetadataProvider> {
    public final Provider<AppScope> providerField;

    public GameMetadataProviderFactory(Provider<AppScope> provider) {
        this.providerField = provider;
    }

    @Override // javax.inject.Provider
    public GameMetadataProvider get() {
        return provideInstance(this.providerField);
    }

    public static GameMetadataProviderFactory create(Provider<AppScope> provider) {
        return new GameMetadataProviderFactory(provider);
    }

    public static GameMetadataProvider provideInstance(Provider<AppScope> provider) {
        return proxyProvide(provider.get());
    }

    public static GameMetadataProvider proxyProvide(AppScope appScope) {
        // A null GameMetadataProvider throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideGameMetadataProvider(appScope), "Cannot return null from a non-@Nullable @Provides method");
    }
}
