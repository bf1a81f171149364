/*
 * Turns a JSON object into PowerByResp and back. fromJson matches each name against the ten-entry
 * options list and decodes its value with a string, list, boolean or integer child adapter. It
 * then clears that field's bit in mask0, and unknown names are skipped. When every field appeared,
 * it calls the constructor directly; otherwise it calls the reflective defaults constructor cached
 * in constructorRef, passing the mask. toJson writes all ten names in declaration order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PowerByRespJsonAdapter(moshi: Moshi) : JsonAdapter<PowerByResp>() {
  /**
   * This order fixes the indices that selectName returns, and the when branches in fromJson depend
   * on them. Reordering names without reordering the branches would put values into the wrong
   * fields.
   */
  public val options: JsonReader.Options =
      JsonReader.Options.of("selected", "currentLlmCode", "currentLlmName", "llmType", "llms",
      "supportThenAsk", "thenAskType", "contextTurnLimit", "supportRemoteStop", "supportMindMapping")

  /**
   * A single String adapter is shared by selected, currentLlmCode, currentLlmName, llmType and
   * thenAskType.
   */
  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "selected")

  public val llmsAdapter: JsonAdapter<List<AisoLLM>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AisoLLM::class.java), emptySet(),
      "llms")

  /**
   * The boxed Boolean type lets a JSON null decode to null. This adapter is shared by
   * supportThenAsk, supportRemoteStop and supportMindMapping.
   */
  public val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "supportThenAsk")

  /**
   * The boxed Int type lets contextTurnLimit hold null as well as a number.
   */
  public val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "contextTurnLimit")

  @Volatile
  private var constructorRef: Constructor<PowerByResp>? = null

  override fun fromJson(reader: JsonReader): PowerByResp {
    var selected: String? = null
    var currentLlmCode: String? = null
    var currentLlmName: String? = null
    var llmType: String? = null
    var llms: List<AisoLLM>? = null
    var supportThenAsk: Boolean? = null
    var thenAskType: String? = null
    var contextTurnLimit: Int? = null
    var supportRemoteStop: Boolean? = null
    var supportMindMapping: Boolean? = null
    // Bits 0 through 9 follow the options order; -1 sets every bit, marking all fields as not yet
    // seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // selected
          selected = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // currentLlmCode
          currentLlmCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // currentLlmName
          currentLlmName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // llmType
          llmType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // llms
          llms = llmsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // supportThenAsk
          supportThenAsk = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // thenAskType
          thenAskType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // contextTurnLimit
          contextTurnLimit = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          supportRemoteStop = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          supportMindMapping = booleanAdapter.fromJson(reader)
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
    // 0xfffffc00 has the low ten bits cleared, meaning all ten names appeared. A body with only
    // selected and llms clears bits 0 and 4, leaving 0xffffffee, so the else branch runs and the
    // other eight fields take their defaults.
    return if (mask0 == 0xfffffc00.toInt()) {
      PowerByResp(
          selected = selected,
          currentLlmCode = currentLlmCode,
          currentLlmName = currentLlmName,
          llmType = llmType,
          llms = llms,
          supportThenAsk = supportThenAsk,
          thenAskType = thenAskType,
          contextTurnLimit = contextTurnLimit,
          supportRemoteStop = supportRemoteStop,
          supportMindMapping = supportMindMapping
      )
    } else {
      // The parameter list is the ten properties in declaration order, then the int mask and the
      // marker type. It must change with PowerByResp's properties, or the lookup throws
      // NoSuchMethodException. The found constructor is cached, and @Volatile makes the stored
      // reference visible to other threads.
      val localConstructor: Constructor<PowerByResp> = this.constructorRef ?:
          PowerByResp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which the synthetic constructor needs only
      // to tell it apart from the primary one.
      localConstructor.newInstance(
          selected,
          currentLlmCode,
          currentLlmName,
          llmType,
          llms,
          supportThenAsk,
          thenAskType,
          contextTurnLimit,
          supportRemoteStop,
          supportMindMapping,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PowerByResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether the null is emitted depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("selected")
    stringAdapter.toJson(writer, value.selected)
    writer.name("currentLlmCode")
    stringAdapter.toJson(writer, value.currentLlmCode)
    writer.name("currentLlmName")
    stringAdapter.toJson(writer, value.currentLlmName)
    writer.name("llmType")
    stringAdapter.toJson(writer, value.llmType)
    writer.name("llms")
    llmsAdapter.toJson(writer, value.llms)
    writer.name("supportThenAsk")
    booleanAdapter.toJson(writer, value.supportThenAsk)
    writer.name("thenAskType")
    stringAdapter.toJson(writer, value.thenAskType)
    writer.name("contextTurnLimit")
    integerAdapter.toJson(writer, value.contextTurnLimit)
    writer.name("supportRemoteStop")
    booleanAdapter.toJson(writer, value.supportRemoteStop)
    writer.name("supportMindMapping")
    booleanAdapter.toJson(writer, value.supportMindMapping)

    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(PowerByResp).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PowerByResp").append(')') }
}
