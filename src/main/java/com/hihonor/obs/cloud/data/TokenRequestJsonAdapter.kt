/*
 * Converts TokenRequest to and from a JSON object that holds one certificateChain key. fromJson
 * records in a one-bit mask whether the key appeared. It then builds the object either directly or
 * through a lazily cached default-arguments constructor, while toJson always writes the key.
 */
package com.hihonor.obs.cloud.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("certificateChain")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "certificateChain")

    @Volatile
    private var constructorRef: Constructor<TokenRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenRequest {
        var certificateChain: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificateChain = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as seen, even when its value is JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the key present the mask is 0xfffffffe; when it is missing the mask stays -1, and
        // the reflective call below lets the constructor apply its null default.
        if (mask0 == 0xfffffffe.toInt()) {
            return TokenRequest(certificateChain)
        } else {
            // The property is missing: use the synthetic defaults constructor
            val localConstructor: Constructor<TokenRequest> = this.constructorRef
                    ?: TokenRequest::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Passes the mask as the Int argument and null for the marker; reflection failures
            // surface as exceptions from newInstance.
            return localConstructor.newInstance(certificateChain, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificateChain")
        stringAdapter.toJson(writer, value_.certificateChain)
        writer.endObject()
    }
}
