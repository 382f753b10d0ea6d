/*
 * Lets dagger-android inject StorageFrameworkPickerLauncher: the module declares a subcomponent
 * for it and puts that subcomponent's builder into the map of injector factories keyed by class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import injection.PerActivity;

/**
 * Registers the subcomponent that injects StorageFrameworkPickerLauncher and maps the class to its builder.
 */
@Module(
    subcomponents = StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent.class
)
public abstract class StorageFrameworkPickerModule {
  /**
   * AndroidInjection looks up this ClassKey for the launcher's class; without this entry,
   * injecting it fails because no factory is bound.
   */
  @Binds
  @IntoMap
  @ClassKey(StorageFrameworkPickerLauncher.class)
  public abstract AndroidInjector.Factory<?> bindStorageFrameworkPickerLauncher(
      StorageFrameworkPickerSubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface StorageFrameworkPickerSubcomponent extends AndroidInjector<StorageFrameworkPickerLauncher> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StorageFrameworkPickerLauncher> {
    }
  }
}
