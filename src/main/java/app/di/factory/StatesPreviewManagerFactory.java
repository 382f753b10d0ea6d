/*
 * Builds a StatesPreviewManager on each get(): get hands the stored module and FileStorage
 * provider to proxyProvideStatesPreviewManager, which resolves the storage and passes it to
 * provideStatesPreviewManager, which calls the static AppModule.provideStatesPreviewManager.
 * Nothing is cached here, so each get() returns whatever that module method gives for that call.
 */
package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

/**
 * Provides repository.StatesPreviewManager, built from FileStorage.
 */
public final class StatesPreviewManagerFactory implements dagger.internal.Factory<repository.StatesPreviewManager> {
    public final AppModule.Companion module;
    public final Provider<FileStorage> fileStorageProvider;

    public StatesPreviewManagerFactory(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        this.module = module;
        this.fileStorageProvider = fileStorageProvider;
    }

    public static StatesPreviewManagerFactory create(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        return new StatesPreviewManagerFactory(module, fileStorageProvider);
    }

    public static repository.StatesPreviewManager proxyProvideStatesPreviewManager(AppModule.Companion instance, Provider<FileStorage> fileStorageProvider) {
        // The file storage provider is read on every call, so each manager gets the FileStorage
        // the graph has bound at that moment.
        return provideStatesPreviewManager(instance, fileStorageProvider.get());
    }

    public static repository.StatesPreviewManager provideStatesPreviewManager(AppModule.Companion instance, FileStorage fileStorage) {
        // checkNotNull turns a null manager into a NullPointerException carrying this message, so
        // a caller of get() never receives null.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideStatesPreviewManager(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public repository.StatesPreviewManager get() {
        return proxyProvideStatesPreviewManager(this.module, this.fileStorageProvider);
    }
}
