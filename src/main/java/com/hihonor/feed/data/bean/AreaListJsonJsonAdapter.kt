/*
 * Converts AreaListJson to and from a JSON object with four optional fields. The three string
 * fields share one nullable string adapter, and the SpaceInfoJson list goes through a
 * parameterized list adapter. fromJson clears one mask bit per field it sees and accepts explicit
 * nulls. If all four fields appeared, it calls the constructor directly; otherwise it passes the
 * mask to the cached synthetic defaults constructor, so missing fields take their declared
 * defaults. toJson writes all four names, including those whose values are null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AreaListJson].
 */
public class AreaListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AreaListJson>() {
    /**
     * Option indexes 0 to 3 follow this order and must match the when branches and mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("areaCode", "areaDesc", "appId",
            "spaceInfos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "areaCode")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves the element type SpaceInfoJson
     * rather than treating it as an untyped list.
     */
    private val nullableListOfSpaceInfoJsonAdapter: JsonAdapter<List<SpaceInfoJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpaceInfoJson::class.java),
            emptySet(), "spaceInfos")

    @Volatile
    private var constructorRef: Constructor<AreaListJson>? = null

    override fun fromJson(reader: JsonReader): AreaListJson {
        var areaCode: String? = null
        var areaDesc: String? = null
        var appId: String? = null
        var spaceInfos: List<SpaceInfoJson>? = null
        // Bits 0 to 3 stand for areaCode, areaDesc, appId and spaceInfos. For example, JSON
        // holding only areaCode and appId leaves the mask at 0xfffffffa, which takes the
        // reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    areaCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    areaDesc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    spaceInfos = nullableListOfSpaceInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every field was present, even if its
        // value was null.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters have the expected type
            AreaListJson(
                areaCode = areaCode,
                areaDesc = areaDesc,
                appId = appId,
                spaceInfos = spaceInfos
            )
        } else {
            val localConstructor: Constructor<AreaListJson> = this.constructorRef ?:
                    AreaListJson::class.java.getDeclaredConstructor(String::class.java, String::
                    class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            localConstructor.newInstance(
                areaCode,
                areaDesc,
                appId,
                spaceInfos,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AreaListJson?) {
        if (value === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.name("areaDesc")
        nullableStringAdapter.toJson(writer, value.areaDesc)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("spaceInfos")
        nullableListOfSpaceInfoJsonAdapter.toJson(writer, value.spaceInfos)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AreaListJson").append(')') }
}
