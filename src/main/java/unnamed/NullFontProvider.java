/*
 * A UrlResolver that rejects a null name and otherwise always returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullFontProvider implements UrlResolver {
    @Override
    public final ResolveResult resolve(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }
}
