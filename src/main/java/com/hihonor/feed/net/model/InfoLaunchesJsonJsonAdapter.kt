/*
 * Converts InfoLaunchesJson to and from a JSON object with the keys launchId, contentChannel and
 * frequencyCtrlInfoList, using one string adapter for both text fields and a list adapter for the
 * frequency-control entries. fromJson reads keys in any order and uses a bitmask to record whether
 * the list key appeared. It then builds the object either through the primary constructor or
 * through the Kotlin default-argument constructor, which it looks up by reflection and caches.
 * toJson writes all three keys in fixed order.
 */
package com.hihonor.feed.net.model

import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoLaunchesJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoLaunchesJson>() {
    /**
     * Index order here is what selectName returns and what the when branches match: 0 launchId, 1
     * contentChannel, 2 frequencyCtrlInfoList.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("launchId", "contentChannel", "frequencyCtrlInfoList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "launchId")

    private val nullableListOfFreqCtrlInfoAdapter: JsonAdapter<List<FreqCtrlInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FreqCtrlInfo::class.java),
            emptySet(),
            "frequencyCtrlInfoList",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; the lookup runs again only
     * while this is still null.
     */
    @Volatile
    private var constructorRef: Constructor<InfoLaunchesJson>? = null

    override fun fromJson(reader: JsonReader): InfoLaunchesJson {
        reader.beginObject()
        // All bits start set; a set bit tells the default-argument constructor to use that
        // parameter's default.
        var mask = -1
        var launchId: String? = null
        var contentChannel: String? = null
        var freq: List<FreqCtrlInfo>? = null

        // Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last
        // one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, while an absent key
                    // throws missingProperty only after the object ends.
                    launchId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("launchId", "launchId", reader)
                }
                1 -> {
                    contentChannel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "contentChannel",
                                "contentChannel",
                                reader,
                            )
                }
                2 -> {
                    freq = nullableListOfFreqCtrlInfoAdapter.fromJson(reader)
                    mask = mask and 4.inv() // 清掉 bit2
                }
            }
        }
        reader.endObject()

        // -5 is -1 with bit 2 cleared, meaning the list key was present (even as null), so every
        // argument is known. Example: {"launchId":"a","contentChannel":"b"} leaves mask at -1, so
        // the reflective path below runs and bit 2 gives frequencyCtrlInfoList its default null.
        if (mask == -5) {
            return InfoLaunchesJson(
                launchId = launchId ?: throw Util.missingProperty("launchId", "launchId", reader),
                contentChannel =
                    contentChannel
                        ?: throw Util.missingProperty("contentChannel", "contentChannel", reader),
                frequencyCtrlInfoList = freq,
            )
        }

        // Parameter types must match exactly: the three properties, an int mask and the marker
        // type, with null passed for the marker.
        val ctor =
            constructorRef
                ?: InfoLaunchesJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

        return ctor.newInstance(
            launchId ?: throw Util.missingProperty("launchId", "launchId", reader),
            contentChannel
                ?: throw Util.missingProperty("contentChannel", "contentChannel", reader),
            freq,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InfoLaunchesJson?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launchId")
        stringAdapter.toJson(writer, value_.launchId)
        writer.name("contentChannel")
        stringAdapter.toJson(writer, value_.contentChannel)
        writer.name("frequencyCtrlInfoList")
        nullableListOfFreqCtrlInfoAdapter.toJson(writer, value_.frequencyCtrlInfoList)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the returned label.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("InfoLaunchesJson").append(')') }
}
