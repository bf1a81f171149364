/*
 * Maps ButtonDes to and from a JSON object with the keys buttonDesc, buttonLinkList and selected,
 * using separate nullable adapters for String, List of LinkInfo and Int. The JSON key
 * buttonLinkList corresponds to the Kotlin property buttonLink, so both read and write use that
 * key. fromJson clears one bit of mask0 per known key it reads and skips unknown keys. It then
 * builds the object directly when all three keys appeared, or through the cached reflected
 * defaults constructor otherwise. toJson writes all three keys and throws on a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ButtonDesJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonDes>() {
  /**
   * The order of these names fixes the indexes 0, 1 and 2 used in fromJson, so reordering them
   * breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonDesc", "buttonLinkList",
      "selected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonDesc")

  /**
   * The parameterized List type lets Moshi convert each element through its LinkInfo adapter.
   */
  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java), emptySet(),
      "buttonLink")

  /**
   * The boxed Integer type lets selected hold null, matching the Int? property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<ButtonDes>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ButtonDes").append(')') }

  override fun fromJson(reader: JsonReader): ButtonDes = reader.run {
    var buttonDesc: String? = null
    var buttonLink: List<LinkInfo>? = null
    var selected: Int? = null
    // Bit 0 is for buttonDesc, bit 1 for buttonLinkList and bit 2 for selected; a bit stays set
    // while its key is missing.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          buttonDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          buttonLink = nullableListOfLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          selected = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -8, with all three low bits cleared. If only selected is present, mask0 is -5
    // (0xfffffffb), so bits 0 and 1 make buttonDesc and buttonLink take their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ButtonDes(
          buttonDesc = buttonDesc,
          buttonLink = buttonLink,
          selected = selected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@ButtonDesJsonAdapter.constructorRef ?:
          ButtonDes::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this@ButtonDesJsonAdapter.constructorRef = it }
      // The parameters are the three property values, then the mask as a primitive int, then the
      // marker, which is why null is passed last.
      localConstructor.newInstance(
          buttonDesc,
          buttonLink,
          selected,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ButtonDes?) {
    // This adapter does not accept null; nullSafe must be applied to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonDesc")
    nullableStringAdapter.toJson(writer, value_.buttonDesc)
    writer.name("buttonLinkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLink)
    writer.name("selected")
    nullableIntAdapter.toJson(writer, value_.selected)
    writer.endObject()
  }
}
