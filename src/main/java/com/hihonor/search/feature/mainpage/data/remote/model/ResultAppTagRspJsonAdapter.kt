/*
 * Converts ResultAppTagRsp to and from JSON with Moshi. Keys are matched by index, each key read
 * clears a mask bit, and any missing key sends construction through the reflected defaults
 * constructor. That way list, secondRec or supportAutoDownLoad take their declared defaults when
 * absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultAppTagRspJsonAdapter(moshi: Moshi) : JsonAdapter<ResultAppTagRsp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "secondRec",
            "supportAutoDownLoad")

    /**
     * Built from a parameterized List<ItemInfo> type, so Moshi's ItemInfo adapter parses each
     * element.
     */
    private val nullableMutableListOfItemInfoAdapter: JsonAdapter<List<ItemInfo>?> =
            moshi.adapter<List<ItemInfo>?>(Types.newParameterizedType(List::class.java,
            ItemInfo::class.java), emptySet(), "list")

    private val nullableSecondRecAdapter: JsonAdapter<SecondRec?> = moshi.adapter<SecondRec?>(SecondRec::class.java,
            emptySet(), "secondRec")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "supportAutoDownLoad")

    @Volatile
    private var constructorRef: Constructor<ResultAppTagRsp>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ResultAppTagRsp").append(')') }

    override fun fromJson(reader: JsonReader): ResultAppTagRsp {
        var list: List<ItemInfo>? = null
        var secondRec: SecondRec? = null
        var supportAutoDownLoad: Boolean = false
        // Bits 0 to 2 track list, secondRec and supportAutoDownLoad; an explicit JSON null for
        // list or secondRec is accepted and clears its bit like any other value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableMutableListOfItemInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    secondRec = nullableSecondRecAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // supportAutoDownLoad must not be JSON null, which throws JsonDataException,
                    // whereas leaving out the key gives false.
                    supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("supportAutoDownLoad", "supportAutoDownLoad", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared, so every key was present. A body with
        // only "list" leaves 0xfffffffe, and the other two properties take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return ResultAppTagRsp(list, secondRec, supportAutoDownLoad)
        } else {
            // MutableList::class.java and List both map to java.util.List, so this matches the
            // list parameter; the lookup is cached for later calls.
            val localConstructor: Constructor<ResultAppTagRsp> = this.constructorRef ?:
            ResultAppTagRsp::class.java.getDeclaredConstructor(MutableList::class.java,
                    SecondRec::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }

            return localConstructor.newInstance(list, secondRec, supportAutoDownLoad, mask0, null)
        }
    }

    /**
     * Writes all three keys in fixed order; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ResultAppTagRsp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableMutableListOfItemInfoAdapter.toJson(writer, value_.list)
        writer.name("secondRec")
        nullableSecondRecAdapter.toJson(writer, value_.secondRec)
        writer.name("supportAutoDownLoad")
        booleanAdapter.toJson(writer, value_.supportAutoDownLoad)
        writer.endObject()
    }
}
