package com.lanlevio.wiki.ingress;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
