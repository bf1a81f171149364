/*
 * Converts AppCard to and from a JSON object with the keys appAlgoId, appAlgoTraceId and appList.
 * The two strings share one nullable adapter, and the list goes through a List<AppData> adapter,
 * both taken from Moshi. While reading, each key that appears clears its own bit in mask0. If all
 * three appear, the constructor is called directly; otherwise a cached defaults constructor
 * receives the mask so that absent keys keep their declared null defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppCard>() {
    /**
     * The order of names fixes the indices that selectName returns: 0, 1 and 2 correspond to bits
     * 1, 2 and 4 of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appAlgoId", "appAlgoTraceId",
            "appList")

    /**
     * Serves both appAlgoId and appAlgoTraceId, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "appAlgoId")

    private val appListAdapter: JsonAdapter<List<AppData>?> =
            moshi.adapter<List<AppData>?>(Types.newParameterizedType(List::class.java,
                    AppData::class.java), emptySet(), "appList")

    /**
     * Filled the first time a key is missing and reused after that; volatile makes a stored value
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppCard>? = null

    override fun fromJson(reader: JsonReader): AppCard {
        reader.beginObject()
        var appAlgoId: String? = null
        var appAlgoTraceId: String? = null
        var appList: List<AppData>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appAlgoId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    appAlgoTraceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // an already cleared bit changes nothing.
                    appList = appListAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, meaning all keys appeared. For example, JSON
        // holding only appList leaves mask0 at -5 and falls through to the defaults constructor.
        if (mask0 == -8) {
            return AppCard(appAlgoId=appAlgoId,
                appAlgoTraceId=appAlgoTraceId,
                appList=appList,
                )
        }
        // Missing properties fall back to the constructor defaults.
        val localConstructor: Constructor<AppCard> = this.constructorRef
                ?: AppCard::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Set bits mark which arguments the constructor replaces with defaults. With -5, appAlgoId
        // and appAlgoTraceId become null while appList keeps its parsed value.
        return localConstructor.newInstance(appAlgoId, appAlgoTraceId, appList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AppCard?) {
        // Writing always emits all three keys, including those whose values are null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appAlgoId")
        stringAdapter.toJson(writer, value.appAlgoId)


        writer.name("appAlgoTraceId")
        stringAdapter.toJson(writer, value.appAlgoTraceId)


        writer.name("appList")
        appListAdapter.toJson(writer, value.appList)

        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AppCard").append(')')
    }
}
