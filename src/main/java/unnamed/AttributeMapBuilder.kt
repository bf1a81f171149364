/*
 * Builds an attribute map that starts empty and holds a single entry while only one index is seen.
 * When a second, different index appears, it switches to a 20-slot AttributeArray holding both.
 */
package unnamed

class AttributeMapBuilder(attributes: List<ShaderAttribute>) : AttributeMap._Builder() {
    init {
        arrayMap = EmptyAttributeArray

        for (attr in attributes) {
            // Any attribute that is not a BasicShaderAttribute throws ClassCastException here.
            attr as BasicShaderAttribute
            // The interned key is this class's qualified name, the same string for every
            // attribute.
            val schema = BasicShaderAttribute::class.qualifiedName!!
            val idx = indexer.internId(schema)
            when (arrayMap.size) {
                0 -> arrayMap = SingleAttributeArray(attr, idx)
                1 -> {
                    val single = arrayMap as SingleAttributeArray
                    if (single.index == idx) {
                        // Same index: the later attribute replaces the earlier one.
                        arrayMap = SingleAttributeArray(attr, idx)
                    } else {
                        // 出现第二个不同的属性时改用数组存储
                        val array = AttributeArray()
                        array.items = arrayOfNulls<Any>(20)
                        array.count = 0
                        arrayMap = array
                        array.set(single.index, single.value)
                        arrayMap.set(idx, attr)
                    }
                }
                else -> arrayMap.set(idx, attr)
            }
        }
    }

    companion object {
        val indexer: StringIdInterner = StringIdInterner()
        /**
         * Built from an empty list, so arrayMap stays EmptyAttributeArray.
         */
        val EMPTY: AttributeMapBuilder? = AttributeMapBuilder(emptyList())
    }
}
