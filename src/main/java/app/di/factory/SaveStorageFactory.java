/*
 * Each get() reads a FileStorage from its provider, passes it to AppModule.provideSaveManager and
 * returns the result, throwing a NullPointerException if that result is null. No SaveManager is
 * kept, so repeated get() calls ask AppModule again. FileStorage is also the input of
 * ApiServiceFactory and ResourceCacheProviderFactory.
 */
package app.di.factory;

import com.pelreno.lemuroid.lib.saves.SaveManager;

import javax.inject.Provider;

import core.FileStorage;

/**
 * Provides SaveManager from FileStorage; the same SaveManager type is a dependency of
 * SaveStateRepositoryFactory.
 */
public final class SaveStorageFactory implements dagger.internal.Factory<SaveManager> {
    public final AppModule.Companion module;
    public final Provider<FileStorage> fileStorageProvider;

    public SaveStorageFactory(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        this.module = module;
        this.fileStorageProvider = fileStorageProvider;
    }

    public static SaveStorageFactory create(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        return new SaveStorageFactory(module, fileStorageProvider);
    }

    public static SaveManager proxyProvideSaveManager(AppModule.Companion instance, Provider<FileStorage> fileStorageProvider) {
        // FileStorage is resolved eagerly here rather than wrapped in a lazy handle. The storage
        // is therefore obtained before the SaveManager is built, and a provider failure stops
        // construction.
        return provideSaveManager(instance, fileStorageProvider.get());
    }

    public static SaveManager provideSaveManager(AppModule.Companion instance, FileStorage fileStorage) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSaveManager(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SaveManager get() {
        return proxyProvideSaveManager(this.module, this.fileStorageProvider);
    }
}
