/*
 * Provides service.AppService through AppModule.provideAppService, which takes no inputs, so the
 * factory holds no state.
 */
package app.di.factory;

public final class AppServiceProviderFactory implements dagger.internal.Factory<service.AppService> {
    /**
     * Because the factory is stateless, this one shared instance serves all callers, and create()
     * returns this same object instead of building a new one.
     */
    public static final AppServiceProviderFactory INSTANCE = new AppServiceProviderFactory();

    public static AppServiceProviderFactory create() {
        return INSTANCE;
    }

    public static service.AppService proxyProvideAppService() {
        return provideAppService();
    }

    public static service.AppService provideAppService() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideAppService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public service.AppService get() {
        return proxyProvideAppService();
    }
}
