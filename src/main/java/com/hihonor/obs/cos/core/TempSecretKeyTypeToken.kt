/*
 * Fixes TempSecretKey as the type argument of a TypeToken subclass.
 */
package com.hihonor.obs.cos.core

import com.hihonor.obs.crossdevice.data.TempSecretKey
import com.hihonor.obs.utils.TypeToken

class TempSecretKeyTypeToken : TypeToken<TempSecretKey>()
