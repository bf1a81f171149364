/*
 * Converts MetaDataRequest objects to and from JSON objects with Moshi, reading and writing seven
 * keys. fromJson collects each value into a local and records in a bit mask which of four optional
 * constructor arguments it saw. It then builds the object through the plain constructor, or
 * through a default-argument constructor that it finds by reflection and caches in constructorRef.
 * sdkInfo and sessionStartMode are not constructor arguments, so they are assigned on the result
 * afterwards. toJson writes all seven properties in a fixed order through the same delegate
 * adapters.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [MetaDataRequest], with attention to Kotlin-specific needs like handling
 * of default values when particular JSON properties aren't present.
 */
public class MetaDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MetaDataRequest>() {
  /**
   * selectName returns a key's index in this list, or -1 for a key not listed, so reordering these
   * names means renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offPersonalRec", "machineType",
      "sceneCode", "filter", "ueoSwitch", "sdkInfo", "sessionStartMode")

  /**
   * Used only for offPersonalRec, which fromJson treats as required: a null read here is an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "offPersonalRec")

  /**
   * Boxed Int adapter shared by machineType and ueoSwitch, so JSON null passes through as Kotlin
   * null; the last argument only names the property in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "machineType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sceneCode")

  private val nullableMetaDataFilterRequestAdapter: JsonAdapter<MetaDataFilterRequest?> =
      moshi.adapter(MetaDataFilterRequest::class.java, emptySet(), "filter")

  private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
      emptySet(), "sdkInfo")

  @Volatile
  private var constructorRef: Constructor<MetaDataRequest>? = null

  override fun fromJson(reader: JsonReader): MetaDataRequest {
    var offPersonalRec: Int? = null
    var machineType: Int? = null
    var sceneCode: String? = null
    var filter: MetaDataFilterRequest? = null
    var ueoSwitch: Int? = null
    var sdkInfo: SdkInfoJson? = null
    var sessionStartMode: String? = null

    // A separate flag is needed because an explicit JSON null must still overwrite
    // sessionStartMode after construction, while an absent key must leave it untouched.
    var hasSessionStartMode = false
    // Every bit starts set, and reading a key clears its bit: machineType bit 1, sceneCode bit 2,
    // filter bit 3 and ueoSwitch bit 4. A bit left set tells the default-argument constructor to
    // use that parameter's default.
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
          // An explicit null is rejected here; a missing key is rejected later by missingProperty.
          offPersonalRec = intAdapter.fromJson(reader)
          if (offPersonalRec == null) {
            throw Util.unexpectedNull("offPersonalRec", "offPersonalRec", reader)
          }
        }
        1 -> {
          machineType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sceneCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          filter = nullableMetaDataFilterRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ueoSwitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // sdkInfo is required to be non-null when present, even though it is assigned after
          // construction rather than passed in.
          sdkInfo = sdkInfoJsonAdapter.fromJson(reader)
          if (sdkInfo == null) {
            throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
          }
        }
        6 -> {
          sessionStartMode = nullableStringAdapter.fromJson(reader)
          hasSessionStartMode = true
        }
      }
    }
    reader.endObject()

    val result: MetaDataRequest
    // 0xffffffe1 has bits 1 to 4 cleared, so all four optional arguments were present and no
    // reflection is needed. Example: JSON with only offPersonalRec and sceneCode leaves mask0 at
    // 0xfffffffb, so the reflective path runs with bits 1, 3 and 4 still set.
    if (mask0 == 0xffffffe1.toInt()) {
      result = MetaDataRequest(
          offPersonalRec = offPersonalRec ?: throw Util.missingProperty("offPersonalRec",
              "offPersonalRec", reader),
          machineType = machineType,
          sceneCode = sceneCode,
          filter = filter,
          ueoSwitch = ueoSwitch
      )
    } else {
      // The signature lists the five constructor arguments, then the Int mask and the marker type
      // that select the Kotlin default-argument constructor; newInstance passes mask0 and null for
      // the marker.
      @Suppress("UNCHECKED_CAST")
      val constructor = constructorRef ?:
          MetaDataRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, MetaDataFilterRequest::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      result = constructor.newInstance(offPersonalRec ?: throw
          Util.missingProperty("offPersonalRec", "offPersonalRec", reader), machineType,
          sceneCode, filter, ueoSwitch, mask0, null)
    }
    // A null sdkInfo has already thrown, so the constructor's value survives only when the key was
    // absent.
    result.sdkInfo = sdkInfo ?: result.sdkInfo
    if (hasSessionStartMode) {
      result.sessionStartMode = sessionStartMode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MetaDataRequest?) {
    if (value_ == null) {
      // Null is refused rather than written; writing JSON null is left to a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call, including those with null values, in the same order as
    // options.
    writer.name("offPersonalRec")
    intAdapter.toJson(writer, value_.offPersonalRec)
    writer.name("machineType")
    nullableIntAdapter.toJson(writer, value_.machineType)
    writer.name("sceneCode")
    nullableStringAdapter.toJson(writer, value_.sceneCode)
    writer.name("filter")
    nullableMetaDataFilterRequestAdapter.toJson(writer, value_.filter)
    writer.name("ueoSwitch")
    nullableIntAdapter.toJson(writer, value_.ueoSwitch)
    writer.name("sdkInfo")
    sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
    writer.name("sessionStartMode")
    nullableStringAdapter.toJson(writer, value_.sessionStartMode)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for MetaDataRequest and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MetaDataRequest").append(')') }
}
