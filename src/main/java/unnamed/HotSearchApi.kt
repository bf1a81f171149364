/*
 * Retrofit interface whose suspending POST methods fetch hot-search lists, dark words, search
 * configuration and the feed list. Retrofit builds the implementation, so the annotations are the
 * contract: each method sends its request object as the body and the encryptedParams string
 * verbatim in the x-request-nonce header, and every method carries the same static
 * JWT_TOKEN_NAME:HEAD header. The five hotSearchList endpoints share AggHotSearchReq and
 * HotSearch, while hotList takes HomeHotSearchReq but returns the same HotSearch payload. Every
 * result is wrapped in ResponseTemplate. Because the methods suspend and return the body type,
 * Retrofit throws on non-2xx responses instead of returning them, so callers must handle
 * exceptions.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AggHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.ConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.HomeHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWordReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWordRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 热搜接口
 */
internal interface HotSearchApi {
    /**
     * 换一换
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/hotSearchList/change")
    suspend fun change(
        @Body reqBean: AggHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 热搜聚合页数据
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/hotSearchList/aggrPage")
    suspend fun aggrPage(
        @Body reqBean: AggHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 热搜推荐聚合页数据
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/hotSearchList/recommendAggrPage")
    suspend fun recommendAggrPage(
        @Body reqBean: AggHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 热搜反馈
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/hotSearchList/feedbackRefresh")
    suspend fun feedbackRefresh(
        @Body reqBean: AggHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 查看更多
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/hotSearchList/seeMoreRefresh")
    suspend fun seeMoreRefresh(
        @Body reqBean: AggHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 热搜激活页数据
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v3/activationPage/hotList")
    suspend fun hotList(
        @Body reqBean: HomeHotSearchReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<HotSearch>

    /**
     * 查询暗词
     * @param reqBean 暗词请求
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/word/queryDarkWord")
    suspend fun queryDarkWord(
        @Body reqBean: SearchDarkWordReq, @Header("x-request-nonce") encryptedParams: String
    ): ResponseTemplate<SearchDarkWordRsp>
    /**
     * Takes the same request and response types as queryDarkWord and differs only in posting to
     * the v2 path. Choosing between the two is left to the caller. Whatever the v2 endpoint
     * returns must still fit SearchDarkWordRsp.
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v2/word/queryDarkWord")
    suspend fun queryDarkWordV2(
        @Body reqBean: SearchDarkWordReq, @Header("x-request-nonce") encryptedParams: String
    ): ResponseTemplate<SearchDarkWordRsp>

    /**
     * 热搜配置
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/terminalAggrConfig/query")
    suspend fun queryConfig(
        @Body reqBean: ConfigQueryBody, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<SearchConfigRsp>


    /**
     * 按照搜索配置code获取搜索配置开关
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/switchConfig/getConfigByCode")
    suspend fun getConfigByCode(
        @Body reqBean: SearchSwitchConfigReq, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<List<SearchSwitchConfigRsp>>

    /**
     * 低频配置查询
     * @param reqBean 请求参数
     * @param encryptedParams 加密参数
     * @return 响应
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v1/terminalAggrConfig/queryLowFreq")
    suspend fun queryLowFreq(
        @Body reqBean: LowFreqConfigQueryBody, @Header("x-request-nonce") encryptedParams: String,
    ): ResponseTemplate<LowFreqConfigRsp>

    /**
     * 信息流列表
     */
    @Headers("JWT_TOKEN_NAME:HEAD")
    @POST("/honorsearch-app/v4/feed/feedList")
    suspend fun feedList(@Body reqBean: HomeFeedReq, @Header("x-request-nonce") encryptedParams: String): ResponseTemplate<HomeFeedRsp>

}
