package factory;

import com.pelreno.lemuroid.lib.saves.SaveManager;

import javax.inject.Provider;

import app.di.factory.AppModule;

import core.FileStorage;

/**
 * Builds a SaveManager from one FileStorage. The provider is read on every get(), so each call
 * produces a fresh manager unless the binding is scoped elsewhere.
 */
public final class SaveManagerFactory implements dagger.internal.Factory<SaveManager> {
    public final Provider<FileStorage> saveManagerProvider;

    public SaveManagerFactory(Provider<FileStorage> provider) {
        this.saveManagerProvider = provider;
    }

    @Override // javax.inject.Provider
    public SaveManager get() {
        return provideInstance(this.saveManagerProvider);
    }

    public static SaveManagerFactory create(Provider<FileStorage> provider) {
        return new SaveManagerFactory(provider);
    }

    public static SaveManager provideInstance(Provider<FileStorage> provider) {
        return proxyProvide(provider.get());
    }

    public static SaveManager proxyProvide(FileStorage fileStorage) {
        // A null result from provideSaveManager fails here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSaveManager(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
