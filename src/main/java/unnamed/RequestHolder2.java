package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class RequestHolder2 {
    public final zai request;
    public final int capacity;
    public final GoogleApi response;

    /**
     * The request parameter is the API call (zai) that the request field keeps.
     */
    public RequestHolder2(zai request, int capacity, GoogleApi response) {
        this.request = request;
        this.capacity = capacity;
        this.response = response;
    }
}
