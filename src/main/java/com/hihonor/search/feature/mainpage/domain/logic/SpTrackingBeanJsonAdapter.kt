/*
 * Converts SpTrackingBean to and from a JSON object whose single key, beans, holds a list of
 * TrackingBean. fromJson records in mask0 whether beans was read. If beans was read, it calls the
 * primary constructor directly. Otherwise it looks up, by reflection, the constructor that takes
 * the list, the mask and a marker. It caches that constructor in constructorRef and lets it supply
 * the default list. toJson always writes the beans key.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SpTrackingBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpTrackingBean>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by the others. If two threads race,
     * both look up the same constructor and the later store simply replaces an equal one.
     */
    @Volatile
    private var constructorRef: Constructor<SpTrackingBean>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("beans")
    private val listAdapter: JsonAdapter<List<TrackingBean>> =
        moshi.adapter<List<TrackingBean>>(
            Types.newParameterizedType(
                List::class.java,
                TrackingBean::class.java
            ), emptySet(), "beans"
        )
    override fun fromJson(reader: JsonReader): SpTrackingBean {
        var beans: List<TrackingBean>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for beans throws here instead of falling back to the
                    // default list.
                    beans = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beans", "beans",
                        reader
                    )

                    // Clearing bit 0 marks beans as present: -1, with every bit set, becomes
                    // 0xfffffffe, which is exactly the value tested after the loop.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            SpTrackingBean(
                beans = beans as MutableList<TrackingBean>
            )
        } else {
            // "beans" was absent: let the synthetic constructor fill in the default value.
            val localConstructor: Constructor<SpTrackingBean> = this.constructorRef ?: SpTrackingBean::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER
               ).also {
                this.constructorRef = it
            }
            // Here mask0 is still -1, and its set bit 0 tells the constructor to ignore the null
            // beans argument and build the default LinkedList.
            localConstructor.newInstance(
               beans, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SpTrackingBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beans")
        listAdapter.toJson(writer, value.beans)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpTrackingBean)"
}
