package com.hihonor.search.liveeventbus.core;

/**
 * One bus channel: post values to it and observe them. The served live-event-bus library's
 * channel type, under the name this app's bus uses.
 */
public interface Observable<T> extends com.jeremyliao.liveeventbus.core.Observable<T> {
}
