/*
 * Declares the feed service's HTTP endpoints as Retrofit suspend calls, and FeedApiService creates
 * their implementation once. Most calls POST a request object as the body to a path under
 * info-stream/v1/sdk. The last segment of that path is the clientName argument, so clientName "x"
 * on list/{clientName} becomes info-stream/v1/sdk/list/x, resolved against the base URL. Replies
 * decode into ResponseTemplate wrapping a payload type chosen per call, and the logging calls
 * declare Any or Any? as that payload. getBaseOnDeepLinkUrl and postBannerItemMonitorUrl take a
 * full @Url, which replaces the base URL.
 */
package com.hihonor.feed.net

import com.hihonor.feed.data.bean.AppConfigRequest
import com.hihonor.feed.data.bean.UserInterestTags
import com.hihonor.feed.net.model.AdDailySelectionJson
import com.hihonor.feed.net.model.DailySelectionJson
import com.hihonor.feed.net.model.DailySelectionRequest
import com.hihonor.feed.net.model.DislikeRequest
import com.hihonor.feed.net.model.EmptyRequestBody
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.InfoStreamListRequest
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.InterestTagsRequest
import com.hihonor.feed.net.model.LikeRequestBody
import com.hihonor.feed.net.model.LogClickRequest
import com.hihonor.feed.net.model.LogReadRequest
import com.hihonor.feed.net.model.LogShareJson
import com.hihonor.feed.net.model.LogShareRequest
import com.hihonor.feed.net.model.LogShowRequest
import com.hihonor.feed.net.model.LogStayRequest
import com.hihonor.feed.net.model.LogVideoOverDrawRequest
import com.hihonor.feed.net.model.LogVideoOverRequest
import com.hihonor.feed.net.model.LogVideoPlayDrawRequest
import com.hihonor.feed.net.model.LogVideoPlayRequest
import com.hihonor.feed.net.model.MessageReceiptJson
import com.hihonor.feed.net.model.MessageReceiptRequest
import com.hihonor.feed.net.model.MetaDataJson
import com.hihonor.feed.net.model.MetaDataRequest
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.RelatedRequest
import com.hihonor.feed.net.model.ReportRequest
import com.hihonor.feed.net.model.ReportTypesJson
import com.hihonor.feed.net.model.ReportTypesRequest
import com.hihonor.feed.net.model.ResponseTemplate
import com.hihonor.feed.net.model.VideoJson
import com.hihonor.feed.net.model.VideoRequest
import com.hihonor.intelligent.appconfig.data.network.model.AppConfigJson
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Every call except getBaseOnDeepLinkUrl and postBannerItemMonitorUrl sends the fixed header
 * JWT_TOKEN_NAME with the value HEAD. Paths that begin with a slash, as in share and
 * postMessageReceiptRequest, resolve from the host root rather than below the base URL's path.
 * logVideoPlay, logVideoOver, logVideoPlayDraw and logVideoOverDraw share one path template, so
 * only the action argument picks the endpoint. Where headers default to an empty HashMap, callers
 * may omit them and no extra header is added. A non-2xx reply makes a call throw HttpException
 * instead of returning.
 */
interface FeedHttpApi {

    /**
    自定义sdk的深度链接接口 详情页Deep Link回首页拿数据
     */
    @GET
    suspend fun getBaseOnDeepLinkUrl(@Url url: String): ResponseTemplate<InfosJson>

