// Stand-in for dagger-android-support's DaggerApplication_MembersInjector on androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Only the static setter is here, whereas Dagger's generated injector also implements
 * MembersInjector, with create and injectMembers.
 */
public final class DaggerApplication_MembersInjector {
    public static void injectSupportFragmentInjector(DaggerApplication instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
