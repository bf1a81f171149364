/*
 * Converts TrackingBean to and from JSON with Moshi, using one child adapter per value shape,
 * built once and shared by every property of that shape. fromJson matches each name against the
 * options table, and a name's position picks both its branch and the bit it clears in a presence
 * mask. Unknown names are skipped. If every defaulted property was present, the primary
 * constructor is called. Otherwise Kotlin's synthetic default-argument constructor is looked up by
 * reflection once, cached, and given the mask so that absent properties get their defaults. toJson
 * writes all 23 properties in options order.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for TrackingBean.
 */
@Suppress("SpellCheckingInspection")
class TrackingBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingBean>() {
    /**
     * Order matters here: a name's index is its when branch in fromJson and its bit (1 shl index)
     * in the presence mask. A new name belongs at the end, with a matching branch, bit,
     * constructor parameter type and updated all-present mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pid", "commons", "moduleName", "type", "url", "appId",
        "pkName", "requestId", "urlIndex", "adAppReport", "clickType",
        "position", "hotAbStyle", "promotionPurpose", "riskDevice", "linkType", "dataFrom",
        "appCategory", "secPackageName",
        "changeIndex", "introPic", "tpId", "isHonorMarket"
    )
    /**
     * Uses the boxed Integer type so a JSON null is accepted and read as null. This one adapter
     * serves pid, position, promotionPurpose, linkType, appCategory and changeIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pid")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "commons")
    /**
     * Non-null String adapter for moduleName, type, url, appId and pkName, so fromJson turns a
     * JSON null for any of them into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "moduleName")
    /**
     * Nullable counterpart, shared by requestId and every other String? property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "requestId")
    /**
     * Primitive int adapter for urlIndex, so a JSON null there is rejected instead of falling back
     * to 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "urlIndex")
    private val adAppReportAdapter: JsonAdapter<AdAppReport?> = moshi.adapter(AdAppReport::class.java, emptySet(), "adAppReport")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHonorMarket")
    @Volatile
    private var constructor: Constructor<TrackingBean>? = null

    /**
     * Values are checked only after the whole object is consumed, so the property order in the
     * JSON does not matter. A repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TrackingBean {
        reader.beginObject()
        // Each bit still set marks a property that was absent and takes its default value
        var result = -1
        // Locals start as null, with urlIndex at 0 only as a placeholder. For an absent property
        // the placeholder is ignored, because that property's mask bit stays set.
        var pid: Int? = null
        var commons: List<String>? = null
        var moduleName: String? = null
        var type: String? = null
        var url: String? = null
        var appId: String? = null
        var pkName: String? = null
        var requestId: String? = null
        var urlIndex = 0
        var adAppReport: AdAppReport? = null
        var clickType: String? = null
        var position: Int? = null
        var promotionPurpose: Int? = null
        var linkType: Int? = null
        var appCategory: Int? = null
        var changeIndex: Int? = null
        var hotAbStyle: String? = null
        var riskDevice: String? = null
        var dataFrom: String? = null
        var secPackageName: String? = null
        var introPic: String? = null
        var tpId: String? = null
        var isHonorMarket: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null still clears the bit, so the property becomes null rather than its
                // default. Every nullable property's default is null anyway.
                0 -> { pid = nullableIntAdapter.fromJson(reader); result = result and 0x1.inv() }
                1 -> { commons = nullableListOfStringAdapter.fromJson(reader); result = result and 0x2.inv() }
                2 -> { moduleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "moduleName", "moduleName", reader); result = result and 0x4.inv() }
                // type clears no bit because it has no default. Its absence is caught by
                // missingProperty when the bean is built.
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                4 -> { url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader); result = result and 0x10.inv() }
                5 -> { appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appId", "appId", reader); result = result and 0x20.inv() }
                6 -> { pkName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pkName", "pkName", reader); result = result and 0x40.inv() }
                7 -> { requestId = nullableStringAdapter.fromJson(reader); result = result and 0x80.inv() }
                8 -> { urlIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urlIndex", "urlIndex", reader); result = result and 0x100.inv() }
                9 -> { adAppReport = adAppReportAdapter.fromJson(reader); result = result and 0x200.inv() }
                10 -> { clickType = nullableStringAdapter.fromJson(reader); result = result and 0x400.inv() }
                11 -> { position = nullableIntAdapter.fromJson(reader); result = result and 0x800.inv() }
                12 -> { hotAbStyle = nullableStringAdapter.fromJson(reader); result = result and 0x1000.inv() }
                13 -> { promotionPurpose = nullableIntAdapter.fromJson(reader); result = result and 0x2000.inv() }
                14 -> { riskDevice = nullableStringAdapter.fromJson(reader); result = result and 0x4000.inv() }
                15 -> { linkType = nullableIntAdapter.fromJson(reader); result = result and 0x8000.inv() }
                16 -> { dataFrom = nullableStringAdapter.fromJson(reader); result = result and 0x10000.inv() }
                17 -> { appCategory = nullableIntAdapter.fromJson(reader); result = result and 0x20000.inv() }
                18 -> { secPackageName = nullableStringAdapter.fromJson(reader); result = result and 0x40000.inv() }
                19 -> { changeIndex = nullableIntAdapter.fromJson(reader); result = result and 0x80000.inv() }
                20 -> { introPic = nullableStringAdapter.fromJson(reader); result = result and 0x100000.inv() }
                21 -> { tpId = nullableStringAdapter.fromJson(reader); result = result and 0x200000.inv() }
                22 -> { isHonorMarket = nullableBooleanAdapter.fromJson(reader); result = result and 0x400000.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }

        // The all-present value 0xff800008 is bit 3 (type, never cleared) plus bits 23-31, which
        // no name uses. Example: JSON holding only type and url leaves result = 0xffffffef, so the
        // reflective path runs and the other 21 properties take their defaults.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly
        if (result == 0xff800008.toInt()) {
            // The !! operators cannot fail here: reaching this point means each of those
            // properties was read, and their branches reject null.
            return TrackingBean(pid, commons, moduleName!!,
                type ?: throw Util.missingProperty("type", "type", reader), url!!,
                appId!!, pkName!!, requestId, urlIndex, adAppReport, clickType, position,
                hotAbStyle, promotionPurpose, riskDevice, linkType, dataFrom, appCategory,
                secPackageName, changeIndex, introPic, tpId, isHonorMarket)
        }

        var localConstructor = constructor
        if (localConstructor == null) {
            // The parameters are the 23 property types in declaration order, then the int mask and
            // the DefaultConstructorMarker that Kotlin adds for default arguments. Any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            localConstructor = TrackingBean::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, AdAppReport::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructor = localConstructor
        }
        // Passing result makes the constructor swap in the declared default for every argument
        // whose bit is still set, and the trailing null fills the marker slot. type is still
        // checked first, so a missing type fails on this path too.
        return localConstructor.newInstance(pid, commons, moduleName, type ?: throw Util.missingProperty("type", "type", reader),
            url, appId, pkName, requestId, urlIndex, adAppReport, clickType, position,
            hotAbStyle, promotionPurpose, riskDevice, linkType, dataFrom,
            appCategory, secPackageName, changeIndex, introPic, tpId, isHonorMarket, result, null)
    }

    override fun toJson(writer: JsonWriter, value: TrackingBean?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()
            // A null property value is written as a JSON null, which Moshi's JsonWriter drops
            // along with its name unless serializeNulls is enabled.
            name("pid"); nullableIntAdapter.toJson(this, value.pid)
            name("commons"); nullableListOfStringAdapter.toJson(this, value.commons)
            name("moduleName"); stringAdapter.toJson(this, value.moduleName)
            name("type"); stringAdapter.toJson(this, value.type)
            name("url"); stringAdapter.toJson(this, value.url)
            name("appId"); stringAdapter.toJson(this, value.appId)
            name("pkName"); stringAdapter.toJson(this, value.pkName)
            name("requestId"); nullableStringAdapter.toJson(this, value.requestId)
            name("urlIndex"); intAdapter.toJson(this, value.urlIndex)
            name("adAppReport"); adAppReportAdapter.toJson(this, value.adAppReport)
            name("clickType"); nullableStringAdapter.toJson(this, value.clickType)
            name("position"); nullableIntAdapter.toJson(this, value.position)
            name("hotAbStyle"); nullableStringAdapter.toJson(this, value.hotAbStyle)
            name("promotionPurpose"); nullableIntAdapter.toJson(this, value.promotionPurpose)
            name("riskDevice"); nullableStringAdapter.toJson(this, value.riskDevice)
            name("linkType"); nullableIntAdapter.toJson(this, value.linkType)
            name("dataFrom"); nullableStringAdapter.toJson(this, value.dataFrom)
            name("appCategory"); nullableIntAdapter.toJson(this, value.appCategory)
            name("secPackageName"); nullableStringAdapter.toJson(this, value.secPackageName)
            name("changeIndex"); nullableIntAdapter.toJson(this, value.changeIndex)
            name("introPic"); nullableStringAdapter.toJson(this, value.introPic)
            name("tpId"); nullableStringAdapter.toJson(this, value.tpId)
            name("isHonorMarket"); nullableBooleanAdapter.toJson(this, value.isHonorMarket)
            endObject()
        }
    }

    /**
     * This fixed label is what the adapter returns when it is converted to a string.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TrackingBean)"
}
