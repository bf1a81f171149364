/*
 * Converts FallbackIpInfo to and from a JSON object with the keys domain and ipList, and hands
 * each value to a String or List<String> adapter from Moshi. fromJson clears one mask bit per key
 * it reads. When both keys appeared it builds the object directly; otherwise it goes through a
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
 * 生成的JsonAdapter用于[FallbackIpInfo].
 */
class FallbackIpInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FallbackIpInfo>() {
    /**
     * Option index 0 is domain and 1 is ipList, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("domain", "ipList")
    private val domainAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "domain",
    )
    private val ipListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "ipList",
    )
    @Volatile
    private var constructorRef: Constructor<FallbackIpInfo>? = null
    /**
     * Capacity 36 covers the 21-character prefix, the 14-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FallbackIpInfo").append(')')
    }
    override fun fromJson(reader: JsonReader): FallbackIpInfo {
        reader.beginObject()
        var domain: String? = null
        var ipList: List<String>? = null
        // Bit 0 tracks domain and bit 1 tracks ipList; a set bit means the key was not read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    domain = domainAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    ipList = ipListAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 gives -4 when both keys were read; with only domain present the mask is
        // -2, so ipList gets its default.
        return if (mask0 == -4) {
            FallbackIpInfo(domain, ipList)
        } else {
            // The parameter list must match the default-argument constructor: both properties, the
            // int mask, then the marker type.
            val constructorRef = this.constructorRef
                ?: FallbackIpInfo::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            constructorRef.newInstance(
                domain,
                ipList,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FallbackIpInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        domainAdapter.toJson(writer, value.domain)
        writer.name("ipList")
        ipListAdapter.toJson(writer, value.ipList)
        writer.endObject()
    }
}
