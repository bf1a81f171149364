package ads_mobile_sdk;

import java.util.HashSet;

import org.json.JSONObject;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.h}): the base of the SDK's view-hierarchy background tasks; it keeps the ad session ids ({@code c}), the hierarchy ({@code d}) and the time ({@code e}) it is given, and nothing runs it here. */
public abstract class h {
    public final HashSet<String> c;
    public final JSONObject d;
    public final long e;

    public h(t13 webNativeTask, HashSet<String> ids, JSONObject json, long time) {
        this.c = ids;
        this.d = json;
        this.e = time;
    }

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public void onPostExecute(String result) {
    }
}
