/*
 * Converts ActivePageCfg.ItemWidthConfig, which holds three nullable strings, to and from JSON.
 * fromJson clears one mask0 bit per key it reads. It uses the plain constructor when all three
 * keys were present, or else a cached defaults constructor, so that missing keys keep their
 * declared defaults. toJson writes all three names in order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 宽度配置
 */
class ActivePageCfg_ItemWidthConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.ItemWidthConfig>() {
    /**
     * The capacity 51 equals the length of the text built below: 20 characters for the prefix, 2
     * brackets and 29 for the type name.
     */
    public override fun toString(): String =
            buildString(51) {
              append("GeneratedJsonAdapter")
              append('(')
              append("ActivePageCfg.ItemWidthConfig")
              append(')')
            }
    /**
     * The positions 0, 1 and 2 in this list become both the when branches and the mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "pad", "foldablePhone")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Stays null until the first JSON object that lacks a key, then holds the constructor found by
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.ItemWidthConfig>? = null

    public override fun fromJson(reader: JsonReader): ActivePageCfg.ItemWidthConfig {
      var phone: String? = null
      var pad: String? = null
      var foldablePhone: String? = null
      // Reading {"phone":"x"} turns -1 into 0xfffffffe, because only bit 0 is cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            phone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            pad = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            foldablePhone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffffff8 means bits 0 to 2 are all clear. In the {"phone":"x"} case, bits 1 and 2 are
      // still set, so pad and foldablePhone take their defaults through the constructor below.
      if (mask0 == 0xfffffff8.toInt()) {
        return ActivePageCfg.ItemWidthConfig(
            phone = phone,
            pad = pad,
            foldablePhone = foldablePhone
        )
      } else {
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ActivePageCfg.ItemWidthConfig> = this.constructorRef
            ?: ActivePageCfg.ItemWidthConfig::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            phone,
            pad,
            foldablePhone,
            mask0,
            null
        )
      }
    }

    /**
     * Writes phone, pad and foldablePhone even when they are null, leaving it to the writer's
     * serializeNulls setting whether those entries are emitted. A null ItemWidthConfig throws
     * unless the adapter is wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ActivePageCfg.ItemWidthConfig?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("phone")
      nullableStringAdapter.toJson(writer, value.phone)
      writer.name("pad")
      nullableStringAdapter.toJson(writer, value.pad)
      writer.name("foldablePhone")
      nullableStringAdapter.toJson(writer, value.foldablePhone)
      writer.endObject()
    }
  }
