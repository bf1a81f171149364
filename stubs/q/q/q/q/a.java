package q.q.q.q;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the account SDK's sign-in result parser, under the shrunk name the tree calls
 * (q.q.q.q.a.b(context, resultIntent)). The sign-in service is not rebuilt: no account signs in here, so a
 * sign-in result carries none and the parsed account id is null (callers then find the account's AI switches off).
 */
public final class a {
    public final String account;

    private a(String account) {
        this.account = account;
    }

    public static a b(Context context, Intent data) {
        return new a(null);
    }
}
