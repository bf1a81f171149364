/*
 * Describes the device's network for search requests. Each field defaults to a value read from the
 * device when it is not passed in. connectType maps NetworkUtils' type name to a code, carrier
 * maps the operator's MCC+MNC string to a code, and type comes from NetworkStateManager. The
 * defaults run on every construction that omits them, including JSON decoding with missing keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.telephony.TelephonyManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.NetworkUtils
import com.squareup.moshi.JsonClass
import unnamed.AppContextHolder2
import unnamed.CrossNetworkManager

@JsonClass(generateAdapter = true)
class NetWorkInfoSearch (
    //0:未知;1:WiFi;2: 2G;3: 3G;4: 4G;5: 5G
    val connectType: Int = when (NetworkUtils.getNetworkType(AppContextHolder2.getAppContext())) {
        "2G" -> 2
        "3G" -> 3
        "4G" -> 4
        "5G" -> 5
        "WIFI" -> 1
        else -> 0
    },
    val carrier: Int =  {
        val mccMnc = (AppContextHolder2.getAppContext().getSystemService(
            Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
        LogUtils.i("NetworkType", "MCC+MNC obtained:$mccMnc")
        when (mccMnc) {
            "46000", "46002", "46004", "46007" -> {
                1
            }

            "46001", "46006", "46009" -> {
                2
            }

            "46003", "46005", "46011" -> {
                3
            }

            else -> {
                // Any operator string not listed above gives 0.
                0
            }
        }
    }.invoke(),
    val type: Int =  NetworkStateManager.getNetworkType()
)
