/*
 * Converts ThirdAppRsp to and from JSON with Moshi, reading and writing recommendList and
 * fallbackList. Both keys share one list adapter, which delegates each element to the ThirdAppItem
 * adapter. fromJson skips unknown keys and clears one mask bit per key found. When both keys
 * appeared, it calls the primary constructor. Otherwise it calls the reflectively found
 * default-arguments constructor, so a missing list takes its default. toJson writes both names in
 * order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdAppRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdAppRsp>() {

    /**
     * Index 0 is recommendList and index 1 is fallbackList, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recommendList",
        "fallbackList"
    )

    /**
     * The parameterized List of ThirdAppItem type makes Moshi build a collection adapter whose
     * elements go through ThirdAppItem's adapter; fallbackList reuses this adapter.
     */
    private val listAdapter: JsonAdapter<List<ThirdAppItem>?> = moshi.adapter<List<ThirdAppItem>?>(
        Types.newParameterizedType(
            List::class.java,
            ThirdAppItem::class.java
        ),
        emptySet(),
        "recommendList"
    )

    @Volatile
    private var cachedConstructor: Constructor<ThirdAppRsp>? = null

    override fun fromJson(reader: JsonReader): ThirdAppRsp? {
        reader.beginObject()
        var recommendList: List<ThirdAppItem>? = null
        var fallbackList: List<ThirdAppItem>? = null
        // Bit 0 tracks recommendList and bit 1 tracks fallbackList; a bit stays set only while its
        // key is absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recommendList = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    fallbackList = listAdapter.fromJson(reader)
                    // Clearing bit 1 marks fallbackList as seen, even if its value was JSON null.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unrecognized keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xfffffffc; JSON holding only recommendList leaves
        // 0xfffffffe, so fallbackList comes from its default through reflection.
        if (mask == 0xfffffffc.toInt()) {
            return ThirdAppRsp(recommendList, fallbackList)
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The synthetic signature is two List parameters, the Int mask and Moshi's marker
            // type.
            constructor = ThirdAppRsp::class.java.getDeclaredConstructor(List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }
        // The null marker argument completes the synthetic call, and set mask bits pick defaults.
        return constructor!!.newInstance(recommendList, fallbackList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ThirdAppRsp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both list names for any present value, and each list goes through the shared
        // adapter.
        writer.beginObject()
        writer.name("recommendList")
        listAdapter.toJson(writer, value_.recommendList)
        writer.name("fallbackList")
        listAdapter.toJson(writer, value_.fallbackList)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("ThirdAppRsp").append(')').toString()
    }
}
