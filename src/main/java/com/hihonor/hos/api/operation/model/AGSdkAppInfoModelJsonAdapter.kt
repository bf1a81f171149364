/*
 * Converts AGSdkAppInfoModel to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed table of names, stores values in locals, and only after the whole object is read
 * creates the model and assigns all thirteen fields. toJson writes the same thirteen keys in the
 * same order, delegating each value to a shared nullable String or List<String> adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AGSdkAppInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AGSdkAppInfoModel>() {
    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson switches on. Reordering the names shifts every branch; a new key must be appended
     * here and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apkDownloadUrl", "apkSign",
        "apkSize", "apkVersion", "appIcon", "appName", "appPkgName", "landingPageType",
        "landingPageUrl", "officialWebsiteUrl", "permissions", "permissionsUrl",
        "privacyPageUrl")

    /**
     * A single nullable String adapter serves all twelve string fields, so a JSON null is accepted
     * and becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "apkDownloadUrl")

    /**
     * The element type is spelled out with Types.newParameterizedType because List::class.java
     * alone does not carry the String type argument.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "permissions")

    /**
     * A key missing from the input leaves its local null. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AGSdkAppInfoModel {
        var apkDownloadUrl: String? = null
        var apkSign: String? = null
        var apkSize: String? = null
        var apkVersion: String? = null
        var appIcon: String? = null
        var appName: String? = null
        var appPkgName: String? = null
        var landingPageType: String? = null
        var landingPageUrl: String? = null
        var officialWebsiteUrl: String? = null
        var permissions: List<String>? = null
        var permissionsUrl: String? = null
        var privacyPageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. That branch skips the name and
            // its value, so extra fields in the input are ignored rather than causing a failure.
            when (reader.selectName(options)) {
                0 -> apkDownloadUrl = nullableStringAdapter.fromJson(reader)
                1 -> apkSign = nullableStringAdapter.fromJson(reader)
                2 -> apkSize = nullableStringAdapter.fromJson(reader)
                3 -> apkVersion = nullableStringAdapter.fromJson(reader)
                4 -> appIcon = nullableStringAdapter.fromJson(reader)
                5 -> appName = nullableStringAdapter.fromJson(reader)
                6 -> appPkgName = nullableStringAdapter.fromJson(reader)
                7 -> landingPageType = nullableStringAdapter.fromJson(reader)
                8 -> landingPageUrl = nullableStringAdapter.fromJson(reader)
                9 -> officialWebsiteUrl = nullableStringAdapter.fromJson(reader)
                10 -> permissions = nullableListOfStringAdapter.fromJson(reader)
                11 -> permissionsUrl = nullableStringAdapter.fromJson(reader)
                12 -> privacyPageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model is built with its no-argument constructor and then filled in, which is why all
        // of its properties are declared var.
        return AGSdkAppInfoModel().apply {
            this.apkDownloadUrl = apkDownloadUrl
            this.apkSign = apkSign
            this.apkSize = apkSize
            this.apkVersion = apkVersion
            this.appIcon = appIcon
            this.appName = appName
            this.appPkgName = appPkgName
            this.landingPageType = landingPageType
            this.landingPageUrl = landingPageUrl
            this.officialWebsiteUrl = officialWebsiteUrl
            this.permissions = permissions
            this.permissionsUrl = permissionsUrl
            this.privacyPageUrl = privacyPageUrl
        }
    }

    /**
     * A null model is rejected outright instead of being written as a JSON null. Callers that need
     * nulls wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AGSdkAppInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written in a fixed order. Whether a null value appears as null or
        // drops the name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("apkDownloadUrl")
        nullableStringAdapter.toJson(writer, value_.apkDownloadUrl)
        writer.name("apkSign")
        nullableStringAdapter.toJson(writer, value_.apkSign)
        writer.name("apkSize")
        nullableStringAdapter.toJson(writer, value_.apkSize)
        writer.name("apkVersion")
        nullableStringAdapter.toJson(writer, value_.apkVersion)
        writer.name("appIcon")
        nullableStringAdapter.toJson(writer, value_.appIcon)
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("appPkgName")
        nullableStringAdapter.toJson(writer, value_.appPkgName)
        writer.name("landingPageType")
        nullableStringAdapter.toJson(writer, value_.landingPageType)
        writer.name("landingPageUrl")
        nullableStringAdapter.toJson(writer, value_.landingPageUrl)
        writer.name("officialWebsiteUrl")
        nullableStringAdapter.toJson(writer, value_.officialWebsiteUrl)
        writer.name("permissions")
        nullableListOfStringAdapter.toJson(writer, value_.permissions)
        writer.name("permissionsUrl")
        nullableStringAdapter.toJson(writer, value_.permissionsUrl)
        writer.name("privacyPageUrl")
        nullableStringAdapter.toJson(writer, value_.privacyPageUrl)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for "AGSdkAppInfoModel" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AGSdkAppInfoModel").append(')')
        }
}
