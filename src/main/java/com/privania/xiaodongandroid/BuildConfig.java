package com.privania.xiaodongandroid;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
