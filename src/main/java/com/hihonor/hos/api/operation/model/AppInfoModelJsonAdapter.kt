/*
 * Converts between JSON objects and AppInfoModel instances with Moshi, covering thirteen named
 * properties. The options name list and the three value adapters are fetched once from the Moshi
 * instance at construction and then shared by both directions. fromJson matches each key to its
 * position in options, decodes the value with that property's adapter, and copies the results into
 * a new model only after the object ends. toJson writes the same properties in the same order
 * under the same names; keys the model does not know are dropped on reading.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [AppInfoModel].
 *
 * @see AppInfoModel
 */
public class AppInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppInfoModel>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; adding a name at the front would shift every index by one, so
     * "apkSign" would come back as 2 and be decoded as apkSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apkDownloadUrl", "apkSign",
            "apkSize", "apkVersion", "appIcon", "appName", "appPkgName", "landingPageUrl",
            "officialWebsiteUrl", "permissions", "permissionsUrl", "privacyPageUrl", "sdkUser")

    /**
     * Reused for all eleven string properties; "apkDownloadUrl" is only the name passed at lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "apkDownloadUrl")

    /**
     * Asks for the boxed java.lang.Long type, matching the nullable Long? property, rather than
     * the primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "apkSize")

    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "permissions")

    /**
     * beginObject requires the next token to be a JSON object and fails on anything else,
     * including a JSON null, which callers must handle, for example with nullSafe(). An empty
     * object {} still returns a model, with no property assigned.
     */
    override fun fromJson(reader: JsonReader): AppInfoModel {
        var apkDownloadUrl: String? = null
        var apkSign: String? = null
        var apkSize: Long? = null
        var apkVersion: String? = null
        var appIcon: String? = null
        var appName: String? = null
        var appPkgName: String? = null
        var landingPageUrl: String? = null
        var officialWebsiteUrl: String? = null
        var permissions: List<String?>? = null
        var permissionsUrl: String? = null
        var privacyPageUrl: String? = null
        var sdkUser: String? = null
        // Each flag records that the key appeared, even with a null value, so an explicit null
        // overwrites the property while an absent key leaves whatever value a fresh AppInfoModel
        // holds.
        var apkDownloadUrlSet = false
        var apkSignSet = false
        var apkSizeSet = false
        var apkVersionSet = false
        var appIconSet = false
        var appNameSet = false
        var appPkgNameSet = false
        var landingPageUrlSet = false
        var officialWebsiteUrlSet = false
        var permissionsSet = false
        var permissionsUrlSet = false
        var privacyPageUrlSet = false
        var sdkUserSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that occurs twice is decoded both times and the later value wins, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    apkDownloadUrl = nullableStringAdapter.fromJson(reader)
                    apkDownloadUrlSet = true
                }
                1 -> {
                    apkSign = nullableStringAdapter.fromJson(reader)
                    apkSignSet = true
                }
                2 -> {
                    apkSize = nullableLongAdapter.fromJson(reader)
                    apkSizeSet = true
                }
                3 -> {
                    apkVersion = nullableStringAdapter.fromJson(reader)
                    apkVersionSet = true
                }
                4 -> {
                    appIcon = nullableStringAdapter.fromJson(reader)
                    appIconSet = true
                }
                5 -> {
                    appName = nullableStringAdapter.fromJson(reader)
                    appNameSet = true
                }
                6 -> {
                    appPkgName = nullableStringAdapter.fromJson(reader)
                    appPkgNameSet = true
                }
                7 -> {
                    landingPageUrl = nullableStringAdapter.fromJson(reader)
                    landingPageUrlSet = true
                }
                8 -> {
                    officialWebsiteUrl = nullableStringAdapter.fromJson(reader)
                    officialWebsiteUrlSet = true
                }
                9 -> {
                    permissions = nullableListOfStringAdapter.fromJson(reader)
                    permissionsSet = true
                }
                10 -> {
                    permissionsUrl = nullableStringAdapter.fromJson(reader)
                    permissionsUrlSet = true
                }
                11 -> {
                    privacyPageUrl = nullableStringAdapter.fromJson(reader)
                    privacyPageUrlSet = true
                }
                12 -> {
                    sdkUser = nullableStringAdapter.fromJson(reader)
                    sdkUserSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key; a
                    // nested object or array under an unknown key is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are assigned only after the whole object is read, onto a model built with its
        // no-argument constructor.
        return AppInfoModel().apply {
            if (apkDownloadUrlSet) {
                this.apkDownloadUrl = apkDownloadUrl
            }
            if (apkSignSet) {
                this.apkSign = apkSign
            }
            if (apkSizeSet) {
                this.apkSize = apkSize
            }
            if (apkVersionSet) {
                this.apkVersion = apkVersion
            }
            if (appIconSet) {
                this.appIcon = appIcon
            }
            if (appNameSet) {
                this.appName = appName
            }
            if (appPkgNameSet) {
                this.appPkgName = appPkgName
            }
            if (landingPageUrlSet) {
                this.landingPageUrl = landingPageUrl
            }
            if (officialWebsiteUrlSet) {
                this.officialWebsiteUrl = officialWebsiteUrl
            }
            if (permissionsSet) {
                this.permissions = permissions
            }
            if (permissionsUrlSet) {
                this.permissionsUrl = permissionsUrl
            }
            if (privacyPageUrlSet) {
                this.privacyPageUrl = privacyPageUrl
            }
            if (sdkUserSet) {
                this.sdkUser = sdkUser
            }
        }
    }

    /**
     * A null value throws at once instead of writing JSON null; wrap the adapter with nullSafe()
     * to accept null.
     */
    override fun toJson(writer: JsonWriter, value: AppInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null ones included; whether a null shows up as a key with
        // null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("apkDownloadUrl")
        nullableStringAdapter.toJson(writer, value.apkDownloadUrl)
        writer.name("apkSign")
        nullableStringAdapter.toJson(writer, value.apkSign)
        writer.name("apkSize")
        nullableLongAdapter.toJson(writer, value.apkSize)
        writer.name("apkVersion")
        nullableStringAdapter.toJson(writer, value.apkVersion)
        writer.name("appIcon")
        nullableStringAdapter.toJson(writer, value.appIcon)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value.appPkgName)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value.landingPageUrl)
        writer.name("officialWebsiteUrl")
        nullableStringAdapter.toJson(writer, value.officialWebsiteUrl)
        writer.name("permissions")
        nullableListOfStringAdapter.toJson(writer, value.permissions)
        writer.name("permissionsUrl")
        nullableStringAdapter.toJson(writer, value.permissionsUrl)
        writer.name("privacyPageUrl")
        nullableStringAdapter.toJson(writer, value.privacyPageUrl)
        writer.name("sdkUser")
        nullableStringAdapter.toJson(writer, value.sdkUser)
        writer.endObject()
    }

    /**
     * 34 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "AppInfoModel" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AppInfoModel").append(')')
    }
}
