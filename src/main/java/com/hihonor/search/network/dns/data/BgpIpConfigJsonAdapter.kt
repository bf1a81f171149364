/*
 * Converts BgpIpConfig to and from a JSON object keyed fallbackIpList, and hands the list itself
 * to a FallbackIpInfo list adapter taken from Moshi. fromJson records in a bit mask which
 * defaulted properties appeared. That mask then chooses between the primary constructor and a
 * cached default-argument constructor.
 */
package com.hihonor.search.network.dns.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 生成的JsonAdapter用于[BgpIpConfig].
 */
class BgpIpConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BgpIpConfig>() {
    /**
     * selectName yields 0 for fallbackIpList and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fallbackIpList")
    private val fallbackIpListAdapter: JsonAdapter<List<FallbackIpInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FallbackIpInfo::class.java), emptySet(), "fallbackIpList")
    /**
     * Found by reflection on first use and cached; volatile so the stored reference is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<BgpIpConfig>? = null
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BgpIpConfig").append(')')
    }
    override fun fromJson(reader: JsonReader): BgpIpConfig {
        reader.beginObject()
        var fallbackIpList: List<FallbackIpInfo>? = null
        // Bit 0 stays set while fallbackIpList is absent, which marks that parameter for its
        // default; a repeated key simply overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fallbackIpList = fallbackIpListAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the key turns -1 into -2; an empty object {} keeps -1 and goes to the reflective
        // branch.
        return if (mask0 == -2) {
            BgpIpConfig(fallbackIpList)
        } else {
            val constructorRef = this.constructorRef
                ?: BgpIpConfig::class.java.getDeclaredConstructor(
                    java.util.List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                fallbackIpList,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BgpIpConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fallbackIpList")
        fallbackIpListAdapter.toJson(writer, value.fallbackIpList)
        writer.endObject()
    }
}
