/*
 * Converts InfosJson objects to and from JSON with Moshi, delegating each field to a per-type
 * adapter built once from the Moshi instance. fromJson records in a bitmask which defaultable
 * fields appeared, then calls either the constructor directly or a cached reflective defaults
 * constructor. toJson always writes all five keys in one fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfosJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfosJson>() {
    /**
     * Key order fixes the indexes selectName returns below, from 0 for infoClass to 4 for
     * uniformModel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoClass", "launchId", "body",
        "isSelected", "uniformModel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "infoClass")

    private val nullableBodyJsonAdapter: JsonAdapter<BodyJson?> =
        moshi.adapter(BodyJson::class.java, emptySet(), "body")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    private val nullableUniformModelAdapter: JsonAdapter<UniformModel?> =
        moshi.adapter(UniformModel::class.java, emptySet(), "uniformModel")

    /**
     * Filled on the first reflective build so later reads skip getDeclaredConstructor, and
     * volatile publishes the reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InfosJson>? = null

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(InfosJson).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("InfosJson").append(')')
    }

    override fun fromJson(reader: JsonReader): InfosJson {
        var infoClass: String? = null
        var launchId: String? = null
        var body: BodyJson? = null
        // Starts as false and is only ever replaced with a non-null value, so the later !! cannot
        // throw.
        var isSelected: Boolean? = false
        var uniformModel: UniformModel? = null
        // Each bit stays set until its field is read: bit 1 for launchId, bit 3 for isSelected and
        // bit 4 for uniformModel. infoClass and body clear no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> infoClass = nullableStringAdapter.fromJson(reader)
            1 -> {
              launchId = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xFFFFFFFD.toInt()
            }
            2 -> body = nullableBodyJsonAdapter.fromJson(reader)
            3 -> {
              isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "isSelected", "isSelected", reader)
              mask0 = mask0 and 0xFFFFFFF7.toInt()
            }
            4 -> {
              uniformModel = nullableUniformModelAdapter.fromJson(reader)
              mask0 = mask0 and 0xFFFFFFEF.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xFFFFFFE5 is -1 with bits 1, 3 and 4 cleared, so this holds only when all three fields
        // were present. For example, a missing uniformModel leaves 0xFFFFFFF5 and takes the
        // reflective path.
        if (mask0 == 0xFFFFFFE5.toInt()) {
            return InfosJson(infoClass, launchId, body, isSelected!!, uniformModel)
        }
        val localConstructor = this.constructorRef ?: InfosJson::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, BodyJson::class.java, Boolean::class.javaPrimitiveType,
            UniformModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it }
      // Set bits in mask0 tell the defaults constructor which arguments to replace with their
      // declared defaults, and the trailing null fills the marker parameter.
      val instance = localConstructor.newInstance(
      infoClass,
      launchId,
      body,
      isSelected,
      uniformModel,
      mask0,
      null,
      )
        return instance
    }

    override fun toJson(writer: JsonWriter, json: InfosJson?) {
        if (json == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties pass through nullable adapters, and whether they appear as JSON null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("infoClass")
        nullableStringAdapter.toJson(writer, json.infoClass)
        writer.name("launchId")
        nullableStringAdapter.toJson(writer, json.launchId)
        writer.name("body")
        nullableBodyJsonAdapter.toJson(writer, json.body)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, json.isSelected)
        writer.name("uniformModel")
        nullableUniformModelAdapter.toJson(writer, json.uniformModel)
        writer.endObject()
    }
}
