/*
 * Converts between JSON objects and TopCardVos with Moshi. fromJson matches each key against the
 * options table, reads the value with a typed delegate adapter and clears one bit of mask0 for
 * every field it sees. When all twenty keys were present, the primary constructor is called
 * directly. Otherwise the defaults constructor is looked up once by reflection, cached in
 * constructorRef and given mask0, so missing fields take their Kotlin defaults. toJson writes the
 * same twenty keys back in table order, and the options order, the case numbers and the mask bits
 * must stay aligned.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopCardVosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopCardVos>() {
    /**
     * The positions in this key table are the numbers selectName returns. Index 11 is the JSON key
     * appCard, which fills the recomServiceCard property, so reordering or inserting a name shifts
     * every case in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topCardType",
        "cardSource",
        "algoId",
        "algoTraceId",
        "businessId",
        "isFormal",
        "cpId",
        "accessCode",
        "isSupport",
        "index",
        "contentCard",
        "appCard",
        "applicationCard",
        "itemCollapseHeight",
        "itemAllHeight",
        "isFold",
        "gameCard",
        "pkgName",
        "supportDownload",
        "supportAutoDownLoad",
    )

    /**
     * Each delegate is resolved once per adapter instance from the Moshi passed in. The trailing
     * name is only the first field that uses it; this one also serves cardSource, isFormal and
     * index.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(),
        "topCardType",
    )

    /**
     * Shared by algoId, algoTraceId, businessId, cpId, accessCode and pkgName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "algoId",
    )

    /**
     * Shared by isSupport and supportAutoDownLoad, both of which may hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        setOf(),
        "isSupport",
    )

    private val nullableContentCardAdapter: JsonAdapter<ContentCard?> = moshi.adapter(
        ContentCard::class.java,
        setOf(),
        "contentCard",
    )

    /**
     * Reads and writes the appCard key, although the property it fills is recomServiceCard.
     */
    private val nullableRecomServiceCardAdapter: JsonAdapter<RecomServiceCard?> = moshi.adapter(
        RecomServiceCard::class.java,
        setOf(),
        "recomServiceCard",
    )

    private val nullableApplicationCardAdapter: JsonAdapter<ApplicationCard?> = moshi.adapter(
        ApplicationCard::class.java,
        setOf(),
        "applicationCard",
    )

    /**
     * Non-null Int delegate for itemCollapseHeight and itemAllHeight. fromJson turns an explicit
     * JSON null from it into an error instead of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "itemCollapseHeight",
    )

    /**
     * Non-null Boolean delegate for isFold and supportDownload, with the same null check in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "isFold",
    )

    private val nullableGameDataAdapter: JsonAdapter<GameData?> = moshi.adapter(
        GameData::class.java,
        setOf(),
        "gameCard",
    )

    @Volatile
    private var constructorRef: Constructor<TopCardVos>? = null

    /**
     * Reads one JSON object. A repeated key keeps its last value, and a missing key leaves its bit
     * set in mask0 so the constructor default applies.
     */
    override fun fromJson(reader: JsonReader): TopCardVos {
        var topCardType: Int? = null
        var cardSource: Int? = null
        var algoId: String? = null
        var algoTraceId: String? = null
        var businessId: String? = null
        var isFormal: Int? = null
        var cpId: String? = null
        var accessCode: String? = null
        var isSupport: Boolean? = null
        var index: Int? = null
        var contentCard: ContentCard? = null
        var recomServiceCard: RecomServiceCard? = null
        var applicationCard: ApplicationCard? = null
        // These four start at 0 or false rather than null because they feed primitive constructor
        // parameters, and Constructor.newInstance cannot unbox a null. When the key is missing,
        // the value is ignored and the default is used instead.
        var itemCollapseHeight: Int? = 0
        var itemAllHeight: Int? = 0
        var isFold: Boolean? = false
        var gameCard: GameData? = null
        var pkgName: String? = null
        var supportDownload: Boolean? = false
        var supportAutoDownLoad: Boolean? = null
        // All 32 bits set means no field has been seen yet. Each case clears the bit whose
        // position equals that property's parameter position in the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested objects and
                    // arrays included, so the loop stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topCardType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    cardSource = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    algoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    algoTraceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    businessId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    isFormal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    cpId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    accessCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    isSupport = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    contentCard = nullableContentCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    recomServiceCard = nullableRecomServiceCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    applicationCard = nullableApplicationCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    // An explicit null for this non-null property fails with the exception from
                    // Util.unexpectedNull, which names the field and the reader's path. An absent
                    // key falls back to the default instead.
                    itemCollapseHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemCollapseHeight",
                        "itemCollapseHeight",
                        reader,
                    )
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    itemAllHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemAllHeight",
                        "itemAllHeight",
                        reader,
                    )
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isFold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFold",
                        "isFold",
                        reader,
                    )
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    gameCard = nullableGameDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    supportDownload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supportDownload",
                        "supportDownload",
                        reader,
                    )
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    supportAutoDownLoad = nullableBooleanAdapter.fromJson(reader)
                    // supportAutoDownLoad is constructor parameter index 29, so its bit is
                    // 0x20000000 rather than the next bit after 18.
                    mask0 = mask0 and 0x20000000.inv()
                }
            }
        }
        reader.endObject()
        // 0x2007ffff covers bits 0 to 18 plus bit 29, so equality holds only when all twenty keys
        // appeared, which is also why the !! below cannot fail. For example, a body lacking just
        // pkgName keeps bit 17 (0x20000) set and takes the reflective path.
        if (mask0 == 0x2007ffff.inv()) {
            return TopCardVos(
                topCardType = topCardType,
                cardSource = cardSource,
                algoId = algoId,
                algoTraceId = algoTraceId,
                businessId = businessId,
                isFormal = isFormal,
                cpId = cpId,
                accessCode = accessCode,
                isSupport = isSupport,
                index = index,
                contentCard = contentCard,
                recomServiceCard = recomServiceCard,
                applicationCard = applicationCard,
                itemCollapseHeight = itemCollapseHeight!!,
                itemAllHeight = itemAllHeight!!,
                isFold = isFold!!,
                gameCard = gameCard,
                pkgName = pkgName,
                supportDownload = supportDownload!!,
                supportAutoDownLoad = supportAutoDownLoad,
            )
        }
        // The list mirrors the defaults constructor: 31 TopCardVos properties in constructor
        // order, then the Int mask, then the marker type. The properties at indexes 19 to 30,
        // except 29, have no JSON key in this adapter.
        val localConstructor = constructorRef ?: TopCardVos::class.java.getDeclaredConstructor(
            Integer::class.java,
            Integer::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Integer::class.java,
            ContentCard::class.java,
            RecomServiceCard::class.java,
            ApplicationCard::class.java,
            Integer.TYPE,
            Integer.TYPE,
            Boolean::class.javaPrimitiveType,
            GameData::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Integer::class.java,
            Integer::class.java,
            Boolean::class.javaObjectType,
            Integer::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Properties not read here get null or false placeholders. Their mask bits stay set, so
        // TopCardVos substitutes its own defaults, and primitive slots get false because null
        // could not be unboxed. The final null fills the marker parameter.
        return localConstructor.newInstance(
            topCardType,
            cardSource,
            algoId,
            algoTraceId,
            businessId,
            isFormal,
            cpId,
            accessCode,
            isSupport,
            index,
            contentCard,
            recomServiceCard,
            applicationCard,
            itemCollapseHeight,
            itemAllHeight,
            isFold,
            gameCard,
            pkgName,
            supportDownload,
            null,
            null,
            null,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            supportAutoDownLoad,
            null,
            mask0,
            null,
        )
    }

    /**
     * Writes all twenty keys, passing nulls through the nullable delegates; whether those nulls
     * reach the output depends on the writer's serializeNulls setting. The other eleven
     * constructor properties are not written, so they fall back to their defaults when the output
     * is read again.
     */
    override fun toJson(writer: JsonWriter, value_: TopCardVos?) {
        // Nullable TopCardVos values need the nullSafe() wrapper, because this adapter rejects
        // null outright.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topCardType")
        nullableIntAdapter.toJson(writer, value_.topCardType)
        writer.name("cardSource")
        nullableIntAdapter.toJson(writer, value_.cardSource)
        writer.name("algoId")
        nullableStringAdapter.toJson(writer, value_.algoId)
        writer.name("algoTraceId")
        nullableStringAdapter.toJson(writer, value_.algoTraceId)
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("isFormal")
        nullableIntAdapter.toJson(writer, value_.isFormal)
        writer.name("cpId")
        nullableStringAdapter.toJson(writer, value_.cpId)
        writer.name("accessCode")
        nullableStringAdapter.toJson(writer, value_.accessCode)
        writer.name("isSupport")
        nullableBooleanAdapter.toJson(writer, value_.isSupport)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("contentCard")
        nullableContentCardAdapter.toJson(writer, value_.contentCard)
        // Written under appCard so that case 11 in fromJson reads it back into recomServiceCard.
        writer.name("appCard")
        nullableRecomServiceCardAdapter.toJson(writer, value_.recomServiceCard)
        writer.name("applicationCard")
        nullableApplicationCardAdapter.toJson(writer, value_.applicationCard)
        writer.name("itemCollapseHeight")
        intAdapter.toJson(writer, value_.itemCollapseHeight)
        writer.name("itemAllHeight")
        intAdapter.toJson(writer, value_.itemAllHeight)
        writer.name("isFold")
        booleanAdapter.toJson(writer, value_.isFold)
        writer.name("gameCard")
        nullableGameDataAdapter.toJson(writer, value_.gameCard)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value_.pkgName)
        writer.name("supportDownload")
        booleanAdapter.toJson(writer, value_.supportDownload)
        writer.name("supportAutoDownLoad")
        nullableBooleanAdapter.toJson(writer, value_.supportAutoDownLoad)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example GeneratedJsonAdapter(TopCardVos); 32 is
     * only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TopCardVos").append(')')
    }
}
