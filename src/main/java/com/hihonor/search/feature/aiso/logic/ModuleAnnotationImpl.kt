/*
 * Implements the Module annotation interface as a plain object, so a Module with a given name and
 * sse flag (false by default) can be made at runtime. It equals any Module whose name and sse
 * match.
 */
package com.hihonor.search.feature.aiso.logic

import com.hihonor.search.network.annotation.Module

class ModuleAnnotationImpl : Module {

    private val name: String

    private val sse: Boolean

    constructor(name: String, sse: Boolean = false) {
        this.name = name
        this.sse = sse
    }

    override fun annotationType(): Class<out Annotation> {
        return Module::class.java
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Module) {
            return false
        }
        if (this.name() != other.name()) {
            return false
        }
        return this.sse() == other.sse()
    }

    /**
     * Sums (127 * memberName.hashCode()) xor value.hashCode() over both members, the form the
     * Annotation contract gives, so it matches a real Module with equal members.
     */
    override fun hashCode(): Int {
        return (127 * "name".hashCode() xor this.name.hashCode()) +
                (127 * "sse".hashCode() xor this.sse.hashCode())
    }

    override fun name(): String {
        return this.name
    }

    override fun sse(): Boolean {
        return this.sse
    }

    override fun toString(): String {
        return "@com.hihonor.search.network.annotation.Module(name=$name, sse=$sse)"
    }
}
