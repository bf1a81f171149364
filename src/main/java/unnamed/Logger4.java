package unnamed;

import android.util.Log;

/**
 * Named logger of the network kit (NetLogger "NetworkKit", HttpDnsLog "HttpDns", AppLog): writes
 * to the platform log under "name-tag". Warnings and errors always go out; lower levels only when
 * enabled (NetworkRequestManager turns it on in debug runs) and not restricted by logLevel
 * (DnsConfigInitTask sets it when the app is not debuggable).
 */
public class Logger4 {
    public final String name;
    public boolean enabled;
    public boolean logLevel;

    public Logger4(String name) {
        this.name = name;
    }

    public synchronized void log(int priority, String tag, String msg, Throwable throwable) {
        if (priority < Log.WARN && (!enabled || logLevel)) {
            return;
        }
        String text = throwable == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, name + "-" + tag, text);
    }
}
