/*
 * Converts AppMarketLink objects to and from JSON objects with keys "link" and "pkgName" through
 * Moshi. fromJson records in a bit mask which keys appeared and then calls the constructor
 * directly. When a key is missing, it instead calls a cached reflective constructor that applies
 * the declared defaults. toJson always emits both keys in that order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppMarketLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppMarketLink>() {
    @Volatile
    private var constructorRef: Constructor<AppMarketLink>? = null

    /**
     * Index 0 is link and index 1 is pkgName; these indices are the mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "pkgName")

    /**
     * Single String delegate shared by both properties; it accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "link",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AppMarketLink)"

    override fun fromJson(reader: JsonReader): AppMarketLink {
        var link: String? = null
        var pkgName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so the primary constructor can be used.
        if (mask0 == 0xfffffffc.toInt()) {
            return AppMarketLink(
                link = link,
                pkgName = pkgName,
            )
        } else {
            // Looked up once and cached in constructorRef; its last two parameters are the default
            // mask and the marker passed as null.
            val localConstructor: Constructor<AppMarketLink> =
                this.constructorRef
                    ?: AppMarketLink::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                link,
                pkgName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppMarketLink?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableStringAdapter.toJson(
            writer,
            value_.link,
        )
        writer.name("pkgName")
        nullableStringAdapter.toJson(
            writer,
            value_.pkgName,
        )
        writer.endObject()
    }
}
