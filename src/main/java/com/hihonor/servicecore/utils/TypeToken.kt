/*
 * Reads the type argument of an anonymous subclass, such as object : TypeToken<List<String>>(), as
 * a canonical Moshi Type.
 */
package com.hihonor.servicecore.utils

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {

    val type: Type
        get() = Util.canonicalize(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
}
