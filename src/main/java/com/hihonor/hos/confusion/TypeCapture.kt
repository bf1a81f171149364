/*
 * Reads the type argument given to a subclass's generic superclass and canonicalizes it with
 * Moshi, recovering T at runtime despite erasure.
 */
package com.hihonor.hos.confusion

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeCapture<T> {
    val type: Type
        get() {
            val superclass = javaClass.genericSuperclass
            return Util.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
        }
}
