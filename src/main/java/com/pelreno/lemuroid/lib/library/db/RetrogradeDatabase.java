/*
 * Only holds the Context given at construction; no queries are made here.
 */
package com.pelreno.lemuroid.lib.library.db;

import android.content.Context;

/**
 * The emulator's game database.
 */
public class RetrogradeDatabase {
    public final Context context;

    public RetrogradeDatabase(Context context) {
        this.context = context;
    }
}
