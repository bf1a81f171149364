/*
 * Builds the home feed request for one page, sends it and turns the reply into a load result.
 * loadFeedsData reads the page number, keyword and retry flag from loose arguments, calls
 * loadFeedPage and routes the reply through handlers that share an error holder. loadFeedPage
 * assembles the CP switch list, the feed datasource, the info-stream channel, terminal info and
 * cloud component settings into a HomeFeedReq and queries RemoteSearchRepo. Device code, uuid type
 * and interest tags are stored on the page-1 request and reused for later pages, so page 1 has to
 * be loaded first for them to be set.
 */
package unnamed

import com.hihonor.feed.R
import com.hihonor.feed.client.HiFeedClient
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.CloudCompReq
import com.hihonor.search.feature.mainpage.data.remote.model.CpSupportInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.InfoStreamChannel
import com.hihonor.search.feature.mainpage.data.remote.model.LocInfo
import com.hihonor.search.feature.mainpage.data.remote.model.generateTerminalInfo
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.utils.LogUtils

    object HomeFeedsCloudCtrl {
        /**
         * Location text for huoshan feed requests; when it is null or empty, no LocInfo is
         * attached.
         */
        @JvmField
        var locInfoText: String? = null

        private val tiktokKeys = arrayOf("tiktok")
        /** The feed session id (HomeActivity sets a new one per entry; the feed SDK takes it on init). */
        @JvmField
        var cachedText: String? = null

        /**
         * Channel block of the last request: rebuilt on page 1, updated in place on later pages
         * and set to null whenever huoshan feeds are off.
         */
        @JvmField
        var infoStreamChannel: InfoStreamChannel? = null
        /**
         * Sent as datasourceType; while huoshan feeds are off, a configured "huoshan" is replaced
         * by "default".
         */
        @JvmField
        var infoFlowDatasource: String? = null
        /**
         * Captured on page 1 and copied into the channel on every later page.
         */
        private var deviceCode: String? = null
        private var uuidType: Int? = null
        private var interestTags: List<String>? = null

        /**
         * True only in the Dr1 area with feature D on, activation feed style
         * "activate_page_feeds_1002" and a "huoshan" datasource in the activation feed.
         */
        @JvmStatic
        val isHuoshanFeedEnabled: Boolean
            get() = AreaControl.isDr1() && FeatureFlags2.isFeatureD() &&
                    (MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1002"
                            && MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource == "huoshan")

        /**
         * pos is the page number, and page 1 also rebuilds the huoshan channel state; dotQuery
         * goes to queryHomeFeeds; isAutomaticRetry decides whether terminal info is sent.
         */
        suspend fun loadFeedPage(
            pos: Int,
            dotQuery: String,
            isAutomaticRetry: Boolean
        ): ResponseTemplate<HomeFeedRsp> {
            val feedsRepository = RemoteSearchRepo()
            // Where the TT area is supported, the TIKTOK entry is kept and its switchStatus set in
            // place to 1 or 0 from the local EU switch; elsewhere it is dropped. A null CP list
            // stays null.
            val toSettingCpBeanList: List<SettingCpBean>? = if (ServiceLocator2.getPrivacyControlManager().isSupportTTArea()) {
                (PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?)?.map { cp ->
                    if (cp.cpCode == "TIKTOK")
                        cp.switchStatus = if (AppConfig.instance.isSwitchEuTtLocal(PrivacyControlManager.isTikTokAllowed()
                            )
                        ) 1 else 0
                    cp
                }
            } else {
                (PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?)?.filter { cp -> cp.cpCode != "TIKTOK" }
            }

            // Set only with feature C in area Dr2 or Dr3 and activation style 1001; its value, 1
            // or 0, goes into both supportTrackingData and supportTT.
            val newHighFitFlag = FeatureFlags2.isFeatureC() &&
                    (AreaControl.isDr2() || AreaControl.isDr3()) &&
                    MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1001"
            var cloudCpSwitch = if (newHighFitFlag) 1 else 0
            // With huoshan off, any other datasource is passed through unchanged and no channel
            // block is sent.
            if (!isHuoshanFeedEnabled) {
                infoFlowDatasource = if (MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource == "huoshan")
                    "default"
                else
                    MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource
                infoStreamChannel = null
            } else {
                // Built on every call, so a location change also reaches later pages.
                val locInfo = if (locInfoText.isNullOrEmpty()) null else LocInfo(locInfoText)
                if (pos == 1) {
                    infoFlowDatasource =
                        MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource
                    val sdkInitialized = HiFeedClientHelper.sdkInitialized
                    val feedClient = HiFeedClient
                    // An empty id from the feed client selects the UDID-plus-UUID fallback below.
                    val oaid = feedClient.getDeviceId().orEmpty()
                    // With no device id from the feed client, the device's UDID joined with the
                    // app's analytics UUID is used (the feed SDK's own fallback is the same pair).
                    deviceCode = when {
                        oaid.isEmpty() -> {
                            DeviceUtils2.run {
                                getUdid + synchronized(this){ uuid }
                            }
                        }
                        else -> oaid
                    }
                    // 0 marks the feed client's device id, 2 the UDID-plus-UUID fallback.
                    uuidType = if (oaid.isNotEmpty()) 0 else 2
                    interestTags = feedClient.getSelectedInterestTags()
                    // requestTimes is the page number as text, for example "1" here.
                    infoStreamChannel = InfoStreamChannel(
                        requestTimes = pos.toString(),
                        uuidType = uuidType ?: 0,
                        deviceCode = deviceCode,
                        interestTags = interestTags,
                        locInfo = locInfo,
                        videoCodecType = if (feedClient.isH265Supported()) "h265" else "h264"
                    )
                } else {
                    // If no channel exists, for example after a non-huoshan request cleared it,
                    // nothing is updated and the request carries no channel.
                    infoStreamChannel?.apply {
                        this.requestTimes = pos.toString()
                        this.uuidType = HomeFeedsCloudCtrl.uuidType ?: 0
                        this.deviceCode = HomeFeedsCloudCtrl.deviceCode
                        this.interestTags = HomeFeedsCloudCtrl.interestTags
                        this.locInfo = locInfo
                        this.videoCodecType =
                            if (HiFeedClient.isH265Supported())
                                "h265" else "h264"
                    }
                }
            }
            // Sent as the inverse of the personalised-recommendation setting.
            val personalizedClosed = !FeatureGate.isRecommendPersonalised()
            // Terminal info is generated only for automatic retries; otherwise it stays null and
            // the two assignments below are skipped.
            val terminalInfo =
                if (isAutomaticRetry) generateTerminalInfo() else null
            terminalInfo?.machineType = when {
                // && binds before ||, so 1 means a pad or tablet, or a device with neither the
                // fold-screen flag nor the pad flag set. A foldable with the fold flag gets 2.
                DeviceUtil2.isPadOrTablet() || !DeviceUtil2.isFoldScreenFlag() && !DeviceUtil2.isPadFlag() -> 1
                else -> 2
            }
            // 1 only when the folding screen is fully open.
            terminalInfo?.highLevel = if (DeviceUtil2.isFoldingScreenFull()) 1 else 0

            val cloudComReq = CloudCompReq(
                pageId = MainPageConfigManager.currentPageId(),
                extJson = MainPageConfigManager.pageConfig.extJson.orEmpty(),
                supportCloudCompVersion = "v2"
            )

            val feedReq = HomeFeedReq(
                pageNum = pos,
                isPersonalizedClosed = personalizedClosed,
                oaidSwitchList = toSettingCpBeanList,
                tInfo = terminalInfo,
                supportFeedsShowType = 1,
                supportCloudComponent = 1,
                curFeedsShowType = MainPageConfigManager.getActivatePageFeedsIndex(),
                datasourceType = infoFlowDatasource,
                supportInfo = CpSupportInfo(
                    supportTrackingData = cloudCpSwitch,
                    supportTT = cloudCpSwitch
                ),
                infoStreamData = infoStreamChannel,
                cloudComp = cloudComReq
            )

            val response = feedsRepository.queryHomeFeeds(
                feedReq,
                dotQuery
            )
            // When the reply has no data, both counts are logged as null.
            val feedCount = response.data?.feedList?.size
            val funCount = response.data?.functionList?.size
            LogUtils.i(
                "HomeFeedsCloudCtrl",
                "PagingSource pos:$pos，feedList size:$feedCount functionList:$funCount, "
            )
            return response
        }

        /**
         * params holds [0] the page (Int, default 1), [1] the keyword (String, default ""), [2]
         * the automatic retry flag (Boolean, default false); missing or wrongly typed entries fall
         * back to the defaults.
         */
        suspend fun loadFeedsData(vararg params: Any?): AbstractToggleable {
            // Preset to a network-disconnected FeedLoadError, which is returned unless a handler
            // or the catch block replaces it.
            val lastError = ValueHolder2().apply {
                value = FeedLoadError(Throwable(AppContextHolder2.getAppContext().getString(R.string.common_network_disconnected)))
            }
            val topFeeds = mutableListOf<Any>()
            val pos = params.getOrNull(0) as? Int ?: 1
            val keyword = params.getOrNull(1) as? String ?: ""
            val isAutomaticRetry = params.getOrNull(2) as? Boolean ?: false
            try {
                // Empty unless feature C is on.
                val awarenessText = if (FeatureFlags2.isFeatureC()) {
                    val awarenessStatus = AwarenessInstallChecker.getGaidInfo()
                    // The advertising id goes with the feeds only when personalised recommendation
                    // is on, tracking is not limited and the id is not empty.
                    if (FeatureGate.isRecommendPersonalised() && !awarenessStatus.limitTracking
                        && awarenessStatus.id.isNotEmpty()
                    ) awarenessStatus.id else ""
                } else ""
                // Both callbacks receive lastError, the holder whose value is returned; topFeeds
                // is shared only with the feed handler.
                loadFeedPage(pos, keyword, isAutomaticRetry).handleTemplate(
                    onFeedUpdated = {
                        HomePageActionHandler(awarenessText, pos, topFeeds, lastError)
                            .invoke(it)
                    },
                    onComplete = {
                        ResultSetter(1, lastError).invoke(it)
                    }
                )
            } catch (e: Exception) {
                // Any exception from the request or the callbacks replaces the error with one that
                // wraps it.
                lastError.value = FeedLoadError(e)
                LogUtils.e(
                    "HomeFeedsCloudCtrl",
                    "loadFeedsData failed  :${e.message}"
                )
            }
            return lastError.value as AbstractToggleable
        }
    }
