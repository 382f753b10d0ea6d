package com.pelreno.lemuroid.app.tv.shared;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the TV screens, injected by the emulator's component.
 */
public abstract class BaseTVActivity extends DaggerAppCompatActivity {
}
