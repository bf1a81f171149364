/*
 * Two-value callback that NotNull invokes only when both values are non-null.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.notnull;

/**
 * 说明: 空安全封装2
 */
public interface INotNull2<T, V> {
    void onCallback(T t, V t2);
}
