package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Despite its name, this factory provides core.InputConfig from a Context through the module.
 */
public final class RoomDatabaseFactory implements dagger.internal.Factory<core.InputConfig> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;

    public RoomDatabaseFactory(AppModule.Companion module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RoomDatabaseFactory create(AppModule.Companion module, Provider<Context> contextProvider) {
        return new RoomDatabaseFactory(module, contextProvider);
    }

    public static core.InputConfig proxyProvideInputConfig(AppModule.Companion instance, Provider<Context> contextProvider) {
        // The context provider is read on every call, so the result follows whatever Context
        // binding the graph supplies.
        return provideInputConfig(instance, contextProvider.get());
    }

    public static core.InputConfig provideInputConfig(AppModule.Companion instance, Context context) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideInputConfig(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public core.InputConfig get() {
        return proxyProvideInputConfig(this.module, this.contextProvider);
    }
}
