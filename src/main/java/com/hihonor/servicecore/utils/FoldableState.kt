package com.hihonor.servicecore.utils

import android.text.TextUtils

/**
 * fold device utils
 */
object FoldableState {
    private const val TAG = "FoldableState "
    /**
     * display full screen
     */
    const val DISPLAY_FULL_SCREEN = 1
    /**
     * in double screen mode, display main screen
     */
    const val DISPLAY_MAIN_SCREEN = 2
    /**
     * in double screen mode, display auxiliary screen
     */
    const val DISPLAY_AUXILIARY_SCREEN = 3
    /**
     * in double screen mode, display auxiliary collaborate screen
     */
    const val DISPLAY_AUXILIARY_COLLABORATE_SCREEN = 4

    /**
     * magic number 0
     */
    const val MAGIC_NUMBER_0 = 0
    /**
     * magic number 1
     */
    const val MAGIC_NUMBER_1 = 1
    /**
     * magic number 2
     */
    const val MAGIC_NUMBER_2 = 2
    /**
     * magic number 3
     */
    const val MAGIC_NUMBER_3 = 3
    /**
     * magic number 4
     */
    const val MAGIC_NUMBER_4 = 4
    /**
     * magic number 5
     */
    const val MAGIC_NUMBER_5 = 5
    /**
     * magic number 6
     */
    const val MAGIC_NUMBER_6 = 6
    /**
     * magic number 7
     */
    const val MAGIC_NUMBER_7 = 7

    private const val FOLD_DEVICE_FIX_RESOLUTION = MAGIC_NUMBER_6

    private const val FOLD_DEVICE_NOT_FIX_RESOLUTION = 8

    /**
     * Read once, when the object is first used. It is expected to hold comma-separated integers.
     */
    private val HW_FOLD_DISP = HonorFrameworkUtils.getSystemProperty("msc.config.fold_disp")

    /**
     * is a foldable device
     */
    var isFoldableDevice = false
        private set

    /**
     * the screen width of main screen.
     */
    var screenFoldMainWidth = 0
        private set

    /**
     * the screen width of sub screen.
     */
    var screenFoldSubWidth = 0
        private set

    /**
     * folding screen width.
     */
    var foldingPartScreenWidth = 0
        private set

    /**
     * the value of edge display width of folding devices in full screen mode.
     */
    var screenFoldEdgeWidth = 0
        private set

    /**
     * the value of width display width of folding devices in full screen mode.
     */
    var screenFoldFullWidth = 0
        private set

    /**
     * the value of height display height of folding devices in full screen mode.
     */
    var screenFoldFullHeight = 0
        private set

    /**
     * the value of real height display height of folding devices in full screen mode.
     */
    var screenFoldRealFullHeight = 0
        private set

    /**
     * the max value among the fold display property values
     */
    var maxScreenSize = 0
        private set

    /**
     * the value of height display height of folding devices in main screen mode.
     */
    var screenFoldMainHeight = 0
        private set

    /** the logical resolution of outermost display when fully opened **/
    var screenFoldMainLogicalWidth = 0
        private set

    /** the logical resolution of outermost display when fully opened **/
    var screenFoldMainLogicalHeight = 0
        private set

    /**
     * displayNotchStatus:刘海屏在单双开状态下状态改变的标志
     */
    var displayNotchStatus = true

    /**
     * Order matters: resolveMaxScreenSize does nothing unless resolveScreenSize has set
     * isFoldableDevice.
     */
    init {
        resolveScreenSize()
        resolveMaxScreenSize()
    }

    /**
     * listener to monitor notch display setting switch
     */
    interface NotchChangeListener {
        /**
         * notify notch switch change enabled
         * @param isNotchEnabled notch enabled
         */
        fun onNotchSwitchChanged(isNotchEnabled: Boolean)
    }

    /**
     * convert string to int
     * @param str the number string
     * @return int, default value is 0
     */
    @JvmOverloads
    fun string2Int(str: String, defaultValue: Int = 0): Int {
        var numInt = defaultValue

        // Empty or non-numeric input returns defaultValue instead of throwing.
        if (!TextUtils.isEmpty(str)) {
            try {
                numInt = Integer.parseInt(str)
            } catch (e: NumberFormatException) {
                Logger.e(TAG, "string2Int NumberFormatException, str:$str")
            }
        }
        return numInt
    }

    /**
     * get maximum of two values
     * @param valueFirst the first value
     * @param valueSecond the second value
     * @return int, the larger value of two int value
     */
    fun getMaxValue(valueFirst: Int, valueSecond: Int): Int {
        return if (valueFirst > valueSecond) valueFirst else valueSecond
    }

