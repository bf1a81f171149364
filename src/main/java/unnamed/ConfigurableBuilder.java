/*
 * Abstract type whose L0 returns the instance itself and whose three abstract with-methods each
 * return a ConfigurableBuilder, given a flag, a type refiner or type attributes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
public abstract class ConfigurableBuilder extends KotlinType {
    public final ConfigurableBuilder L0() {
        return this;
    }

    public abstract ConfigurableBuilder withFlag(boolean z);

    public abstract ConfigurableBuilder withPolicy(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract ConfigurableBuilder withSpec(TypeAttributes attributeMapBuilder);
}
