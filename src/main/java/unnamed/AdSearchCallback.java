/*
 * One class serves two unrelated callbacks, and which one depends on the constructor that filled
 * its untyped fields. Built with a search client, it works as a RunnableEx that forwards a
 * search-client call. Built with an ad-slot source, it works as an ad-SDK listener that forwards a
 * received list along with the slot and callback.
 */
package unnamed;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.kit.SearchServiceClient;

import java.util.List;

public final class AdSearchCallback implements com.hihonor.adsdk.base.e.b, RunnableEx {
    public final Object receiver;
    public final Object payload;
    public final String key;
    public final int value;
    public final Object extra;

    public AdSearchCallback(SearchServiceClient searchServiceClient, String str, String str2, int i, String str3) {
        this.receiver = searchServiceClient;
        this.key = str;
        this.payload = str2;
        this.value = i;
        this.extra = str3;
    }

    @Override // com.hihonor.adsdk.base.e.b
    public final void hnadsa(List list) {
        // The casts expect the fields as the five-argument ad-slot constructor stored them, so
        // this method relies on that constructor having been used.
        com.hihonor.adsdk.base.h.a aVar = (com.hihonor.adsdk.base.h.a) this.receiver;
        AdSlot adSlot = (AdSlot) this.payload;
        String str = this.key;
        com.hihonor.adsdk.base.h.a.b(aVar, adSlot, str, this.value, (com.hihonor.adsdk.base.callback.e) this.extra, list);
    }

    @Override // com.hihonor.searchservice.common.util.RunnableEx
    public final void run() {
        // Passes key, payload, value and extra, which puts the search-client constructor's
        // arguments back in their original order.
        SearchServiceClient.D1((SearchServiceClient) this.receiver, this.key, (String) this.payload, this.value, (String) this.extra);
    }

    public AdSearchCallback(com.hihonor.adsdk.base.h.a aVar, AdSlot adSlot, String str, int i, com.hihonor.adsdk.base.callback.e callback) {
        this.receiver = aVar;
        this.payload = adSlot;
        this.key = str;
        this.value = i;
        this.extra = callback;
    }
}
