/*
 * Holds the SDK settings passed to HiFeedClient.initSdk, assembled through the nested Builder;
 * every property is nullable and stays null when its setter was never called.
 */
package com.hihonor.feed.client

/**
 * The private constructor leaves Builder.build as the only way to create one, and values are
 * copied once here, so later Builder calls do not change a config that is already built.
 */
class FeedConfig private constructor(builder: Builder) {

    val clientName: String? = builder.clientName
    val sceneCode: String? = builder.sceneCode
    val uDID: String? = builder.uDID
    val feedConfigManager: IFeedConfigManager? = builder.feedConfigManager

    class Builder {
        // 内部数据源app名称
        internal var clientName: String? = null

        // 内部数据源场景
        internal var sceneCode: String? = null

        // udid
        internal var uDID: String? = null

        internal var feedConfigManager: IFeedConfigManager? = null

        fun setClientName(clientName: String): Builder {
            this.clientName = clientName
            return this
        }

        /**
         * Unlike the other setters, this one accepts null, so a manager set earlier can be
         * cleared.
         */
        fun setFeedConfigManager(feedConfigManager: IFeedConfigManager?): Builder {
            this.feedConfigManager = feedConfigManager
            return this
        }

        fun setSceneCode(sceneCode: String): Builder {
            this.sceneCode = sceneCode
            return this
        }

        fun setUDID(uDID: String): Builder {
            this.uDID = uDID
            return this
        }

        fun build(): FeedConfig {
            return FeedConfig(this)
        }
    }
}
