/*
 * Reads and writes a ResultSpecialSubjectCard as a JSON object with nine keys. It uses one shared
 * adapter per value type: String, boxed Int, boxed Boolean and List of LinkInfo. fromJson collects
 * values in any key order and tracks in a nine-bit mask which keys appeared. When all nine appear
 * it calls the constructor directly. Otherwise it uses a cached reflective constructor that fills
 * in the declared defaults, which are all null. toJson writes every key in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultSpecialSubjectCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResultSpecialSubjectCard>() {
    /**
     * The index order here must match the when branches 0 through 8 and the bit each branch
     * clears: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("cpName", "title", "buttonTitle", "buttonOperateType",
            "buttonShow", "buttonLinkList", "imgCoverUrl", "imgSpecs",
            "imgLinkList")

    /**
     * One adapter serves all five String properties; the name passed is just the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpName")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null is read as null instead of
     * failing as it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "buttonOperateType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "buttonShow")

    /**
     * Shared by buttonLinkList and imgLinkList; the parameterized type makes each element be read
     * by the LinkInfo adapter.
     */
    private val nullableListOfLinkInfoAdapter:
        JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LinkInfo::class.java), emptySet(), "buttonLinkList")

    /**
     * Filled on the first parse that misses a key, then reused for later parses.
     */
    @Volatile
    private var constructorRef:
        Constructor<ResultSpecialSubjectCard>? = null

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ResultSpecialSubjectCard {
        var cpName: String? = null
        var title: String? = null
        var buttonTitle: String? = null
        var buttonOperateType: Int? = null
        var buttonShow: Boolean? = null
        var buttonLinkList: List<LinkInfo>? = null
        var imgCoverUrl: String? = null
        var imgSpecs: String? = null
        var imgLinkList: List<LinkInfo>? = null
        // Every bit starts set, and each key read clears its bit. A repeated key keeps the last
        // value. A key holding JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cpName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    buttonTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    buttonOperateType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    buttonShow = nullableBooleanAdapter.fromJson(reader)
                    // From here the masks are written in hex: 0x10 is bit 4, up to 0x100 for bit
                    // 8.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    buttonLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    imgCoverUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    imgSpecs = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    imgLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields don't fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is the inverse of 0x1FF, so this holds only when all nine low bits were cleared.
        // For example, a payload with only title leaves mask0 at -3, and the else branch runs.
        if (mask0 == -512) {

            return ResultSpecialSubjectCard(
                cpName = cpName,
                title = title,
                buttonTitle = buttonTitle,
                buttonOperateType = buttonOperateType,
                buttonShow = buttonShow,
                buttonLinkList = buttonLinkList,
                imgCoverUrl = imgCoverUrl,
                imgSpecs = imgSpecs,
                imgLinkList = imgLinkList
            )
        } else {
            // The lookup lists the nine property types, with Int and Boolean boxed to match the
            // nullable parameters, then the primitive int mask and the marker class.
            val localConstructor: Constructor<ResultSpecialSubjectCard> =
                this.constructorRef ?: ResultSpecialSubjectCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Only the low nine bits of mask0 decide
            // which properties take their defaults.
            return localConstructor.newInstance(
                cpName,
                title,
                buttonTitle,
                buttonOperateType,
                buttonShow,
                buttonLinkList,
                imgCoverUrl,
                imgSpecs,
                imgLinkList,
                mask0,
                null
            )
        }
    }

    /**
     * Throws when the card itself is null. A null field is still passed to its adapter, which
     * writes JSON null or drops the pair depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ResultSpecialSubjectCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("buttonTitle")
        nullableStringAdapter.toJson(writer, value_.buttonTitle)
        writer.name("buttonOperateType")
        nullableIntAdapter.toJson(writer, value_.buttonOperateType)
        writer.name("buttonShow")
        nullableBooleanAdapter.toJson(writer, value_.buttonShow)
        writer.name("buttonLinkList")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLinkList)
        writer.name("imgCoverUrl")
        nullableStringAdapter.toJson(writer, value_.imgCoverUrl)
        writer.name("imgSpecs")
        nullableStringAdapter.toJson(writer, value_.imgSpecs)
        writer.name("imgLinkList")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.imgLinkList)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length: 21 prefix characters, 24 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ResultSpecialSubjectCard").append(')')
    }
}
