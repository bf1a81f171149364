/*
 * Holds one ResourceLoader.Builder; the constructor throws NullPointerException on null, so the
 * builder field is never null.
 */
package unnamed;

import com.hihonor.hos.api.operation.ResourceLoader;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceLoaderBuilderHolder {

    public final ResourceLoader.Builder builder;

    public ResourceLoaderBuilderHolder(ResourceLoader.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }
}
