/*
 * Reads and writes ServiceList JSON with Moshi, handing each of the three fields to its own
 * nullable delegate adapter. fromJson records which of "sort", "businessId" and "appCard" actually
 * appeared in a bit mask. When all three appear, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin default-argument constructor through reflection, so absent fields
 * take their declared defaults. toJson always writes all three names, in a fixed order, regardless
 * of null values.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceListJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceList>() {

    /**
     * Option indices 0, 1 and 2 map to the branches of the when in fromJson, so the order here
     * must match those branches.
     */
    private val options = JsonReader.Options.of("sort", "businessId", "appCard")
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "sort"
    )

    /**
     * Looked up by reflection on the first object that lacks a field, then cached for later calls;
     * volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceList>? = null
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "businessId")
    private val nullableAppCardAssociateAdapter =
        moshi.adapter<AppCardAssociate?>(AppCardAssociate::class.java, emptySet(), "appCard")

    override fun fromJson(reader: JsonReader): ServiceList {
        var sort: Int? = null
        var businessId: String? = null
        var appCard: AppCardAssociate? = null
        // Starts with every bit set; reading field n clears bit n (1, 2 or 4), so a set bit means
        // that field was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names not in options, and both the name and its
                    // value are skipped so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sort = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    appCard = nullableAppCardAssociateAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means every property was read, so no defaults are needed
        return if (mask == -8) {
            ServiceList(
                sort,
                businessId,
                appCard
            )
        } else {
            // Example: with only "sort" present the mask is -1 and not 1, which is -2; bits 2 and
            // 4 are still set, so the synthetic constructor substitutes defaults for businessId
            // and appCard. The trailing int is that mask, and the marker argument is passed as
            // null.
            val localConstructor: Constructor<ServiceList> =
                this.constructorRef ?: ServiceList::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    AppCardAssociate::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                sort,
                businessId,
                appCard,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServiceList?) {
        // A null value is rejected outright; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort")
        nullableIntAdapter.toJson(writer, value.sort)
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value.businessId)
        writer.name("appCard")
        nullableAppCardAssociateAdapter.toJson(writer, value.appCard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceList)"
}
