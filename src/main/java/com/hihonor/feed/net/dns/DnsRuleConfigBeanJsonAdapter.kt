/*
 * Converts DnsRuleConfigBean to and from JSON with Moshi, keyed by default_ipv4, default_ipv6 and
 * invalid_ip. One shared List<String> adapter reads and writes all three fields.
 */
package com.hihonor.feed.net.dns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DnsRuleConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DnsRuleConfigBean>() {
  /**
   * selectName returns the index of a matched key in this list (0, 1 or 2), or -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_ipv4", "default_ipv6", "invalid_ip") 

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "defaultIpv4") 

  /**
   * A key missing from the object leaves its field null. A repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): DnsRuleConfigBean {
    var defaultIpv4: List<String>? = null
    var defaultIpv6: List<String>? = null
    var invalidIp: List<String>? = null
    reader.beginObject() 
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultIpv4 = nullableListOfStringAdapter.fromJson(reader) 
        1 -> defaultIpv6 = nullableListOfStringAdapter.fromJson(reader) 
        2 -> invalidIp = nullableListOfStringAdapter.fromJson(reader) 
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject() 
    return DnsRuleConfigBean(
        defaultIpv4 = defaultIpv4,
        defaultIpv6 = defaultIpv6,
        invalidIp = invalidIp
    )
  }

  /**
   * All three names are always written, even when a list is null.
   */
  override fun toJson(writer: JsonWriter, value_: DnsRuleConfigBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("default_ipv4")
    nullableListOfStringAdapter.toJson(writer, value_.defaultIpv4)
    writer.name("default_ipv6")
    nullableListOfStringAdapter.toJson(writer, value_.defaultIpv6)
    writer.name("invalid_ip")
    nullableListOfStringAdapter.toJson(writer, value_.invalidIp)
    writer.endObject() 
  }

  /**
   * A capacity of 39 fits the text exactly: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DnsRuleConfigBean").append(')') 
  }
}
