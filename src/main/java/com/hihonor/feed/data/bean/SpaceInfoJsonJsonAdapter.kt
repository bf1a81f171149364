package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceInfoJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpaceInfoJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("spaceCode", "spaceName",
      "specInfo", "locInfo", "recallSourceInfo", "spaceExtraConfig", "weight")

  /**
   * spaceCode and spaceName share this adapter because both are nullable strings, and a JSON null
   * is stored as null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "spaceCode")

  private val nullableSpecInfoJsonAdapter: JsonAdapter<SpecInfoJson?> =
      moshi.adapter(SpecInfoJson::class.java, emptySet(), "specInfo")

  private val nullableLocInfoJsonAdapter: JsonAdapter<LocInfoJson?> = moshi.adapter(LocInfoJson::class.java,
      emptySet(), "locInfo")

  private val nullableRecallSourceInfoJsonAdapter: JsonAdapter<RecallSourceInfoJson?> =
      moshi.adapter(RecallSourceInfoJson::class.java, emptySet(), "recallSourceInfo")

  private val nullableListOfSpaceExtraConfigBeanAdapter:
      JsonAdapter<List<SpaceExtraConfigBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SpaceExtraConfigBean::class.java), emptySet(), "spaceExtraConfig")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "weight")

  @Volatile
  private var constructorRef: Constructor<SpaceInfoJson>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SpaceInfoJson)"

  override fun fromJson(reader: JsonReader): SpaceInfoJson {
    var spaceCode: String? = null
    var spaceName: String? = null
    var specInfo: SpecInfoJson? = null
    var locInfo: LocInfoJson? = null
    var recallSourceInfo: RecallSourceInfoJson? = null
    var spaceExtraConfig: List<SpaceExtraConfigBean>? = null
    var weight: Int? = null
    // Every bit starts set, and each of the seven branches clears bit n for field n, so a field
    // read as JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          spaceCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          spaceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          specInfo = nullableSpecInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locInfo = nullableLocInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recallSourceInfo = nullableRecallSourceInfoJsonAdapter.fromJson(reader)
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has bits 0 to 6 cleared, meaning every field appeared. For example, a body with
    // only spaceName and specInfo clears bits 1 and 2, giving 0xfffffff9, so the reflective path
    // runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpaceInfoJson(
          spaceCode = spaceCode,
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
      val localConstructor: Constructor<SpaceInfoJson> = this.constructorRef ?:
          SpaceInfoJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              SpecInfoJson::class.java, LocInfoJson::class.java, RecallSourceInfoJson::class.java,
              List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set mask bit tells the synthetic constructor to use the declared default at that
      // position, so with 0xfffffff9 every field except spaceName and specInfo takes its default.
      // The trailing null fills the marker parameter, and unlike in SpaceInfoJsonAdapter no field
      // throws for being missing.
      return localConstructor.newInstance(
          spaceCode,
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
   * A null object throws instead of being written as JSON null, and each field, null or not, goes
   * through its nullable adapter in options order.
   */
  override fun toJson(writer: JsonWriter, value_: SpaceInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spaceCode")
    nullableStringAdapter.toJson(writer, value_.spaceCode)
    writer.name("spaceName")
    nullableStringAdapter.toJson(writer, value_.spaceName)
    writer.name("specInfo")
    nullableSpecInfoJsonAdapter.toJson(writer, value_.specInfo)
    writer.name("locInfo")
    nullableLocInfoJsonAdapter.toJson(writer, value_.locInfo)
    writer.name("recallSourceInfo")
    nullableRecallSourceInfoJsonAdapter.toJson(writer, value_.recallSourceInfo)
    writer.name("spaceExtraConfig")
    nullableListOfSpaceExtraConfigBeanAdapter.toJson(writer, value_.spaceExtraConfig)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }
}
