/*
 * Reads and writes DailySelectionJson with Moshi. fromJson matches each key against the options
 * table, hands each list to a Moshi list adapter, and records in mask0 whether infoLaunches
 * appeared. That mask decides how the object is built: by the plain constructor, or by a
 * looked-up, cached constructor that fills in Kotlin defaults. toJson writes both fields in a
 * fixed order through the same two list adapters.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `Moshi JsonAdapter` generated from [DailySelectionJson].
 *
 * @see [DailySelectionJson]
 */
public class DailySelectionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DailySelectionJson>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DailySelectionJson").append(')')
    }

  /**
   * Order matters: selectName returns the index into this table, so "infos" maps to 0 and
   * "infoLaunches" to 1 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infos",
      "infoLaunches")

  private val nullableListOfInfosJsonAdapter: JsonAdapter<List<InfosJson>?> =
      moshi.adapter<List<InfosJson>?>(Types.newParameterizedType(List::class.java,
      InfosJson::class.java), emptySet(), "infos")

  private val nullableListOfInfoLaunchesJsonAdapter: JsonAdapter<List<InfoLaunchesJson>?> =
      moshi.adapter<List<InfoLaunchesJson>?>(Types.newParameterizedType(List::class.java,
      InfoLaunchesJson::class.java), emptySet(), "infoLaunches")

  /**
   * Starts null and is filled on the first read that needs defaults; if two threads race, each may
   * look the constructor up, but both store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<DailySelectionJson>? = null

  public override fun fromJson(reader: JsonReader): DailySelectionJson {
    var infos: List<InfosJson>? = null
    var infoLaunches: List<InfoLaunchesJson>? = null
    // All bits set means every default-capable parameter still needs its default; bit 1 stands for
    // infoLaunches, which is parameter 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> infos = nullableListOfInfosJsonAdapter.fromJson(reader)
        1 -> {
          infoLaunches = nullableListOfInfoLaunchesJsonAdapter.fromJson(reader)
          // Clearing bit 1 gives 0xfffffffd, marking infoLaunches as supplied, even if its JSON
          // value was null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"infos":[],"infoLaunches":[]} leaves mask0 at 0xfffffffd, so the plain constructor
    // runs; {"infos":[]} leaves mask0 at -1 and takes the else branch, where infoLaunches falls
    // back to its default null.
    if (mask0 == 0xfffffffd.toInt()) {
      return DailySelectionJson(
        infos = infos,
        infoLaunches = infoLaunches
      )
    } else {
      // Looks up the defaults constructor that takes both lists, the mask and a marker argument,
      // then caches it in constructorRef for later reads.
      val localConstructor: Constructor<DailySelectionJson> = this.constructorRef ?:
          DailySelectionJson::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
        infos,
        infoLaunches,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DailySelectionJson?) {
    // A null value cannot be written here; wrapping the adapter with nullSafe() lets null reach
    // the writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("infos")
    nullableListOfInfosJsonAdapter.toJson(writer, value_.infos)
    writer.name("infoLaunches")
    nullableListOfInfoLaunchesJsonAdapter.toJson(writer, value_.infoLaunches)
    writer.endObject()
  }
}
