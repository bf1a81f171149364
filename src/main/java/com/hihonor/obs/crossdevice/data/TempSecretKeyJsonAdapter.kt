/*
 * Converts TempSecretKey to and from a JSON object with eight fixed member names. Reading matches
 * names through the options table and skips unknown members. It also records in mask0 which of
 * bucket, region and cosPath appeared, and that mask decides between the plain constructor and the
 * reflective defaults constructor, which is cached in constructorRef. Writing emits all eight
 * names in table order.
 */
package com.hihonor.obs.crossdevice.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UnusedImport", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon", "RedundantExplicitType", "LocalVariableType")
internal class TempSecretKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempSecretKey>() {
  /**
   * Each name's index is what the when branches in fromJson match on, from 0 for tmpSecretId to 7
   * for cosPath, so reordering this list breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tmpSecretId", "tmpSecretKey",
      "sessionToken", "endTimestamp", "startTimestamp", "bucket", "region", "cosPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tmpSecretId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "endTimestamp")

  /**
   * This is set on the first read that lacks a defaulted member and reused after that; two threads
   * racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TempSecretKey>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TempSecretKey").append(')') }

  public override fun fromJson(reader: JsonReader): TempSecretKey? {
    var tmpSecretId: String? = null
    var tmpSecretKey: String? = null
    var sessionToken: String? = null
    var endTimestamp: Long? = null
    var startTimestamp: Long? = null
    var bucket: String? = null
    var region: String? = null
    var cosPath: String? = null
    // All bits start set, and reading bucket, region or cosPath clears bit 5, 6 or 7. Any of those
    // three bits still set marks a parameter that takes its default.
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
          tmpSecretId = stringAdapter.fromJson(reader)
        }
        1 -> {
          tmpSecretKey = stringAdapter.fromJson(reader)
        }
        2 -> {
          sessionToken = stringAdapter.fromJson(reader)
        }
        3 -> {
          endTimestamp = longAdapter.fromJson(reader)
        }
        4 -> {
          startTimestamp = longAdapter.fromJson(reader)
        }
        5 -> {
         bucket = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          region = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cosPath = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with bits 5 to 7 cleared is 0xffffffff & ~0xe0 = 0xffffff1f, meaning all three were read,
    // so the direct constructor applies.
    return if (mask0 == 0xffffff1f.toInt()) {
      TempSecretKey(
        tmpSecretId = tmpSecretId,
        tmpSecretKey = tmpSecretKey,
        sessionToken = sessionToken,
        endTimestamp = endTimestamp,
        startTimestamp = startTimestamp,
        bucket = bucket,
        region = region,
        cosPath = cosPath
      )
    } else {
      // For example, JSON without region leaves mask0 at 0xffffff5f with bit 6 still set, so this
      // constructor fills region with its default.
      val localConstructor: Constructor<TempSecretKey> = this.constructorRef ?:
          TempSecretKey::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only gives this constructor a distinct
      // signature.
      localConstructor.newInstance(
        tmpSecretId,
        tmpSecretKey,
        sessionToken,
        endTimestamp,
        startTimestamp,
        bucket,
        region,
        cosPath,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is rejected up front, and callers needing nulls wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: TempSecretKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tmpSecretId")
    stringAdapter.toJson(writer, value_.tmpSecretId)
    writer.name("tmpSecretKey")
    stringAdapter.toJson(writer, value_.tmpSecretKey)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("endTimestamp")
    longAdapter.toJson(writer, value_.endTimestamp)
    writer.name("startTimestamp")
    longAdapter.toJson(writer, value_.startTimestamp)
    writer.name("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("cosPath")
    stringAdapter.toJson(writer, value_.cosPath)
    writer.endObject()
  }
}
