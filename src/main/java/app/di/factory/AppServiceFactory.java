/*
 * Supplies AppService from a static AppModule method that takes no inputs. get(), provide and
 * proxyProvide form a chain that ends in a null check, and no result is cached.
 */
package app.di.factory;

import service.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AppServiceFactory implements Factory<AppService> {
  public final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppService get() {
    return provide(module);
  }

  public static AppServiceFactory create(AppModule module) {
    return new AppServiceFactory(module);
  }

  public static AppService provide(AppModule module) {
    return proxyProvide(module);
  }

  public static AppService proxyProvide(AppModule module) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideAppService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
