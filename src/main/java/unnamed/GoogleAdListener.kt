package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData

/** Told how one Google ad unit's load ends (GoogleAdManager's activate ad loads). */
interface GoogleAdListener {
    fun onAdFailedToLoad(errorCode: Int, googleAdData: GoogleAdData?)
    fun onAdLoaded(googleAdData: GoogleAdData)
    fun onUserEarnedReward(adData: GoogleAdData)
    fun onAdClicked(adData: GoogleAdData)
    fun onAdImpression(adData: GoogleAdData)
    fun onAdClose(adData: GoogleAdData?)
}
