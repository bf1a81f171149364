package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusApiException extends Exception {
    public final Status status;

    public StatusApiException(Status status) {
        // Message joins status.f and status.g with ": ". A null g leaves the part after the colon
        // empty.
        super(status.f + ": " + (status.g == null ? "" : status.g));
        this.status = status;
    }
}
