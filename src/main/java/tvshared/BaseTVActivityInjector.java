/*
 * An injector for BaseTVActivity is built through create or the constructor, both taking the
 * androidx Fragment provider first and the android.app.Fragment provider second. Each
 * injectMembers call reads both providers and leaves the actual assignment to
 * DaggerAppCompatActivity_MembersInjector, so what ends up on the activity is decided there.
 */
package tvshared;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.tv.shared.BaseTVActivity;

import javax.inject.Provider;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Member injector for BaseTVActivity that only passes the two fragment provider values to
 * DaggerAppCompatActivity_MembersInjector; it sets no field itself.
 */
public final class BaseTVActivityInjector implements MembersInjector<BaseTVActivity> {
    /**
     * Platform fragment injector provider; it is declared first but passed second to the
     * constructor.
     */
    public final Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider;
    /**
     * androidx fragment injector provider, whose value goes to injectSupportFragmentInjector.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;

    public BaseTVActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
    }

    public static MembersInjector<BaseTVActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider) {
        return new BaseTVActivityInjector(fragmentProvider, androidFragmentProvider);
    }

    @Override
    public void injectMembers(BaseTVActivity baseTVActivity) {
        // The androidx provider's value goes to injectSupportFragmentInjector before the platform one
        // goes to injectFrameworkFragmentInjector.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(baseTVActivity, this.fragmentProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(baseTVActivity, this.androidFragmentProvider.get());
    }
}
