/*
 * Data-binding variable ids that layouts and bindings use to name their variables. The value 0
 * (_all) stands for every variable at once.
 */
package com.a3733.gamebox;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int bean = 2;

  public static final int cloudBoughtView = 3;

  public static final int data = 4;

  public static final int dialog = 5;

  public static final int equipment = 6;

  public static final int fragment = 7;

  public static final int game = 8;

  public static final int pos = 9;

  public static final int view = 10;
}
