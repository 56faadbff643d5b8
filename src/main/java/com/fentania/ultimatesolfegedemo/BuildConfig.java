package com.fentania.ultimatesolfegedemo;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
