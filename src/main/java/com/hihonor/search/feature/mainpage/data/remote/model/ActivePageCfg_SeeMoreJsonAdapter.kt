/*
 * Converts a SeeMore object to and from a JSON object with the keys show, hotAppSeeMoreConfig and
 * hotGameSeeMoreConfig, all of them nullable. fromJson reads the keys in any order and records in
 * a bit mask which ones appeared. When all three appeared it builds the object directly; otherwise
 * it calls a constructor that takes the mask, which is looked up once by reflection and cached in
 * constructorRef. toJson writes the three keys in a fixed order and rejects a null object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_SeeMoreJsonAdapter(moshi: Moshi) : JsonAdapter<ActivePageCfg.SeeMore>() {

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.SeeMore>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "show",
        "hotAppSeeMoreConfig",
        "hotGameSeeMoreConfig",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "show")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "hotAppSeeMoreConfig")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ActivePageCfg.SeeMore").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivePageCfg.SeeMore {
        var show: Boolean? = null
        var hotAppExtraContext: String? = null
        var hotGameExtraContext: String? = null
        // Starts with every bit set, and reading key i clears bit i. A key that is present with a
        // JSON null still counts as present, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    show = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hotAppExtraContext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    hotGameExtraContext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when bits 0 to 2 are all cleared, meaning all three keys were
        // read. For example, a body with only show gives 0xfffffffe and takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            return ActivePageCfg.SeeMore(
                show = show,
                hotAppSeeMoreConfig = hotAppExtraContext,
                hotGameSeeMoreConfig = hotGameExtraContext
            )
        } else {
            val localConstructor: Constructor<ActivePageCfg.SeeMore> =
                this.constructorRef ?:
                    ActivePageCfg.SeeMore::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Each bit still set in mask0 makes this constructor use that parameter's default. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                show,
                hotAppExtraContext,
                hotGameExtraContext,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivePageCfg.SeeMore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("show")
        nullableBooleanAdapter.toJson(writer, value_.show)
        writer.name("hotAppSeeMoreConfig")
        nullableStringAdapter.toJson(writer, value_.hotAppSeeMoreConfig)
        writer.name("hotGameSeeMoreConfig")
        nullableStringAdapter.toJson(writer, value_.hotGameSeeMoreConfig)
        writer.endObject()
    }
}
