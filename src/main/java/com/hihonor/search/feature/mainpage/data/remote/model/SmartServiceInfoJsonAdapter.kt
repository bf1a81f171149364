/*
 * Reads and writes SmartServiceInfo as a JSON object by delegating each of four nested objects to
 * a Moshi adapter for its type. fromJson collects whichever known keys appear, skips the rest, and
 * always calls the constructor with all four arguments, so a missing key yields null instead of
 * any declared default. This adapter keeps no bit mask and no reflective constructor cache. toJson
 * writes all four keys in the same fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [SmartServiceInfo].
 */
public class SmartServiceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SmartServiceInfo>() {
  /**
   * Indices 0 to 3 match the branches in fromJson; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseInfo", "linkInfo",
      "iconInfo", "agentInfo")

  /**
   * Each nested type is resolved through the same Moshi instance, so those types need adapters
   * registered there.
   */
  private val nullableBaseInfoAdapter: JsonAdapter<SmartServiceInfo.BaseInfo?> =
      moshi.adapter(SmartServiceInfo.BaseInfo::class.java, emptySet(), "baseInfo")

  private val nullableLinkInfoAdapter: JsonAdapter<SmartServiceInfo.LinkInfo?> =
      moshi.adapter(SmartServiceInfo.LinkInfo::class.java, emptySet(), "linkInfo")

  private val nullableIconInfoAdapter: JsonAdapter<SmartServiceInfo.IconInfo?> =
      moshi.adapter(SmartServiceInfo.IconInfo::class.java, emptySet(), "iconInfo")

  private val nullableAgentInfoAdapter: JsonAdapter<SmartServiceInfo.AgentInfo?> =
      moshi.adapter(SmartServiceInfo.AgentInfo::class.java, emptySet(), "agentInfo")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SmartServiceInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): SmartServiceInfo {
    var baseInfo: SmartServiceInfo.BaseInfo? = null
    var linkInfo: SmartServiceInfo.LinkInfo? = null
    var iconInfo: SmartServiceInfo.IconInfo? = null
    var agentInfo: SmartServiceInfo.AgentInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key replaces the earlier value.
        0 -> baseInfo = nullableBaseInfoAdapter.fromJson(reader)
        1 -> linkInfo = nullableLinkInfoAdapter.fromJson(reader)
        2 -> iconInfo = nullableIconInfoAdapter.fromJson(reader)
        3 -> agentInfo = nullableAgentInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument is passed explicitly, so constructor defaults are never used.
    return SmartServiceInfo(
        baseInfo = baseInfo,
        linkInfo = linkInfo,
        iconInfo = iconInfo,
        agentInfo = agentInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmartServiceInfo?) {
    // Throws on a null object; wrap the adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseInfo")
    nullableBaseInfoAdapter.toJson(writer, value_.baseInfo)

    writer.name("linkInfo")
    nullableLinkInfoAdapter.toJson(writer, value_.linkInfo)

    writer.name("iconInfo")
    nullableIconInfoAdapter.toJson(writer, value_.iconInfo)

    writer.name("agentInfo")
    nullableAgentInfoAdapter.toJson(writer, value_.agentInfo)

    writer.endObject()
  }
}
