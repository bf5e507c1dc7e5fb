/*
 * Holds custom permission name strings as constants under the permission class.
 */
package com.it.car;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.easemob.chatuidemo.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.it.car.permission.JPUSH_MESSAGE";
  }
}
