/*
 * Holds one GroupSceneBizResourceLoader.Builder and fails at construction if the builder is null.
 */
package unnamed;

import com.hihonor.hos.api.operation.GroupSceneBizResourceLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BuilderHolder {
    public final GroupSceneBizResourceLoader.Builder builder;

    public BuilderHolder(GroupSceneBizResourceLoader.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }
}
