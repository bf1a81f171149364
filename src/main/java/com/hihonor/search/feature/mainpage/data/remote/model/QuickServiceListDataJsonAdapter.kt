/*
 * Converts QuickServiceListData to and from JSON with Moshi. fromJson walks the object's keys,
 * passing each known value to a nullable adapter for its type and skipping unknown keys. Only
 * quickServiceSource has a declared default, so only that field is tracked in a bitmask. The mask
 * decides between the primary constructor and a cached reflective constructor that applies the
 * default. toJson writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickServiceListDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickServiceListData>() {

    /**
     * selectName maps these names to 0, 1 and 2 in this order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quickServiceSource",
        "smartServiceInfo",
        "operationServiceInfo",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quickServiceSource")

    private val nullableSmartServiceInfoAdapter: JsonAdapter<SmartServiceInfo?> =
        moshi.adapter(SmartServiceInfo::class.java, emptySet(), "smartServiceInfo")

    private val nullableOperationServiceInfoAdapter: JsonAdapter<OperationServiceInfo?> =
        moshi.adapter(OperationServiceInfo::class.java, emptySet(), "operationServiceInfo")

    /**
     * Looked up on the first read that lacks quickServiceSource and reused afterwards; concurrent
     * first reads may each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuickServiceListData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(QuickServiceListData)")
    }

    override fun fromJson(reader: JsonReader): QuickServiceListData {
        var localReader = reader
        localReader.beginObject()
        var quickServiceSource: String? = null
        var smartServiceInfo: SmartServiceInfo? = null
        var operationServiceInfo: OperationServiceInfo? = null
        var mask0 = -1
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (localReader.hasNext()) {
            when (localReader.selectName(this.options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    quickServiceSource = this.nullableStringAdapter.fromJson(localReader)
                    mask0 = mask0 and 1.inv()
                }

                // No mask bit here: this parameter has no default, so an absent key simply leaves
                // the local null.
                1 -> {
                    smartServiceInfo = this.nullableSmartServiceInfoAdapter.fromJson(localReader)
                }

                2 -> {
                    operationServiceInfo =
                        this.nullableOperationServiceInfoAdapter.fromJson(localReader)
                }
            }
        }
        localReader.endObject()
        // Example: {"other":1} is skipped entirely and never clears bit 0, so mask0 stays -1 and
        // the reflective path below supplies quickServiceSource's default.
        if (mask0 == -2) {
            return QuickServiceListData(quickServiceSource, smartServiceInfo, operationServiceInfo)
        }
        val localConstructor =
            this.constructorRef ?: QuickServiceListData::class.java.getDeclaredConstructor(
                String::class.java,
                SmartServiceInfo::class.java,
                OperationServiceInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            quickServiceSource,
            smartServiceInfo,
            operationServiceInfo,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuickServiceListData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Null fields are still handed to their adapters; whether a null pair is emitted follows
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("quickServiceSource")
        this.nullableStringAdapter.toJson(writer, value_.quickServiceSource)
        writer.name("smartServiceInfo")
        this.nullableSmartServiceInfoAdapter.toJson(writer, value_.smartServiceInfo)
        writer.name("operationServiceInfo")
        this.nullableOperationServiceInfoAdapter.toJson(writer, value_.operationServiceInfo)
        writer.endObject()
    }
}
