package unnamed;

import android.os.Bundle;

public interface ResultProvider {
    /**
     * The continuation argument makes this a suspend call.
     */
    public Object execute(Bundle bundle, ui1 continuation);
}
