package com.hihonor.search.liveeventbus.core

/**
 * Marks a class as an event type of its own channel: LiveEventBus.get(eventType) keys the channel by
 * the class name.
 */
interface LiveEvent
