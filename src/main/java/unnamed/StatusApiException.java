package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusApiException extends Exception {
    public final Status status;

    public StatusApiException(Status status) {
        // Message joins the status code and message with ": ". A null message leaves the part after
        // the colon empty.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
