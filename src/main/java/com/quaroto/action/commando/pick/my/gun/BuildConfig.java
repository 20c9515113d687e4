package com.quaroto.action.commando.pick.my.gun;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
