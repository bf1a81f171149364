/*
 * Callback taking one value that NotNull passes on only when non-null.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.notnull;

/**
 * 说明: 空安全封装
 */
public interface INotNull<T> {
    void onCallback(T t);
}
