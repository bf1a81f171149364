/*
 * Converts AssociatePageCfg.FixedPos, a nullable boolean flag and a nullable list of FixedPosData,
 * to and from a JSON object. Each list element is decoded by whatever adapter the shared Moshi
 * instance supplies for FixedPosData. As in the element adapter, a two-bit mask records which keys
 * appeared. That mask decides between the direct constructor and the cached default-argument
 * constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatePageCfg_FixedPosJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssociatePageCfg.FixedPos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fixed", "posList")

    /**
     * Built for the boxed Boolean type, so a JSON null for fixed is accepted and kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "fixed")

    /**
     * Asking Moshi for the parameterized List<FixedPosData> type, rather than plain List, makes
     * each array element decode as a FixedPosData object.
     */
    private val nullableListOfFixedPosDataAdapter:
            JsonAdapter<List<AssociatePageCfg.FixedPosData>?> =
            moshi.adapter<List<AssociatePageCfg.FixedPosData>?>(Types.newParameterizedType(List::class.java,
            AssociatePageCfg.FixedPosData::class.java), emptySet(), "posList")

    @Volatile
    private var constructorRef: Constructor<AssociatePageCfg.FixedPos>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun fromJson(reader: JsonReader): AssociatePageCfg.FixedPos {
        var fixed: kotlin.Boolean? = null
        var posList: List<com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg.FixedPosData>? =
                null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fixed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null clears bit 1 and leaves posList null. Only a missing key lets
                    // the default apply.
                    posList = nullableListOfFixedPosDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives 0xfffffffc. Example: {"fixed":true} alone leaves mask0 at
        // 0xfffffffe, so posList falls back to its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return AssociatePageCfg.FixedPos(
                fixed = fixed,
                posList = posList,
            )
        } else {
            // The list parameter is matched by the raw List class, because the reflective lookup
            // sees no element type.
            val localConstructor: Constructor<AssociatePageCfg.FixedPos> = this.constructorRef
                ?: AssociatePageCfg.FixedPos::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                fixed,
                posList,
                mask0,
                null
            )
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun toJson(writer: JsonWriter, value_: AssociatePageCfg.FixedPos?): Unit {
        // A null object throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fixed")
        nullableBooleanAdapter.toJson(writer, value_.fixed)
        writer.name("posList")
        nullableListOfFixedPosDataAdapter.toJson(writer, value_.posList)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"AssociatePageCfg.FixedPos"})"
}
