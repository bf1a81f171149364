// Stand-in for the account (sign-in) service's login page, which is not rebuilt here: it signs no one in and
// closes at once, so the caller stays signed out.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
