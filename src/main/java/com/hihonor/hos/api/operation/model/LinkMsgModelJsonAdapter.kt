/*
 * Converts LinkMsgModel to and from a JSON object with six known keys. fromJson walks the object
 * once, hands each known value to the matching per-field adapter built from the Moshi instance,
 * and records which keys were present. It then creates a LinkMsgModel and assigns only those
 * fields. toJson writes the six keys in the same order as the options list, and unknown keys are
 * dropped when reading.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LinkMsgModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkMsgModel>() {
  /**
   * The index of each name here is what selectName returns, so linkType is 2 and must match the
   * when branch that reads an Int.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appPkgParam", "h5Param",
      "linkType", "nativeParam", "quickAppParam", "sdkParam")

  private val nullableAppPkgParamLinkModelAdapter: JsonAdapter<AppPkgParamLinkModel?> =
      moshi.adapter(AppPkgParamLinkModel::class.java, emptySet(), "appPkgParam")

  private val nullableH5ParamLinkModelAdapter: JsonAdapter<H5ParamLinkModel?> =
      moshi.adapter(H5ParamLinkModel::class.java, emptySet(), "h5Param")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; a value such as
   * 1.5 makes reading fail with a JsonDataException.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "linkType")

  private val nullableNativeParamLinkModelAdapter: JsonAdapter<NativeParamLinkModel?> =
      moshi.adapter(NativeParamLinkModel::class.java, emptySet(), "nativeParam")

  private val nullableQuickAppParamLinkModelAdapter: JsonAdapter<QuickAppParamLinkModel?> =
      moshi.adapter(QuickAppParamLinkModel::class.java, emptySet(), "quickAppParam")

  private val nullableSdkParamLinkModelAdapter: JsonAdapter<SdkParamLinkModel?> =
      moshi.adapter(SdkParamLinkModel::class.java, emptySet(), "sdkParam")

  /**
   * 34 equals the string length: 21 for the prefix, 12 for LinkMsgModel and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LinkMsgModel").append(')') }

  override fun fromJson(reader: JsonReader): LinkMsgModel {
    var appPkgParam: AppPkgParamLinkModel? = null
    var h5Param: H5ParamLinkModel? = null
    var linkType: Int? = null
    var nativeParam: NativeParamLinkModel? = null
    var quickAppParam: QuickAppParamLinkModel? = null
    var sdkParam: SdkParamLinkModel? = null
    // Each flag marks a key seen in the input, so a field keeps its null default when its key is
    // absent.
    var appPkgParamSet: Boolean = false
    var h5ParamSet: Boolean = false
    var linkTypeSet: Boolean = false
    var nativeParamSet: Boolean = false
    var quickAppParamSet: Boolean = false
    var sdkParamSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name outside options, selectName returns -1 and leaves the name unread, so that
      // branch skips the name and then its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appPkgParam = nullableAppPkgParamLinkModelAdapter.fromJson(reader)
          appPkgParamSet = true
        }
        1 -> {
          h5Param = nullableH5ParamLinkModelAdapter.fromJson(reader)
          h5ParamSet = true
        }
        2 -> {
          // If linkType appears twice, the second value wins because each occurrence just
          // reassigns the local.
          linkType = nullableIntAdapter.fromJson(reader)
          linkTypeSet = true
        }
        3 -> {
          nativeParam = nullableNativeParamLinkModelAdapter.fromJson(reader)
          nativeParamSet = true
        }
        4 -> {
          quickAppParam = nullableQuickAppParamLinkModelAdapter.fromJson(reader)
          quickAppParamSet = true
        }
        5 -> {
          sdkParam = nullableSdkParamLinkModelAdapter.fromJson(reader)
          sdkParamSet = true
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object for
    // the caller.
    reader.endObject()
    val result = LinkMsgModel()
    if (appPkgParamSet) {
      result.appPkgParam = appPkgParam
    }
    if (h5ParamSet) {
      result.h5Param = h5Param
    }
    if (linkTypeSet) {
      result.linkType = linkType
    }
    if (nativeParamSet) {
      result.nativeParam = nativeParam
    }
    if (quickAppParamSet) {
      result.quickAppParam = quickAppParam
    }
    if (sdkParamSet) {
      result.sdkParam = sdkParam
    }
    return result
  }

  /**
   * All six keys are emitted whether null or not; the writer's serializeNulls setting decides
   * whether null pairs appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: LinkMsgModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appPkgParam")
    nullableAppPkgParamLinkModelAdapter.toJson(writer, value_.appPkgParam)
    writer.name("h5Param")
    nullableH5ParamLinkModelAdapter.toJson(writer, value_.h5Param)
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value_.linkType)
    writer.name("nativeParam")
    nullableNativeParamLinkModelAdapter.toJson(writer, value_.nativeParam)
    writer.name("quickAppParam")
    nullableQuickAppParamLinkModelAdapter.toJson(writer, value_.quickAppParam)
    writer.name("sdkParam")
    nullableSdkParamLinkModelAdapter.toJson(writer, value_.sdkParam)
    writer.endObject()
  }
}
