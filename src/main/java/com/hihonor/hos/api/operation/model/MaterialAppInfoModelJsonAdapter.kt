/*
 * Converts MaterialAppInfoModel to and from JSON objects for Moshi. The constructor resolves three
 * child adapters once from the Moshi instance, and both directions share them: one for the 25
 * string properties, one for downloadParam and one for the permission list. fromJson matches each
 * key against a fixed name table and holds values in locals, each with a presence flag. Only after
 * the object closes does it build the model and copy in the fields that appeared. toJson walks the
 * same 27 properties in the same order and calls writer.name for each of them.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes a Moshi instance only to resolve the child adapters below; it is a plain constructor
 * parameter, so no reference to it is kept afterwards.
 */
public class MaterialAppInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaterialAppInfoModel>() {
    /**
     * selectName returns the position of a key in this table, and the branches 0 to 26 in fromJson
     * rely on that exact order. For example, "downloadParam" is position 10 and "permission" is
     * 17. Inserting or reordering a name here without renumbering the branches would route values
     * into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adDeepLink", "adWapUrl", "appId",
        "appName", "clickDeepLink", "clickWapUrl", "description", "developerName", "downloadDesc",
        "downloadLink", "downloadParam", "downloads", "icon", "memo", "openUrl", "packageName",
        "packageType", "permission", "privacyUrl", "releaseDate", "secCategory", "size",
        "sizeDesc", "stars", "thirdCategory", "versionCode", "versionName")

    /**
     * One String adapter serves all 25 string properties. Moshi's string reading also accepts a
     * JSON number and returns its text, so "versionCode": 12 is stored as "12". The "adDeepLink"
     * argument labels the field in Moshi's error text if the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adDeepLink")

    /**
     * Resolves whatever adapter Moshi has registered or can build for DownloadParamModel, so
     * parsing rules for that nested object belong to that adapter, not this one.
     */
    private val nullableDownloadParamModelAdapter: JsonAdapter<DownloadParamModel?> =
        moshi.adapter(DownloadParamModel::class.java, emptySet(), "downloadParam")

