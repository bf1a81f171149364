/*
 * Reads and writes RecommendAreaStyle as a JSON object through Moshi. Four properties (localApp,
 * normalApp, normalGame, adApp) share one RecommendDataState adapter and two share a String
 * adapter. slideMaxCounts and fixedPos each have their own Int and FixedPos adapters, and nested
 * objects are handled entirely by these delegates. fromJson tracks which of the eight names
 * appeared in a bit mask and, after endObject, builds the value either directly or through a
 * cached default-argument constructor. toJson writes the eight names back in options order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.FixedPos
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.RecommendAreaStyle
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.RecommendDataState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AssociatePageCfg_RecommendAreaStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendAreaStyle>() {
    /**
     * The order fixes both the index selectName returns and the mask bit: localApp is 0 and bit
     * 0x1, and fixedPos is 7 and bit 0x80.
     */
    private val options: Options =
        Options.of(
            "localApp",
            "normalApp",
            "normalGame",
            "adApp",
            "showPriority",
            "removeDuplicatePriority",
            "slideMaxCounts",
            "fixedPos",
        )

    /**
     * One instance decodes all four RecommendDataState properties, so they share the same parsing
     * rules.
     */
    private val nullableRecommendDataStateAdapter: JsonAdapter<RecommendDataState?> =
        moshi.adapter(
            RecommendDataState::class.java,
            emptySet(),
            "localApp",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "showPriority",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "slideMaxCounts",
        )

    private val nullableFixedPosAdapter: JsonAdapter<FixedPos?> =
        moshi.adapter(
            FixedPos::class.java,
            emptySet(),
            "fixedPos",
        )

    /**
     * Filled on the first fromJson call that needs defaults and reused by later calls on this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendAreaStyle>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(AssociatePageCfg.RecommendAreaStyle)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendAreaStyle {
        reader.beginObject()
        var localApp: RecommendDataState? = null
        var normalApp: RecommendDataState? = null
        var normalGame: RecommendDataState? = null
        var adApp: RecommendDataState? = null
        var showPriority: String? = null
        var removeDuplicatePriority: String? = null
        var slideMaxCounts: Int? = null
        var fixedPos: FixedPos? = null
        // Each cleared bit marks a property read from JSON; the others take the constructor defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            // An unknown name returns -1 and is skipped along with its whole value, including any
            // nested object or array.
            when (reader.selectName(options)) {
                0 -> {
                    localApp = nullableRecommendDataStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    normalApp = nullableRecommendDataStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    normalGame = nullableRecommendDataStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    adApp = nullableRecommendDataStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    showPriority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    removeDuplicatePriority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // slideMaxCounts is a boxed Int, so a JSON null is kept as null once its bit
                    // is cleared.
                    slideMaxCounts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // fixedPos is the last property at bit 0x80, which is why the full mask below
                    // is -256.
                    fixedPos = nullableFixedPosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Compares against -256, where only the low eight bits are cleared. For example, an object
        // with just localApp and fixedPos clears 0x1 and 0x80, giving -130, so the other six
        // properties take their defaults via reflection.
        if (mask0 == -256) {
            return RecommendAreaStyle(
                localApp,
                normalApp,
                normalGame,
                adApp,
                showPriority,
                removeDuplicatePriority,
                slideMaxCounts,
                fixedPos,
            )
        }
        // The parameter types must list the four RecommendDataState slots, the two Strings, the
        // boxed Integer and FixedPos in declaration order, followed by the primitive mask and the
        // marker.
        val localConstructor: Constructor<RecommendAreaStyle> =
            this.constructorRef
                ?: RecommendAreaStyle::class.java.getDeclaredConstructor(
                    RecommendDataState::class.java,
                    RecommendDataState::class.java,
                    RecommendDataState::class.java,
                    RecommendDataState::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    FixedPos::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // mask0 is passed unchanged; the bits still set tell the constructor which of the
        // placeholder nulls to replace with defaults.
        return localConstructor.newInstance(
            localApp,
            normalApp,
            normalGame,
            adApp,
            showPriority,
            removeDuplicatePriority,
            slideMaxCounts,
            fixedPos,
            mask0,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: RecommendAreaStyle?,
    ) {
        // Null input is refused; wrap this adapter with nullSafe() to write a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Each nested RecommendDataState is written through the shared delegate in the same order
        // as options; whether null ones appear follows the writer's serializeNulls setting.
        writer.name("localApp")
        nullableRecommendDataStateAdapter.toJson(writer, value.localApp)

        writer.name("normalApp")
        nullableRecommendDataStateAdapter.toJson(writer, value.normalApp)

        writer.name("normalGame")
        nullableRecommendDataStateAdapter.toJson(writer, value.normalGame)

        writer.name("adApp")
        nullableRecommendDataStateAdapter.toJson(writer, value.adApp)

        writer.name("showPriority")
        nullableStringAdapter.toJson(writer, value.showPriority)

        writer.name("removeDuplicatePriority")
        nullableStringAdapter.toJson(writer, value.removeDuplicatePriority)

        writer.name("slideMaxCounts")
        nullableIntAdapter.toJson(writer, value.slideMaxCounts)

        writer.name("fixedPos")
        nullableFixedPosAdapter.toJson(writer, value.fixedPos)

        writer.endObject()
    }
}
