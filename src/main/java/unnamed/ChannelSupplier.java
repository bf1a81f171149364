/*
 * Resolves one of a DataType's two fields through ResolverRegistry.DEFAULT when invoked: mode 0
 * resolves second, and any other mode resolves first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelSupplier extends Lambda implements Function0 {
    public final int mode;
    public final DataType source;

    public ChannelSupplier(DataType dataType, int i) {
        super(0);
        this.mode = i;
        this.source = dataType;
    }

    @Override
    public final Object invoke() {
        DataType dataType = this.source;
        int i = this.mode;
        ResolvedValue c = i == 0 ? ResolverRegistry.DEFAULT.resolve(dataType.second) : ResolverRegistry.DEFAULT.resolve(dataType.first);
        return c;
    }
}
