/*
 * Supplies the OkHttpClient from AppModule.provideOkHttpClient, which needs no inputs. One shared,
 * stateless INSTANCE is returned by every create() call, while each get() asks AppModule again and
 * rejects a null result.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  public static final HttpClientFactory INSTANCE = new HttpClientFactory();

  @Override
  public OkHttpClient get() {
    return provideFromProviders();
  }

  public static HttpClientFactory create() {
    return INSTANCE;
  }

  public static OkHttpClient provideFromProviders() {
    return provideValue();
  }

  public static OkHttpClient provideValue() {
    return checkNotNull(AppModule.provideOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
