/*
 * Converts JsParam to and from a JSON object for Moshi. Reading matches keys against a fixed name
 * table, stores each value through one nullable-string adapter and clears one mask bit for each
 * field seen. The mask then chooses between the plain constructor and Kotlin's default-argument
 * constructor, which is looked up once and cached.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsParam>() {
    /**
     * Positions 0 to 5 must match the when branches in fromJson; reordering only one side would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of(
        "rpkDownloadUrl",
        "minAppVersionCode",
        "minPlatformVersion",
        "showPackageName",
        "showUrl",
        "versionCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "rpkDownloadUrl")

    @Volatile
    private var constructorRef: Constructor<JsParam>? = null

    override fun fromJson(reader: JsonReader): JsParam {
        var rpkDownloadUrl: String? = null
        var minAppVersionCode: String? = null
        var minPlatformVersion: String? = null
        var showPackageName: String? = null
        var showUrl: String? = null
        var versionCode: String? = null

        // Starts with all 32 bits set; each field read clears its own bit, from bit 0 for
        // rpkDownloadUrl up to bit 5 for versionCode.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rpkDownloadUrl = this.nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field counts as present
                    // rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    minAppVersionCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    minPlatformVersion = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    showPackageName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    showUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    versionCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning every key appeared, so the primary
        // constructor is enough.
        if (mask0 == 0xffffffc0.toInt()) {
            return JsParam(
                rpkDownloadUrl,
                minAppVersionCode,
                minPlatformVersion,
                showPackageName,
                showUrl,
                versionCode,
            )
        } else {
            // Here at least one key was missing; for example, JSON with only showUrl leaves the
            // mask at 0xffffffef, and JsParam's default applies to each parameter whose bit is
            // still set.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<JsParam>? = this.constructorRef
            if (localConstructor == null) {
                // Six String parameters plus the Int mask and Moshi's marker match Kotlin's
                // default-argument constructor for JsParam.
                localConstructor = JsParam::class.java.getDeclaredConstructor(
                        String::class.java,String::class.java,String::class.java,
                        String::class.java,String::class.java,String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
                checkNotNull(localConstructor)
            }
            // Since every JsParam default is null, this yields the same object the primary
            // constructor would.
            return localConstructor.newInstance(
                rpkDownloadUrl,minAppVersionCode,minPlatformVersion,
                showPackageName,showUrl,versionCode,mask0,null)
        }
    }

    /**
     * Writes the six names in the same order as the options table; null properties go to the
     * string adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: JsParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rpkDownloadUrl")
        this.nullableStringAdapter.toJson(writer, value_.rpkDownloadUrl)
        writer.name("minAppVersionCode")
        this.nullableStringAdapter.toJson(writer, value_.minAppVersionCode)
        writer.name("minPlatformVersion")
        this.nullableStringAdapter.toJson(writer, value_.minPlatformVersion)
        writer.name("showPackageName")
        this.nullableStringAdapter.toJson(writer, value_.showPackageName)
        writer.name("showUrl")
        this.nullableStringAdapter.toJson(writer, value_.showUrl)
        writer.name("versionCode")
        this.nullableStringAdapter.toJson(writer, value_.versionCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JsParam)"
    }
}
