package com.lanlevio.wiki.payday;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
