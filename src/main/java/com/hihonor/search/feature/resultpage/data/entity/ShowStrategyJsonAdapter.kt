/*
 * Reads and writes ShowStrategy as a JSON object with needInstallApp and pkgName. While reading, a
 * bit mask records which keys appeared. If both did, the primary constructor is used. Otherwise
 * the Kotlin default-argument constructor fills in the missing ones; it is looked up by reflection
 * once and kept in constructorRef. Writing always emits both keys.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShowStrategyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShowStrategy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("needInstallApp", "pkgName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "needInstallApp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pkgName")

    @Volatile
    private var constructorRef: Constructor<ShowStrategy>? = null

    override fun fromJson(reader: JsonReader): ShowStrategy {
        var needInstallApp: Int? = null
        var pkgName: String? = null
        // Bit 0 stands for needInstallApp and bit 1 for pkgName. A bit is cleared as soon as its
        // key is read, even when the value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    needInstallApp = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    pkgName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. For example, an object with only pkgName gives -3,
        // so bit 0 stays set and needInstallApp takes its default.
        if (mask == -4) {
            return ShowStrategy(
                needInstallApp = needInstallApp,
                pkgName = pkgName
            )
        } else {
            // The signature is the two fields, then the int mask and Moshi's default-constructor
            // marker, for which null is passed.
            val localConstructor: Constructor<ShowStrategy> =
                constructorRef ?: ShowStrategy::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                needInstallApp,
                pkgName,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShowStrategy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("needInstallApp")
        nullableIntAdapter.toJson(writer, value.needInstallApp)
        writer.name("pkgName")
        nullableStringAdapter.toJson(writer, value.pkgName)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ShowStrategy").append(')')
    }
}