    /**
     * 请求信息流列表。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/list/{clientName}")
    suspend fun getInfoStreamList(
        @Path("clientName") clientName: String,
        @Body request: InfoStreamListRequest
    ): ResponseTemplate<DailySelectionJson>

    /**
     * 请求用户兴趣标签。
     *
     * @return 用户兴趣标签返回结果。
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/interestTags/{clientName}")
    suspend fun getInterestTags(
        @Path("clientName") clientName: String,
        @Body request: InterestTagsRequest
    ): ResponseTemplate<UserInterestTags>

    /**
     * 接口说明
     *
     *根据信息id请求该信息id详情
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/detail/{clientName}")
    suspend fun getNewDetailList(
        @Path("clientName") clientName: String,
        @Body request: NewsDetailRequest
    ): ResponseTemplate<InfosJson>

    /**
     * 接口说明
     *
     *请求该信息的相关推荐
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/related/{clientName}")
    suspend fun getRelated(
        @Path("clientName") clientName: String,
        @Body request: RelatedRequest
    ): ResponseTemplate<DailySelectionJson>

    /**
     * 详情页分享上报。
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("/info-stream/v1/sdk/user/log/detail/share/{clientName}")
    suspend fun share(
        @Path("clientName") clientName: String,
        @Body request: LogShareJson
    ): ResponseTemplate<Any>

    /**
     * 获取插屏广告，每日精选广告。
     *
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return 插屏广告，每日精选广告返回结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/dailySelection/{clientName}")
    suspend fun getDailySelection(
        @Path("clientName") clientName: String,
        @Body request: DailySelectionRequest,
        @HeaderMap headers: Map<String, String> = HashMap()
    ): ResponseTemplate<AdDailySelectionJson?>

    /**
     * 接口说明
     *
     * 停留阅读之后回调接口
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/user/log/stay/{clientName}")
    suspend fun logStay(
        @Path("clientName") clientName: String,
        @Body request: LogStayRequest
    ): ResponseTemplate<Any>

    /**
     * 接口说明
     *
     * 点击信息流之后的回调接口
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/user/log/click/{clientName}")
    suspend fun logClick(
        @Path("clientName") clientName: String,
        @Body request: LogClickRequest,
        @HeaderMap headers: Map<String, String> = HashMap()
    ): ResponseTemplate<Any>

    /**
     * 接口说明
     *
     * 阅读之后回调接口
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/user/log/read/{clientName}")
    suspend fun logRead(
        @Path("clientName") clientName: String,
        @Body request: LogReadRequest
    ): ResponseTemplate<Any>

    /**
     * 接口说明
     *
     * 分享之后回调该接口
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/user/log/share/{clientName}")
    suspend fun logShare(
        @Path("clientName") clientName: String,
        @Body request: LogShareRequest
    ): ResponseTemplate<Any>

    /**
     * 接口说明
     *
     * 信息展示之后回调该接口
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/user/log/show/{clientName}")
    suspend fun logShow(
        @Path("clientName") clientName: String,
        @Body request: LogShowRequest,
        @HeaderMap headers: Map<String, String>
    ): ResponseTemplate<Any>

    /**
     * 接口说明
     *
     * 点赞之后回调该接口
     *
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/infoAction/{clientName}")
    suspend fun giveALike(
        @Path("clientName") clientName: String,
        @Body request: LikeRequestBody
    ): ResponseTemplate<Any>

    /**
     * 点踩回传接口
     *
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return 点踩回传接口返回结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/dislike/{clientName}")
    suspend fun infoStreamDislike(
        @Path("clientName") clientName: String,
        @Body request: DislikeRequest
    ): ResponseTemplate<Any>

    /**
     * 表单提交接口
     *
     * @param clientName 客户端名称。
     * @param emptyDataRequest 请求体。
     * @return 表单提交接口返回结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/submit/{clientName}")
    suspend fun postFeedBackEmptyData(
        @Path("clientName") clientName: String,
        @Body emptyDataRequest: InfoDataRequest
    ): ResponseTemplate<Any>

    /**
     * 举报这条消息
     *
     * @param clientName 客户端名称。
     * @param request 请求体
     * @return 举报结果。
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/report/{clientName}")
    suspend fun infoStreamReport(
        @Path("clientName") clientName: String,
        @Body request: ReportRequest
    ): ResponseTemplate<Any>

    /**
     * 获取YOYO~消息响应回执
     *
     * @param request 请求体
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("/honorboard/hmop/biz/moss_push_callback/v1/honorboard")
    suspend fun postMessageReceiptRequest(
        @Body request: MessageReceiptRequest
    ): ResponseTemplate<MessageReceiptJson>

    /**
     * 请求获取视频流。
     *
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return 视频信息，video接口返回结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/video/{clientName}")
    suspend fun getVideo(
        @Path("clientName") clientName: String,
        @Body request: VideoRequest
    ): ResponseTemplate<VideoJson>

    /**
     * 视频开始播放上报。
     *
     * @param action 上报行为类型。
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return 上报结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/user/log/{action}/{clientName}")
    suspend fun logVideoPlay(
        @Path("action") action: String,
        @Path("clientName") clientName: String,
        @Body request: LogVideoPlayRequest
    ): ResponseTemplate<Any?>

    /**
     * 视频结束播放上报。
     *
     * @param action 上报行为类型。
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @param headers 请求头。
     * @return 上报结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/user/log/{action}/{clientName}")
    suspend fun logVideoOver(
        @Path("action") action: String,
        @Path("clientName") clientName: String,
        @Body request: LogVideoOverRequest,
        @HeaderMap headers: Map<String, String>
    ): ResponseTemplate<Any?>

    /**
     * 获取举报类型列表
     *
     * 获取信息举报原因信息列表。
     *
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/reportTypes/{clientName}")
    suspend fun getReportTypes(
        @Path("clientName") clientName: String,
        @Body request: ReportTypesRequest
    ): ResponseTemplate<ReportTypesJson>

    /**
     * 获取元数据。
     *
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return metadata接口返回结果。
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("info-stream/v1/sdk/metadata/{clientName}")
    suspend fun getMetadata(
        @Path("clientName") clientName: String,
        @Body request: MetaDataRequest
    ): ResponseTemplate<MetaDataJson>

    /**
     * 拉取feedSdk对应appId的配置接口。
     */
    @Headers("${JWT_TOKEN_NAME}:${HEAD}")
    @POST("sor/v1/clientconfig/list")
    suspend fun getAppConfig(
        @Body request: AppConfigRequest
    ): ResponseTemplate<AppConfigJson>

    /**
     * 注销接口。
     *
     * @param clientName 客户端名称。
     * @param request 请求体。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/unregister/{clientName}")
    suspend fun unregister(
        @Path("clientName") clientName: String,
        @Body request: EmptyRequestBody
    ): ResponseTemplate<Any>

    /**
     * 视频开始播放首帧绘制上报。
     *
     * @param action 上报行为类型。
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @return 上报结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/user/log/{action}/{clientName}")
    suspend fun logVideoPlayDraw(
        @Path("action") action: String,
        @Path("clientName") clientName: String,
        @Body request: LogVideoPlayDrawRequest
    ): ResponseTemplate<Any?>

    /**
     * 视频结束播放绘制上报。
     *
     * @param action 上报行为类型。
     * @param clientName 客户端名称。
     * @param request 请求体。
     * @param headers 请求头。
     * @return 上报结果。
     */
    @Headers("$JWT_TOKEN_NAME:$HEAD")
    @POST("info-stream/v1/sdk/user/log/{action}/{clientName}")
    suspend fun logVideoOverDraw(
        @Path("action") action: String,
        @Path("clientName") clientName: String,
        @Body request: LogVideoOverDrawRequest,
        @HeaderMap headers: Map<String, String>
    ): ResponseTemplate<Any?>

    /**
     * 上报Banner位信息。
     *
     * @param url 上报行为url
     */
    @POST
    suspend fun postBannerItemMonitorUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    )
}
