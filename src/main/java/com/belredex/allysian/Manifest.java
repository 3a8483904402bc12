/*
 * Holds two custom permission names as string constants, nested under Manifest.permission like the
 * platform's own class.
 */
package com.belredex.allysian;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.skylab.ceo_money.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.skylab.ceo_money.permission.MAPS_RECEIVE";
  }
}
