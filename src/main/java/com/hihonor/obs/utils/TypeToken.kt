/*
 * getType reads the argument a subclass gave T from its generic superclass, then canonicalizes it.
 */
package com.hihonor.obs.utils

import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {
  fun getType(): Type {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return Util.canonicalize(type)
  }
}
