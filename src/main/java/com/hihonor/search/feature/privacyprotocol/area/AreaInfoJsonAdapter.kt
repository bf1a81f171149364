/*
 * Reads and writes AreaInfo as a JSON object through Moshi, delegating each field to a nullable
 * adapter fetched once in the constructor. fromJson records in a bit mask which of the three names
 * appeared and uses the primary constructor when all did, otherwise the Kotlin default-argument
 * constructor, cached after its first reflective lookup. toJson always writes all three names in a
 * fixed order.
 */
package com.hihonor.search.feature.privacyprotocol.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AreaInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("sinInfo", "welcomePageInterestCheck", "oaidList")

    private val nullableSignInfoAdapter: JsonAdapter<SignInfo?> =
        moshi.adapter<SignInfo?>(SignInfo::class.java, emptySet(), "sinInfo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "welcomePageInterestCheck")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "oaidList")

    /**
     * Volatile so a constructor found by one thread is visible to others; two threads may each
     * look it up before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<AreaInfo>? = null

    override fun fromJson(reader: JsonReader): AreaInfo {
                        // Starts with every bit set; reading sinInfo, welcomePageInterestCheck or
                        // oaidList clears bit 0, 1 or 2, even when the JSON value is null.
                        var mask0 = -1
        var sinInfo: SignInfo? = null
        var welcomePageInterestCheck: Boolean? = null
        var oaidList: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sinInfo = nullableSignInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    welcomePageInterestCheck = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    oaidList = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {                                     reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three leaves -1 with its low three bits cleared, which is -8.
        return if (mask0 == -8) {
            AreaInfo(
                sinInfo = sinInfo,
                welcomePageInterestCheck = welcomePageInterestCheck,
                oaidList = oaidList
            )
        } else {
            // With only oaidList present the mask is -5, whose set bits 0 and 1 make the
            // default-argument constructor use defaults for sinInfo and welcomePageInterestCheck;
            // the trailing null fills the marker parameter.
            val localConstructor = constructorRef ?: (
                AreaInfo::class.java.getDeclaredConstructor(
                    SignInfo::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { constructorRef = it }

            localConstructor.newInstance(
                sinInfo,
                welcomePageInterestCheck,
                oaidList,
                mask0,
                null                          )
        }
    }

    override fun toJson(writer: JsonWriter, value: AreaInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("sinInfo")
        nullableSignInfoAdapter.toJson(writer, value.sinInfo)

        writer.name("welcomePageInterestCheck")
        nullableBooleanAdapter.toJson(writer, value.welcomePageInterestCheck)

        writer.name("oaidList")
        nullableStringAdapter.toJson(writer, value.oaidList)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("AreaInfo").append(')')
        }
    }
}
