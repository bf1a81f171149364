/*
 * Function choosing one of two NetworkMeterEventListener extractors: switching_field 0 takes a
 * Call and returns its request, any other value takes a Request and returns its URL; other input
 * types throw ClassCastException.
 */
package unnamed;

import com.hihonor.intelligent.http.NetworkMeterEventListener;

import java.util.function.Function;

import okhttp3.Call;
import okhttp3.Request;

public final class NetworkMeterMapper implements Function {
    public final int switching_field;

    public NetworkMeterMapper(int i2) {
        this.switching_field = i2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return NetworkMeterEventListener.extractRequest((Call) obj);
            default:
                return NetworkMeterEventListener.extractHttpUrl((Request) obj);
        }
    }
}
