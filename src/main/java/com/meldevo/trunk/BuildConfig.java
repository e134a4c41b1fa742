package com.meldevo.trunk;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
