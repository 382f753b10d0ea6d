package app.di.factory;

import javax.inject.Provider;

import core.FileStorage;

/**
 * Provides repository.StatesPreviewManager, built from FileStorage.
 */
public final class AdapterFactory implements dagger.internal.Factory<repository.StatesPreviewManager> {
    public final AppModule.Companion module;
    public final Provider<FileStorage> fileStorageProvider;

    public AdapterFactory(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        this.module = module;
        this.fileStorageProvider = fileStorageProvider;
    }

    public static AdapterFactory create(AppModule.Companion module, Provider<FileStorage> fileStorageProvider) {
        return new AdapterFactory(module, fileStorageProvider);
    }

    public static repository.StatesPreviewManager proxyProvideAdapter(AppModule.Companion instance, Provider<FileStorage> fileStorageProvider) {
        // The file storage provider is read on every call, so each adapter gets the FileStorage
        // the graph has bound at that moment.
        return provideAdapter(instance, fileStorageProvider.get());
    }

    public static repository.StatesPreviewManager provideAdapter(AppModule.Companion instance, FileStorage fileStorage) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideAdapter(fileStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public repository.StatesPreviewManager get() {
        return proxyProvideAdapter(this.module, this.fileStorageProvider);
    }
}
