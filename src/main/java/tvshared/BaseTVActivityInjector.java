package tvshared;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.tv.shared.BaseTVActivity;

import javax.inject.Provider;

import o0O0ooo0.Oooo0_2;

import o0OOo0OO.o00oO0o_2;

import o0OOo0Oo.o000OO_2;

/**
 * Member injector for BaseTVActivity that only passes the two fragment provider values to Oooo0_2;
 * it sets no field itself.
 */
public final class BaseTVActivityInjector implements o00oO0o_2<BaseTVActivity> {
    public final Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider;
    public final Provider<o000OO_2<Fragment>> fragmentProvider;

    public BaseTVActivityInjector(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
    }

    public static o00oO0o_2<BaseTVActivity> create(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider) {
        return new BaseTVActivityInjector(fragmentProvider, androidFragmentProvider);
    }

    @Override
    public void injectMembers(BaseTVActivity baseTVActivity) {
        // The androidx provider's value goes to OooO0Oo before the platform one goes to OooO0O0.
        Oooo0_2.OooO0Oo(baseTVActivity, this.fragmentProvider.get());
        Oooo0_2.OooO0O0(baseTVActivity, this.androidFragmentProvider.get());
    }
}
