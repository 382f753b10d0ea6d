package com.pelreno.lemuroid.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int surface_elevation_0dp = 0x7f0605a5;

    public static final int surface_elevation_12dp = 0x7f0605a6;

    public static final int surface_elevation_16dp = 0x7f0605a7;

    public static final int surface_elevation_1dp = 0x7f0605a8;

    public static final int surface_elevation_24dp = 0x7f0605a9;

    public static final int surface_elevation_2dp = 0x7f0605aa;

    public static final int surface_elevation_3dp = 0x7f0605ab;

    public static final int surface_elevation_4dp = 0x7f0605ac;

    public static final int surface_elevation_6dp = 0x7f0605ad;

    public static final int surface_elevation_8dp = 0x7f0605ae;

    private color() {
    }
  }
}
