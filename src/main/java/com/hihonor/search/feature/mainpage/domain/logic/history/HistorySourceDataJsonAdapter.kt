/*
 * Converts HistorySourceData to and from a JSON object with the keys darkWordType, darkWordSource
 * and darkWordLinkInfo. fromJson matches each key by its index in options and reads the value with
 * the shared string adapter or the list adapter. It records in a bit mask which keys appeared.
 * That mask decides between the primary constructor and a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.domain.logic.history

import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistorySourceDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistorySourceData>() {
    /**
     * Indexes here are the cases in fromJson's when: 0 is darkWordType, 1 is darkWordSource and 2
     * is darkWordLinkInfo, so reordering these names means renumbering the cases and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "darkWordType",
        "darkWordSource",
        "darkWordLinkInfo",
    )

    /**
     * Nullable String adapter shared by darkWordType and darkWordSource; the last argument only
     * names the property in Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "darkWordType",
        )

    /**
     * Built from a parameterized List type so each element is read and written through Moshi's
     * adapter for DarkWordLinkInfo.
     */
    private val listAdapter: JsonAdapter<List<DarkWordLinkInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DarkWordLinkInfo::class.java,
            ),
            emptySet(),
            "darkWordLinkInfo",
        )

    @Volatile
    private var constructorRef: Constructor<HistorySourceData>? =
        null

    @Suppress("unchecked cast")
    override fun fromJson(reader: JsonReader): HistorySourceData {
        var darkWordType: String? =
            null
        var darkWordSource: String? =
            null
        var darkWordLinkInfo: List<DarkWordLinkInfo>? =
            null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    darkWordType = stringAdapter.fromJson(
                        reader,
                    )
                    // Clears bit 0. An explicit JSON null still counts as present, so null is
                    // passed instead of the default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    darkWordSource = stringAdapter.fromJson(
                        reader,
                    )
                    // Clears bit 1 for darkWordSource.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    darkWordLinkInfo = listAdapter.fromJson(
                        reader,
                    )
                    // Clears bit 2 for darkWordLinkInfo.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped: both the name and the whole value are skipped so
                    // the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen; for example
        // {"darkWordType":"a"} leaves 0xfffffffe and takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return HistorySourceData(
                darkWordType = darkWordType,
                darkWordSource = darkWordSource,
                darkWordLinkInfo = darkWordLinkInfo,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<HistorySourceData> =
                this.constructorRef ?: HistorySourceData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each property whose bit is still set takes its declared default; with mask
            // 0xfffffffe, darkWordSource and darkWordLinkInfo get defaults and darkWordType gets
            // "a".
            return localConstructor.newInstance(
                darkWordType,
                darkWordSource,
                darkWordLinkInfo,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HistorySourceData?,
    ) {
        // A null value is rejected here; callers that must write null use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time; null properties pass through the adapters and are
        // emitted or omitted according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("darkWordType")
        stringAdapter.toJson(
            writer,
            value_.darkWordType,
        )
        writer.name("darkWordSource")
        stringAdapter.toJson(
            writer,
            value_.darkWordSource,
        )
        writer.name("darkWordLinkInfo")
        listAdapter.toJson(
            writer,
            value_.darkWordLinkInfo,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(
            capacity = 39,
        ) {
            // Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for
            // the closing parenthesis.
            append("GeneratedJsonAdapter(")
            append("HistorySourceData")
            append(')')
        }
}
