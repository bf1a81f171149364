/*
 * Converts the LinkInfo model, a JSON object whose only key is linkList, holding an array of
 * LinkList objects. The list adapter comes from Moshi for the parameterized type, so the array and
 * each of its elements are read and written by that adapter, and this class just frames the object
 * and routes the one key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SmartServiceInfo_LinkInfoJsonAdapter(moshi: Moshi) :
		JsonAdapter<SmartServiceInfo.LinkInfo>() {
	private val options: JsonReader.Options = JsonReader.Options.of("linkList")

	/**
	 * newParameterizedType builds List<LinkList>, so Moshi returns a list adapter that applies the
	 * LinkList adapter to each element.
	 */
	private val nullableListOfLinkListAdapter: JsonAdapter<List<SmartServiceInfo.LinkList>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			SmartServiceInfo.LinkList::class.java), emptySet(), "linkList")


	/**
	 * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("SmartServiceInfo.LinkInfo").append(')')
	}

	override fun fromJson(reader: JsonReader): SmartServiceInfo.LinkInfo {
		var _reader: JsonReader = reader
		_reader.beginObject()
		var linkList: List<SmartServiceInfo.LinkList>? = null

		while (_reader.hasNext()) {
			when (_reader.selectName(options)) {
				// The list adapter consumes the whole array, leaving the reader at the next key.
				0 -> linkList = nullableListOfLinkListAdapter.fromJson(_reader)
				-1 -> {
					// Unknown name, skip it.
					_reader.skipName()
					_reader.skipValue()
				}
			}
		}
		// If linkList never appeared, the model gets a null list.
		_reader.endObject()

		return SmartServiceInfo.LinkInfo(
			linkList = linkList
		)
	}

	override fun toJson(writer: JsonWriter, value: SmartServiceInfo.LinkInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("linkList")
		// The list adapter writes the array and each element in order.
		nullableListOfLinkListAdapter.toJson(writer, value.linkList)
		writer.endObject()
	}
}
