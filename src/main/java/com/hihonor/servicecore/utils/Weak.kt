/*
 * Property delegate that keeps its value only through a WeakReference, so a read returns null once
 * the referent has been collected; each write replaces the reference.
 */
package com.hihonor.servicecore.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * 弱引用委托
 */
class Weak<T>(initializer: () -> T?) {
    var weakReference = WeakReference(initializer.invoke())

    constructor() : this({ null })

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return weakReference.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        weakReference = WeakReference(value)
    }
}
