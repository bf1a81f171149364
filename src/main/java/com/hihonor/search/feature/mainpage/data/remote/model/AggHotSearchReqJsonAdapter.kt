/*
 * Converts AggHotSearchReq to and from JSON with Moshi, handing each of its five nullable
 * properties to a delegate adapter fetched once from the Moshi instance. fromJson collects the
 * values it reads into locals and tracks which names appeared in a bit mask. It then builds the
 * object either through the plain constructor or through a cached reflective constructor that lets
 * absent fields take their defaults. toJson writes the five names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AggHotSearchReqJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggHotSearchReq>() {
  /**
   * The index that selectName returns follows this order, so the branches 0 to 4 below must stay
   * aligned with these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expParam", "hotSearchList",
      "tInfo", "oaidSwitchList", "topHotSearchList")

  private val nullableExpParamAdapter: JsonAdapter<ExpParam?> =
      moshi.adapter(ExpParam::class.java, emptySet(), "expParam")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hotSearchList")

  private val nullableTerminalInfoAdapter: JsonAdapter<TerminalInfo?> =
      moshi.adapter(TerminalInfo::class.java, emptySet(), "tInfo")

  private val nullableListOfSettingCpBeanAdapter: JsonAdapter<List<SettingCpBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SettingCpBean::class.java),
      emptySet(), "oaidSwitchList")

  private val nullableListOfAggTopHotItemAdapter: JsonAdapter<List<AggTopHotItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AggTopHotItem::class.java),
      emptySet(), "topHotSearchList")

  /**
   * Filled on the first decode that misses a field; concurrent first calls may each do the lookup
   * and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AggHotSearchReq>? = null

  override fun fromJson(reader: JsonReader): AggHotSearchReq {
    var expParam: ExpParam? = null
    var hotSearchList: List<String>? = null
    var tInfo: TerminalInfo? = null
    var oaidSwitchList: List<SettingCpBean>? = null
    var topHotSearchList: List<AggTopHotItem>? = null
    // Starts with every bit set, and a bit is cleared when its field's name is seen, even with a
    // JSON null, so an explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expParam = nullableExpParamAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          hotSearchList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tInfo = nullableTerminalInfoAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          oaidSwitchList = nullableListOfSettingCpBeanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          topHotSearchList = nullableListOfAggTopHotItemAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 leaves -32 (binary ...1100000), which means every field appeared and no
    // default is needed.
    if (mask0 == -32) {
      return AggHotSearchReq(
        expParam = expParam,
        hotSearchList = hotSearchList,
        tInfo = tInfo,
        oaidSwitchList = oaidSwitchList,
        topHotSearchList = topHotSearchList
      )
    } else {
      val localConstructor: Constructor<AggHotSearchReq> = this.constructorRef ?:
          AggHotSearchReq::class.java.getDeclaredConstructor(ExpParam::class.java,
          List::class.java, TerminalInfo::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Bits still set pick the defaults: a body with only hotSearchList and tInfo gives -1 & ~2 &
      // ~4 = -7, so expParam, oaidSwitchList and topHotSearchList take their declared defaults.
      return localConstructor.newInstance(
          expParam,
          hotSearchList,
          tInfo,
          oaidSwitchList,
          topHotSearchList,
          mask0,          null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: AggHotSearchReq?) {
    // Nullable values must go through nullSafe(), which handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expParam")
    // Each name is written even for a null property; whether the name and the null reach the
    // output depends on the writer's serializeNulls setting.
    nullableExpParamAdapter.toJson(writer, value_.expParam)
    writer.name("hotSearchList")
    nullableListOfStringAdapter.toJson(writer, value_.hotSearchList)
    writer.name("tInfo")
    nullableTerminalInfoAdapter.toJson(writer, value_.tInfo)
    writer.name("oaidSwitchList")
    nullableListOfSettingCpBeanAdapter.toJson(writer, value_.oaidSwitchList)
    writer.name("topHotSearchList")
    nullableListOfAggTopHotItemAdapter.toJson(writer, value_.topHotSearchList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AggHotSearchReq").append(')') }
}
