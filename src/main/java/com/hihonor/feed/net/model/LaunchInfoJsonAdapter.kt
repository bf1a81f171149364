/*
 * Converts LaunchInfo to and from JSON with Moshi, covering six nullable keys. fromJson reads keys
 * in any order into locals, passing each value to a child adapter built once from Moshi, and
 * records which keys appeared in a bitmask. It then builds LaunchInfo through the plain
 * constructor when every key appeared, or through a cached reflective constructor so the missing
 * ones take their defaults. toJson writes the six keys back in a fixed order.
 */
package com.hihonor.feed.net.model

import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LaunchInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaunchInfo>() {
  /**
   * The order of these names sets the numbers selectName returns, which the when branches below
   * depend on; reordering them would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("positionInfo", "extBizInfo",
      "reportInfo", "frequencyCtrlInfoList", "classifyInfo", "bizCode")

  private val nullablePositionInfoAdapter: JsonAdapter<PositionInfo?> =
      moshi.adapter(PositionInfo::class.java, emptySet(), "positionInfo")

  /**
   * Shared by extBizInfo and classifyInfo, both typed Any?, so those values come back as whatever
   * Moshi's object adapter builds from raw JSON.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "extBizInfo")

  private val nullableReportInfoAdapter: JsonAdapter<ReportInfo?> =
      moshi.adapter(ReportInfo::class.java, emptySet(), "reportInfo")

  private val nullableListOfFreqCtrlInfoAdapter: JsonAdapter<List<FreqCtrlInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FreqCtrlInfo::class.java),
      emptySet(), "frequencyCtrlInfoList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bizCode")

  /**
   * Cached default-argument constructor, looked up on the first partial object; volatile so other
   * threads see the stored value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LaunchInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LaunchInfo").append(')') }

  override fun fromJson(reader: JsonReader): LaunchInfo? {
    var positionInfo: PositionInfo? = null
    var extBizInfo: Any? = null
    var reportInfo: ReportInfo? = null
    var frequencyCtrlInfoList: List<FreqCtrlInfo>? = null
    var classifyInfo: Any? = null
    var bizCode: String? = null
    // Starts with all bits set; reading key n clears bit n even when its value is JSON null, so an
    // explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Names not in options are skipped along with their values, so extra fields in the
          // payload do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          positionInfo = this.nullablePositionInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          extBizInfo = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          reportInfo = this.nullableReportInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          frequencyCtrlInfoList = this.nullableListOfFreqCtrlInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          classifyInfo = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bizCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xffffffc0 has its low six bits clear, meaning all six keys were read, so no defaults are
    // needed.
    if (mask0 == 0xffffffc0.toInt()) {
      return LaunchInfo(
        positionInfo = positionInfo,
        extBizInfo = extBizInfo,
        reportInfo = reportInfo,
        frequencyCtrlInfoList = frequencyCtrlInfoList,
        classifyInfo = classifyInfo,
        bizCode = bizCode,
      )
    }
    // The parameter types must match LaunchInfo's primary constructor followed by the int mask and
    // marker of Kotlin's default-argument constructor.
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor: Constructor<LaunchInfo> = this.constructorRef ?:
        LaunchInfo::class.java.getDeclaredConstructor(PositionInfo::class.java, Any::class.java,
        ReportInfo::class.java, List::class.java, Any::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // If only bizCode arrived, mask0 is 0xffffffdf: bits 0 to 4 stay set, so those five parameters
    // take their defaults while bizCode keeps the value read; the trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
      positionInfo,
      extBizInfo,
      reportInfo,
      frequencyCtrlInfoList,
      classifyInfo,
      bizCode,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LaunchInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all six keys, null ones included, in the same order as options.
    writer.beginObject()
    writer.name("positionInfo")
    this.nullablePositionInfoAdapter.toJson(writer, value_.positionInfo)
    writer.name("extBizInfo")
    this.nullableAnyAdapter.toJson(writer, value_.extBizInfo)
    writer.name("reportInfo")
    this.nullableReportInfoAdapter.toJson(writer, value_.reportInfo)
    writer.name("frequencyCtrlInfoList")
    this.nullableListOfFreqCtrlInfoAdapter.toJson(writer, value_.frequencyCtrlInfoList)
    writer.name("classifyInfo")
    this.nullableAnyAdapter.toJson(writer, value_.classifyInfo)
    writer.name("bizCode")
    this.nullableStringAdapter.toJson(writer, value_.bizCode)
    writer.endObject()
  }
}
