/*
 * Converts HomeHotSearchReq to and from a JSON object with Moshi, using value adapters fetched
 * once from the Moshi instance passed in. Reading puts each field into a local variable and uses a
 * bit mask to note which constructor parameters with defaults were seen. It then builds the object
 * with the plain constructor when every defaulted field was seen. Otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached in a volatile field. Writing emits all
 * seventeen fields under the same JSON names in a fixed order and rejects a null object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeHotSearchReqJsonAdapter(moshi: Moshi) : JsonAdapter<HomeHotSearchReq>() {
    /**
     * The order matters: selectName returns a name's position in this list, and both the when
     * branches in fromJson and the mask bit each branch clears are keyed by that position, so
     * inserting a name shifts every index after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPersonalizedClosed",
            "cityName", "cityCode", "isRecommend", "deviceMode", "tInfo", "oaidSwitchList",
            "supportedSelfHotList", "supportActivationAd", "supportGameHotList",
            "supportCloudComponent", "cloudComp", "supportGameOrder", "supportGameTrack",
            "honorMarketInstalled", "hasInstallerSdk", "expParam")

    /**
     * One adapter per value type is shared by every field of that type, so this one serves all
     * four Boolean fields. The name argument only labels lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isPersonalizedClosed")

    /**
     * Shared by cityName and cityCode. Both are non-null, so fromJson checks each read for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cityName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "deviceMode")

    private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
            moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

    /**
     * Built from the parameterized type List<SettingCpBean>, so each element goes through Moshi's
     * adapter for SettingCpBean.
     */
    private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
            emptySet(), "oaidSwitchList")

    /**
     * Kept apart from stringAdapter because supportCloudComponent is nullable, and its reads are
     * stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "supportCloudComponent")

    private val nullableCloudCompReqAdapter: JsonAdapter<HomeHotSearchReq.CloudCompReq?> =
            moshi.adapter(HomeHotSearchReq.CloudCompReq::class.java, emptySet(),
            "cloudComp")

    private val nullableExpParamAdapter: JsonAdapter<ExpParam?> =
            moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

    @Volatile
    private var constructorRef: Constructor<HomeHotSearchReq>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HomeHotSearchReq)"

    override fun fromJson(reader: JsonReader): HomeHotSearchReq {
        // For isPersonalizedClosed, supportedSelfHotList and supportGameHotList, null means "not
        // seen yet". These are required, so construction throws missingProperty if they stay null.
        var isPersonalizedClosed: Boolean? = null
        var cityName: String? = null
        var cityCode: String? = null
        // Primitive locals start at false or 0 only as placeholders. While a field's mask bit is
        // still set, the defaults constructor ignores the passed value and uses the declared
        // default.
        var isRecommend: Boolean = false
        var deviceMode: Int = 0
        var tInfo: TerminalInfo? = null
        var oaidSwitchList: List<SettingCpBean>? = null
        var supportedSelfHotList: Boolean? = null
        var supportActivationAd: Int = 0
        var supportGameHotList: Boolean? = null
        var supportCloudComponent: String? = null
        var cloudComp: HomeHotSearchReq.CloudCompReq? = null
        var supportGameOrder: Int = 0
        var supportGameTrack: Int = 0
        var honorMarketInstalled: Int = 0
        var hasInstallerSdk: Int = 0
        var expParam: ExpParam? = null
        // Starts with all bits set. Each branch for a parameter with a default clears bit n, where
        // n is that parameter's position, once its name is read. Bits 0, 7, 9 and 10 are never
        // cleared here.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null field throws unexpectedNull at once. An absent field
                // is only caught after the object ends.
                0 ->
                isPersonalizedClosed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPersonalizedClosed", "isPersonalizedClosed", reader)
                1 -> {
                    cityName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cityName", "cityName", reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cityCode", "cityCode", reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    isRecommend = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isRecommend", "isRecommend", reader)

                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    deviceMode = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deviceMode", "deviceMode", reader)

                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 16.inv()
                }
                // An explicit JSON null still clears the bit, so the constructor gets null instead
                // of the default for tInfo.
                5 -> {
                    tInfo = nullableTerminalInfoAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 64.inv()
                }
                // No mask update here. Like isPersonalizedClosed and supportGameHotList, this
                // field has no default and is checked with missingProperty at construction.
                7 ->
                    supportedSelfHotList = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportedSelfHotList", "supportedSelfHotList", reader)

                8 -> {
                    supportActivationAd = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportActivationAd", "supportActivationAd", reader)

                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 256.inv()
                }
                9 ->
                    supportGameHotList = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportGameHotList", "supportGameHotList", reader)

                10 -> {
                    supportCloudComponent = nullableStringAdapter.fromJson(reader)

                }
                11 -> {
                    cloudComp = nullableCloudCompReqAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    supportGameOrder = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportGameOrder", "supportGameOrder", reader)

                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    supportGameTrack = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("supportGameTrack", "supportGameTrack", reader)

                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    honorMarketInstalled = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("honorMarketInstalled", "honorMarketInstalled", reader)

                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    hasInstallerSdk = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("hasInstallerSdk", "hasInstallerSdk", reader)

                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    expParam = nullableExpParamAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 65536.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume the whole pair, including nested
                    // objects or arrays, so unrecognised fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffe0681 has bits 0, 7, 9, 10 and 17 and up set, and bits 1 to 6, 8 and 11 to 16
        // cleared, which is exactly the state after every defaulted field was read. For example, a
        // body without cityCode leaves bit 2 set, so mask0 becomes 0xfffe0685 and the else branch
        // runs. The casts of cityName and cityCode hold on this path because their bits are
        // cleared only after a non-null read.
        if (mask0 == 0xfffe0681.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeHotSearchReq(
                isPersonalizedClosed = isPersonalizedClosed ?:
                throw Util.missingProperty("isPersonalizedClosed", "isPersonalizedClosed", reader),
                cityName = cityName as String,
                cityCode = cityCode as String,
                isRecommend = isRecommend,
                deviceMode = deviceMode,
                tInfo = tInfo,
                oaidSwitchList = oaidSwitchList,
                supportedSelfHotList = supportedSelfHotList ?:
                throw Util.missingProperty("supportedSelfHotList", "supportedSelfHotList", reader),
                supportActivationAd = supportActivationAd,
                supportGameHotList = supportGameHotList ?:
                throw Util.missingProperty("supportGameHotList", "supportGameHotList", reader),
                supportCloudComponent = supportCloudComponent,
                cloudComp = cloudComp,
                supportGameOrder = supportGameOrder,
                supportGameTrack = supportGameTrack,
                honorMarketInstalled = honorMarketInstalled,
                hasInstallerSdk = hasInstallerSdk,
                expParam = expParam
            )
        } else {
            // Reflection with nulls for defaults is required.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val constructorRef = this.constructorRef ?:
            (HomeHotSearchReq::class.java.getDeclaredConstructor(Boolean::class.java,
                    String::class.java, String::class.java, Boolean::class.java,
                    Int::class.java, TerminalInfo::class.java,
                    List::class.java, Boolean::class.java, Int::class.java,
                    Boolean::class.java, String::class.java,
                    HomeHotSearchReq.CloudCompReq::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Int::class.java, ExpParam::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            // The synthetic constructor takes the seventeen values, then the int mask, then a
            // marker argument passed as null. For each set bit, Kotlin replaces the passed
            // placeholder with that parameter's default. For example, with bit 2 set, the null
            // cityCode is replaced by the default. The required Booleans are still checked before
            // the call.
            return constructorRef.newInstance(
                isPersonalizedClosed ?:
                throw Util.missingProperty("isPersonalizedClosed", "isPersonalizedClosed", reader),
                cityName,
                cityCode,
                isRecommend,
                deviceMode,
                tInfo,
                oaidSwitchList,
                supportedSelfHotList ?:
                throw Util.missingProperty("supportedSelfHotList", "supportedSelfHotList", reader),
                supportActivationAd,
                supportGameHotList ?:
                throw Util.missingProperty("supportGameHotList", "supportGameHotList", reader),
                supportCloudComponent,
                cloudComp,
                supportGameOrder,
                supportGameTrack,
                honorMarketInstalled,
                hasInstallerSdk,
                expParam,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, req: HomeHotSearchReq?) {
        if (req == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Names and order match options. Nullable fields go through adapters that write JSON null.
        // Whether such a pair is kept depends on the writer's serializeNulls setting; when it is
        // dropped, reading it back applies the declared default instead of null.
        writer.beginObject()
        writer.name("isPersonalizedClosed")
        booleanAdapter.toJson(writer, req.isPersonalizedClosed)
        writer.name("cityName")
        stringAdapter.toJson(writer, req.cityName)
        writer.name("cityCode")
        stringAdapter.toJson(writer, req.cityCode)
        writer.name("isRecommend")
        booleanAdapter.toJson(writer, req.isRecommend)
        writer.name("deviceMode")
        intAdapter.toJson(writer, req.deviceMode)
        writer.name("tInfo")
        nullableTerminalInfoAdapter.toJson(writer, req.tInfo)
        writer.name("oaidSwitchList")
        nullableListOfSettingCpBeanAdapter.toJson(writer, req.oaidSwitchList)
        writer.name("supportedSelfHotList")
        booleanAdapter.toJson(writer, req.supportedSelfHotList)
        writer.name("supportActivationAd")
        intAdapter.toJson(writer, req.supportActivationAd)
        writer.name("supportGameHotList")
        booleanAdapter.toJson(writer, req.supportGameHotList)
        writer.name("supportCloudComponent")
        nullableStringAdapter.toJson(writer, req.supportCloudComponent)
        writer.name("cloudComp")
        nullableCloudCompReqAdapter.toJson(writer, req.cloudComp)
        writer.name("supportGameOrder")
        intAdapter.toJson(writer, req.supportGameOrder)
        writer.name("supportGameTrack")
        intAdapter.toJson(writer, req.supportGameTrack)
        writer.name("honorMarketInstalled")
        intAdapter.toJson(writer, req.honorMarketInstalled)
        writer.name("hasInstallerSdk")
        intAdapter.toJson(writer, req.hasInstallerSdk)
        writer.name("expParam")
        nullableExpParamAdapter.toJson(writer, req.expParam)
        writer.endObject()
    }
}
