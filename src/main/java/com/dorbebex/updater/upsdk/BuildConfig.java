package com.dorbebex.updater.upsdk;

/**
 * The updater SDK module's generated build constants, which the tree lacks (CompositeCallback2 logs versionCode
 * when it sets up the search service's call counters). The tree holds no trace of the SDK's version: 1 is this
 * project's own value.
 */
public final class BuildConfig {
    public static final int versionCode = 1;
}
