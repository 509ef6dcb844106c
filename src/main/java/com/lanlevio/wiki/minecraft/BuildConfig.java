package com.lanlevio.wiki.minecraft;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