    /**
     * get Foldable device coordinate offset in double screen mode
     * @return int, the coordinate for Foldable device in double screen mode
     */
    fun getCoordinateOffsetInDoubleScreenMode(): Int {
        // Returns 0 when the device is not foldable, since both widths stay 0.
        return screenFoldFullWidth - screenFoldMainWidth
    }

    /**
     * is Inward Folding Device
     * @return boolean whether it is an inward folding device.
     */
    fun isInwardDevice(): Boolean {
        // Also true for devices that are not foldable, because the width defaults to 0.
        return foldingPartScreenWidth == 0
    }

    private fun resolveScreenSize() {
        if (HW_FOLD_DISP.isNullOrEmpty()) {
            return
        }

        val size: Array<String> = HW_FOLD_DISP.split(",").toTypedArray()

        // With fewer than 6 fields the device is treated as not foldable and every size stays 0.
        if (size.size < FOLD_DEVICE_FIX_RESOLUTION) {
            return
        }

        try {
            // Field 1 selects the layout: nonzero means outward, zero means inward. If it fails to
            // parse it stays 0, and resolveInwardDevice parses field 1 again, so the flag ends up
            // false.
            foldingPartScreenWidth = Integer.parseInt(size[1])
        } catch (e: NumberFormatException) {
            Logger.w(TAG, "folding part parameter not valid!")
            isFoldableDevice = false
        }

        if (foldingPartScreenWidth != 0) {
            resolveOutwardDevice(size)
        } else {
            resolveInwardDevice(size)
        }
    }

    private fun resolveOutwardDevice(size: Array<String>) {
        try {
            screenFoldEdgeWidth = Integer.parseInt(size[1])
            screenFoldSubWidth = Integer.parseInt(size[0])
            screenFoldMainWidth = Integer.parseInt(size[2])
            // Full width is the sum of the three widths. For example, "1080,100,1200,2400,0,2480"
            // gives 1080 + 100 + 1200 = 2380. Field 4 is not read for this layout.
            screenFoldFullWidth = screenFoldEdgeWidth + screenFoldSubWidth + screenFoldMainWidth
            screenFoldRealFullHeight = Integer.parseInt(size[5])
            screenFoldFullHeight = Integer.parseInt(size[3])
            // Main height and full height both come from field 3.
            screenFoldMainHeight = Integer.parseInt(size[3])

            isFoldableDevice = true
        } catch (e: NumberFormatException) {
            Logger.w(TAG, "prop parameter not valid!")
            isFoldableDevice = false
        }
    }

    private fun resolveInwardDevice(size: Array<String>) {
        try {
            // Inward layout fields: 0 main height, 1 edge width (0), 2 main width, 4 full width, 5
            // full height.
            screenFoldMainHeight = Integer.parseInt(size[0])
            screenFoldEdgeWidth = Integer.parseInt(size[1])
            screenFoldMainWidth = Integer.parseInt(size[2])
            screenFoldFullWidth = Integer.parseInt(size[4])
            screenFoldFullHeight = Integer.parseInt(size[5])
            screenFoldRealFullHeight = screenFoldFullHeight

            screenFoldSubWidth = 0

            /** the logical resolution is only present in the 8-value format **/
            if (size.size == FOLD_DEVICE_NOT_FIX_RESOLUTION) {
                screenFoldMainLogicalHeight = Integer.parseInt(size[MAGIC_NUMBER_6])
                screenFoldMainLogicalWidth = Integer.parseInt(size[MAGIC_NUMBER_7])
            }
            isFoldableDevice = true
        } catch (e: NumberFormatException) {
            Logger.w(TAG, "prop parameter not valid!")
            isFoldableDevice = false
        }
    }

    private fun resolveMaxScreenSize() {
        if (isFoldableDevice && !HW_FOLD_DISP.isNullOrEmpty()) {
            val prop: Array<String> = HW_FOLD_DISP.split(",").toTypedArray()
            for (p in prop) {
                try {
                    // string2Int never throws here, so a bad field counts as 0 and the catch below
                    // does not fire.
                    val temp = string2Int(p)
                    // For example, "1080,0,1200,2400,2200,2480" gives 2480.
                    maxScreenSize = getMaxValue(maxScreenSize, temp)
                } catch (e: NumberFormatException) {
                    Logger.w(TAG, "prop size format not valid:$p")
                }
            }
            Logger.w(TAG, "max size:$maxScreenSize")
        }
    }
}
