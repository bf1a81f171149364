package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import java.io.IOException;
import okhttp3.Response;

/** The future that ResponseCallback completes with an OkHttp response or fails with the call's IOException. */
public final class ResponseFuture extends AbstractFuture<Response> {
    @Override
    public boolean set(Response response) {
        return super.set(response);
    }

    public boolean setException(IOException e) {
        return super.setException(e);
    }
}
