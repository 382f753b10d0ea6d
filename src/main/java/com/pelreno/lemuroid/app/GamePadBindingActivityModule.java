/*
 * Lets dagger-android inject GamePadBindingActivity: the module declares a subcomponent for the
 * activity and puts that subcomponent's builder into the map of injector factories keyed by class.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import injection.PerActivity;

/**
 * Registers the subcomponent that injects GamePadBindingActivity and maps the class to its builder.
 */
@Module(
    subcomponents = GamePadBindingActivityModule.GamePadBindingActivitySubcomponent.class
)
public abstract class GamePadBindingActivityModule {
  /**
   * AndroidInjection looks up this ClassKey for the activity's class; without this entry,
   * injecting the activity fails for want of a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(GamePadBindingActivity.class)
  public abstract AndroidInjector.Factory<?> bindGamePadBindingActivity(
      GamePadBindingActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface GamePadBindingActivitySubcomponent extends AndroidInjector<GamePadBindingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GamePadBindingActivity> {
    }
  }
}
