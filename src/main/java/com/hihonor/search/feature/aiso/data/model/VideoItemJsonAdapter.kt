/*
 * Converts VideoItem objects to and from JSON objects with Moshi, matching field names through a
 * fixed options table and handing each value to an adapter taken from the shared Moshi instance.
 * Reading gathers every known field into locals and skips unknown names. It also records in a bit
 * mask which of the six trailing parameters were found. That mask picks between a direct
 * constructor call and a reflective call to the constructor that fills in default values, and the
 * lookup for that constructor is cached across calls. Writing emits all nineteen properties in the
 * order of the options table.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoItemJsonAdapter(moshi: Moshi) : JsonAdapter<VideoItem>() {
    /**
     * The position of each name is the index that selectName returns and that the when branch in
     * fromJson keys on. Reordering these names means renumbering those branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vid", "duration", "src",
        "poster", "url", "aspectRatio", "name", "title", "description", "summary", "autoplay",
        "componentId", "componentName", "hoReqId", "hoWebReqId",
        "hoThenAskId", "hoThenAskIdx",
        "hoLlmCode", "isFirstLine"
    )

    /**
     * One String adapter serves every plain string field, not just vid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "vid")

    /**
     * javaObjectType requests the adapter for the boxed java.lang.Long, which matches the nullable
     * Long? property; the Double and Boolean adapters below are obtained the same way.
     */
    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "duration")

    private val aspectRatioAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet<Annotation>(), "aspectRatio")

    private val summaryAdapter: JsonAdapter<VideoSummary?> = moshi.adapter(VideoSummary::class.java, emptySet<Annotation>(), "summary")

    /**
     * Shared by autoplay and isFirstLine.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "autoplay")

    /**
     * Used for the five fields from hoReqId to hoLlmCode, and fromJson null-checks each of their
     * results.
     */
    private val hoReqIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "hoReqId")

    @Volatile
    private var constructorRef: Constructor<VideoItem>? = null

    override fun fromJson(reader: JsonReader): VideoItem? {
        reader.beginObject()
        // Each set bit marks a parameter that keeps its default value; reading the field clears it
        var mask = -1
        var vid: String? = null
        var duration: Long? = null
        var src: String? = null
        var poster: String? = null
        var url: String? = null
        var aspectRatio: Double? = null
        var name: String? = null
        var title: String? = null
        var description: String? = null
        var summary: VideoSummary? = null
        var autoplay: Boolean? = null
        var componentId: String? = null
        var componentName: String? = null
        var hoReqId: String? = null
        var hoWebReqId: String? = null
        var hoThenAskId: String? = null
        var hoThenAskIdx: String? = null
        var hoLlmCode: String? = null
        var isFirstLine: Boolean? = null
        // On a match, selectName consumes the name. A repeated key overwrites the earlier local,
        // so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // -1 means the name is not in options. Both the name and its whole value must
                    // be skipped so the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Fields 0 to 12 leave the mask untouched; when absent they stay null and are
                // passed as null to either constructor.
                0 -> vid = stringAdapter.fromJson(reader)
                1 -> duration = durationAdapter.fromJson(reader)
                2 -> src = stringAdapter.fromJson(reader)
                3 -> poster = stringAdapter.fromJson(reader)
                4 -> url = stringAdapter.fromJson(reader)
                5 -> aspectRatio = aspectRatioAdapter.fromJson(reader)
                6 -> name = stringAdapter.fromJson(reader)
                7 -> title = stringAdapter.fromJson(reader)
                8 -> description = stringAdapter.fromJson(reader)
                9 -> summary = summaryAdapter.fromJson(reader)
                10 -> autoplay = booleanAdapter.fromJson(reader)
                11 -> componentId = stringAdapter.fromJson(reader)
                12 -> componentName = stringAdapter.fromJson(reader)
                13 -> {
                    hoReqId = hoReqIdAdapter.fromJson(reader)
                    // A null here throws a JsonDataException naming the field and the reader path,
                    // rather than handing null to a String parameter.
                    if (hoReqId == null) {
                        throw Util.unexpectedNull(
                            "hoReqId", "hoReqId", reader
                        )
                    }
                    // Clears bit 13 (0x2000), matching hoReqId's position in the parameter list;
                    // the branches below clear bits 14 to 18 for the next five fields.
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    hoWebReqId = hoReqIdAdapter.fromJson(reader)
                    if (hoWebReqId == null) {
                        throw Util.unexpectedNull(
                            "hoWebReqId",
                            "hoWebReqId",
                            reader
                        )
                    }
                    mask = mask and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    hoThenAskId = hoReqIdAdapter.fromJson(reader)
                    if (hoThenAskId == null) {
                        throw Util.unexpectedNull(
                            "hoThenAskId",
                            "hoThenAskId",
                            reader
                        )
                    }
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    hoThenAskIdx = hoReqIdAdapter.fromJson(reader)
                    if (hoThenAskIdx == null) {
                        throw Util.unexpectedNull(
                            "hoThenAskIdx",
                            "hoThenAskIdx",
                            reader
                        )
                    }
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    hoLlmCode = hoReqIdAdapter.fromJson(reader)
                    if (hoLlmCode == null) {
                        throw Util.unexpectedNull(
                            "hoLlmCode",
                            "hoLlmCode",
                            reader
                        )
                    }
                    mask = mask and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    // Unlike the string fields, a null isFirstLine is accepted. It still clears
                    // bit 18, so an explicit null replaces the default.
                    isFirstLine = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFBFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // All parameters with defaults were present, so the primary constructor can be used
        if (mask == 0xFFF81FFF.toInt()) {

            // Reached only when bits 13 to 18 are all cleared; each of the five String values has
            // passed its null check, so the casts hold.
            return VideoItem(
                vid, duration, src, poster, url, aspectRatio, name, title, description,
                summary, autoplay, componentId, componentName, hoReqId as String, hoWebReqId as String,
                hoThenAskId as String, hoThenAskIdx as String, hoLlmCode as String, isFirstLine
            )
        } else {
            // Example: if only hoReqId and hoLlmCode arrive, mask ends as 0xFFFDDFFF. The
            // comparison fails, and bits 14, 15, 16 and 18 stay set, so their four parameters get
            // their declared defaults.
            val localConstructor = this.constructorRef
            // The nineteen property types are followed by the Int mask and Moshi's marker class;
            // together these select the Kotlin-generated constructor that applies defaults.
            val constructor: Constructor<VideoItem> = localConstructor ?: VideoItem::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                VideoSummary::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The final null fills the marker slot. Locals of still-flagged parameters are passed
            // as null and replaced by defaults.
            return constructor.newInstance(
                vid, duration, src, poster, url, aspectRatio, name, title,
                description, summary, autoplay, componentId, componentName,
                hoReqId, hoWebReqId, hoThenAskId, hoThenAskIdx, hoLlmCode,
                isFirstLine, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields skipped as unknown while reading are not kept, so a read and write round trip
        // drops them.
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value.vid)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("poster")
        stringAdapter.toJson(writer, value.poster)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("aspectRatio")
        aspectRatioAdapter.toJson(writer, value.aspectRatio)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)
        writer.name("autoplay")
        booleanAdapter.toJson(writer, value.autoplay)
        writer.name("componentId")
        stringAdapter.toJson(writer, value.componentId)
        writer.name("componentName")
        stringAdapter.toJson(writer, value.componentName)
        writer.name("hoReqId")
        hoReqIdAdapter.toJson(writer, value.hoReqId)
        writer.name("hoWebReqId")
        hoReqIdAdapter.toJson(writer, value.hoWebReqId)
        writer.name("hoThenAskId")
        hoReqIdAdapter.toJson(writer, value.hoThenAskId)
        writer.name("hoThenAskIdx")
        hoReqIdAdapter.toJson(writer, value.hoThenAskIdx)
        writer.name("hoLlmCode")
        hoReqIdAdapter.toJson(writer, value.hoLlmCode)
        writer.name("isFirstLine")
        booleanAdapter.toJson(writer, value.isFirstLine)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the result: 21 characters of prefix, 9 of VideoItem and 1
        // closing parenthesis.
        val sb = buildString(31) { append("GeneratedJsonAdapter(").append("VideoItem").append(')') }; return sb.toString()
    }
}
