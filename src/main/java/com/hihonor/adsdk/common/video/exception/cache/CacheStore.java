/*
 * Declares an abstract cache store whose subclasses supply lookup, naming, removal and clearing by
 * string argument, using the shared cacheDir and maxSize fields.
 */
package com.hihonor.adsdk.common.video.exception.cache;

import java.io.File;

public abstract class CacheStore {
    public static final String CACHE_FOLDER_NAME = "exo";
    protected File cacheDir;
    protected long maxSize;

    public abstract void clear();

    public abstract boolean contains(String str);

    public abstract String getFileName(String str);

    public abstract boolean isEmpty();

    public abstract void release();

    public abstract void remove(String str);
}
