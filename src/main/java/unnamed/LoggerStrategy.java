package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network kit's logging strategy, used by its one caller (NetworkRequestManager adds it in debug
 * runs): prints each request and response line through printer at logLevel when requestEnabled /
 * responseEnabled. NetworkRequestManager leaves both off; the appender, cache and report settings are
 * kept as it sets them (no report is sent).
 */
public final class LoggerStrategy extends PassThroughInterceptor {
    public int logLevel;
    public boolean requestEnabled;
    public boolean responseEnabled;
    public boolean appenderEnabled;
    public boolean reportEnabled;
    public LogPrinter printer;
    public LogCache cache;
    public ReportSwitch reportSwitch;

    @Override
    public Response interceptChain(Interceptor.Chain chain, Request request) throws IOException {
        if (requestEnabled && printer != null) {
            printer.print(logLevel, "LoggerStrategy", "--> " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (responseEnabled && printer != null) {
            printer.print(logLevel, "LoggerStrategy", "<-- " + response.code() + " " + request.url());
        }
        return response;
    }

    @Override
    public String getName() {
        return "logger";
    }
}
