package com.cymevex.unityplugin;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
