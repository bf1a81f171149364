/*
 * Converts TagsVo to and from JSON with Moshi and delegates the tagVos list to the List<TagVos>
 * adapter that Moshi resolves. fromJson reads only the tagVos key, skips any other key, and
 * records in a mask whether tagVos appeared. If the key was present it calls the constructor
 * directly; if it was absent it goes through Kotlin's synthetic defaults constructor, found by
 * reflection and cached.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TagsVoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagsVo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tagVos")

    private val nullableMutableListOfTagVosAdapter: JsonAdapter<List<TagVos>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TagVos::class.java),
            emptySet(), "tagVos")

    @Volatile
    private var constructorRef: Constructor<TagsVo>? = null


    override fun fromJson(reader: JsonReader): TagsVo {
        var tagVos: List<TagVos>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tagVos = nullableMutableListOfTagVosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared. For example, {"tagVos":null} builds
        // TagsVo(null) directly. {} leaves the mask at -1, so the reflective constructor applies
        // the declared default, which is also null.
        if (mask0 == 0xfffffffe.toInt()) {
            return TagsVo(
                tagVos = tagVos,
            )
        } else {
            // The synthetic constructor takes the list, the int mask and a
            // DefaultConstructorMarker, in that order.
            val localConstructor: Constructor<TagsVo> = this.constructorRef ?: TagsVo::class.java.getDeclaredConstructor(
                    List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    tagVos,
            mask0,
                null
            )
        }
    }

    /**
     * A null TagsVo throws. The list itself may be null and is handed to the list adapter
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, vo: TagsVo?) {
        if (vo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagVos")
        nullableMutableListOfTagVosAdapter.toJson(writer, vo.tagVos)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("TagsVo").append(')') }
}
