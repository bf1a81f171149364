package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the next-gen mobile ads SDK's shrunk class kc3 (no registry serves the SDK): only the members its callers use. The request converter of the SDK that AdsRequestMapper and CaseFunction call: from a count ({@code a(Integer)}) or a request ({@code b(ek0)}) to a future, and from an element ({@code a(dc2)}) or a request ({@code a(ek0)}) to a value. No request is made here; every call answers null. */
public class kc3 {
    public ListenableFuture a(Integer value) {
        return null;
    }

    public ListenableFuture b(ek0 request) {
        return null;
    }

    public Object a(dc2 element) {
        return null;
    }

    public Object a(ek0 request) {
        return null;
    }
}
