/*
 * Keeps static handles to the running Application and gives dagger-android the component that
 * injects it and the classes registered with that component.
 */
package com.pelreno.lemuroid.app;

import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The emulator's application: builds its component, which injects the game activities. The app's own
 * Application extends it.
 */
public class LemuroidApplication extends DaggerApplication {
    public static Context context;
    public static LemuroidApplication instance;
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate() {
        // Set before super.onCreate, where DaggerApplication runs injection, so code run during
        // injection can already reach context and instance.
        context = this;
        instance = this;
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends dagger.android.DaggerApplication> applicationInjector() {
        return LemuroidApplicationComponentImpl.builder().create(this);
    }

    /**
     * Both getters return null until onCreate has run.
     */
    public static final class Companion {
        public Context getContext() {
            return context;
        }

        public LemuroidApplication getInstance() {
            return instance;
        }
    }
}
