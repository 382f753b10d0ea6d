/*
 * Declares the application's injector and the builder type that its generated implementation
 * completes with build().
 */
package com.pelreno.lemuroid.app;

import dagger.android.AndroidInjector;

/**
 * The emulator's component; LemuroidApplicationComponentImpl is its graph.
 */
public interface LemuroidApplicationComponent extends AndroidInjector<LemuroidApplication> {
    abstract class Builder extends AndroidInjector.Builder<LemuroidApplication> {
        @Override
        public abstract LemuroidApplicationComponent build();
    }
}
