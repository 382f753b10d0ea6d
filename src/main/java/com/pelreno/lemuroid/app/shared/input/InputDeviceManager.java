package com.pelreno.lemuroid.app.shared.input;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;

/**
 * The game pads attached to the device and their key bindings, kept in the shared preferences.
 */
public class InputDeviceManager {
    public final Context context;
    public final Lazy<SharedPreferences> sharedPreferences;

    public InputDeviceManager(Context context, Lazy<SharedPreferences> sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
