/*
 * Deferred call against a SearchServiceConnection that takes a name, a function and a consumer.
 * When get is called, kind picks one of two static methods of the connection class and passes all
 * four captured values to it.
 */
package unnamed;

import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceConnection;

import java.util.function.Function;

public final class ServiceConnectTask implements SupplierEx {
    /**
     * Fixed at construction; 0 selects h, and any other value selects q.
     */
    public final int kind;

    public final SearchServiceConnection connection;

    public final String name;

    public final Function function;

    public final ConsumerEx consumer;

    public ServiceConnectTask(SearchServiceConnection searchServiceConnection, String str, Function function, ConsumerEx consumerEx, int kind) {
        this.kind = kind;
        this.connection = searchServiceConnection;
        this.name = str;
        this.function = function;
        this.consumer = consumerEx;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        String str = this.name;
        SearchServiceConnection searchServiceConnection = this.connection;
        ConsumerEx consumerEx = this.consumer;
        Function function = this.function;
        // Only 0 is matched explicitly, so negative or larger kinds fall through to q as well.
        switch (i) {
            case 0:
                return SearchServiceConnection.h(searchServiceConnection, str, function, consumerEx);
            default:
                return SearchServiceConnection.q(searchServiceConnection, str, function, consumerEx);
        }
    }
}
