/*
 * Supplies a SaveManager built from a FileStorage. get() passes the stored provider to
 * provideInstance, which resolves it and calls proxyProvide. There AppModule.provideSaveManager
 * supplies the manager, and a null result throws NullPointerException.
 */
package factory;

import com.pelreno.lemuroid.lib.saves.SaveManager;

import javax.inject.Provider;

import app.di.factory.AppModule;

import core.FileStorage;

public final class SaveManagerFactory implements dagger.internal.Factory<SaveManager> {
    public final Provider<FileStorage> fileStorageProvider;

    public SaveManagerFactory(Provider<FileStorage> fileStorageProvider) {
        this.fileStorageProvider = fileStorageProvider;
    }

    @Override // javax.inject.Provider
    public SaveManager get() {
        return provideInstance(this.fileStorageProvider);
    }

    public static SaveManagerFactory create(Provider<FileStorage> fileStorageProvider) {
        return new SaveManagerFactory(fileStorageProvider);
    }

    public static SaveManager provideInstance(Provider<FileStorage> fileStorageProvider) {
        // The FileStorage is fetched on every get(), and each call asks AppModule again, since the
        // factory itself caches no SaveManager.
        return proxyProvide(fileStorageProvider.get());
    }

    public static SaveManager proxyProvide(FileStorage fileStorage) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSaveManager(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
