package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

import files.FileStorage;

import o0OOo0oO.o00O0000_2;
import o0OOo0oO.o00O00OO_2;

import factory.AppProviders.AppModule;

/**
 * Supplies FileStorage from AppModule, built on a Context resolved at call time; each get() asks
 * the module again.
 */
public final class ModuleContextFactory implements o00O0000_2<FileStorage> {
  public final AppModule module;

  public final Provider<Context> providerProvider;

  public ModuleContextFactory(AppModule module, Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FileStorage get() {
    return provide(module, providerProvider);
  }

  public static ModuleContextFactory create(AppModule module,
      Provider<Context> providerProvider) {
    return new ModuleContextFactory(module, providerProvider);
  }

  public static FileStorage provide(AppModule module, Provider<Context> provider) {
    // The Context is resolved eagerly here before the module builds the storage.
    return proxyProvide(module, provider.get());
  }

  public static FileStorage proxyProvide(AppModule module, Context context) {
    // A null FileStorage from the module is rejected with this message rather than returned.
    return o00O00OO_2.OooO0O0(module.fileStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
