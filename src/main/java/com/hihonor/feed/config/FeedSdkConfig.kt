/*
 * Entry point for SDK configuration: initConfig sets the global context, watches the network, and
 * loads local and then remote config through a lazily built use case.
 */
package com.hihonor.feed.config

import androidx.lifecycle.Observer
import com.hihonor.feed.config.domain.usecase.FeedSdkConfigUseCase
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.hos.api.global.HosGlobal
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

object FeedSdkConfig {
    const val TAG: String = "FeedSdkConfig"
    val feedSdkConfigUseCase: FeedSdkConfigUseCase by lazy {
        FeedSdkConfigUseCase()
    }
    /**
     * Re-fetches remote config each time the network reports it is available; false emissions do
     * nothing.
     */
    val networkObserver = Observer<Boolean> { netWork ->
        if (netWork) {
            loadRemoteConfig()
        }
    }

    private fun loadLocalConfig() = feedSdkConfigUseCase.loadLocalConfig()
    /**
     * 加载服务端配置
     */
    private fun loadRemoteConfig() = feedSdkConfigUseCase.loadRemoteConfig()

    /**
     * 获取配置
     */
    inline fun <reified T> getConfig(key: String): T? {
        // Because this function is public and inline, the use case it calls must stay public.
        return feedSdkConfigUseCase.getConfig(key)
    }

    /**
     * 初始化配置
     */
    fun initConfig() {
        HosGlobal.init(serviceCoreGlobalContext)
        NetworkStateManager.observeNetworkChange(networkObserver)
        loadLocalConfig()
        loadRemoteConfig()
    }
}
