/*
 * Converts ReportInfo to and from JSON, reading and writing its three optional string fields
 * through one nullable string adapter. fromJson clears one mask bit for each key it reads. If all
 * three keys were seen, it calls the constructor directly; otherwise a cached default-argument
 * constructor, found by reflection, lets absent fields take their defaults.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ReportInfo>() {
	private val options: JsonReader.Options = JsonReader.Options.of("launchId", "activityId",
			"requestId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "launchId")

	@Volatile
	private var constructorRef: Constructor<ReportInfo>? = null

	/**
	 * 32 is the exact length of the text: 20 + 1 + 10 + 1 characters.
	 */
	override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter").append('(').append("ReportInfo").append(')') }

	override fun fromJson(reader: JsonReader): ReportInfo {
		var launchId: String? = null
		var activityId: String? = null
		var requestId: String? = null
		// Bits 0, 1 and 2 stand for launchId, activityId and requestId, and a set bit means "use
		// the default". -8 is -1 with those three bits cleared (1+2+4).
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					launchId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and -2
				}
				1 -> {
					activityId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and -3
				}
				2 -> {
					requestId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and -5
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All defaulted parameters were present in the JSON
		if (mask0 == -8) {
			return ReportInfo(
				launchId,
				activityId,
				requestId
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor: Constructor<ReportInfo>? = constructorRef
			if (localConstructor == null) {
				localConstructor = ReportInfo::class.java.getDeclaredConstructor(
				String::class.java,
				String::class.java,
				String::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructorRef = localConstructor
			}

			// Example: JSON with only launchId gives mask0 = -2, so bits 1 and 2 stay set and
			// activityId and requestId take their defaults. An explicit JSON null still clears its
			// bit and passes null.
			return localConstructor.newInstance(
			launchId,
			activityId,
			requestId,
			mask0,
			null
			)
		}
	}

	/**
	 * Null fields are handed to the writer, which drops them unless it serializes nulls.
	 */
	override fun toJson(writer: JsonWriter, value_: ReportInfo?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("launchId")
		nullableStringAdapter.toJson(writer, value_.launchId)
		writer.name("activityId")
		nullableStringAdapter.toJson(writer, value_.activityId)
		writer.name("requestId")
		nullableStringAdapter.toJson(writer, value_.requestId)
		writer.endObject()
	}
}
