/*
 * Reads and writes TabExpandCollapseConfig as a JSON object with supportExpandCollapse,
 * defaultState and retainLastState keys. fromJson walks the object once, decodes each known key
 * with a nullable adapter, clears one mask bit per key and skips unknown keys. If all three keys
 * appeared it calls the constructor directly. Otherwise it passes the mask to a cached reflective
 * constructor, so each absent property takes its declared default. toJson writes the three keys in
 * the same order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabExpandCollapseConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabExpandCollapseConfig>() {

    /**
     * Position in this list is the index selectName returns, and it must line up with branches 0,
     * 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supportExpandCollapse",
            "defaultState",
            "retainLastState")

    /**
     * Shared by supportExpandCollapse and retainLastState; the boxed Boolean type lets a JSON null
     * decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportExpandCollapse")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "defaultState")

    /**
     * Cached after the first lookup, so later reads with missing keys skip the reflective search.
     */
    @Volatile
    private var constructorRef: Constructor<TabExpandCollapseConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TabExpandCollapseConfig)"

    override fun fromJson(reader: JsonReader): TabExpandCollapseConfig {
        var supportExpandCollapse: Boolean? = null
        var defaultState: String? = null
        var retainLastState: Boolean? = null
        // Starts with all bits set; bits 0, 1 and 2 track supportExpandCollapse, defaultState and
        // retainLastState.
        var _doneBits: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 from selectName means a name outside options, left unconsumed, so it is skipped
            // before its value.
            when (reader.selectName(options)) {
                0 -> {
                    supportExpandCollapse = nullableBooleanAdapter.fromJson(reader)
                    _doneBits = _doneBits and (1 shl 0).inv()
                }
                1 -> {
                    defaultState = nullableStringAdapter.fromJson(reader)
                    _doneBits = _doneBits and (1 shl 1).inv()
                }
                2 -> {
                    // A present key clears its bit even when its value is JSON null, so explicit
                    // nulls reach the object unchanged rather than being replaced by defaults.
                    retainLastState = nullableBooleanAdapter.fromJson(reader)
                    _doneBits = _doneBits and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning every key was seen. For example, if only
        // defaultState is present the mask is -1 & ~2 = -3, so bits 0 and 2 remain set and those
        // two properties use their defaults.
        if (_doneBits == -8) {
            return TabExpandCollapseConfig(
                    supportExpandCollapse = supportExpandCollapse,
                    defaultState = defaultState,
                    retainLastState = retainLastState,
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<TabExpandCollapseConfig> = this.constructorRef
                ?: TabExpandCollapseConfig::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the property order, then the mask, then null for the marker parameter.
        return localConstructor.newInstance(supportExpandCollapse, defaultState, retainLastState,
                _doneBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: TabExpandCollapseConfig?): Unit {
        // Null values are refused; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null property comes out as a JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.name("supportExpandCollapse")
        nullableBooleanAdapter.toJson(writer, value_.supportExpandCollapse)
        writer.name("defaultState")
        nullableStringAdapter.toJson(writer, value_.defaultState)
        writer.name("retainLastState")
        nullableBooleanAdapter.toJson(writer, value_.retainLastState)
        writer.endObject()
    }
}
