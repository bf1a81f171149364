/*
 * Converts TokenResponse to and from a JSON object with one token key, using a String adapter from
 * Moshi. Because token has no default, fromJson needs no mask or reflection and always calls the
 * constructor directly.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }
    override fun fromJson(reader: JsonReader): TokenResponse {
        reader.beginObject()
        // Stays null when the token key is missing, so the result then holds a null token.
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = tokenAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenResponse(token)
    }

    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
