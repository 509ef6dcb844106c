package com.lanlevio.wiki.littlebigplanet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
