/*
 * Registers a per-activity subcomponent for GameMenuActivity: its builder is bound into a
 * class-keyed injector-factory map, so a dispatching injector can pick it by the activity's
 * runtime class, and the subcomponent adds the bindings of GameMenuActivity.Module.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.Module;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import injection.PerActivity;

@Module(
    subcomponents = GameMenuActivityModule.GameMenuActivitySubcomponent.class
)
public abstract class GameMenuActivityModule {
  @Binds
  @IntoMap
  @ClassKey(GameMenuActivity.class)
  public abstract AndroidInjector.Factory<?> bindGameMenuActivity(
      GameMenuActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(
      modules = GameMenuActivity.Module.class
  )
  public interface GameMenuActivitySubcomponent extends AndroidInjector<GameMenuActivity> {
    /**
     * The builder receives the activity through seedInstance before build creates the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GameMenuActivity> {
    }
  }
}
