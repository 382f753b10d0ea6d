/*
 * Supplies the Retrofit instance from AppModule.provideRetrofit, which takes no inputs. The
 * stateless INSTANCE is returned by every create(), while each get() calls AppModule again and
 * rejects a null result with a NullPointerException.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public static final RetrofitFactory INSTANCE = new RetrofitFactory();

  @Override
  public Retrofit get() {
    return provideFromProviders();
  }

  public static RetrofitFactory create() {
    return INSTANCE;
  }

  public static Retrofit provideFromProviders() {
    return provideValue();
  }

  public static Retrofit provideValue() {
    Retrofit instance = AppModule.provideRetrofit();
    return checkNotNull(instance,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
