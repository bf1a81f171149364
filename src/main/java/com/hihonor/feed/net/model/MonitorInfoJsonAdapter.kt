/*
 * Converts MonitorInfo objects to and from JSON with Moshi. The init block builds three delegate
 * adapters, one for a parameterized List<TrackList> type. A single Any adapter serves both
 * adCommonTracks and jsEngineEvents. fromJson records in a bit mask which keys it saw, then calls
 * the plain constructor when all four appeared, or otherwise a cached default-argument constructor
 * found by reflection. toJson writes the four properties in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * GeneratedJsonAdapter for [MonitorInfo].
 */
public class MonitorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MonitorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackList", "adCommonTracks",
      "jsEngineEvents", "trackData")

  private val nullableListOfTrackListAdapter: JsonAdapter<List<TrackList>?>

  private val nullableAnyAdapter: JsonAdapter<Any?>

  private val nullableStringAdapter: JsonAdapter<String?>

  @Volatile
  private var constructorRef: Constructor<MonitorInfo>? = null

  init {
    // List<TrackList> is generic, so a ParameterizedType is built to keep the element type, which
    // a raw List class would lose.
    val type: Type = Types.newParameterizedType(List::class.java, TrackList::class.java)
    nullableListOfTrackListAdapter = moshi.adapter(type, emptySet(), "trackList")
    // The Any adapter yields Moshi's generic form of any JSON value (map, list, string, number,
    // boolean or null), so both untyped properties reuse it.
    nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet(), "adCommonTracks")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "trackData")
  }

  override fun fromJson(reader: JsonReader): MonitorInfo {
    var trackList: List<TrackList>? = null
    var adCommonTracks: Any? = null
    var jsEngineEvents: Any? = null
    var trackData: String? = null
    // Bits 0 to 3 start set and are cleared as trackList, adCommonTracks, jsEngineEvents and
    // trackData are read. A JSON null still clears its bit.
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
          // trackList
          trackList = nullableListOfTrackListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // adCommonTracks
          adCommonTracks = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // jsEngineEvents
          jsEngineEvents = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // trackData
          trackData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()

    val result: MonitorInfo
    // 0xfffffff0 means all four bits are cleared. Example: JSON with only trackList gives
    // 0xfffffffe, so the reflective constructor runs and the other three take their null defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      result = MonitorInfo(
          trackList = trackList,
          adCommonTracks = adCommonTracks,
          jsEngineEvents = jsEngineEvents,
          trackData = trackData
      )
    } else {
      // The cached signature lists the four properties, the Int mask and the marker type;
      // newInstance passes mask0 and null for the marker.
      @Suppress("UNCHECKED_CAST")
      val constructor = constructorRef ?:
          MonitorInfo::class.java.getDeclaredConstructor(List::class.java, Any::class.java,
              Any::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      result = constructor.newInstance(trackList, adCommonTracks, jsEngineEvents, trackData, mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MonitorInfo?) {
    // Null is refused rather than written; nullable values need a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackList")
    nullableListOfTrackListAdapter.toJson(writer, value_.trackList)
    writer.name("adCommonTracks")
    nullableAnyAdapter.toJson(writer, value_.adCommonTracks)
    writer.name("jsEngineEvents")
    nullableAnyAdapter.toJson(writer, value_.jsEngineEvents)
    writer.name("trackData")
    nullableStringAdapter.toJson(writer, value_.trackData)
    writer.endObject()
  }

  /**
   * Capacity 33 is 21 for the prefix, 11 for MonitorInfo and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MonitorInfo").append(')') }
}
