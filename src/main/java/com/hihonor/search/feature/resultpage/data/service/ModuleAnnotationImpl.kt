/*
 * Builds a runtime instance of the Module annotation interface from a name and an sse flag, with
 * sse defaulting to false. Equality, hash and text follow the java.lang.annotation.Annotation
 * contract, so an instance equals a real Module annotation that has the same values.
 */
package com.hihonor.search.feature.resultpage.data.service

import com.hihonor.search.network.annotation.Module

class ModuleAnnotationImpl(private val name: String,
        private val sse: Boolean = false) : Module {
    override fun annotationType(): Class<out Annotation> = Module::class.java

    override fun equals(other: Any?): Boolean {
        if (other !is Module) return false
        if (this.name() != other.name()) return false
        if (this.sse() != other.sse()) return false
        return true
    }

    /**
     * Sums, over both members, 127 times the member-name hash xor the value hash.
     */
    override fun hashCode(): Int = (127 * "name".hashCode() xor this.name.hashCode()) + (127 *
            "sse".hashCode() xor this.sse.hashCode())

    override fun name(): String = name

    override fun sse(): Boolean = sse

    override fun toString(): String = buildString {
        append("@com.hihonor.search.network.annotation.Module(")
        append("name=").append(this@ModuleAnnotationImpl.name).append(", ")
        append("sse=").append(this@ModuleAnnotationImpl.sse)
        append(')')
    }
}
