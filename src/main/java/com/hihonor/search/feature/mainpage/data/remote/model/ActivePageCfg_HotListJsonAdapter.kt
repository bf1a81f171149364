/*
 * Converts ActivePageCfg.HotList to and from a JSON object with twelve named properties, taking
 * its field adapters from the Moshi instance it is built with. fromJson matches each key against
 * options, stores the decoded value in a local variable and clears that key's bit in mask0. If
 * every key was seen, it calls the ordinary constructor. Otherwise it calls a defaults
 * constructor, which it finds once by reflection and keeps in constructorRef. toJson writes the
 * same twelve names in the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivePageCfg_HotListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivePageCfg.HotList>() {
    /**
     * The capacity 43 is exactly the length of the text built below: 20 characters for the prefix,
     * 2 brackets and 21 for the type name.
     */
    public override fun toString(): String =
            buildString(43) {
              append("GeneratedJsonAdapter")
              append('(')
              append("ActivePageCfg.HotList")
              append(')')
            }
    /**
     * selectName returns a key's position in this list, or -1 for any other key. The when branches
     * and the mask bit numbers in fromJson depend on this order, so a new name must be appended
     * and given its own branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName", "compModuleType",
            "compType", "styleCode", "styleName", "compStyle", "sortIdx", "btStyle", "highUxOpt",
            "appIconSize", "versionNum")

    /**
     * This one nullable adapter decodes and encodes all nine String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "compId")

    private val nullableHotListStyleAdapter: JsonAdapter<ActivePageCfg.HotListStyle?> =
            moshi.adapter(ActivePageCfg.HotListStyle::class.java, emptySet(), "compStyle")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null decodes to null instead of
     * failing. Both sortIdx and btStyle share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sortIdx")

    @Volatile
    private var constructorRef: Constructor<ActivePageCfg.HotList>? = null

    /**
     * Reads one JSON object and returns a HotList in which any key missing from the JSON keeps the
     * class's Kotlin default instead of becoming null.
     */
    public override fun fromJson(reader: JsonReader): ActivePageCfg.HotList {
      var compId: String? = null
      // Every bit starts set, and a bit still set at the end means that property's key never
      // appeared. A key whose value is null still clears its bit, so the explicit null wins over
      // any default. If a key repeats, its last value is kept.
      var mask0 = -1
      var compName: String? = null
      var compModuleType: String? = null
      var compType: String? = null
      var styleCode: String? = null
      var styleName: String? = null
      var compStyle: ActivePageCfg.HotListStyle? = null
      var sortIdx: Int? = null
      var btStyle: Int? = null
      var highUxOpt: String? = null
      var appIconSize: String? = null
      var versionNum: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            compId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 0).inv()
          }
          1 -> {
            compName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 1).inv()
          }
          2 -> {
            compModuleType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            compType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 3).inv()
          }
          4 -> {
            styleCode = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 4).inv()
          }
          5 -> {
            styleName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 5).inv()
          }
          6 -> {
            compStyle = nullableHotListStyleAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 6).inv()
          }
          7 -> {
            sortIdx = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 7).inv()
          }
          8 -> {
            btStyle = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 8).inv()
          }
          9 -> {
            highUxOpt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 9).inv()
          }
          10 -> {
            appIconSize = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 10).inv()
          }
          11 -> {
            versionNum = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and (1 shl 11).inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xfffff000 has exactly the low 12 bits clear, which means all twelve keys were read. For
      // example, a body with only compId and compName leaves mask0 at -4 (0xfffffffc). The else
      // branch then runs, and bits 2 to 11 tell the constructor to use defaults for the other ten
      // properties.
      if (mask0 == 0xfffff000.toInt()) {
        return ActivePageCfg.HotList(
            compId = compId,
            compName = compName,
            compModuleType = compModuleType,
            compType = compType,
            styleCode = styleCode,
            styleName = styleName,
            compStyle = compStyle,
            sortIdx = sortIdx,
            btStyle = btStyle,
            highUxOpt = highUxOpt,
            appIconSize = appIconSize,
            versionNum = versionNum
        )
      } else {
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<ActivePageCfg.HotList> = this.constructorRef
            ?: ActivePageCfg.HotList::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, ActivePageCfg.HotListStyle::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments must follow the order of the getDeclaredConstructor types above: the
        // twelve values, then the mask, then null for the marker parameter.
        return localConstructor.newInstance(
            compId,
            compName,
            compModuleType,
            compType,
            styleCode,
            styleName,
            compStyle,
            sortIdx,
            btStyle,
            highUxOpt,
            appIconSize,
            versionNum,
            mask0,
            null
        )
      }
    }

    /**
     * Emits a name and a value for every property, nulls included; whether null entries reach the
     * output depends on the writer's serializeNulls setting. A null HotList is refused here, and
     * wrapping the adapter with nullSafe() writes it as JSON null instead.
     */
    public override fun toJson(writer: JsonWriter, value: ActivePageCfg.HotList?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("compId")
      nullableStringAdapter.toJson(writer, value.compId)
      writer.name("compName")
      nullableStringAdapter.toJson(writer, value.compName)
      writer.name("compModuleType")
      nullableStringAdapter.toJson(writer, value.compModuleType)
      writer.name("compType")
      nullableStringAdapter.toJson(writer, value.compType)
      writer.name("styleCode")
      nullableStringAdapter.toJson(writer, value.styleCode)
      writer.name("styleName")
      nullableStringAdapter.toJson(writer, value.styleName)
      writer.name("compStyle")
      nullableHotListStyleAdapter.toJson(writer, value.compStyle)
      writer.name("sortIdx")
      nullableIntAdapter.toJson(writer, value.sortIdx)
      writer.name("btStyle")
      nullableIntAdapter.toJson(writer, value.btStyle)
      writer.name("highUxOpt")
      nullableStringAdapter.toJson(writer, value.highUxOpt)
      writer.name("appIconSize")
      nullableStringAdapter.toJson(writer, value.appIconSize)
      writer.name("versionNum")
      nullableStringAdapter.toJson(writer, value.versionNum)
      writer.endObject()
    }
  }
