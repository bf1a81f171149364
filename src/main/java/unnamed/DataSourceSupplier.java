/*
 * Builds a media-source factory lazily, when get is called. The constructor stores an argument, a
 * DataSource.Factory and a flag, and get chooses what to build from the flag. Flags 0, 1 and 2
 * treat the argument as a Class and hand it to DataSourceFactories.newInstance with the factory.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.common.base.Supplier;

public final class DataSourceSupplier implements Supplier {
    public final int flag;
    public final Object argument;
    public final DataSource.Factory dataSourceFactory;

    public DataSourceSupplier(Object argument, DataSource.Factory dataSourceFactory, int flag) {
        this.flag = flag;
        this.argument = argument;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public Object get() {
        int currentFlag = this.flag;
        DataSource.Factory factory = this.dataSourceFactory;
        Object delegate = this.argument;
        switch (currentFlag) {
            case 0:
                return DataSourceFactories.newInstance((Class) delegate, factory);
            case 1:
                return DataSourceFactories.newInstance((Class) delegate, factory);
            case 2:
                return DataSourceFactories.newInstance((Class) delegate, factory);
            // Any flag outside 0 to 2 lands here, so the argument must then be a SourceHolder
            // whose value is a RouteResolver, or a cast throws ClassCastException.
            default:
                SourceHolder holder = (SourceHolder) delegate;
                return new ProgressiveMediaSourceFactory(factory, (RouteResolver) holder.value);
        }
    }
}
