package com.lanlevio.wiki.lotr;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
