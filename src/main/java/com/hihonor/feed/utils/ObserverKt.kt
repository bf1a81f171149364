/*
 * Builds a property delegate that passes each newly assigned value to onChange, even when it
 * equals the old one.
 */
package com.hihonor.feed.utils

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> observer(initialValue: T, onChange: (newValue: T) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
            onChange(newValue)
    }
