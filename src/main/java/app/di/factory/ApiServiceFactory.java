/*
 * Supplies ApiClient instances for Dagger by pulling a FileStorage and a Retrofit from their
 * providers and handing both to AppModule.provideApiClient. get() goes through
 * proxyProvideApiClient, which resolves the two providers, and then through provideApiClient,
 * which rejects a null result. The factory keeps no result of its own, so every get() asks both
 * providers and AppModule again.
 */
package app.di.factory;

import javax.inject.Provider;

import api.ApiClient;
import core.FileStorage;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiClient> {
    public final Provider<FileStorage> fileStorageProvider;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<FileStorage> fileStorageProvider, Provider<Retrofit> retrofitProvider) {
        this.fileStorageProvider = fileStorageProvider;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(Provider<FileStorage> fileStorageProvider, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(fileStorageProvider, retrofitProvider);
    }

    public static ApiClient proxyProvideApiClient(Provider<FileStorage> fileStorageProvider, Provider<Retrofit> retrofitProvider) {
        // Java evaluates arguments left to right, so FileStorage is obtained before Retrofit, and
        // a provider that throws stops the call before AppModule runs.
        return provideApiClient(fileStorageProvider.get(), retrofitProvider.get());
    }

    public static ApiClient provideApiClient(FileStorage fileStorage, Retrofit retrofit) {
        // checkNotNull throws a NullPointerException carrying this message if AppModule returns
        // null.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideApiClient(fileStorage, retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiClient get() {
        return proxyProvideApiClient(this.fileStorageProvider, this.retrofitProvider);
    }
}
