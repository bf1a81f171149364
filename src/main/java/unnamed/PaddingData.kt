package unnamed

import java.io.Serializable

/**
 * Paddings (px) that a page gives its list from the window insets: the result models carry it
 * (written to parcels with writeSerializable), and the fragments apply left, top and right to
 * their recycler view, bottom to the layout helper.
 */
data class PaddingData(
    @JvmField val left: Int = 0,
    @JvmField val top: Int = 0,
    @JvmField val right: Int = 0,
    @JvmField val bottom: Int = 0,
) : Serializable
