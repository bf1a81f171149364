/*
 * Converts NewResultPageCfg to and from JSON with Moshi, where all eight properties are nullable
 * and any of them may be missing. fromJson records each key it meets in a bit mask. If every key
 * was present it calls the normal constructor. Otherwise it calls, through reflection, the
 * constructor Kotlin generates for default arguments, passing the mask so that only the missing
 * properties take their defaults. That constructor is looked up once and kept in constructorRef.
 * toJson writes every property in options order through the same per-type adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi适配器
 */
class NewResultPageCfgJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NewResultPageCfg>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "pageId",
            "pageType",
            "pageDesc",
            "versionCode",
            "versionName",
            "version",
            "pageStyle",
            "extJson"
    )

    /**
     * Each nullable adapter is shared by every property of its type. For example, this one handles
     * pageId, pageType, pageDesc, versionName and extJson, and it passes a JSON null through as
     * null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "pageId"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "versionCode"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "version"
    )

    private val nullableNewResultPageStyleAdapter: JsonAdapter<NewResultPageCfg.NewResultPageStyle?> =
            moshi.adapter(
                    NewResultPageCfg.NewResultPageStyle::class.java,
                    emptySet(),
                    "pageStyle"
            )

    /**
     * Caches the reflective constructor so that later calls skip getDeclaredConstructor.
     * Concurrent first calls may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<NewResultPageCfg>? = null

    override fun fromJson(reader: JsonReader): NewResultPageCfg {
        reader.beginObject()
        var pageId: String? = null
        // Each bit left set marks a property absent from the JSON, so its default is used
        var mask0 = -1
        var pageType: String? = null
        var pageDesc: String? = null
        var versionCode: Long? = null
        var versionName: String? = null
        var version: Int? = null
        var pageStyle: NewResultPageCfg.NewResultPageStyle? = null
        var extJson: String? = null

        loop@ while (reader.hasNext()) {
            // The index from selectName matches the key's position in options, and index n clears
            // bit n of mask0. An unknown key (-1) is skipped and leaves the mask unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit JSON null, so
                    // "pageId": null gives a null pageId instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    pageDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    versionCode = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    pageStyle = nullableNewResultPageStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    extJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so all eight keys were present and no
        // default is needed; the plain constructor then avoids reflection.
        if (mask0 == 0xffffff00.toInt()) {
            return NewResultPageCfg(
                    pageId = pageId,
                    pageType = pageType,
                    pageDesc = pageDesc,
                    versionCode = versionCode,
                    versionName = versionName,
                    version = version,
                    pageStyle = pageStyle,
                    extJson = extJson
            )
        }
        // The parameter types must match the generated default-argument constructor in order: the
        // eight properties, then an Int for the mask, then the marker class. A mismatch fails the
        // lookup at run time.
        val localConstructor: Constructor<NewResultPageCfg> = this.constructorRef
                ?: NewResultPageCfg::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        NewResultPageCfg.NewResultPageStyle::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Example: a JSON object with only pageId and version clears bits 0 and 5, leaving mask0 =
        // 0xffffffde. Bits 1, 2, 3, 4, 6 and 7 stay set, so those six properties take their
        // defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                pageId,
                pageType,
                pageDesc,
                versionCode,
                versionName,
                version,
                pageStyle,
                extJson,
                mask0,
                null
        )
    }

    /**
     * Unlike fromJson, the writer never omits a property here; a null value is handed to the
     * nullable adapter for its key.
     */
    override fun toJson(writer: JsonWriter, value_: NewResultPageCfg?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)
        writer.name("pageType")
        nullableStringAdapter.toJson(writer, value_.pageType)
        writer.name("pageDesc")
        nullableStringAdapter.toJson(writer, value_.pageDesc)
        writer.name("versionCode")
        nullableLongAdapter.toJson(writer, value_.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("pageStyle")
        nullableNewResultPageStyleAdapter.toJson(writer, value_.pageStyle)
        writer.name("extJson")
        nullableStringAdapter.toJson(writer, value_.extJson)
        writer.endObject()
    }

    /**
     * 21 characters for "GeneratedJsonAdapter(", 16 for the type name and 1 for the bracket give
     * the capacity of 38.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg").append(')')
    }
}
