/*
 * Converts BelongAppInfo objects to and from JSON with Moshi. All four properties are strings and
 * share one String adapter. fromJson reads the keys in any order, skips unknown ones, and clears a
 * mask bit for each property it finds. A full mask leads to a direct constructor call, and any
 * other mask to the cached defaults constructor. toJson writes the four fields back in a fixed
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BelongAppInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BelongAppInfo>() {
    /**
     * Keys are listed at indexes 0 to 3, which line up with the when branches and with bits 0x1 to
     * 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appIconUrl", "appName", "id",
            "packageName")

    /**
     * The same adapter reads and writes appIconUrl, appName, id and packageName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appIconUrl")

    @Volatile
    private var constructorRef: Constructor<BelongAppInfo>? = null

    public override fun fromJson(reader: JsonReader): BelongAppInfo {
        var appIconUrl: String? = null
        var appName: String? = null
        var id: String? = null
        var packageName: String? = null
        // Each bit still set marks a parameter that was absent and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. Unknown keys are skipped by name and
            // value, so extra server fields do no harm.
            when (reader.selectName(this.options)) {
                0 -> {
                    appIconUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    appName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    packageName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. JSON holding only appName and id gives -1 and
        // ~0x2 and ~0x4 = -7, which takes the defaults path.
        if (mask0 == -16) {
            // All parameters were present, call the constructor directly.
            return BelongAppInfo(
                appIconUrl = appIconUrl,
                appName = appName,
                id = id,
                packageName = packageName,
            )
        } else {
            // Some parameters were absent, use the synthetic defaults constructor.
            val localConstructor: Constructor<BelongAppInfo> = this.constructorRef ?: BelongAppInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the parameter order given to getDeclaredConstructor, then the mask,
            // then the null marker.
            return localConstructor.newInstance(
                appIconUrl,
                appName,
                id,
                packageName,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BelongAppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appIconUrl")
        this.nullableStringAdapter.toJson(writer, value_.appIconUrl)
        writer.name("appName")
        this.nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("packageName")
        this.nullableStringAdapter.toJson(writer, value_.packageName)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(BelongAppInfo): 21 + 13 + 1.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BelongAppInfo").append(')') }
}