    /**
     * Types.newParameterizedType builds the full List<PermissionModel> type. Moshi then picks a
     * collection adapter that reads a JSON array and uses the PermissionModel adapter for each
     * element; passing the bare List class would lose the element type to erasure.
     */
    private val nullableListOfPermissionModelAdapter: JsonAdapter<List<PermissionModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PermissionModel::class.java),
            emptySet(), "permission")

    /**
     * Reads one JSON object and returns a new, non-null model. The reader must be positioned at an
     * object, because beginObject fails on any other token, including a top-level JSON null; a
     * null payload therefore needs a nullSafe() wrapper around this adapter.
     */
    public override fun fromJson(reader: JsonReader): MaterialAppInfoModel {
        var adDeepLink: String? = null
        var adWapUrl: String? = null
        var appId: String? = null
        var appName: String? = null
        var clickDeepLink: String? = null
        var clickWapUrl: String? = null
        var description: String? = null
        var developerName: String? = null
        var downloadDesc: String? = null
        var downloadLink: String? = null
        var downloadParam: DownloadParamModel? = null
        var downloads: String? = null
        var icon: String? = null
        var memo: String? = null
        var openUrl: String? = null
        var packageName: String? = null
        var packageType: String? = null
        var permission: List<PermissionModel>? = null
        var privacyUrl: String? = null
        var releaseDate: String? = null
        var secCategory: String? = null
        var size: String? = null
        var sizeDesc: String? = null
        var stars: String? = null
        var thirdCategory: String? = null
        var versionCode: String? = null
        var versionName: String? = null
        // Each flag records that its key was seen, even when its value was JSON null. The copy
        // step after the loop assigns only flagged properties, so keys missing from the payload
        // keep whatever the model's constructor set. For every current property that value is
        // null, so today a JSON null and a missing key end in the same state.
        var adDeepLinkSet: Boolean = false
        var adWapUrlSet: Boolean = false
        var appIdSet: Boolean = false
        var appNameSet: Boolean = false
        var clickDeepLinkSet: Boolean = false
        var clickWapUrlSet: Boolean = false
        var descriptionSet: Boolean = false
        var developerNameSet: Boolean = false
        var downloadDescSet: Boolean = false
        var downloadLinkSet: Boolean = false
        var downloadParamSet: Boolean = false
        var downloadsSet: Boolean = false
        var iconSet: Boolean = false
        var memoSet: Boolean = false
        var openUrlSet: Boolean = false
        var packageNameSet: Boolean = false
        var packageTypeSet: Boolean = false
        var permissionSet: Boolean = false
        var privacyUrlSet: Boolean = false
        var releaseDateSet: Boolean = false
        var secCategorySet: Boolean = false
        var sizeSet: Boolean = false
        var sizeDescSet: Boolean = false
        var starsSet: Boolean = false
        var thirdCategorySet: Boolean = false
        var versionCodeSet: Boolean = false
        var versionNameSet: Boolean = false
        // Each pass of the loop consumes one name and its value, so when hasNext turns false the
        // reader sits at the closing brace for endObject.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the local and wins:
            // {"appId":"a","appId":"b"} yields appId "b".
            when (reader.selectName(options)) {
                0 -> {
                    adDeepLink = nullableStringAdapter.fromJson(reader)
                    adDeepLinkSet = true
                }

                1 -> {
                    adWapUrl = nullableStringAdapter.fromJson(reader)
                    adWapUrlSet = true
                }

                2 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    appIdSet = true
                }

                3 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }

                4 -> {
                    clickDeepLink = nullableStringAdapter.fromJson(reader)
                    clickDeepLinkSet = true
                }

                5 -> {
                    clickWapUrl = nullableStringAdapter.fromJson(reader)
                    clickWapUrlSet = true
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }

                7 -> {
                    developerName = nullableStringAdapter.fromJson(reader)
                    developerNameSet = true
                }

                8 -> {
                    downloadDesc = nullableStringAdapter.fromJson(reader)
                    downloadDescSet = true
                }

                9 -> {
                    downloadLink = nullableStringAdapter.fromJson(reader)
                    downloadLinkSet = true
                }

                10 -> {
                    downloadParam = nullableDownloadParamModelAdapter.fromJson(reader)
                    downloadParamSet = true
                }

                11 -> {
                    downloads = nullableStringAdapter.fromJson(reader)
                    downloadsSet = true
                }

                12 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    iconSet = true
                }

                13 -> {
                    memo = nullableStringAdapter.fromJson(reader)
                    memoSet = true
                }

                14 -> {
                    openUrl = nullableStringAdapter.fromJson(reader)
                    openUrlSet = true
                }

                15 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    packageNameSet = true
                }

                16 -> {
                    packageType = nullableStringAdapter.fromJson(reader)
                    packageTypeSet = true
                }

                17 -> {
                    // An empty JSON array yields an empty list, which differs from a JSON null or
                    // a missing key; both of those leave permission null.
                    permission = nullableListOfPermissionModelAdapter.fromJson(reader)
                    permissionSet = true
                }

                18 -> {
                    privacyUrl = nullableStringAdapter.fromJson(reader)
                    privacyUrlSet = true
                }

                19 -> {
                    releaseDate = nullableStringAdapter.fromJson(reader)
                    releaseDateSet = true
                }

                20 -> {
                    secCategory = nullableStringAdapter.fromJson(reader)
                    secCategorySet = true
                }

                21 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    sizeSet = true
                }

                22 -> {
                    sizeDesc = nullableStringAdapter.fromJson(reader)
                    sizeDescSet = true
                }

                23 -> {
                    stars = nullableStringAdapter.fromJson(reader)
                    starsSet = true
                }

                24 -> {
                    thirdCategory = nullableStringAdapter.fromJson(reader)
                    thirdCategorySet = true
                }

                25 -> {
                    versionCode = nullableStringAdapter.fromJson(reader)
                    versionCodeSet = true
                }

                26 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    versionNameSet = true
                }

                -1 -> {
                    // selectName returned -1 because the key is not in the table. The name is
                    // still unread, so it is skipped first, then its whole value, including nested
                    // objects and arrays, is dropped. If the reader was configured with
                    // failOnUnknown, skipName throws instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without this step, an enclosing reader would still be
        // positioned inside this object.
        reader.endObject()
        // The model is created only after the whole object has been read, so a parse error partway
        // through leaves no partly filled instance behind.
        val result = MaterialAppInfoModel()
        if (adDeepLinkSet) {
            result.adDeepLink = adDeepLink
        }
        if (adWapUrlSet) {
            result.adWapUrl = adWapUrl
        }
        if (appIdSet) {
            result.appId = appId
        }
        if (appNameSet) {
            result.appName = appName
        }
        if (clickDeepLinkSet) {
            result.clickDeepLink = clickDeepLink
        }
        if (clickWapUrlSet) {
            result.clickWapUrl = clickWapUrl
        }
        if (descriptionSet) {
            result.description = description
        }
        if (developerNameSet) {
            result.developerName = developerName
        }
        if (downloadDescSet) {
            result.downloadDesc = downloadDesc
        }
        if (downloadLinkSet) {
            result.downloadLink = downloadLink
        }
        if (downloadParamSet) {
            result.downloadParam = downloadParam
        }
        if (downloadsSet) {
            result.downloads = downloads
        }
        if (iconSet) {
            result.icon = icon
        }
        if (memoSet) {
            result.memo = memo
        }
        if (openUrlSet) {
            result.openUrl = openUrl
        }
        if (packageNameSet) {
            result.packageName = packageName
        }
        if (packageTypeSet) {
            result.packageType = packageType
        }
        if (permissionSet) {
            result.permission = permission
        }
        if (privacyUrlSet) {
            result.privacyUrl = privacyUrl
        }
        if (releaseDateSet) {
            result.releaseDate = releaseDate
        }
        if (secCategorySet) {
            result.secCategory = secCategory
        }
        if (sizeSet) {
            result.size = size
        }
        if (sizeDescSet) {
            result.sizeDesc = sizeDesc
        }
        if (starsSet) {
            result.stars = stars
        }
        if (thirdCategorySet) {
            result.thirdCategory = thirdCategory
        }
        if (versionCodeSet) {
            result.versionCode = versionCode
        }
        if (versionNameSet) {
            result.versionName = versionName
        }
        return result
    }

    /**
     * Writes the model as one JSON object with its keys in the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: MaterialAppInfoModel?) {
        // This adapter does not accept null itself. The message points callers at nullSafe(),
        // which writes JSON null without reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written whether or not its value is null. With the writer's serializeNulls
        // off, Moshi drops a name whose value turns out null; with it on, the output holds
        // "adDeepLink": null.
        writer.name("adDeepLink")
        nullableStringAdapter.toJson(writer, value_.adDeepLink)
        writer.name("adWapUrl")
        nullableStringAdapter.toJson(writer, value_.adWapUrl)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("clickDeepLink")
        nullableStringAdapter.toJson(writer, value_.clickDeepLink)
        writer.name("clickWapUrl")
        nullableStringAdapter.toJson(writer, value_.clickWapUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("developerName")
        nullableStringAdapter.toJson(writer, value_.developerName)
        writer.name("downloadDesc")
        nullableStringAdapter.toJson(writer, value_.downloadDesc)
        writer.name("downloadLink")
        nullableStringAdapter.toJson(writer, value_.downloadLink)
        writer.name("downloadParam")
        // Nested output for downloadParam, and later the permission array, goes through the same
        // child adapters used for reading, so both directions follow the same rules for those
        // values.
        nullableDownloadParamModelAdapter.toJson(writer, value_.downloadParam)
        writer.name("downloads")
        nullableStringAdapter.toJson(writer, value_.downloads)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("openUrl")
        nullableStringAdapter.toJson(writer, value_.openUrl)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("packageType")
        nullableStringAdapter.toJson(writer, value_.packageType)
        writer.name("permission")
        nullableListOfPermissionModelAdapter.toJson(writer, value_.permission)
        writer.name("privacyUrl")
        nullableStringAdapter.toJson(writer, value_.privacyUrl)
        writer.name("releaseDate")
        nullableStringAdapter.toJson(writer, value_.releaseDate)
        writer.name("secCategory")
        nullableStringAdapter.toJson(writer, value_.secCategory)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("sizeDesc")
        nullableStringAdapter.toJson(writer, value_.sizeDesc)
        writer.name("stars")
        nullableStringAdapter.toJson(writer, value_.stars)
        writer.name("thirdCategory")
        nullableStringAdapter.toJson(writer, value_.thirdCategory)
        writer.name("versionCode")
        nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        // Closes the object opened by beginObject so an enclosing writer can continue with the
        // next value.
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label in logs and errors:
     * "GeneratedJsonAdapter(MaterialAppInfoModel)". The 42 is the builder's starting capacity.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("MaterialAppInfoModel").append(')')
        }
}
