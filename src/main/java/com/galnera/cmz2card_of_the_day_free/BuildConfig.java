package com.galnera.cmz2card_of_the_day_free;

public final class BuildConfig {
    public final static String BUILD_TYPE = "debug";
    public final static String FLAVOR = "";
    public final static String PACKAGE_NAME = "com.galnera.cmz2card_of_the_day_free";
    public final static int VERSION_CODE = 7;
    public final static String VERSION_NAME = "";
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
