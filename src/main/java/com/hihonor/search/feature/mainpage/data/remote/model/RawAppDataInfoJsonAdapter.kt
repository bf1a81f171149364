/*
 * Maps RawAppDataInfo to and from JSON objects with Moshi. Reading matches each key against a
 * fixed name table, keeps each value in a local and clears that key's bit in a mask, so after the
 * object ends the mask shows which defaultable keys were present. When all of them were seen, the
 * primary constructor is called directly. Otherwise the Kotlin defaults constructor is looked up
 * once by reflection, cached, and given the mask so that absent properties take their declared
 * defaults. Writing emits the same nineteen keys in the same order through the shared value
 * adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RawAppDataInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RawAppDataInfo>() {
    /**
     * Positions in this table are the indices selectName returns in fromJson and also the bit
     * positions in the mask. Reordering keys would need matching changes to both the when branches
     * and the bit constants; for example, "icon" is index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId",
        "packageName",
        "appName",
        "description",
        "developerName",
        "versionCode",
        "versionName",
        "icon",
        "secCategory",
        "thirdCategory",
        "size",
        "sizeDesc",
        "downloads",
        "downloadDesc",
        "releaseDate",
        "memo",
        "downloadParam",
        "clickWapUrl",
        "clickDeepLink"
    )

    /**
     * One adapter serves all seventeen string properties; the trailing name argument only labels
     * the property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * The boxed Long type lets a JSON null or an absent "size" be held as null rather than as a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "size")

    private val nullableDownloadParamInfoAdapter: JsonAdapter<DownloadParamInfo?> =
        moshi.adapter(DownloadParamInfo::class.java, emptySet(), "downloadParam")

    /**
     * Holds the defaults constructor, filled on the first read that misses a key. Volatile makes
     * the stored reference visible to other threads; two threads racing here both look up the same
     * constructor, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<RawAppDataInfo>? = null

    /**
     * A capacity of 36 is exactly the length of "GeneratedJsonAdapter(RawAppDataInfo)": 21 + 14 +
     * 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("RawAppDataInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RawAppDataInfo {
        var appId: String? = null
        var packageName: String? = null
        var appName: String? = null
        var description: String? = null
        var developerName: String? = null
        var versionCode: String? = null
        var versionName: String? = null
        var icon: String? = null
        var secCategory: String? = null
        var thirdCategory: String? = null
        var size: Long? = null
        var sizeDesc: String? = null
        var downloads: String? = null
        var downloadDesc: String? = null
        var releaseDate: String? = null
        var memo: String? = null
        var downloadParam: DownloadParamInfo? = null
        var clickWapUrl: String? = null
        var clickDeepLink: String? = null
        // Starts with all 32 bits set. Each recognized defaultable key clears bit (1 shl index),
        // so a bit that is still set means "use the default" for that parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped along with their values, including nested
                    // objects or arrays, so unknown fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice is read twice; the later value wins and the bit stays
                // cleared. An explicit JSON null also clears the bit, so presence, not a non-null
                // value, decides whether the default applies.
                0 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                // developerName and versionCode have no default in RawAppDataInfo, so no bit
                // tracks them. If their keys are missing, the locals stay null, which is a valid
                // value for these nullable parameters.
                4 -> developerName = nullableStringAdapter.fromJson(reader)
                5 -> versionCode = nullableStringAdapter.fromJson(reader)
                6 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    secCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    thirdCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    size = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    sizeDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    downloads = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    downloadDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    memo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    downloadParam = nullableDownloadParamInfoAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    clickWapUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    clickDeepLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for the
        // caller.
        reader.endObject()

        // 0xFFF80030 keeps bits 19–31 (no parameter) and bits 4 and 5 (developerName, versionCode)
        // set, with bits 0–3 and 6–18 cleared. That means every defaultable key was present. For
        // example, an object without "icon" leaves bit 7 set, giving 0xFFF800B0, which falls
        // through to the reflective path.
        if (mask == 0xFFF80030.toInt()) {
            return RawAppDataInfo(
                appId = appId,
                packageName = packageName,
                appName = appName,
                description = description,
                developerName = developerName,
                versionCode = versionCode,
                versionName = versionName,
                icon = icon,
                secCategory = secCategory,
                thirdCategory = thirdCategory,
                size = size,
                sizeDesc = sizeDesc,
                downloads = downloads,
                downloadDesc = downloadDesc,
                releaseDate = releaseDate,
                memo = memo,
                downloadParam = downloadParam,
                clickWapUrl = clickWapUrl,
                clickDeepLink = clickDeepLink
            )
        }

        var constructor = constructorRef
        if (constructor == null) {
            // The defaults constructor takes the nineteen property types in declaration order,
            // then one Int bitmask (enough bits for nineteen parameters) and a marker parameter.
            // size is matched as a boxed Long.
            constructor = RawAppDataInfo::class.java.getDeclaredConstructor(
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
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                DownloadParamInfo::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }

        // Arguments must follow the same order as the parameter types above. The mask tells the
        // constructor which arguments to replace with defaults, and the trailing null fills the
        // marker slot.
        return constructor.newInstance(
            appId,
            packageName,
            appName,
            description,
            developerName,
            versionCode,
            versionName,
            icon,
            secCategory,
            thirdCategory,
            size,
            sizeDesc,
            downloads,
            downloadDesc,
            releaseDate,
            memo,
            downloadParam,
            clickWapUrl,
            clickDeepLink,
            mask,
            null
        )
    }

    /**
     * A null value is rejected here; callers that need to write null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RawAppDataInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the order of options, including null properties; whether
        // nulls actually appear in the output is left to the writer's settings.
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value.packageName)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("developerName")
        nullableStringAdapter.toJson(writer, value.developerName)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value.versionName)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("secCategory")
        nullableStringAdapter.toJson(writer, value.secCategory)
        writer.name("thirdCategory")
        nullableStringAdapter.toJson(writer, value.thirdCategory)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value.size)
        writer.name("sizeDesc")
        nullableStringAdapter.toJson(writer, value.sizeDesc)
        writer.name("downloads")
        nullableStringAdapter.toJson(writer, value.downloads)
        writer.name("downloadDesc")
        nullableStringAdapter.toJson(writer, value.downloadDesc)
        writer.name("releaseDate")
        nullableStringAdapter.toJson(writer, value.releaseDate)
        writer.name("memo")
        nullableStringAdapter.toJson(writer, value.memo)
        writer.name("downloadParam")
        nullableDownloadParamInfoAdapter.toJson(writer, value.downloadParam)
        writer.name("clickWapUrl")
        nullableStringAdapter.toJson(writer, value.clickWapUrl)
        writer.name("clickDeepLink")
        nullableStringAdapter.toJson(writer, value.clickDeepLink)
        writer.endObject()
    }
}
