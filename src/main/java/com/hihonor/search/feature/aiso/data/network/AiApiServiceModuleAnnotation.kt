/*
 * Lets code build a Module annotation value at runtime from a name and an sse flag, which defaults
 * to false. equals accepts any Module with the same name and sse. hashCode sums (127 × member-name
 * hash) xor value hash for both members, as the Annotation contract specifies.
 */
package com.hihonor.search.feature.aiso.data.network

import com.hihonor.search.network.annotation.Module

class AiApiServiceModuleAnnotation(
    override val name: String,
    override val sse: Boolean = false
) : Module {
    override fun annotationType(): Class<out Annotation> {
        return Module::class.java
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Module) return false
        if (name != other.name) return false
        if (sse != other.sse) return false

        return true
    }

    override fun hashCode(): Int {
        return (127 * "name".hashCode() xor name.hashCode()) + (127 * "sse".hashCode() xor sse.hashCode())
    }

    override fun toString(): String {
        return "@" + Module::class.java.name + "(name=" + name + ", sse=" + sse + ")"
    }
}
