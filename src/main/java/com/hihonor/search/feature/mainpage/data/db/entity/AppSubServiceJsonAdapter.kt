/*
 * Converts AppSubService to and from JSON with Moshi. fromJson reads each field into a local
 * variable, using the field's index in options, and builds the object at the end. It throws if a
 * required field is missing or explicitly null. toJson writes all twelve fields in a fixed order.
 * Three delegate adapters taken from the Moshi instance handle nullable strings, required strings
 * and ints. Only businessId and appType may be null or absent.
 */
package com.hihonor.search.feature.mainpage.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AppSubServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppSubService>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the matching
     * index, which picks the when branch 0 to 11, so reordering or inserting names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("businessId", "serviceId",
        "pkgName", "appName", "appVersionCode", "androidApiLevel", "serviceName",
        "serviceIcon", "deeplink", "materialId", "serviceSource", "appType")

    /**
     * Shared by businessId and appType, the two fields that accept JSON null on read and may hold
     * null on write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "businessId")

    /**
     * Shared by every required string field; a JSON null read through it reaches the
     * unexpectedNull throw in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceId")

    /**
     * Built from the primitive int type and used for both appVersionCode and androidApiLevel.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "appVersionCode")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): AppSubService {
        // Every slot starts null, so after the loop null means the key never appeared; for
        // businessId and appType an absent key and an explicit null end the same way.
        var businessId: String? = null
        var serviceId: String? = null
        var pkgName: String? = null
        var appName: String? = null
        var appVersionCode: Int? = null
        var androidApiLevel: Int? = null
        var serviceName: String? = null
        var serviceIcon: String? = null
        var deeplink: String? = null
        var materialId: String? = null
        var serviceSource: String? = null
        var appType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. For
            // example, {"appName":"a","appName":"b"} yields "b".
            when (reader.selectName(options)) {
                0 -> businessId = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required field fails at once, naming the field and the
                // reader's path, rather than waiting for the missing-property check.
                1 -> serviceId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceId",
                            "serviceId",
                            reader)

                2 -> pkgName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pkgName",
                            "pkgName",
                            reader)

                3 -> appName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appName",
                            "appName",
                            reader)

                // Both int fields accept only numbers the int adapter can read; a JSON null here
                // throws just like the required strings.
                4 -> appVersionCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appVersionCode",
                            "appVersionCode",
                            reader)

                5 -> androidApiLevel = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("androidApiLevel",
                            "androidApiLevel",
                            reader)

                6 -> serviceName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceName",
                            "serviceName",
                            reader)

                7 -> serviceIcon = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceIcon",
                            "serviceIcon",
                            reader)

                8 -> deeplink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deeplink",
                            "deeplink",
                            reader)

                9 -> materialId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("materialId",
                            "materialId",
                            reader)

                10 -> serviceSource = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceSource",
                            "serviceSource",
                            reader)

                // No null check, because appType is optional both here and in the constructor
                // call.
                11 -> appType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing parse.
        reader.endObject()
        // Arguments are evaluated in order, so the first absent required field is the one
        // reported. For example, input holding only serviceId fails on pkgName.
        return AppSubService(
            businessId = businessId,
            serviceId = serviceId ?: throw Util.missingProperty("serviceId",
                "serviceId", reader),
            pkgName = pkgName ?: throw Util.missingProperty("pkgName", "pkgName", reader),
            appName = appName ?: throw Util.missingProperty("appName", "appName", reader),
            appVersionCode = appVersionCode ?: throw Util.missingProperty("appVersionCode",
                "appVersionCode", reader),
            androidApiLevel = androidApiLevel ?: throw Util.missingProperty("androidApiLevel",
                "androidApiLevel", reader),
            serviceName = serviceName ?: throw Util.missingProperty("serviceName",
                "serviceName", reader),
            serviceIcon = serviceIcon ?: throw Util.missingProperty("serviceIcon",
                "serviceIcon", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
            materialId = materialId ?: throw Util.missingProperty("materialId", "materialId",
                reader),
            serviceSource = serviceSource ?: throw Util.missingProperty("serviceSource",
                "serviceSource", reader),
            appType = appType
        )
    }

    /**
     * Rejects a null value outright; callers that need null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AppSubService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Required fields are non-null by type here, so only businessId and appType can write a
        // null value.
        writer.name("businessId")
        nullableStringAdapter.toJson(writer, value_.businessId)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.name("pkgName")
        stringAdapter.toJson(writer, value_.pkgName)
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("appVersionCode")
        intAdapter.toJson(writer, value_.appVersionCode)
        writer.name("androidApiLevel")
        intAdapter.toJson(writer, value_.androidApiLevel)
        writer.name("serviceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("serviceIcon")
        stringAdapter.toJson(writer, value_.serviceIcon)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("materialId")
        stringAdapter.toJson(writer, value_.materialId)
        writer.name("serviceSource")
        stringAdapter.toJson(writer, value_.serviceSource)
        writer.name("appType")
        nullableStringAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity; the result is the fixed label
     * GeneratedJsonAdapter(AppSubService).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("AppSubService").append(')')
    }
}
