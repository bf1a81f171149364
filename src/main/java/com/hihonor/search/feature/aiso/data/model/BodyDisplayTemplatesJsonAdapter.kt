/*
 * Maps BodyDisplayTemplates to and from a JSON object with the keys templateType and
 * templateContent, handing each value to its own Moshi adapter. fromJson tracks which keys it saw
 * in a bitmask. If both keys were present it calls the plain constructor. Otherwise it calls
 * Kotlin's default-argument constructor, which it finds by reflection and caches. toJson always
 * writes both keys in the same order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyDisplayTemplatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<BodyDisplayTemplates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templateType", "templateContent")

    private val templateTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "templateType")

    private val templateContentAdapter: JsonAdapter<BodyTemplateContent?> =
        moshi.adapter(BodyTemplateContent::class.java, emptySet(), "templateContent")

    @Volatile
    private var constructorCache: Constructor<BodyDisplayTemplates>? = null

    override fun fromJson(reader: JsonReader): BodyDisplayTemplates {
        var templateType: String? = null
        var templateContent: BodyTemplateContent? = null
        // Every bit starts set, and a set bit means that parameter was not read and should take
        // its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    templateType = this.templateTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    templateContent = this.templateContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen. For example, if only
        // templateType appears, the mask is -2, and bit 1 makes the constructor below default
        // templateContent. An explicit JSON null still counts as present.
        if (mask0 == -4) {
            return BodyDisplayTemplates(
                templateType = templateType,
                templateContent = templateContent
            )
        } else {
            // This constructor takes the fields, the mask and a marker passed as null. The lookup
            // runs only while constructorCache is empty.
            val localConstructor: Constructor<BodyDisplayTemplates>? =
                this.constructorCache
                        ?: BodyDisplayTemplates::class.java.getDeclaredConstructor(String::class.java,
                            BodyTemplateContent::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorCache = it
                        }
            return localConstructor!!.newInstance(templateType, templateContent, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BodyDisplayTemplates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateType")
        this.templateTypeAdapter.toJson(writer, value.templateType)
        writer.name("templateContent")
        this.templateContentAdapter.toJson(writer, value.templateContent)
        writer.endObject()
    }

    /**
     * The capacity of 42 fits the 21 + 20 + 1 characters appended.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BodyDisplayTemplates")
        append(')')
    }
}
