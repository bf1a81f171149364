package com.hihonor.obs.cos.data.db

import unnamed.uq7

/**
 * Exposes the download DAO; the base class uq7 supplies the rest.
 */
abstract class AiCrossDeviceDatabase : uq7() {

    abstract fun aiFileInfoDao(): AiCrossDeviceDownDao

}
