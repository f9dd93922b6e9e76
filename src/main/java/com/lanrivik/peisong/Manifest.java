package com.lanrivik.peisong;

/**
 * Class containing permissions used by this app.
 */
public final class Manifest {

  public static final class permission {

    /**
     * The permission name carries the app package prefix, keeping it unique to this app.
     */
    public static final String JPUSH_MESSAGE = "com.lanrivik.peisong.permission.JPUSH_MESSAGE";
  }
}
