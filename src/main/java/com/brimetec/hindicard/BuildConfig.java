package com.brimetec.hindicard;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
