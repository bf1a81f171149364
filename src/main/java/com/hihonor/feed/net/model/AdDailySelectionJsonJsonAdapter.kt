/*
 * Moshi adapter for AdDailySelectionJson. fromJson matches known names by their index in options
 * and skips all other names. While reading, it clears bits in mask0 for each defaulted property it
 * sees. When every defaulted property was present it calls the plain constructor; otherwise it
 * calls the Kotlin default-argument constructor by reflection. toJson writes all three lists in a
 * fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdDailySelectionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdDailySelectionJson>() {
    /**
     * The order of names here fixes the indices that selectName returns: 0 for infos, 1 for
     * infoLaunches and 2 for uniformLaunches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infos",
	"infoLaunches",
	"uniformLaunches")

    private val nullableListOfInfosJsonAdapter: JsonAdapter<List<InfosJson>?> =
	moshi.adapter(Types.newParameterizedType(List::class.java,
	    InfosJson::class.java), emptySet(), "infos")

    private val nullableListOfInfoLaunchesJsonAdapter:
	JsonAdapter<List<InfoLaunchesJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
	InfoLaunchesJson::class.java), emptySet(), "infoLaunches")

    private val nullableListOfUniformLaunchesJsonAdapter:
	JsonAdapter<List<UniformLaunchesJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
	UniformLaunchesJson::class.java), emptySet(), "uniformLaunches")

    /**
     * The default-argument constructor is looked up once and cached; it is volatile so that other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AdDailySelectionJson>? = null

    override fun fromJson(reader: JsonReader): AdDailySelectionJson {
	var infos: List<InfosJson>? = null
	var infoLaunches: List<InfoLaunchesJson>? = null
	var uniformLaunches: List<UniformLaunchesJson>? = null
	// All bits are set at the start, meaning no defaulted parameter has been supplied; bit 1
	// belongs to infoLaunches and bit 2 to uniformLaunches, and infos has no bit because it has no
	// default.
	var mask0 = -1
	reader.beginObject()
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
	    -1 -> {
	    // An unknown name is consumed together with its value, so the reader stays in step with
	    // the object.
	    reader.skipName()
	    reader.skipValue()
	    }
	    0 -> {
	    infos = nullableListOfInfosJsonAdapter.fromJson(reader)
	    }
	    1 -> {
	    infoLaunches = nullableListOfInfoLaunchesJsonAdapter.fromJson(reader)
	    mask0 = mask0 and 0xfffffffd.toInt()
	    }
	    2 -> {
	    uniformLaunches = nullableListOfUniformLaunchesJsonAdapter.fromJson(reader)
	    mask0 = mask0 and 0xfffffffb.toInt()
	    }
	    }
	}
	reader.endObject()
	// This value is -1 with bits 1 and 2 cleared; if only infoLaunches was read, mask0 is
	// 0xfffffffd, the test fails, and the reflective path lets uniformLaunches take its default.
	return if (mask0 == 0xfffffff9.toInt()) {
	    AdDailySelectionJson(
	    infos = infos,
	    infoLaunches = infoLaunches,
	    uniformLaunches = uniformLaunches
	    )
	} else {
	    val localConstructor = constructorRef ?: AdDailySelectionJson::class.java.getDeclaredConstructor(List::class.java,
	    List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	    constructorRef = it }
	    // The arguments follow the synthetic signature: the three lists, then the bit mask, then
	    // null for the constructor marker.
	    localConstructor.newInstance(
	    infos,
	    infoLaunches,
	    uniformLaunches,
	    mask0,
	    null
	    )
	}
    }

    override fun toJson(writer: JsonWriter, value_: AdDailySelectionJson?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("infos")
	nullableListOfInfosJsonAdapter.toJson(writer, value_.infos)
	writer.name("infoLaunches")
	nullableListOfInfoLaunchesJsonAdapter.toJson(writer, value_.infoLaunches)
	writer.name("uniformLaunches")
	nullableListOfUniformLaunchesJsonAdapter.toJson(writer, value_.uniformLaunches)
	writer.endObject()
    }

    override fun toString(): String = buildString(42) {
	    append("GeneratedJsonAdapter(").append("AdDailySelectionJson").append(')') }
}
