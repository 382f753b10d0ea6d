package gamepad;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity;

import javax.inject.Provider;

import o0O0ooo0.Oooo0_2;

import o0OOo0OO.o00oO0o_2;

import o0OOo0Oo.o000OO_2;

/**
 * Member injector for TVGamePadBindingActivity: the same fragment provider pair as
 * BaseTVActivityInjector plus an InputDeviceManager.
 */
public final class TVGamePadBindingActivityInjector implements o00oO0o_2<TVGamePadBindingActivity> {
    public final Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider;
    public final Provider<o000OO_2<Fragment>> fragmentProvider;
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    /**
     * The androidx Fragment provider comes first in the parameters and the platform
     * android.app.Fragment one second. Both are plain Provider at runtime.
     */
    public TVGamePadBindingActivityInjector(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
        this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    }

    public static o00oO0o_2<TVGamePadBindingActivity> create(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        return new TVGamePadBindingActivityInjector(fragmentProvider, androidFragmentProvider, inputDeviceManagerProvider);
    }

    public static void injectInputDeviceManager(TVGamePadBindingActivity tVGamePadBindingActivity, InputDeviceManager inputDeviceManager) {
        tVGamePadBindingActivity.inputDeviceManager = inputDeviceManager;
    }

    @Override
    public void injectMembers(TVGamePadBindingActivity tVGamePadBindingActivity) {
        // The two Oooo0_2 calls come first, then inputDeviceManager is assigned; all three
        // providers are queried on every call.
        Oooo0_2.OooO0Oo(tVGamePadBindingActivity, this.fragmentProvider.get());
        Oooo0_2.OooO0O0(tVGamePadBindingActivity, this.androidFragmentProvider.get());
        injectInputDeviceManager(tVGamePadBindingActivity, this.inputDeviceManagerProvider.get());
    }
}
