/*
 * Declares the disk cache operations the video preloader relies on: exposing the media3 Cache,
 * keying URLs, and checking, removing, clearing and releasing cached data.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.datasource;

import androidx.media3.datasource.cache.Cache;

public interface DiskCacheDataSource {
    // 清除缓存中所有文件数据
    void clearCache();

    // 获取播放缓存
    Cache getCache();

    // 获取播放URL对应的缓存关键字
    String getCacheKey(String str);

    // 判断指定地址的视频是否缓存完成
    boolean isPreviewCache(String str);

    // 释放占用
    void releaseCache();

    // 删除指定的缓存文件数据
    void removeCache(String str);
}
