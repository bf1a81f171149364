/*
 * Converts JSON objects to and from TagGameInfo with Moshi, handling nineteen named keys. fromJson
 * matches each key against the options table and decodes its value with one of the typed delegate
 * adapters built in the constructor. It records each key it sees as a cleared bit in a mask. That
 * mask then decides between calling the plain constructor and calling a defaults constructor that
 * is looked up by reflection and cached in constructorRef. toJson writes the same nineteen keys
 * back through the same delegates.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagGameInfoJsonAdapter (
    moshi: Moshi
) : JsonAdapter<TagGameInfo>() {

    /**
     * Each name's position here is the index selectName returns, and fromJson's branches and mask
     * bits depend on it: index n clears bit n. Inserting or reordering a name therefore means
     * renumbering the branches and mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "impId", "packageName", "versionName", "versionCode", "appStatus", "orderStatus",
        "logoUrl", "developer", "developerEn", "deeplink", "channelInfo", "extraJson",
        "commonTrackUrl", "ecpm", "snapShoot", "label", "reserveCount", "saleInfo",
        "gameItemDisplay"
    )

    /**
     * One String adapter handles all twelve string keys and one Int adapter serves both
     * versionCode and reserveCount. The boxed Integer and Float types are requested so that these
     * delegates accept null values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "impId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "versionCode")
    private val nullableCommonTrackUrlAdapter: JsonAdapter<CommonTrackUrl?> = moshi.adapter(CommonTrackUrl::class.java, emptySet(), "commonTrackUrl")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "ecpm")
    private val nullableSnapShotAdapter: JsonAdapter<SnapShot?> = moshi.adapter(SnapShot::class.java, emptySet(), "snapShoot")
    private val nullableGameSaleInfoAdapter: JsonAdapter<GameSaleInfo?> = moshi.adapter(GameSaleInfo::class.java, emptySet(), "saleInfo")
    private val nullableTagGameItemDisplayAdapter: JsonAdapter<TagGameItemDisplay?> = moshi.adapter(TagGameItemDisplay::class.java, emptySet(), "gameItemDisplay")

    @Volatile
    private var constructorRef: Constructor<TagGameInfo>? = null

    override fun fromJson(reader: JsonReader): TagGameInfo? {
        var impId: String? = null; var packageName: String? = null; var versionName: String? = null
        var versionCode: Int? = null; var appStatus: String? = null; var orderStatus: String? = null
        var logoUrl: String? = null; var developer: String? = null; var developerEn: String? = null
        var deeplink: String? = null; var channelInfo: String? = null; var extraJson: String? = null
        var commonTrackUrl: CommonTrackUrl? = null; var ecpm: Float? = null; var snapShoot: SnapShot? = null
        var label: String? = null; var reserveCount: Int? = null; var saleInfo: GameSaleInfo? = null
        var gameItemDisplay: TagGameItemDisplay? = null

        // Starts with all 32 bits set, and reading key n clears bit n even when its value is JSON
        // null. An explicit null therefore replaces the default, while an absent key keeps it.
        // Example: a body with only impId and ecpm gives -1 and ~1 and ~8192 = -8194.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, both name and value. A repeated key overwrites the earlier
            // value and clears the same bit again, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> { impId = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { packageName = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { versionName = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { versionCode = nullableIntAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { appStatus = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { orderStatus = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { logoUrl = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { developer = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { developerEn = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { deeplink = nullableStringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { channelInfo = nullableStringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { extraJson = nullableStringAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { commonTrackUrl = nullableCommonTrackUrlAdapter.fromJson(reader); mask = mask and 4096.inv() }
                13 -> { ecpm = nullableFloatAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { snapShoot = nullableSnapShotAdapter.fromJson(reader); mask = mask and 16384.inv() }
                // These literals equal ~32768, ~65536, ~131072 and ~262144, clearing bits 15 to 18
                // like the .inv() forms above.
                15 -> { label = nullableStringAdapter.fromJson(reader); mask = mask and -32769 }
                16 -> { reserveCount = nullableIntAdapter.fromJson(reader); mask = mask and -65537 }
                17 -> { saleInfo = nullableGameSaleInfoAdapter.fromJson(reader); mask = mask and -131073 }
                18 -> { gameItemDisplay = nullableTagGameItemDisplayAdapter.fromJson(reader); mask = mask and -262145 }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All 19 JSON fields present: the remaining constructor parameters keep their defaults
        if (mask == 0xFFF80000.toInt()) return TagGameInfo(
            impId, packageName, versionName, versionCode, appStatus, orderStatus,
            logoUrl, developer, developerEn, deeplink, channelInfo, extraJson,
            commonTrackUrl, ecpm, snapShoot, label, reserveCount, saleInfo,
            gameItemDisplay
        )

        // Looks up the Kotlin defaults constructor, which takes the 24 TagGameInfo parameters,
        // then an int mask, then the marker class. The 24 parameters are the 19 JSON ones plus
        // five more that are never read here. Int and Boolean use object types to match the boxed
        // parameters, while the mask slot is primitive int.
        val localConstructor = constructorRef ?: TagGameInfo::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            CommonTrackUrl::class.java, Float::class.javaObjectType, SnapShot::class.java,
            String::class.java, Int::class.javaObjectType, GameSaleInfo::class.java,
            TagGameItemDisplay::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Passes null for the five extra parameters and relies on the mask: bits 19 and up are
        // still set, so those five take their defaults, as does every key that never appeared.
        // With the -8194 example, only impId and ecpm keep their read values. The trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            impId, packageName, versionName, versionCode, appStatus, orderStatus,
            logoUrl, developer, developerEn, deeplink, channelInfo, extraJson,
            commonTrackUrl, ecpm, snapShoot, label, reserveCount, saleInfo,
            gameItemDisplay, null, null, null, null, null, mask, null
        )
    }

    /**
     * Writes all 19 keys in the same order as options, even for null properties; whether nulls
     * appear in the output depends on the writer's serializeNulls setting. The five extra
     * constructor properties are never written, so after a round trip they come back as their
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value: TagGameInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("impId")
        nullableStringAdapter.toJson(writer, value.impId)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value.versionName)
        writer.name("versionCode")
        nullableIntAdapter.toJson(writer, value.versionCode)
        writer.name("appStatus")
        nullableStringAdapter.toJson(writer, value.appStatus)
        writer.name("orderStatus")
        nullableStringAdapter.toJson(writer, value.orderStatus)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("developer")
        nullableStringAdapter.toJson(writer, value.developer)
        writer.name("developerEn")
        nullableStringAdapter.toJson(writer, value.developerEn)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("channelInfo")
        nullableStringAdapter.toJson(writer, value.channelInfo)
        writer.name("extraJson")
        nullableStringAdapter.toJson(writer, value.extraJson)
        writer.name("commonTrackUrl")
        nullableCommonTrackUrlAdapter.toJson(writer, value.commonTrackUrl)
        writer.name("ecpm")
        nullableFloatAdapter.toJson(writer, value.ecpm)
        writer.name("snapShoot")
        nullableSnapShotAdapter.toJson(writer, value.snapShoot)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("reserveCount")
        nullableIntAdapter.toJson(writer, value.reserveCount)
        writer.name("saleInfo")
        nullableGameSaleInfoAdapter.toJson(writer, value.saleInfo)
        writer.name("gameItemDisplay")
        nullableTagGameItemDisplayAdapter.toJson(writer, value.gameItemDisplay)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TagGameInfo)"
}
