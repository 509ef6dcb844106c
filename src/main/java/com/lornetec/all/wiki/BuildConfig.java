package com.lornetec.all.wiki;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
