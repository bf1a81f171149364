/*
 * Reads and writes ActivePageCfg as a JSON object of nine keys, with pageStyle decoded by a
 * separate adapter for ActivationPageStyle. All string keys share one nullable String adapter, and
 * both version numbers share one nullable Int adapter. fromJson records each key it meets in a
 * bitmask and chooses a constructor from that mask at the end. toJson emits all nine keys in the
 * options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfgJsonAdapter(moshi: Moshi) : JsonAdapter<ActivePageCfg>() {
    /**
     * The order of these names fixes the index selectName returns, which the when branches and the
     * mask bits in fromJson depend on, so reordering requires changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageId",
        "pageType",
        "pageDesc",
        "versionCode",
        "versionName",
        "version",
        "pageStyle",
        "abAlgoId",
        "extJson",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pageId",
    )
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null can be read
     * into versionCode or version instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "versionCode",
    )
    private val nullableActivationPageStyleAdapter: JsonAdapter<ActivePageCfg.ActivationPageStyle?> =
        moshi.adapter(
            ActivePageCfg.ActivationPageStyle::class.java,
            emptySet(),
            "pageStyle",
        )

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg>? = null

    override fun fromJson(reader: JsonReader): ActivePageCfg {
        var pageId: String? = null
        var pageType: String? = null
        var pageDesc: String? = null
        var versionCode: Int? = null
        var versionName: String? = null
        var version: Int? = null
        var pageStyle: ActivePageCfg.ActivationPageStyle? = null
        var abAlgoId: String? = null
        var extJson: String? = null
        // Starts with all 32 bits set, and branch n clears bit n, so after the loop a set bit
        // among the low nine marks a key that never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    pageDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    versionCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFf7.toInt()
                }
                4 -> {
                    versionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    pageStyle = nullableActivationPageStyleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    abAlgoId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    extJson = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 has exactly the low nine bits clear, meaning every key was present and the
        // primary constructor can be called directly. JSON with only pageId and version, for
        // example, clears bits 0 and 5, leaving 0xFFFFFFDE, so the else branch runs.
        if (mask == 0xFFFFFE00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ActivePageCfg(
                pageId = pageId,
                pageType = pageType,
                pageDesc = pageDesc,
                versionCode = versionCode,
                versionName = versionName,
                version = version,
                pageStyle = pageStyle,
                abAlgoId = abAlgoId,
                extJson = extJson,
            )
        } else {
            // Kotlin's synthetic constructor takes the nine values, the mask and a
            // DefaultConstructorMarker, with the versions looked up as boxed Integer to match the
            // nullable Int parameters. The constructor found is cached in the volatile
            // constructorRef.
            val localConstructor: Constructor<ActivePageCfg> = this.constructorRef
                ?: ActivePageCfg::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    ActivePageCfg.ActivationPageStyle::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passing the mask makes the constructor substitute the declared default for each
            // property whose bit is still set, ignoring the null placeholder passed for it; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                pageId,
                pageType,
                pageDesc,
                versionCode,
                versionName,
                version,
                pageStyle,
                abAlgoId,
                extJson,
                mask,
                null,
            )
        }
    }

    /**
     * Null properties go through the nullable adapters, so whether they appear as name/null pairs
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ActivePageCfg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)
        writer.name("pageType")
        nullableStringAdapter.toJson(writer, value_.pageType)
        writer.name("pageDesc")
        nullableStringAdapter.toJson(writer, value_.pageDesc)
        writer.name("versionCode")
        nullableIntAdapter.toJson(writer, value_.versionCode)
        writer.name("versionName")
        nullableStringAdapter.toJson(writer, value_.versionName)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("pageStyle")
        nullableActivationPageStyleAdapter.toJson(writer, value_.pageStyle)
        writer.name("abAlgoId")
        nullableStringAdapter.toJson(writer, value_.abAlgoId)
        writer.name("extJson")
        nullableStringAdapter.toJson(writer, value_.extJson)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(ActivePageCfg)") }
}
