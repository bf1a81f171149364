/*
 * Converts NativeParam to and from a JSON object with six keys. Each value goes through either a
 * shared nullable String adapter or a List<VersionCode> adapter, both taken from the Moshi
 * instance at construction. fromJson walks the object once, matches keys by their index in
 * options, and builds the result only after endObject, so any absent key leaves its property null.
 * toJson rejects a null value and then writes all six keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

public class NativeParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NativeParam>() {
    /**
     * These indices are the cases in fromJson's when; reordering the names without updating the
     * cases would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appName", "deepLink",
            "minAndroidApiLevel", "minVersionCode", "pkgName", "versionCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appName")

    /**
     * The parameterized type makes Moshi supply an adapter that decodes each array element as a
     * VersionCode.
     */
    private val nullableListOfVersionCodeAdapter: JsonAdapter<List<VersionCode>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VersionCode::class.java),
            emptySet(), "versionCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NativeParam {
        var appName: String? = null
        var deepLink: String? = null
        var minAndroidApiLevel: String? = null
        var minVersionCode: String? = null
        var pkgName: String? = null
        var versionCode: List<VersionCode>? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each match simply reassigns the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appName = nullableStringAdapter.fromJson(reader)
                1 -> deepLink = nullableStringAdapter.fromJson(reader)
                2 -> minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
                3 -> minVersionCode = nullableStringAdapter.fromJson(reader)
                4 -> pkgName = nullableStringAdapter.fromJson(reader)
                5 -> versionCode = nullableListOfVersionCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NativeParam(
            appName = appName,
            deepLink = deepLink,
            minAndroidApiLevel = minAndroidApiLevel,
            minVersionCode = minVersionCode,
            pkgName = pkgName,
            versionCode = versionCode
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: NativeParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value.deepLink)
        writer.name("minAndroidApiLevel")
        nullableStringAdapter.toJson(writer, value.minAndroidApiLevel)
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value.minVersionCode)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.name("versionCode")
        nullableListOfVersionCodeAdapter.toJson(writer, value.versionCode)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the built text exactly: 20 characters of GeneratedJsonAdapter, 11 of
     * NativeParam and the two parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("NativeParam")
        append(')')
    }
}
