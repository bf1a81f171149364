/*
 * Maps the parsed spec JSON bean onto the SpecInfo domain model.
 */
@file:JvmName("SpecInfoJsonKt")

package com.hihonor.feed.data.bean

/**
 * 规格信息转换成模型类.
 */
fun SpecInfoJson.toDomainModel(): SpecInfo {
    // The arguments are positional, so their order must match the SpecInfo constructor's parameter
    // order.
    return SpecInfo(
        showMaxCount,
        transMaxCount,
        specType,
        spaceSize
    )
}
