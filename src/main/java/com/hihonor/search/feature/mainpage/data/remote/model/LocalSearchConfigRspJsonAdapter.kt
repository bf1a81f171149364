/*
 * Converts LocalSearchConfigRsp to and from JSON with three keys, each read by a Moshi list
 * adapter built once per instance. fromJson records in a bit mask which keys appeared. When all
 * three were present it calls the primary constructor. Otherwise it invokes Kotlin's synthetic
 * defaults constructor through a reflectively found, cached Constructor, so absent properties take
 * their declared defaults. toJson writes all three keys in a fixed order and throws on a null
 * value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocalSearchConfigRspJsonAdapter(moshi: Moshi) : JsonAdapter<LocalSearchConfigRsp>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order: instructAppList is 0, preInstalledAppList is 1 and the third name is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instructAppList",
        "preInstalledAppList", "preInstalledAppHonorSearchList")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "instructAppList")
    /**
     * MutableList::class.java and List::class.java both resolve to java.util.List, so these
     * adapters and the constructor lookup below match the List-typed properties.
     */
    private val nullableMutableListOfPreInstalledAppAdapter: JsonAdapter<List<PreInstalledApp>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PreInstalledApp::class.java), emptySet(),
            "preInstalledAppList")
    private val nullableMutableListOfRecoveryTextBeanAdapter: JsonAdapter<List<RecoveryTextBean>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            RecoveryTextBean::class.java), emptySet(), "preInstalledAppHonorSearchList")

    /**
     * Filled by the first fromJson call that misses a key; concurrent first calls may each look it
     * up, and each stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LocalSearchConfigRsp>? = null
    override fun fromJson(reader: JsonReader): LocalSearchConfigRsp {
        // Each cleared bit marks a property read from JSON; set bits use the constructor defaults
        var localMask0 = -1
        reader.beginObject()
        var instructAppList: List<String>? = null
        var preInstalledAppList: List<PreInstalledApp>? = null
        var preInstalledAppHonorSearchList: List<RecoveryTextBean>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    instructAppList = this.nullableListOfStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so that property stays
                    // null instead of taking its default.
                    localMask0 = localMask0 and 0x00000001.inv()
                }

                1 -> {
                    preInstalledAppList = this.nullableMutableListOfPreInstalledAppAdapter.fromJson(reader)
                    localMask0 = localMask0 and 0x00000002.inv()
                }

                2 -> {
                    preInstalledAppHonorSearchList = this.nullableMutableListOfRecoveryTextBeanAdapter.fromJson(reader)
                    localMask0 = localMask0 and 0x00000004.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared, as -1 and ~1 and ~2 and ~4 gives when all
        // three keys appear. If only instructAppList is present the mask is 0xFFFFFFFE, and the
        // set bits 1 and 2 select the defaults for the other two.
        if (localMask0 == 0xFFFFFFF8.toInt()) {
            return LocalSearchConfigRsp(instructAppList = instructAppList, preInstalledAppList =
                    preInstalledAppList, preInstalledAppHonorSearchList = preInstalledAppHonorSearchList)
        } else {
            var tempConstructorRef: Constructor<LocalSearchConfigRsp>? = this.constructorRef
            if (tempConstructorRef == null) {
                // The synthetic constructor takes the three properties, the Int mask and a
                // DefaultConstructorMarker. These argument types must match its declaration
                // exactly, or getDeclaredConstructor throws NoSuchMethodException.
                tempConstructorRef =
                    LocalSearchConfigRsp::class.java.getDeclaredConstructor(List::class.java, MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = tempConstructorRef
            }
            // Arguments follow the lookup order, and the trailing null fills the marker slot.
            val maskArray: Array<Any?> = arrayOf(instructAppList, preInstalledAppList, preInstalledAppHonorSearchList, localMask0, null)
            return tempConstructorRef.newInstance(*maskArray)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: LocalSearchConfigRsp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructAppList")
        this.nullableListOfStringAdapter.toJson(writer, value.instructAppList)
        writer.name("preInstalledAppList")
        this.nullableMutableListOfPreInstalledAppAdapter.toJson(writer, value.preInstalledAppList)
        writer.name("preInstalledAppHonorSearchList")
        this.nullableMutableListOfRecoveryTextBeanAdapter.toJson(writer,
            value.preInstalledAppHonorSearchList)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { this.append("GeneratedJsonAdapter(LocalSearchConfigRsp)") }
}
