/*
 * Supplies the two alternative actions SafelyUtil chooses between by
 * DeviceUtils.isLowMagicVersion.
 */
package com.hihonor.servicecore.utils.safely

interface IGetFAction<T> {
    fun onGetHwF(): T
    fun onGetHonorF(): T
}
