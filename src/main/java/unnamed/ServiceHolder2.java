/*
 * Creates six HTTP API service objects through HttpClientHolder.createService when it is built and
 * keeps them in final fields. Fields map to types as follows: configService is HotSearchApi,
 * userService AssociateApi, deviceService ResultPageApi, storageService SearchApi, accountService
 * NegFeedbackApi and cacheService AppRecommendApi. Each new holder calls createService again for
 * all six.
 */
package unnamed;

public final class ServiceHolder2 {

    public final HotSearchApi configService;

    public final AssociateApi userService;

    public final ResultPageApi deviceService;

    public final SearchApi storageService;

    public final NegFeedbackApi accountService;

    public final AppRecommendApi cacheService;

    public ServiceHolder2() {
        HttpClientHolder httpClientHolder = HttpClientHolder.INSTANCE;
        HttpClientHolder httpClientHolder2 = HttpClientHolder.INSTANCE;
        this.configService = (HotSearchApi) httpClientHolder2.createService(HotSearchApi.class);
        this.userService = (AssociateApi) httpClientHolder2.createService(AssociateApi.class);
        this.deviceService = (ResultPageApi) httpClientHolder2.createService(ResultPageApi.class);
        this.storageService = (SearchApi) httpClientHolder2.createService(SearchApi.class);
        this.accountService = (NegFeedbackApi) httpClientHolder2.createService(NegFeedbackApi.class);
        this.cacheService = (AppRecommendApi) httpClientHolder2.createService(AppRecommendApi.class);
    }
}
