/*
 * Reads and writes UniformLaunchesJson as a JSON object with keys launchType, launchStatus and
 * resources. One string adapter serves both string keys. A list adapter built from UniformModel's
 * element type handles resources, passing each element to the UniformModel adapter Moshi supplies.
 * fromJson tracks the keys it saw in mask0 and picks the constructor from it; toJson writes all
 * three keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UniformLaunchesJsonJsonAdapter(

	moshi: Moshi
) : JsonAdapter<UniformLaunchesJson>() {

	/**
	 * Index order must match the when branches in fromJson; resources fills the uniformModelList
	 * property.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("launchType", "launchStatus",
		"resources")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "launchType")

	/**
	 * Types.newParameterizedType gives the full list type, since MutableList::class alone would
	 * lose the UniformModel element type.
	 */
	private val nullableListOfUniformModelAdapter: JsonAdapter<MutableList<UniformModel?>?> =
		moshi.adapter(Types.newParameterizedType(MutableList::class.java, UniformModel::class.java),
		emptySet(), "uniformModelList")

	@Volatile
	private var constructorRef: Constructor<UniformLaunchesJson>? = null

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UniformLaunchesJson").append(')')
    }

    override fun fromJson(reader: JsonReader): UniformLaunchesJson {
        var launchType: String? = null
        var launchStatus: String? = null
        var uniformModelList: MutableList<UniformModel?>? = null
        // Bit 0, 1 or 2 is cleared when launchType, launchStatus or resources is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    launchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    launchStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    uniformModelList = nullableListOfUniformModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // Requires all three low bits cleared; e.g. a body with only resources leaves 0xfffffffb,
        // so the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return UniformLaunchesJson(
                launchType = launchType,
                launchStatus = launchStatus,
                uniformModelList = uniformModelList,
            )
        } else {
            // Kotlin's defaults constructor gives null to each parameter whose mask bit is still
            // set; the trailing marker argument is null.
            val localConstructor: Constructor<UniformLaunchesJson> = this.constructorRef ?: UniformLaunchesJson::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                launchType,
                launchStatus,
                uniformModelList,
                mask0,
				null,
			)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UniformLaunchesJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launchType")
        nullableStringAdapter.toJson(writer, value_.launchType)
        writer.name("launchStatus")
        nullableStringAdapter.toJson(writer, value_.launchStatus)
        writer.name("resources")
        nullableListOfUniformModelAdapter.toJson(writer, value_.uniformModelList)
        writer.endObject()
    }
}
