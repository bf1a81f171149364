/*
 * Converts RelatedRequest to and from JSON with Moshi, handing each field to a per-type adapter
 * built once from the given Moshi instance. fromJson matches keys against a fixed option list and
 * rejects null or missing values for the required fields. It also records in a bit mask which
 * defaulted constructor arguments it saw. If every defaulted argument was present, it calls the
 * constructor directly; otherwise it calls the Kotlin default-argument constructor, found by
 * reflection and cached, so that absent values take their declared defaults. sdkInfo and
 * sessionStartMode are set as properties after construction, and toJson writes all thirteen keys
 * in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RelatedRequest>() {
	/**
	 * The position of each name here is the index that selectName returns, so the when branches in
	 * fromJson must follow this exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("infoId",
			"cpId",
			"count",
			"callPosition",
			"offPersonalRec",
			"categoryId",
			"honorInfoId",
			"machineType",
			"locInfo",
			"osVersion",
			"categoryVersion",
			"sdkInfo",
			"sessionStartMode")

	private val infoIdJsonAdapter: JsonAdapter<InfoIdJson> = moshi.adapter(InfoIdJson::class.java,
			emptySet(), "infoId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"cpId")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "count")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "categoryId")

	private val nullableLocInfoJsonAdapter: JsonAdapter<LocInfoJson?> =
			moshi.adapter(LocInfoJson::class.java, emptySet(), "locInfo")

	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "categoryVersion")

	private val sdkInfoJsonAdapter: JsonAdapter<SdkInfoJson> = moshi.adapter(SdkInfoJson::class.java,
			emptySet(), "sdkInfo")

	/**
	 * Caches the default-argument constructor after the first reflective lookup; it is volatile so
	 * that a reference stored by one thread is visible to others.
	 */
	@Volatile
	private var constructorRef: Constructor<RelatedRequest>? = null

	/**
	 * Capacity 36 is the exact length of the built text: 20 + 1 + 14 + 1 characters.
	 */
	override fun toString(): String = buildString(36) {
			append("GeneratedJsonAdapter").append('(').append("RelatedRequest").append(')') }

	override fun fromJson(reader: JsonReader): RelatedRequest {
		var infoId: InfoIdJson? = null
		var cpId: String? = null
		var count: Int? = null
		var callPosition: String? = null
		var offPersonalRec: Int? = null
		var categoryId: String? = null
		var honorInfoId: String? = null
		var machineType: Int? = null
		var locInfo: LocInfoJson? = null
		var osVersion: String? = null
		var categoryVersion: Long? = null
		var sdkInfo: SdkInfoJson? = null
		var sessionStartMode: String? = null
		// Each bit set in mask0 tells the default-argument constructor to use that parameter's
		// default. Starting at -1 sets every bit, and a branch clears its bit once its key is
		// read, e.g. bit 5 (value 32) for categoryId via and -33.
		var mask0 = -1
		// Bit 0 records that a sessionStartMode key appeared, so an explicit JSON null can still
		// overwrite the property's initial value.
		var mask1 = 0
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					infoId = infoIdJsonAdapter.fromJson(reader)
					// For a required field, a JSON null fails at once, with the reader's path in
					// the error.
					if (infoId == null) {
						throw Util.unexpectedNull("infoId", "infoId", reader)
					}
				}
				1 -> {
					cpId = stringAdapter.fromJson(reader)
					if (cpId == null) {
						throw Util.unexpectedNull("cpId", "cpId", reader)
					}
				}
				// count and offPersonalRec accept null and leave mask0 unchanged.
				2 -> {
					count = nullableIntAdapter.fromJson(reader)
				}
				3 -> {
					callPosition = stringAdapter.fromJson(reader)
					if (callPosition == null) {
						throw Util.unexpectedNull("callPosition", "callPosition", reader)
					}
				}
				4 -> {
					offPersonalRec = nullableIntAdapter.fromJson(reader)
				}
				5 -> {
					categoryId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and -33
				}
				6 -> {
					honorInfoId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and -65
				}
				7 -> {
					machineType = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and -129
				}
				8 -> {
					locInfo = nullableLocInfoJsonAdapter.fromJson(reader)
					mask0 = mask0 and -257
				}
				9 -> {
					osVersion = stringAdapter.fromJson(reader)
					if (osVersion == null) {
						throw Util.unexpectedNull("osVersion", "osVersion", reader)
					}
					mask0 = mask0 and -513
				}
				10 -> {
					categoryVersion = nullableLongAdapter.fromJson(reader)
					mask0 = mask0 and -1025
				}
				11 -> {
					sdkInfo = sdkInfoJsonAdapter.fromJson(reader)
					if (sdkInfo == null) {
						throw Util.unexpectedNull("sdkInfo", "sdkInfo", reader)
					}
				}
				12 -> {
					sessionStartMode = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 or 0x1
					continue
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// selectName returns -1 without consuming the name, so both the name and its
					// whole value must be skipped to keep the reader aligned.
					reader.skipValue()
				}
			}
		}
		// -2017 is -1 with bits 5 to 10 cleared (32+64+128+256+512+1024 = 2016), meaning all six
		// defaulted keys from categoryId through categoryVersion were read.
		reader.endObject()
		// All defaulted parameters were present in the JSON
		if (mask0 == -2017) {
			// Required keys may simply be absent from the JSON; a missing one fails here, before
			// any construction.
			if (infoId == null) {
				throw Util.missingProperty("infoId", "infoId", reader)
			}
			if (cpId == null) {
				throw Util.missingProperty("cpId", "cpId", reader)
			}
			if (callPosition == null) {
				throw Util.missingProperty("callPosition", "callPosition", reader)
			}
			// osVersion cannot be null here, because reaching this branch means its key was read
			// and a null value would already have thrown.
			return RelatedRequest(
				infoId,
				cpId,
				count,
				callPosition,
				offPersonalRec,
				categoryId,
				honorInfoId,
				machineType,
				locInfo,
				osVersion!!,
				categoryVersion
			).apply {
				// sdkInfo is not a constructor argument; when its key was absent, the instance
				// keeps the value it was built with.
				this.sdkInfo = sdkInfo ?: this.sdkInfo
				if (mask1 != 0) { this.sessionStartMode = sessionStartMode }
			}
		} else {
			@Suppress("UNCHECKED_CAST")
			var localConstructor: Constructor<RelatedRequest>? = constructorRef
			if (localConstructor == null) {
				// The lookup matches the eleven declared parameters plus the int mask and marker
				// that Kotlin adds for default arguments.
				localConstructor = RelatedRequest::class.java.getDeclaredConstructor(
				InfoIdJson::class.java,
				String::class.java,
				Int::class.javaObjectType,
				String::class.java,
				Int::class.javaObjectType,
				String::class.java,
				String::class.java,
				Int::class.javaObjectType,
				LocInfoJson::class.java,
				String::class.java,
				Long::class.javaObjectType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
				)
				constructorRef = localConstructor
			}
			// These checks run before newInstance, so a missing required key fails with an error
			// naming it.
			infoId ?: throw Util.missingProperty("infoId", "infoId", reader)
			cpId ?: throw Util.missingProperty("cpId", "cpId", reader)
			callPosition ?: throw Util.missingProperty("callPosition", "callPosition", reader)
			// Example: JSON with every key except locInfo gives mask0 = -2017 + 256 = -1761. Bit 8
			// stays set, so locInfo takes its declared default while the other arguments use the
			// values read. The trailing null fills the marker slot.
			return localConstructor.newInstance(
			infoId,
			cpId,
			count,
			callPosition,
			offPersonalRec,
			categoryId,
			honorInfoId,
			machineType,
			locInfo,
			osVersion,
			categoryVersion,
			mask0,
			null
			).apply {
				this.sdkInfo = sdkInfo ?: this.sdkInfo
				if (mask1 != 0) { this.sessionStartMode = sessionStartMode }
			}
		}
	}

	/**
	 * Writes every key in the same order as options, including keys holding null; whether a null
	 * entry appears in the output depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: RelatedRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("infoId")
		infoIdJsonAdapter.toJson(writer, value_.infoId)
		writer.name("cpId")
		stringAdapter.toJson(writer, value_.cpId)
		writer.name("count")
		nullableIntAdapter.toJson(writer, value_.count)
		writer.name("callPosition")
		stringAdapter.toJson(writer, value_.callPosition)
		writer.name("offPersonalRec")
		nullableIntAdapter.toJson(writer, value_.offPersonalRec)
		writer.name("categoryId")
		nullableStringAdapter.toJson(writer, value_.categoryId)
		writer.name("honorInfoId")
		nullableStringAdapter.toJson(writer, value_.honorInfoId)
		writer.name("machineType")
		nullableIntAdapter.toJson(writer, value_.machineType)
		writer.name("locInfo")
		nullableLocInfoJsonAdapter.toJson(writer, value_.locInfo)
		writer.name("osVersion")
		stringAdapter.toJson(writer, value_.osVersion)
		writer.name("categoryVersion")
		nullableLongAdapter.toJson(writer, value_.categoryVersion)
		writer.name("sdkInfo")
		sdkInfoJsonAdapter.toJson(writer, value_.sdkInfo)
		writer.name("sessionStartMode")
		nullableStringAdapter.toJson(writer, value_.sessionStartMode)
		writer.endObject()
	}
}
