/*
 * Converts MenuModel to and from JSON with Moshi, using one shared String adapter for all four
 * keys. fromJson collects values in locals and per-key flags while scanning the object, then
 * copies only the keys it saw into a fresh MenuModel. toJson writes id, itemName, link and
 * menuType in that order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MenuModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuModel>() {
    /**
     * The when branches in fromJson rely on these positions: 0 id, 1 itemName, 2 link, 3 menuType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "itemName",
            "link",
            "menuType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Returns a new MenuModel for each object read. A key absent from the input keeps the class
     * default, an explicit null is stored as null, and unknown keys are skipped. For example
     * {"id":"7","x":[1]} yields id "7" with the other three fields null.
     */
    override fun fromJson(reader: JsonReader): MenuModel {
        var id: String? = null
        var itemName: String? = null
        var link: String? = null
        var menuType: String? = null
        var idSet: Boolean
        var itemNameSet: Boolean
        var linkSet: Boolean
        var menuTypeSet: Boolean
        reader.beginObject()
        idSet = false
        itemNameSet = false
        linkSet = false
        menuTypeSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    itemName = this.nullableStringAdapter.fromJson(reader)
                    itemNameSet = true
                }
                2 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    linkSet = true
                }
                3 -> {
                    menuType = this.nullableStringAdapter.fromJson(reader)
                    menuTypeSet = true
                }
            }
        }
        reader.endObject()
        val menuModel = MenuModel()
        if (idSet) {
            menuModel.id = id
        }
        if (itemNameSet) {
            menuModel.itemName = itemName
        }
        if (linkSet) {
            menuModel.link = link
        }
        if (menuTypeSet) {
            menuModel.menuType = menuType
        }
        return menuModel
    }

    /**
     * Throws on a null model instead of writing JSON null; wrap with nullSafe() where null is
     * possible.
     */
    override fun toJson(writer: JsonWriter, value_: MenuModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("itemName")
        this.nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("menuType")
        this.nullableStringAdapter.toJson(writer, value_.menuType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuModel)"
    }
}
