/*
 * Converts TagVos objects to and from JSON objects with Moshi, using one delegate adapter per
 * value type, each built once from the Moshi instance passed in. fromJson matches each key against
 * a fixed name table, stores the value in a local and clears that key's bit in an int mask; keys
 * outside the table are skipped. When all 24 keys were seen it calls the TagVos constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor by reflection and passes
 * the mask, so absent properties take their declared defaults; that constructor is cached after
 * the first lookup. toJson writes the same 24 keys in the same order as the name table.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters below are resolved once, when this adapter is constructed, so each parse
 * reuses them instead of asking Moshi again.
 */
internal class TagVosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagVos>() {
    /**
     * selectName returns the position of the matched key in this list, and the when branches in
     * fromJson are numbered by these positions, so reordering or inserting a name changes which
     * local and which mask bit each key lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "keyWord", "businessId",
        "index", "iconUrl", "iconResId", "iconDescription", "tag", "canJump", "isSelected",
        "linkInfos", "textSize", "algoId", "algoTraceId", "isWeb", "isLocal", "isAISo",
        "isWebAISo", "isGeneral", "pkgName", "supportDownload", "tagType", "cpId",
        "cardSource")

    /**
     * The boxed Int type lets this adapter read and write JSON null; it serves id, index,
     * iconResId, canJump and cardSource.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by every String? property, each of which may be null in JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "keyWord")

    /**
     * The primitive boolean type serves the six flags that may not be null: isSelected, isWeb,
     * isLocal, isAISo, isWebAISo and isGeneral.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    private val nullableMutableListOfLinkInfosAdapter: JsonAdapter<List<LinkInfos>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfos::class.java),
            emptySet(), "linkInfos")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "textSize")

    /**
     * supportDownload is the only Boolean property that accepts null, so it needs the boxed type
     * rather than booleanAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportDownload")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tagType")

    @Volatile
    private var constructorRef: Constructor<TagVos>? = null


    override fun fromJson(reader: JsonReader): TagVos {
        var id: Int? = null
        var keyWord: String? = null
        var businessId: String? = null
        var index: Int? = null
        var iconUrl: String? = null
        var iconResId: Int? = null
        var iconDescription: String? = null
        var tag: String? = null
        var canJump: Int? = null
        // Non-null properties start with a concrete value rather than null because newInstance
        // cannot unbox null into a primitive parameter. When the key is absent, the set mask bit
        // makes TagVos use its own default, so this starting value does not reach the object.
        var isSelected: Boolean? = false
        var linkInfos: List<LinkInfos>? = null
        var textSize: Float? = 0f
        var algoId: String? = null
        var algoTraceId: String? = null
        var isWeb: Boolean? = false
        var isLocal: Boolean? = false
        var isAISo: Boolean? = false
        var isWebAISo: Boolean? = false
        var isGeneral: Boolean? = false
        var pkgName: String? = null
        var supportDownload: Boolean? = null
        var tagType: Int? = 0
        var cpId: String? = null
        var cardSource: Int? = null
        // All 32 bits start set, and each key that is read clears its bit, so a bit still set
        // afterwards marks that property as absent. A repeated key overwrites the earlier value
        // and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    keyWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    iconResId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    iconDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    canJump = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // For this key and the other non-null keys, a JSON null ends the parse with an
                    // exception naming the property instead of storing null.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected", "isSelected", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    linkInfos = nullableMutableListOfLinkInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    textSize = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "textSize", "textSize", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isWeb = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWeb",
                        "isWeb", reader)

                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isLocal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isLocal", "isLocal", reader)

                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    isAISo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAISo",
                        "isAISo", reader)

                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    isWebAISo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isWebAISo", "isWebAISo", reader)

                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isGeneral = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isGeneral", "isGeneral", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    // pkgName clears 0x100000 rather than 0x80000 because bit 19 belongs to the
                    // constructor's twentieth parameter, which has no JSON key; that bit therefore
                    // stays set and TagVos supplies that parameter itself.
                    mask0 = mask0 and 0x100000.inv()
                }
                20 -> {
                    supportDownload = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                21 -> {
                    tagType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tagType", "tagType", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                22 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                23 -> {
                    cardSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfe080000 is the mask with all 24 key bits cleared and only bit 19 and bits 25 to 31
        // still set, which means every key was present. For example, {"id":1} clears only bit 0,
        // leaving 0xfffffffe, so the reflective path runs and the other 23 properties take their
        // defaults.
        if (mask0 == 0xfe080000.toInt()) {
            // Every key was present here, so the non-null locals hold parsed values and the !!
            // operators only unwrap them.
            return TagVos(
                id = id,
                keyWord = keyWord,
                businessId = businessId,
                index = index,
                iconUrl = iconUrl,
                iconResId = iconResId,
                iconDescription = iconDescription,
                tag = tag,
                canJump = canJump,
                isSelected = isSelected!!,
                linkInfos = linkInfos,
                textSize = textSize!!,
                algoId = algoId,
                algoTraceId = algoTraceId,
                isWeb = isWeb!!,
                isLocal = isLocal!!,
                isAISo = isAISo!!,
                isWebAISo = isWebAISo!!,
                isGeneral = isGeneral!!,
                pkgName = pkgName,
                supportDownload = supportDownload,
                tagType = tagType!!,
                cpId = cpId,
                cardSource = cardSource,
            )
        } else {
            // The parameter types are the 31 constructor parameters in declaration order, followed
            // by the int mask and DefaultConstructorMarker. If this list drifts from TagVos's
            // constructor, getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: TagVos::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Float::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
            String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The arguments follow the same order. The 0 in the twentieth slot and the null, null,
            // null, null, false in slots 26 to 30 give way to TagVos defaults because their mask
            // bits are always set. The final null fills the marker slot.
            return localConstructor.newInstance(
                id,
                keyWord,
                businessId,
                index,
                iconUrl,
                iconResId,
                iconDescription,
                tag,
                canJump,
                isSelected,
                linkInfos,
                textSize,
                algoId,
                algoTraceId,
                isWeb,
                isLocal,
                isAISo,
                isWebAISo,
                isGeneral,
            0,
            pkgName,
            supportDownload,
                tagType,
                cpId,
                cardSource,
            null,
                null,
            null,
            null,
            false,
                mask0,
            null
            )
        }
    }

    /**
     * A null TagVos throws, so callers that need null output must wrap this adapter with
     * nullSafe(). Null properties go through the nullable adapters, and whether such a pair
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TagVos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("keyWord")
        nullableStringAdapter.toJson(writer, value_.keyWord)

        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)

        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)

        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)

        writer.name("iconResId")
        nullableIntAdapter.toJson(writer, value_.iconResId)

        writer.name("iconDescription")
        nullableStringAdapter.toJson(writer, value_.iconDescription)

        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)

        writer.name("canJump")
        nullableIntAdapter.toJson(writer, value_.canJump)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.name("linkInfos")
        nullableMutableListOfLinkInfosAdapter.toJson(writer, value_.linkInfos)

        writer.name("textSize")
        floatAdapter.toJson(writer, value_.textSize)

        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)

        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)

        writer.name("isWeb")
        booleanAdapter.toJson(writer, value_.isWeb)

        writer.name("isLocal")
        booleanAdapter.toJson(writer, value_.isLocal)

        writer.name("isAISo")
        booleanAdapter.toJson(writer, value_.isAISo)

        writer.name("isWebAISo")
        booleanAdapter.toJson(writer, value_.isWebAISo)

        writer.name("isGeneral")
        booleanAdapter.toJson(writer, value_.isGeneral)

        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)

        writer.name("supportDownload")
        nullableBooleanAdapter.toJson(writer, value_.supportDownload)

        writer.name("tagType")
        intAdapter.toJson(writer, value_.tagType)

        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)

        writer.name("cardSource")
        nullableIntAdapter.toJson(writer, value_.cardSource)

        writer.endObject()
    }

    /**
     * The capacity of 28 equals the length of GeneratedJsonAdapter(TagVos), so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("TagVos").append(')') }
}
