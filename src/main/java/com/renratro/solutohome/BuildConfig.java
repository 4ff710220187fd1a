package com.renratro.solutohome;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renratro.solutohome.gigspartner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gigspartner";
  public static final int VERSION_CODE = 4004100;
  public static final String VERSION_NAME = "4.41.0";
}
