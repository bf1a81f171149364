/*
 * Converts AppCardAssociate to and from JSON with Moshi. fromJson reads the object key by key and
 * hands the serviceInfo value to a nested ServiceInfoAssociate adapter. It also records in a bit
 * mask whether that key appeared. The mask then chooses between calling the plain constructor and
 * calling a cached reflective constructor that applies the class default. toJson writes the single
 * key back.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [AppCardAssociate]
 */
class AppCardAssociateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppCardAssociate>() {

    /**
     * The index of each name here is the case number that selectName returns in fromJson; -1 means the
     * name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceInfo")

    /**
     * Resolved once per adapter instance from the shared Moshi; the last argument is only the
     * property name Moshi puts in its error messages.
     */
    private val nullableServiceInfoAssociateAdapter: JsonAdapter<ServiceInfoAssociate?> = moshi.adapter(
        ServiceInfoAssociate::class.java,
        emptySet(),
        "serviceInfo"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppCardAssociate)"

    /**
     * Volatile so that a constructor found on one thread is seen by the others; a race between
     * threads at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppCardAssociate>? = null

    override fun fromJson(reader: JsonReader): AppCardAssociate {
        var serviceInfo: ServiceInfoAssociate? = null
        // Bit 0 set means serviceInfo was not read and its default should apply; no other bit is
        // ever cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted because the property is nullable, and it
                    // still counts as supplied.
                    serviceInfo = nullableServiceInfoAssociateAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning the key was read, so the ordinary constructor
        // can take the parsed value directly.
        return if (mask1 == -2) {
            AppCardAssociate(serviceInfo)
        } else {
            // Kotlin's defaults-aware constructor takes the properties plus the mask and a marker;
            // a set mask bit makes it ignore the passed value and evaluate that parameter's
            // declared default instead.
            val localConstructor = this.constructorRef
                ?: AppCardAssociate::class.java.getDeclaredConstructor(ServiceInfoAssociate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                serviceInfo,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppCardAssociate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key is written on every call, and a null serviceInfo is passed as is to the nullable
        // adapter.
        writer.beginObject()
        writer.name("serviceInfo")
        nullableServiceInfoAssociateAdapter.toJson(writer, value.serviceInfo)
        writer.endObject()
    }
}
