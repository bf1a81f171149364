/*
 * OkHttp event listener that sends call and DNS lifecycle events to HiAnalytics under serviceId.
 * Start callbacks store timestamps in callStartTime and dnsStartTime, which the matching end or
 * failure callbacks subtract from the current time; responseHeadersEnd stores the status code that
 * call end and failure events report. Each reporting callback catches any exception and logs its
 * message instead of letting it reach the call.
 */
package unnamed;

import com.hihonor.hianalytics.v2.HiAnalytics;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Response;

public final class NetworkLogEventListener extends EventListener {
    public int serviceId;
    public long dnsStartTime;
    public long callStartTime;
    public int responseCode;

    @Override
    public final void callStart(Call call) {
        try {
            // The host and encoded path identify the request in every call-level event.
            HttpUrl u = call.request().url();
            //domain 域名, resourcePath 请求连接
            LinkedHashMap parmas = new LinkedHashMap<String, String>();
            parmas.put("domain",u.host());
            parmas.put("resourcePath",u.encodedPath());
            HiAnalytics.onEvent(serviceId,"NK_CALL_START",parmas);
            // Taken after the event is sent, so totalTime in later events is measured from here.
            callStartTime = System.currentTimeMillis();
        }catch (Exception e){
            AppLog.d("NetworkLogEventListener",e.getMessage());
        }

    }
    @Override
    public final void callEnd(Call call) {
        try {
            HttpUrl u = call.request().url();
            //domain 域名, resourcePath 请求连接,  totalTime 总耗时 ,returnCode 请求返回码
            LinkedHashMap parmas = new LinkedHashMap<String, String>();
            parmas.put("domain",u.host());
            parmas.put("resourcePath",u.encodedPath());
            // Elapsed milliseconds as text: a start at 1000 and an end at 1250 give "250".
            parmas.put("totalTime",System.currentTimeMillis()-callStartTime+"");
            // Holds whatever responseHeadersEnd last recorded, or 0 if it has not run on this
            // instance.
            parmas.put("returnCode",responseCode+"");
            HiAnalytics.onEvent(serviceId,"NK_CALL_END",parmas);
        }catch (Exception e){
            AppLog.d("NetworkLogEventListener",e.getMessage());
        }

    }

    @Override
    public final void callFailed(Call call, IOException ioe) {
        try {
            HttpUrl u = call.request().url();
            //domain 域名, resourcePath 请求连接,  totalTime 总耗时, returnCode 请求返回码
            LinkedHashMap parmas = new LinkedHashMap<String, String>();
            parmas.put("domain",u.host());
            parmas.put("resourcePath",u.encodedPath());
            parmas.put("totalTime",System.currentTimeMillis()-callStartTime+"");
            // A failure before headers arrive reports the code left from earlier, which is 0 on a
            // fresh instance.
            parmas.put("returnCode",responseCode+"");
            // Uses the IOException message, which may be null.
            parmas.put("errorReason",ioe.getMessage());
            HiAnalytics.onEvent(serviceId, "NK_CALL_FAILED",parmas);
        }catch (Exception e){
            AppLog.d("NetworkLogEventListener",e.getMessage());
        }

    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        try {
            // Recorded first so dnsEnd measures from before this event is sent.
            dnsStartTime = System.currentTimeMillis();
            //domain 域名, dnsStartTime 发起的dns请求
            LinkedHashMap parmas = new LinkedHashMap<String, String>();
            parmas.put("domain",domainName);
            parmas.put("dnsStartTime",dnsStartTime+"");
            HiAnalytics.onEvent(serviceId, "NK_DNS_START",parmas);
        }catch (Exception e){
            AppLog.d("NetworkLogEventListener",e.getMessage());
        }

    }
    @Override
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        try {
            //domain 域名, serverIp 解析获得的真实ip
            LinkedHashMap parmas = new LinkedHashMap<String, String>();
            parmas.put("domain",domainName);
            parmas.put("dnsTime",System.currentTimeMillis()-dnsStartTime+"");
            // Only the first resolved address is reported; the key is left out when the list is
            // null or empty.
            if(inetAddressList!=null &&inetAddressList.size()>0){
                parmas.put("serverIp",inetAddressList.get(0).getHostAddress());
            }
            HiAnalytics.onEvent(serviceId,"NK_DNS_END",parmas);
        }catch (Exception e){
            AppLog.d("NetworkLogEventListener",e.getMessage());
        }

    }
    @Override
    public final void responseHeadersEnd(Call call,Response response) {
        // Stored before delegating so later callEnd or callFailed events can report it.
        responseCode = response.code();
        super.responseHeadersEnd(call, response);
    }
}
