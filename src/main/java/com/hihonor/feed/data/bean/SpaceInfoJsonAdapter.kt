/*
 * Reads and writes SpaceInfo as a JSON object with seven named fields through Moshi, handing each
 * field to an adapter obtained from the Moshi instance at construction. fromJson matches names
 * against options by index and records in a bit mask which defaulted fields appeared. It then
 * calls the constructor directly, or, when any defaulted field was absent, calls the synthetic
 * defaults constructor reflectively with that mask. spaceCode is the one field that must be
 * present and non-null, and toJson writes all seven fields back in a fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceInfo>() {
  /**
   * Order matters here: selectName returns the index of the matching name, and the branches in
   * fromJson use those indices 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("spaceCode", "spaceName",
      "specInfo", "locInfo", "recallSourceInfo", "spaceExtraConfig", "weight")

  /**
   * This adapter rejects null, so a JSON null for spaceCode makes fromJson throw unexpectedNull
   * instead of storing null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "spaceCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "spaceName")

  private val nullableSpecInfoAdapter: JsonAdapter<SpecInfo?> =
      moshi.adapter(SpecInfo::class.java, emptySet(), "specInfo")

  private val nullableLocInfoAdapter: JsonAdapter<LocInfo?> =
      moshi.adapter(LocInfo::class.java, emptySet(), "locInfo")

  private val nullableRecallSourceInfoAdapter: JsonAdapter<RecallSourceInfo?> =
      moshi.adapter(RecallSourceInfo::class.java, emptySet(), "recallSourceInfo")

  private val nullableListOfSpaceExtraConfigBeanAdapter:
      JsonAdapter<List<SpaceExtraConfigBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SpaceExtraConfigBean::class.java), emptySet(), "spaceExtraConfig")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "weight")

  @Volatile
  private var constructorRef: Constructor<SpaceInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpaceInfo)"

  override fun fromJson(reader: JsonReader): SpaceInfo {
    var spaceCode: String? = null
    var spaceName: String? = null
    var specInfo: SpecInfo? = null
    var locInfo: LocInfo? = null
    var recallSourceInfo: RecallSourceInfo? = null
    var spaceExtraConfig: List<SpaceExtraConfigBean>? = null
    var weight: Int? = null
    // Every bit starts set, and bit n is cleared when parameter n is read, for parameters 1 to 6
    // only; spaceCode has no default, so bit 0 stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          spaceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceCode",
              "spaceCode", reader)
        }
        1 -> {
          spaceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          specInfo = nullableSpecInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locInfo = nullableLocInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recallSourceInfo = nullableRecallSourceInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          spaceExtraConfig = nullableListOfSpaceExtraConfigBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          weight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue drops its whole value, nested objects
          // or arrays included, so unknown fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 means bits 1 to 6 are all cleared, so every defaulted field was present. For
    // example, a body with only spaceCode and weight leaves mask0 at 0xffffffbf, which fails this
    // test.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpaceInfo(
          spaceCode = spaceCode ?: throw Util.missingProperty("spaceCode", "spaceCode", reader),
          spaceName = spaceName,
          specInfo = specInfo,
          locInfo = locInfo,
          recallSourceInfo = recallSourceInfo,
          spaceExtraConfig = spaceExtraConfig,
          weight = weight
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpaceInfo> = this.constructorRef ?:
          SpaceInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              SpecInfo::class.java, LocInfo::class.java, RecallSourceInfo::class.java,
              List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor takes the seven values, the mask and a marker (null here), and
      // each set bit makes it use the declared default for that position. With 0xffffffbf,
      // positions 1 to 5 get their defaults while weight keeps the value that was read. A missing
      // spaceCode throws missingProperty in either branch.
      return localConstructor.newInstance(
          spaceCode ?: throw Util.missingProperty("spaceCode", "spaceCode", reader),
          spaceName,
          specInfo,
          locInfo,
          recallSourceInfo,
          spaceExtraConfig,
          weight,
          mask0,
          null
      )
    }
  }

  /**
   * A null object throws instead of being written as JSON null, so nullable values need
   * nullSafe(). Fields are written in options order, null ones included, and JsonWriter drops
   * those unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: SpaceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spaceCode")
    stringAdapter.toJson(writer, value_.spaceCode)
    writer.name("spaceName")
    nullableStringAdapter.toJson(writer, value_.spaceName)
    writer.name("specInfo")
    nullableSpecInfoAdapter.toJson(writer, value_.specInfo)
    writer.name("locInfo")
    nullableLocInfoAdapter.toJson(writer, value_.locInfo)
    writer.name("recallSourceInfo")
    nullableRecallSourceInfoAdapter.toJson(writer, value_.recallSourceInfo)
    writer.name("spaceExtraConfig")
    nullableListOfSpaceExtraConfigBeanAdapter.toJson(writer, value_.spaceExtraConfig)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
