/*
 * Supplies core.InputConfig from a Context: get() hands the held Context provider to
 * proxyProvideInputConfig, which resolves a Context and passes it to provideInputConfig, where the
 * static AppModule.provideInputConfig builds the config. Each get() builds it again, with nothing
 * cached here.
 */
package app.di.factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides core.InputConfig from a Context through the module.
 */
public final class InputConfigFactory implements dagger.internal.Factory<core.InputConfig> {
    public final AppModule.Companion module;
    public final Provider<Context> contextProvider;

    public InputConfigFactory(AppModule.Companion module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InputConfigFactory create(AppModule.Companion module, Provider<Context> contextProvider) {
        return new InputConfigFactory(module, contextProvider);
    }

    public static core.InputConfig proxyProvideInputConfig(AppModule.Companion instance, Provider<Context> contextProvider) {
        // The context provider is read on every call, so the result follows whatever Context
        // binding the graph supplies.
        return provideInputConfig(instance, contextProvider.get());
    }

    public static core.InputConfig provideInputConfig(AppModule.Companion instance, Context context) {
        // A null InputConfig from the module throws a NullPointerException carrying this message
        // rather than being returned.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideInputConfig(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public core.InputConfig get() {
        // No scoping is applied here, so any single shared InputConfig must come from a wrapper
        // around this factory.
        return proxyProvideInputConfig(this.module, this.contextProvider);
    }
}
