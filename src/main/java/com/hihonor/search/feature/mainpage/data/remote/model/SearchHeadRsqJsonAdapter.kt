/*
 * Converts SearchHeadRsq to and from a JSON object with the keys topCardsVo and tagsVo, handing
 * each value to a nullable adapter taken from the given Moshi instance. fromJson accepts the keys
 * in any order and notes in a bit mask which ones it saw. If both keys appeared, it calls the
 * plain constructor; otherwise it uses a cached reflective constructor that fills in defaults for
 * the missing keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SearchHeadRsqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchHeadRsq>() {
  /**
   * The order of these keys fixes the indices that selectName returns below: 0 for topCardsVo and
   * 1 for tagsVo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topCardsVo", "tagsVo")

  private val nullableTopCardsVoAdapter: JsonAdapter<TopCardsVo?> =
      moshi.adapter(TopCardsVo::class.java, emptySet(), "topCardsVo")

  private val nullableTagsVoAdapter: JsonAdapter<TagsVo?> =
      moshi.adapter(TagsVo::class.java, emptySet(), "tagsVo")

  /**
   * Caches the reflective constructor after the first object that lacks a key; two threads may
   * both look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SearchHeadRsq>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchHeadRsq)"

  override fun fromJson(reader: JsonReader): SearchHeadRsq {
    // Each property read clears its bit; -4 means both were present in the JSON.
    var _flag = -1
    var topCardsVo: TopCardsVo? = null
    var tagsVo: TagsVo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topCardsVo = nullableTopCardsVoAdapter.fromJson(reader)
          _flag = _flag and 0x0001.inv()
        }
        1 -> {
          tagsVo = nullableTagsVoAdapter.fromJson(reader)
          _flag = _flag and 0x0002.inv()
        }
        -1 -> {
          // selectName returns -1 for any key not in options, and that key is discarded together
          // with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_flag == -4) {
      return SearchHeadRsq(topCardsVo, tagsVo)
    } else {

      // Example: with only tagsVo present, the flag is -1 and ~2 = -3, so bit 0 is still set and
      // the mask-taking constructor uses topCardsVo's default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchHeadRsq> = this.constructorRef ?:
          SearchHeadRsq::class.java.getDeclaredConstructor(TopCardsVo::class.java,
          TagsVo::class.java,Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          topCardsVo,
          tagsVo,
          _flag,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchHeadRsq?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, and null properties go to the nullable adapters.
    writer.beginObject()
    writer.name("topCardsVo")
    this.nullableTopCardsVoAdapter.toJson(writer, value_.topCardsVo)
    writer.name("tagsVo")
    this.nullableTagsVoAdapter.toJson(writer, value_.tagsVo)
    writer.endObject()
  }
}
