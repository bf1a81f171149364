/*
 * Converts FallbackIp to and from JSON, using a bit mask to remember which keys appeared. When
 * both keys appeared, it calls the constructor directly. Otherwise it reflects on Kotlin's
 * synthetic default-arguments constructor and passes the mask, so absent parameters take their
 * declared defaults. The constructor it finds is cached in constructorRef for later reads.
 */
package com.hihonor.obs.cloud.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FallbackIpJsonAdapter(moshi: Moshi) : JsonAdapter<FallbackIp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "domain",
        "ipList"
    )
    private val domainAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "domain"
    )
    private val ipListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "ipList"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FallbackIp)"

    override fun fromJson(reader: JsonReader): FallbackIp {
        reader.beginObject()
        var domain: String? = null
        var ipList: List<String>? = null
        // All bits are set at first, and a set bit tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    domain = domainAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, since an explicit null still
                    // counts as given.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    ipList = ipListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Equal to -4 only when bits 0 and 1 are both cleared: -1 and ~1 gives -2, then -2 and ~2
        // gives -4.
        return if (mask0 == 0xfffffffc.toInt()) {
            FallbackIp(
                domain = domain,
                ipList = ipList
            )
        } else {
            val constructorRef = this.constructorRef
                ?: FallbackIp::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter.
            constructorRef.newInstance(domain, ipList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FallbackIp?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("domain")
        domainAdapter.toJson(writer, value.domain)
        writer.name("ipList")
        ipListAdapter.toJson(writer, value.ipList)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<FallbackIp>? = null
}
