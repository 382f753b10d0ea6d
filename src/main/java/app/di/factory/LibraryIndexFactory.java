/*
 * Assembles a LibraryIndex from a database, a ControllerManager, a GameMetadataProvider and a
 * ConfigStore. get() sends the four stored providers to provideInstance, which resolves two of
 * them and wraps the other two. proxyProvide then calls AppModule.provideLibraryIndex and throws
 * NullPointerException on a null index. Nothing is cached in the factory, so every get() calls
 * AppModule again.
 */
package app.di.factory;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import config.ConfigStore;
import dagger.Lazy;
import core.ControllerManager;
import index.LibraryIndex;
import service.GameMetadataProvider;

/**
 * Builds a LibraryIndex. The database and ConfigStore are resolved right away. ControllerManager
 * and GameMetadataProvider are passed as Lazy, so they are only created if the index calls get() on
 * them.
 */
public final class LibraryIndexFactory implements dagger.internal.Factory<LibraryIndex> {
    public final Provider<RetrogradeDatabase> databaseProvider;
    public final Provider<ControllerManager> controllerManagerProvider;
    public final Provider<GameMetadataProvider> gameMetadataProviderProvider;
    public final Provider<ConfigStore> configStoreProvider;

    public LibraryIndexFactory(Provider<RetrogradeDatabase> provider, Provider<ControllerManager> provider2, Provider<GameMetadataProvider> provider3, Provider<ConfigStore> provider4) {
        this.databaseProvider = provider;
        this.controllerManagerProvider = provider2;
        this.gameMetadataProviderProvider = provider3;
        this.configStoreProvider = provider4;
    }

    @Override // javax.inject.Provider
    public LibraryIndex get() {
        return provideInstance(this.databaseProvider, this.controllerManagerProvider, this.gameMetadataProviderProvider, this.configStoreProvider);
    }

    public static LibraryIndexFactory create(Provider<RetrogradeDatabase> provider, Provider<ControllerManager> provider2, Provider<GameMetadataProvider> provider3, Provider<ConfigStore> provider4) {
        return new LibraryIndexFactory(provider, provider2, provider3, provider4);
    }

    public static LibraryIndex provideInstance(Provider<RetrogradeDatabase> provider, Provider<ControllerManager> provider2, Provider<GameMetadataProvider> provider3, Provider<ConfigStore> provider4) {
        // Arguments evaluate left to right. The database provider is called first, the two Lazy
        // wrappers are made without calling their providers, and the ConfigStore provider is
        // called last. Each Lazy is new per call. One index calling lazyControllerManager.get()
        // three times triggers one ControllerManager provider call, while an index from a later
        // get() has its own Lazy.
        return proxyProvide(provider.get(), dagger.internal.DoubleCheck.lazy(provider2), dagger.internal.DoubleCheck.lazy(provider3), provider4.get());
    }

    public static LibraryIndex proxyProvide(RetrogradeDatabase retrogradeDatabase, Lazy<ControllerManager> lazyControllerManager, Lazy<GameMetadataProvider> lazyGameMetadataProvider, ConfigStore configStore) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideLibraryIndex(retrogradeDatabase, lazyControllerManager, lazyGameMetadataProvider, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
