/*
 * Converts LowFreqConfigRsp to and from JSON for Moshi. fromJson matches each key against options
 * by index, reads its value with the adapter for that field's type and records in a bit mask which
 * keys appeared. With all five present it calls the primary constructor; otherwise a cached
 * reflective constructor fills the rest from defaults. toJson writes the five keys in a fixed
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LowFreqConfigRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LowFreqConfigRsp>() {
    /**
     * Key order sets the indexes selectName returns, which the when branches in fromJson rely on;
     * reordering here without matching them mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instructAppList",
        "preInstalledAppList", "preInstalledAppHonorSearchList", "yoyoMemorySensitiveWord",
        "adUnitId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "instructAppList")

    /**
     * Typed MutableList though the property is List; both are java.util.List at runtime, matching
     * the constructor lookup below.
     */
    private val nullableMutableListOfPreInstalledAppAdapter:
        JsonAdapter<MutableList<PreInstalledApp>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PreInstalledApp::class.java),
        emptySet(), "preInstalledAppList")

    private val nullableMutableListOfRecoveryTextBeanAdapter:
        JsonAdapter<MutableList<RecoveryTextBean>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, RecoveryTextBean::class.java),
        emptySet(), "preInstalledAppHonorSearchList")

    private val nullableAdUnitIdAdapter: JsonAdapter<AdUnitId?> =
        moshi.adapter(AdUnitId::class.java, emptySet(), "adUnitId")

    /**
     * Caches the reflective constructor; Volatile shares it across threads, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LowFreqConfigRsp>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("LowFreqConfigRsp").append(')') }

    override fun fromJson(reader: JsonReader): LowFreqConfigRsp {
        var instructAppList: List<String>? = null
        var preInstalledAppList: MutableList<PreInstalledApp>? = null
        var preInstalledAppHonorSearchList: MutableList<RecoveryTextBean>? = null
        var yoyoMemorySensitiveWord: List<String>? = null
        var adUnitId: AdUnitId? = null
        // Starts with every bit set; each recognised key clears its own bit, bit 0 for
        // instructAppList up to bit 4 for adUnitId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                0 -> { instructAppList = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt() }
                1 -> { preInstalledAppList = this.nullableMutableListOfPreInstalledAppAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt() }
                2 -> { preInstalledAppHonorSearchList = this.nullableMutableListOfRecoveryTextBeanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt() }
                3 -> { yoyoMemorySensitiveWord = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt() }
                4 -> { adUnitId = this.nullableAdUnitIdAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt() }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present and the primary
        // constructor can take the values directly.
        return if (mask == 0xffffffe0.toInt()) LowFreqConfigRsp(
            instructAppList,
            preInstalledAppList,
            preInstalledAppHonorSearchList,
            yoyoMemorySensitiveWord,
            adUnitId) else {
            // Example: with only instructAppList and adUnitId present the mask is 0xffffffee; bits
            // 1 to 3 stay set, and Kotlin's defaults constructor, given that mask and a null
            // marker, fills those three properties with their null defaults.
            val localConstructorRef = this.constructorRef
                ?: LowFreqConfigRsp::class.java.getDeclaredConstructor(List::class.java,
                MutableList::class.java, MutableList::class.java, List::class.java,
                AdUnitId::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructorRef.newInstance(
                instructAppList,
                preInstalledAppList,
                preInstalledAppHonorSearchList,
                yoyoMemorySensitiveWord,
                adUnitId,
                mask,
                null
                )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: LowFreqConfigRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructAppList")
        this.nullableListOfStringAdapter.toJson(writer, value.instructAppList)
        writer.name("preInstalledAppList")
        this.nullableMutableListOfPreInstalledAppAdapter.toJson(writer, value.preInstalledAppList?.toMutableList())
        writer.name("preInstalledAppHonorSearchList")
        this.nullableMutableListOfRecoveryTextBeanAdapter.toJson(writer,
            value.preInstalledAppHonorSearchList?.toMutableList())
        writer.name("yoyoMemorySensitiveWord")
        this.nullableListOfStringAdapter.toJson(writer, value.yoyoMemorySensitiveWord)
        writer.name("adUnitId")
        this.nullableAdUnitIdAdapter.toJson(writer, value.adUnitId)
        writer.endObject()
    }
}
