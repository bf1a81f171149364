/*
 * Contract for a provider that exposes a qualified name, an attribute map, a schema action and a
 * Kotlin type.
 */
package unnamed;

import java.util.Map;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface CellInfoProvider {
    public FqName getCodec();

    public Map getAttributes();

    public Action3 getSchema();

    public KotlinType getType();
}
