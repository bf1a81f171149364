/*
 * Lazily creates one FeedHttpApi from the shared Retrofit instance on first access and reuses it.
 */
package com.hihonor.feed.net

object FeedApiService {
    val instance: FeedHttpApi by lazy {
        RetrofitClientManager.getRetrofit().create(FeedHttpApi::class.java)
    }
}
