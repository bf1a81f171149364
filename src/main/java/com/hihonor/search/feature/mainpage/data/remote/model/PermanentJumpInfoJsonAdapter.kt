/*
 * Converts PermanentJumpInfo to and from JSON objects through Moshi. fromJson reads keys in any
 * order, matching them against options by index, and records in a bit mask which of the ten
 * constructor parameters arrived; toJson writes all ten keys back in declaration order. The two
 * delegate adapters are shared by every field of their type, and the reflected constructor is
 * cached after its first lookup so later reads with missing keys skip the reflection cost.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PermanentJumpInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PermanentJumpInfo>() {
  /**
   * Index order here is the contract for selectName in fromJson: serviceKey is 0 and
   * cardMinVersion is 9, and reading index n clears bit n of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceKey", "cardType",
      "cardShowPackageName", "cardShowClassName", "cardAdaptDevices", "cardVersionCode",
      "cardRpkDownloadUrl", "cardMinAndroidApiLevel", "cardMinPlatformVersion", "cardMinVersion")

  /**
   * One adapter decodes every String? field; the name passed is only the first field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceKey")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cardType")

  @Volatile
  private var constructorRef: Constructor<PermanentJumpInfo>? = null

  public override fun fromJson(reader: JsonReader): PermanentJumpInfo {
    var serviceKey: String? = null
    var cardType: Int? = null
    var cardShowPackageName: String? = null
    var cardShowClassName: String? = null
    var cardAdaptDevices: String? = null
    var cardVersionCode: Int? = null
    var cardRpkDownloadUrl: String? = null
    var cardMinAndroidApiLevel: String? = null
    var cardMinPlatformVersion: String? = null
    var cardMinVersion: String? = null
    // All bits start set, meaning absent; reading key n clears bit n, so a key given explicitly as
    // JSON null still counts as present. A repeated key is read again and the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cardType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardShowPackageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cardShowClassName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cardAdaptDevices = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardVersionCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          cardRpkDownloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cardMinAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          cardMinPlatformVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          cardMinVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all ten keys clears bits 0 to 9, leaving exactly 0xfffffc00. For example, a body
    // holding only serviceKey and cardType leaves 0xfffffffc, so the reflective path runs with the
    // other eight bits still set.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PermanentJumpInfo(
        serviceKey = serviceKey,
        cardType = cardType,
        cardShowPackageName = cardShowPackageName,
        cardShowClassName = cardShowClassName,
        cardAdaptDevices = cardAdaptDevices,
        cardVersionCode = cardVersionCode,
        cardRpkDownloadUrl = cardRpkDownloadUrl,
        cardMinAndroidApiLevel = cardMinAndroidApiLevel,
        cardMinPlatformVersion = cardMinPlatformVersion,
        cardMinVersion = cardMinVersion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PermanentJumpInfo> =
          this.constructorRef ?: PermanentJumpInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The synthetic constructor takes the ten values, the mask and a null marker; each set bit
      // makes it use the declared default instead of the passed value. Since every default here is
      // null, both paths build the same object.
      return localConstructor.newInstance(
          serviceKey,
          cardType,
          cardShowPackageName,
          cardShowClassName,
          cardAdaptDevices,
          cardVersionCode,
          cardRpkDownloadUrl,
          cardMinAndroidApiLevel,
          cardMinPlatformVersion,
          cardMinVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all ten names unconditionally in the order of options; a null info throws, so callers
   * holding a nullable value need the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, info: PermanentJumpInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceKey")
    nullableStringAdapter.toJson(writer, info.serviceKey)
    writer.name("cardType")
    nullableIntAdapter.toJson(writer, info.cardType)
    writer.name("cardShowPackageName")
    nullableStringAdapter.toJson(writer, info.cardShowPackageName)
    writer.name("cardShowClassName")
    nullableStringAdapter.toJson(writer, info.cardShowClassName)
    writer.name("cardAdaptDevices")
    nullableStringAdapter.toJson(writer, info.cardAdaptDevices)
    writer.name("cardVersionCode")
    nullableIntAdapter.toJson(writer, info.cardVersionCode)
    writer.name("cardRpkDownloadUrl")
    nullableStringAdapter.toJson(writer, info.cardRpkDownloadUrl)
    writer.name("cardMinAndroidApiLevel")
    nullableStringAdapter.toJson(writer, info.cardMinAndroidApiLevel)
    writer.name("cardMinPlatformVersion")
    nullableStringAdapter.toJson(writer, info.cardMinPlatformVersion)
    writer.name("cardMinVersion")
    nullableStringAdapter.toJson(writer, info.cardMinVersion)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the produced text.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PermanentJumpInfo").append(')')
    }
}
