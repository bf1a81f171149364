/*
 * Coroutine body that reports the outcome of one data fetch. It fills a string map with the
 * request interface, region, language and nonce, the response code and message, and optionally tag
 * type and page number. The map goes out under one event id through Tracking.tracker. It then
 * reports interface success along with the start time. create copies every captured value into a
 * new instance, invoke builds one and runs it at once, and the body never suspends.
 */
package unnamed;

import kotlin.Pair;

import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RequestReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $requestInterface;
    public final String $requestLanguage;
    public final String $requestNonce;
    public final String $requestRegion;
    public final String $responseCode;
    public final String $responseMsg;
    public final Pair $tagAndPage;
    /**
     * Its value is compared with "200" to decide whether the request counts as a success.
     */
    public final ValueHolder2 $this_reportFetchDataRequest;
    /**
     * Passed unchanged to reportInterfaceResult, which receives it together with the interface
     * name.
     */
    public final long $startTime;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestReportCoroutine(this.$requestInterface, this.$this_reportFetchDataRequest, this.$startTime, this.$requestRegion, this.$requestLanguage, this.$requestNonce, this.$responseCode, this.$responseMsg, this.$tagAndPage, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before anything is reported.
        ResultKt.throwOnFailure(obj);
        Tracker2 tracker2 = Tracking.tracker;
        // A LinkedHashMap keeps the keys in insertion order when the event is built.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str = this.$requestInterface;
        // The interface name is stored as given, without the empty-string fallback used for the
        // next three keys.
        linkedHashMap.put("request_interface", str);
        String str2 = this.$requestRegion;
        String str3 = "";
        // A null region, language or nonce becomes "", so those keys always carry a string.
        if (str2 == null) {
            str2 = "";
        }
        linkedHashMap.put("request_region", str2);
        String str4 = this.$requestLanguage;
        if (str4 == null) {
            str4 = "";
        }
        linkedHashMap.put("request_language", str4);
        String str5 = this.$requestNonce;
        if (str5 == null) {
            str5 = "";
        }
        linkedHashMap.put("request_nonce", str5);
        // Code and message are stored as given, with no fallback.
        linkedHashMap.put("response_code", this.$responseCode);
        linkedHashMap.put("response_msg", this.$responseMsg);
        Pair exposurePage = this.$tagAndPage;
        // Without the pair, tag_type and page_num are left out entirely; with it, both are added
        // and each becomes "" when its number is null, so (3, null) gives tag_type "3" and
        // page_num "".
        if (exposurePage != null) {
            Integer num = (Integer) exposurePage.getFirst();
            String str6;
            if (num == null || (str6 = num.toString()) == null) {
                str6 = "";
            }
            linkedHashMap.put("tag_type", str6);
            Integer num2 = (Integer) exposurePage.getSecond();
            if (num2 != null) {
                String str7 = num2.toString();
                if (str7 != null) {
                    // str3 still holds "" unless a page number was present.
                    str3 = str7;
                }
            }
            linkedHashMap.put("page_num", str3);
        }
        tracker2.reportEvent("881301174", linkedHashMap);
        // Success only when the holder's value equals the string "200"; any other value, including
        // null, counts as failure.
        boolean equalsSafe = Intrinsics.areEqual(this.$this_reportFetchDataRequest.value, "200");
        SearchTrackUtils.reportInterfaceResult(this.$startTime, str, equalsSafe);
        return Unit.INSTANCE;
    }

    public RequestReportCoroutine(String str, ValueHolder2 valueHolder2, long j, String str2, String str3, String str4, String str5, String str6, Pair exposurePage, Continuation continuation) {
        // Arity 2 matches Function2, which is called with a scope and a continuation.
        super(2, continuation);
        this.$requestInterface = str;
        this.$this_reportFetchDataRequest = valueHolder2;
        this.$startTime = j;
        this.$requestRegion = str2;
        this.$requestLanguage = str3;
        this.$requestNonce = str4;
        this.$responseCode = str5;
        this.$responseMsg = str6;
        this.$tagAndPage = exposurePage;
    }
}
