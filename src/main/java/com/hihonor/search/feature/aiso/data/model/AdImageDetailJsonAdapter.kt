/*
 * Moshi adapter for AdImageDetail. fromJson matches each key against a prebuilt options table and
 * decodes values with one shared nullable String adapter. It also records in a bitmask which
 * fields appeared. When all five appear, it calls the primary constructor. Otherwise it uses the
 * synthetic defaults constructor, cached in constructorRef, so missing fields get their Kotlin
 * defaults. toJson always writes all five keys in the same order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdImageDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AdImageDetail>() {

    /**
     * The order here sets the indices selectName returns, so it must match the branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "info", "url", "desc", "targetUrl", "price",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "info",
    )

    override fun toString(): String = "GeneratedJsonAdapter(AdImageDetail)"

    override fun fromJson(reader: JsonReader): AdImageDetail {
        var info: String? = null
        var url: String? = null
        var desc: String? = null
        var targetUrl: String? = null
        var price: String? = null
        // Starts with every bit set; each field that is read clears its own bit, from 0x1 for info
        // up to 0x10 for price.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    targetUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    price = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Keys not in options return -1 and are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is all bits except the low five, meaning every field was read. If only info and url
        // appear, the mask is -4, so the defaults constructor is used.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == -32) {
            AdImageDetail(
                info = info,
                url = url,
                desc = desc,
                targetUrl = targetUrl,
                price = price,
            )
        } else {
            // The reflective lookup happens once and is cached; threads racing here may each look
            // it up, but they get the same constructor.
            val localConstructor: Constructor<AdImageDetail> = this.constructorRef
                ?: AdImageDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which parameters to replace with
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(info, url, desc, targetUrl, price, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdImageDetail?) {
        // A null top-level value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("targetUrl")
        stringAdapter.toJson(writer, value_.targetUrl)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AdImageDetail>? = null
}
