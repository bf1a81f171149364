// Stand-in for the AIDL result callback of the device search service (not present here): the
// service hands an asynchronous call's result, or its failure, to the kit through it.
package com.hihonor.searchservice.listener;

public interface ISearchResultCallback {
    /** The call's result: a response object, or text for text results. */
    void onResult(Object result);

    /** The call failed in the service. */
    void onError(int code, String message);
}
