/*
 * Captures a generic type through an anonymous subclass, which must directly give a type argument.
 * The type property reads it and canonicalises it with Moshi.
 */
package com.hihonor.search.utils

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T : Any?> {
    val type: Type
        get() {
            return Util.canonicalize(
                (
                    (javaClass.genericSuperclass) as ParameterizedType
                    ).actualTypeArguments[0]
            )!!
        }
}
