/*
 * Reads and writes GameData as a JSON object with Moshi, mapping 21 JSON names to its properties.
 * fromJson copies each known name into a local variable. It also marks in a bit mask which of the
 * 19 constructor fields appeared. It then builds the object either through the plain constructor
 * or through a reflected default-argument constructor cached in a volatile field. mOrderStatus and
 * exposureStatus are not passed to any constructor but assigned to the built object afterwards,
 * and toJson writes all 21 properties back under the same names.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameData>() {
    @Volatile
    private var constructorRef: Constructor<GameData>? = null

    /**
     * The order of these names defines the index selectName returns in fromJson, so index 0 is
     * impId and 20 is exposureStatus; inserting or reordering a name shifts every branch of the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "impId",
        "appName",
        "packageName",
        "versionCode",
        "versionName",
        "appStatus",
        "orderStatus",
        "logoUrl",
        "appDesc",
        "developer",
        "developerEn",
        "deeplink",
        "channelInfo",
        "extraJson",
        "pictureUrls",
        "pictureType",
        "commonTrackUrl",
        "label",
        "reserverCount",
        "mOrderStatus",
        "exposureStatus"
    )

    /**
     * One String? adapter serves all sixteen string fields; the "impId" argument only labels
     * errors raised while Moshi looks up the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "impId"
    )

    /**
     * The boxed Int type lets a JSON null come back as null; this adapter is shared by
     * versionCode, reserverCount and mOrderStatus.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "versionCode"
    )

    private val nullableTrackUrlInfoAdapter: JsonAdapter<TrackUrlInfo?> = moshi.adapter(
        TrackUrlInfo::class.java,
        emptySet(),
        "commonTrackUrl"
    )

    /**
     * The primitive boolean type gives a Boolean adapter with no null result, used only for
     * exposureStatus.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "exposureStatus"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"GameData"})"

    override fun fromJson(reader: JsonReader): GameData {
        // Every local starts as null, so a name missing from the JSON is passed on as null unless
        // the mask tells the constructor to apply its default instead.
        var impId: String? = null
        var appName: String? = null
        var packageName: String? = null
        var versionCode: Int? = null
        var versionName: String? = null
        var appStatus: String? = null
        var orderStatus: String? = null
        var logoUrl: String? = null
        var appDesc: String? = null
        var developer: String? = null
        var developerEn: String? = null
        var deeplink: String? = null
        var channelInfo: String? = null
        var extraJson: String? = null
        var pictureUrls: String? = null
        var pictureType: String? = null
        var commonTrackUrl: TrackUrlInfo? = null
        var label: String? = null
        var reserverCount: Int? = null
        var mOrderStatus: Int? = null
        var exposureStatus: Boolean? = null
        // Presence is tracked apart from the value because mOrderStatus is assigned after
        // construction: an explicit JSON null must still overwrite it, while a missing name must
        // leave the object's own value.
        var mOrderStatusSet = false
        // Each cleared bit marks a constructor parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch reads the value and clears the bit for that constructor parameter's
                // position, so impId clears bit 0 (0x1) and reserverCount clears bit 18 (0x40000).
                0 -> {
                    impId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    versionCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    appStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    orderStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    appDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    developer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    developerEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    channelInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    extraJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pictureUrls = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    pictureType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    commonTrackUrl = nullableTrackUrlInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    reserverCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                // mOrderStatus is not a constructor parameter, so it clears no mask bit.
                19 -> {
                    mOrderStatus = nullableIntAdapter.fromJson(reader)
                    mOrderStatusSet = true
                }
                // A missing exposureStatus stays null here and later keeps the object's value,
                // while a null result is turned into the JsonDataException from
                // Util.unexpectedNull, naming the field and the reader path.
                20 -> exposureStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "exposureStatus",
                        "exposureStatus",
                        reader
                    )
            }
        }
        reader.endObject()
        val result: GameData
        // 0xfff80000 has bits 0 to 18 cleared and all higher bits set, so it matches only when all
        // 19 constructor fields appeared; JSON with just impId and appName gives mask0 =
        // 0xfffffffc, fails the test and takes the reflective path.
        if (mask0 == 0xfff80000.toInt()) {
            // Every constructor field came from the JSON, so the plain constructor suffices and
            // the two trailing constructor parameters take their Kotlin defaults.
            result = GameData(
                impId = impId,
                appName = appName,
                packageName = packageName,
                versionCode = versionCode,
                versionName = versionName,
                appStatus = appStatus,
                orderStatus = orderStatus,
                logoUrl = logoUrl,
                appDesc = appDesc,
                developer = developer,
                developerEn = developerEn,
                deeplink = deeplink,
                channelInfo = channelInfo,
                extraJson = extraJson,
                pictureUrls = pictureUrls,
                pictureType = pictureType,
                commonTrackUrl = commonTrackUrl,
                label = label,
                reserverCount = reserverCount
            )
        } else {
            // Absent fields keep their defaults through the synthetic default constructor.
            val localConstructor: Constructor<GameData> = this.constructorRef
                ?: GameData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    TrackUrlInfo::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter list in order: the 19 read values, then null
            // and false for the two trailing parameters, whose mask bits 19 and 20 stay set so
            // their defaults are used, then the mask and a null marker.
            result = localConstructor.newInstance(
                impId,
                appName,
                packageName,
                versionCode,
                versionName,
                appStatus,
                orderStatus,
                logoUrl,
                appDesc,
                developer,
                developerEn,
                deeplink,
                channelInfo,
                extraJson,
                pictureUrls,
                pictureType,
                commonTrackUrl,
                label,
                reserverCount,
                null,
                false,
                mask0,
                null
            )
        }
        // This runs after both construction paths, so the assignment applies whichever constructor
        // built the object.
        if (mOrderStatusSet) {
            result.mOrderStatus = mOrderStatus
        }
        return result.apply {
            // The elvis keeps the value set during construction when exposureStatus was missing
            // from the JSON.
            this.exposureStatus = exposureStatus ?: this.exposureStatus
        }
    }

    /**
     * Properties are written in the same order as the names in options; a null property still goes
     * through its nullable adapter, and whether its name appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GameData?) {
        // A null GameData throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("impId")
        nullableStringAdapter.toJson(writer, value_.impId)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("versionCode")
        nullableIntAdapter.toJson(writer, value_.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("appStatus")
        nullableStringAdapter.toJson(writer, value_.appStatus)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, value_.orderStatus)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("appDesc")
        nullableStringAdapter.toJson(writer, value_.appDesc)
        writer.name("developer")
        nullableStringAdapter.toJson(writer, value_.developer)
        writer.name("developerEn")
        nullableStringAdapter.toJson(writer, value_.developerEn)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.name("channelInfo")
        nullableStringAdapter.toJson(writer, value_.channelInfo)
        writer.name("extraJson")
        nullableStringAdapter.toJson(writer, value_.extraJson)
        writer.name("pictureUrls")
        nullableStringAdapter.toJson(writer, value_.pictureUrls)
        writer.name("pictureType")
        nullableStringAdapter.toJson(writer, value_.pictureType)
        writer.name("commonTrackUrl")
        nullableTrackUrlInfoAdapter.toJson(writer, value_.commonTrackUrl)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("reserverCount")
        nullableIntAdapter.toJson(writer, value_.reserverCount)
        // mOrderStatus and exposureStatus are written even though fromJson assigns them after
        // construction, so a round trip keeps both.
        writer.name("mOrderStatus")
        nullableIntAdapter.toJson(writer, value_.mOrderStatus)
        writer.name("exposureStatus")
        booleanAdapter.toJson(writer, value_.exposureStatus)
        writer.endObject()
    }
}
