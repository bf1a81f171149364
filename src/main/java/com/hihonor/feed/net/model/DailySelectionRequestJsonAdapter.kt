/*
 * Reads and writes DailySelectionRequest as a JSON object with Moshi. fromJson gathers each key
 * into a local using shared per-type adapters, and clears a bit in mask0 for each key whose
 * constructor parameter has a default. That mask then picks either the plain constructor or
 * Kotlin's defaults constructor, which is found once by reflection and cached in constructorRef.
 * sdkInfo and sessionStartMode are not constructor arguments and are assigned on the built
 * instance afterwards.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DailySelectionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DailySelectionRequest>() {
  /**
   * The position of each name is what selectName returns in fromJson; for the first fifteen it
   * also equals the constructor parameter index used as the mask bit, e.g. needVideoDetail is 3,
   * bit 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryVersion",
      "offPersonalRec", "needVideoDetail", "callPosition", "osVersion", "videoCodecType", "model",
      "locInfo", "extFeature", "ueoSwitch", "bizStrategies", "experiment", "bizStrategiesDigest",
      "sceneCode", "sdkInfo", "sessionStartMode")

  /**
   * One adapter per type serves every field of that type, and the name given is just the first
   * such field; required Strings are null-checked in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "categoryVersion")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offPersonalRec")

  private val nullableLocInfoJsonAdapter: JsonAdapter<LocInfoJson?> =
      moshi.adapter(LocInfoJson::class.java, emptySet(), "locInfo")

  private val nullableExtFeatureJsonAdapter: JsonAdapter<ExtFeatureJson?> =
      moshi.adapter(ExtFeatureJson::class.java, emptySet(), "extFeature")

  private val nullableListOfBizStrategyiesJsonAdapter:
      JsonAdapter<List<BizStrategyiesJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BizStrategyiesJson::class.java),
      emptySet(), "bizStrategies")

  private val nullableExperimentJsonAdapter: JsonAdapter<ExperimentJson?> =
      moshi.adapter(ExperimentJson::class.java, emptySet(), "experiment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bizStrategiesDigest")

  private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
      emptySet(), "sdkInfo")

  /**
   * Set on first use of the defaults path and reused afterwards; volatile so a stored lookup is
   * seen by other threads, and a racing second lookup finds an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DailySelectionRequest>? = null

  /**
   * Capacity 43 is the exact result length: 21 for the prefix, 21 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DailySelectionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): DailySelectionRequest {
    var categoryId: String? = null
    var categoryVersion: Long? = null
    var offPersonalRec: Int? = null
    var needVideoDetail: Int? = null
    var callPosition: String? = null
    var osVersion: String? = null
    var videoCodecType: String? = null
    var model: Int? = null
    var locInfo: LocInfoJson? = null
    var extFeature: ExtFeatureJson? = null
    var ueoSwitch: Int? = null
    var bizStrategies: List<BizStrategyiesJson>? = null
    var experiment: ExperimentJson? = null
    var bizStrategiesDigest: String? = null
    var sceneCode: String? = null
    var sdkInfo: SdkInfoJson? = null
    var sessionStartMode: String? = null
    // mask0 starts with all bits set, so every defaulted parameter takes its default until its key
    // is read; mask1 bit 0 only marks that sessionStartMode was present, so an explicit null
    // differs from an absent key.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped with their values; a repeated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value fails here with unexpectedNull, while an absent key is caught
          // later by missingProperty.
          categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "categoryId", reader)
        }
        1 -> {
          // categoryVersion and offPersonalRec clear no mask bit, so an absent key simply passes
          // null to the constructor.
          categoryVersion = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          offPersonalRec = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          needVideoDetail = nullableIntAdapter.fromJson(reader)
          // An explicit null still clears bit 3 and so overrides the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          callPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callPosition",
              "callPosition", reader)
        }
        5 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "osVersion", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          videoCodecType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "videoCodecType", "videoCodecType", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          model = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          locInfo = nullableLocInfoJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          extFeature = nullableExtFeatureJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          ueoSwitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bizStrategies = nullableListOfBizStrategyiesJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          experiment = nullableExperimentJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          sceneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sceneCode",
              "sceneCode", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // Must not be null when present, but has no mask bit because it is assigned after
          // construction.
          sdkInfo = sdkInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkInfo",
              "sdkInfo", reader)
        }
        16 -> {
          sessionStartMode = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
      }
    }
    reader.endObject()
    // 0xffff8017 is -1 with bits 3 and 5 to 14 cleared, so it matches only when every defaulted
    // key was read, which also means osVersion, videoCodecType and sceneCode were null-checked and
    // the casts hold; a missing osVersion leaves bit 5 set, giving 0xffff8037 and the defaults
    // path.
    val resultInstance = if (mask0 == 0xffff8017.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DailySelectionRequest(
        categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        categoryVersion,
        offPersonalRec,
        needVideoDetail,
        callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
        osVersion as String,
        videoCodecType as String,
        model,
        locInfo,
        extFeature,
        ueoSwitch,
        bizStrategies,
        experiment,
        bizStrategiesDigest,
        sceneCode as String
      )
    }
    else {
      // Some defaults are needed, go through the synthetic defaults constructor
      val localConstructor: Constructor<DailySelectionRequest>? = constructorRef
      val result: Constructor<DailySelectionRequest> = if (localConstructor == null) {
          // The fifteen parameter types, then the Int mask and the marker type that Kotlin's
          // defaults constructor takes.
          DailySelectionRequest::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
              LocInfoJson::class.java, ExtFeatureJson::class.java, Int::class.javaObjectType,
              List::class.java, ExperimentJson::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      }
      else {
        localConstructor
      }
      // For each bit still set in mask0 the passed value (null) is ignored and that parameter's
      // default is used; the marker is always null.
      result.newInstance(
        categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        categoryVersion,
        offPersonalRec,
        needVideoDetail,
        callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader),
        osVersion,
        videoCodecType,
        model,
        locInfo,
        extFeature,
        ueoSwitch,
        bizStrategies,
        experiment,
        bizStrategiesDigest,
        sceneCode,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
    // An absent sdkInfo leaves the value the instance was built with.
    resultInstance.sdkInfo = sdkInfo ?: resultInstance.sdkInfo
    // Assigned only when the key was present, even as null; otherwise the initial value stays.
    if (mask1 != 0) { resultInstance.sessionStartMode = sessionStartMode }
    return resultInstance
  }

  /**
   * Writes every key in options order, nulls included; whether null entries appear is up to the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DailySelectionRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("categoryVersion")
    nullableLongAdapter.toJson(writer, value_.categoryVersion)
    writer.name("offPersonalRec")
    nullableIntAdapter.toJson(writer, value_.offPersonalRec)
    writer.name("needVideoDetail")
    nullableIntAdapter.toJson(writer, value_.needVideoDetail)
    writer.name("callPosition")
    stringAdapter.toJson(writer, value_.callPosition)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("videoCodecType")
    stringAdapter.toJson(writer, value_.videoCodecType)
    writer.name("model")
    nullableIntAdapter.toJson(writer, value_.model)
    writer.name("locInfo")
    nullableLocInfoJsonAdapter.toJson(writer, value_.locInfo)
    writer.name("extFeature")
    nullableExtFeatureJsonAdapter.toJson(writer, value_.extFeature)
    writer.name("ueoSwitch")
    nullableIntAdapter.toJson(writer, value_.ueoSwitch)
    writer.name("bizStrategies")
    nullableListOfBizStrategyiesJsonAdapter.toJson(writer, value_.bizStrategies)
    writer.name("experiment")
    nullableExperimentJsonAdapter.toJson(writer, value_.experiment)
    writer.name("bizStrategiesDigest")
    nullableStringAdapter.toJson(writer, value_.bizStrategiesDigest)
    writer.name("sceneCode")
    stringAdapter.toJson(writer, value_.sceneCode)
    writer.name("sdkInfo")
    sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
    writer.name("sessionStartMode")
    nullableStringAdapter.toJson(writer, value_.sessionStartMode)
    writer.endObject()
  }
}
