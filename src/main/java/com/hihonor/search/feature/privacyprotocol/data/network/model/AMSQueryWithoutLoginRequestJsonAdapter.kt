/*
 * Reads and writes AMSQueryWithoutLoginRequest as a JSON object, mapping the key agrInfos to the
 * agrType parameter and obtainVersion to itself. fromJson records in a bitmask which keys
 * appeared. When both appeared it calls the constructor directly. Otherwise it calls, by
 * reflection, a constructor that also takes the mask, so that absent parameters get their default
 * values; that constructor is looked up once and kept in a shared field. toJson rejects a null
 * request and writes both keys in a fixed order.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AMSQueryWithoutLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AMSQueryWithoutLoginRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("agrInfos", "obtainVersion")

    private val agrInfosAdapter: JsonAdapter<List<VersionArgInfoBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VersionArgInfoBean::class.java),
            emptySet(), "agrType"
        )

    private val obtainVersionAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "obtainVersion")

    /**
     * Volatile so that a constructor stored by one thread is seen by other threads; if two threads
     * race, the worst case is that both repeat the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<AMSQueryWithoutLoginRequest>? = null

    override fun fromJson(reader: JsonReader): AMSQueryWithoutLoginRequest {
        reader.beginObject()
        // All bits set means no key has been seen yet. Bit 0 stands for agrInfos and bit 1 for
        // obtainVersion. A bit is cleared even when the JSON value is null, so an explicit null is
        // passed to the constructor rather than the default.
        var mask = -1

        var agrInfosVal: List<VersionArgInfoBean>? = null
        var obtainVersionVal: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agrInfosVal = agrInfosAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    obtainVersionVal = obtainVersionAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both bits were cleared. For example, if only agrInfos is present the
        // mask is 0xFFFFFFFE, bit 1 is still set, and so obtainVersion takes its default through
        // the reflected constructor.
        return if (mask == 0xFFFFFFFC.toInt()) {
            AMSQueryWithoutLoginRequest(
                agrType = agrInfosVal,
                obtainVersion = obtainVersionVal
            )
        } else {
            var localConstructor = cachedConstructor
            if (localConstructor == null) {
                localConstructor = AMSQueryWithoutLoginRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = localConstructor
            }
            val instance = localConstructor.newInstance(
                agrInfosVal,
                obtainVersionVal,
                mask,
                null
            )
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: AMSQueryWithoutLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agrInfos")
        @Suppress("UNCHECKED_CAST")
        agrInfosAdapter.toJson(writer, value.agrType as List<VersionArgInfoBean>?)

        writer.name("obtainVersion")
        obtainVersionAdapter.toJson(writer, value.obtainVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AMSQueryWithoutLoginRequest)"
}
