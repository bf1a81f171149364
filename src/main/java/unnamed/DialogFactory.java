package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONObject;

/**
 * The shared no-argument function objects the tree creates by kind. Kinds 11 to 20 are AreaControl's
 * default region actions (the actions a caller leaves out of dispatchByRegion and runIfDr1..4): they
 * do nothing. Kinds 2 and 3 are AiSoProvider's cross-terminal callbacks for the AI authorization
 * dialog (agree and cancel; the dialog runs kind 2 also when it finds nothing to authorize): the
 * rows and their switches belong to the dialog, and the provider hands these callbacks no page state
 * (unlike the local-AI path's AiSoInvoker, which reruns the page's local AI), so after the dialog
 * closes nothing is left for them to do. Kinds 22 to 24 are HttpClientHolder's lazies: the log
 * interceptor (nothing logged on release builds, the body otherwise, as ApiClient's logger), the
 * header interceptor and the base URL on the placeholder host that BaseUrlInterceptor redirects.
 * Kind 25 is HttpClientHolder.configCache, the client of the tracking URLs (NetworkTrackHelper,
 * HotSearchExposureListener2): they are full third-party addresses, and the lazy captures nothing,
 * so it is a client of its own with OkHttp's defaults, without the app's API interceptors.
 * Kind 7 is CustomerServiceHelper.config, the support server address of each region: no file holds
 * those addresses, so it is empty (no support server; every region's address reads "").
 * Not written, as nothing in the tree reads their value: 21 (LocalUriModelLoader.factory, which
 * the application replaces at start with ConfigTask kind 6's icon cache key), 26
 * (CommonCaches.lazyHandler) and 28, 29 (HeaderInterceptor2, kept out: searchAddressLazy, userAgent).
 */
public final class DialogFactory implements Function0 {
    public final int kind;

    public DialogFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
            case 3:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return Unit.INSTANCE;
            case 22: {
                HttpLogInterceptor2 logInterceptor = new HttpLogInterceptor2();
                logInterceptor.tag = "HttpLogInterceptor";
                logInterceptor.level = FlagUtils.isReleaseBuild() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY;
                return logInterceptor;
            }
            case 23:
                return new HeaderInterceptor();
            case 24:
                return "https://grs.search.example/";
            case 7:
                return new JSONObject();
            case 25:
                return new OkHttpClient();
            default:
                throw new UnsupportedOperationException("DialogFactory kind " + kind + " is not written");
        }
    }
}
