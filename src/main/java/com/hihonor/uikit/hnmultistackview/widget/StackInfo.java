package com.hihonor.uikit.hnmultistackview.widget;

/**
 * 配置项
 *
 */
public class StackInfo {
    private int parallelWidth;
    private int margin;
    private boolean autoFold = false;
    private int masterWidth;
    private int cardHeight;
    private boolean foldFullScreen;
    private boolean supportCapsule = false;
    private boolean lyraDevice = false;
    private boolean switchToCapsuleType = true;
    private int layerCardHeight;
    /**
     * Added as is, with no density scaling, to the height-derived part in
     * getNextLayerLayoutOffset.
     */
    private int nextLayerLayoutOffset = 24;
    private float longSlideUpThreshold = 0.9f;
    private float sleeveTwoCardScale = 0.95f;
    private boolean sleeveStyle = false;

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param cardHeight 卡片高度
     * @param foldFullScreen 是否是折叠屏满屏状态
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, int cardHeight, boolean foldFullScreen) {
        this.parallelWidth = parallelWidth;
        this.masterWidth = masterWidth;
        this.margin = margin;
        this.cardHeight = cardHeight;
        this.foldFullScreen = foldFullScreen;
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param cardHeight 卡片高度
     * @param foldFullScreen 是否是折叠屏满屏状态
     * @param isSupportCapsule 是否支持胶囊类型
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, int cardHeight, boolean foldFullScreen,
        boolean isSupportCapsule) {
        this.parallelWidth = parallelWidth;
        this.masterWidth = masterWidth;
        this.margin = margin;
        this.cardHeight = cardHeight;
        this.foldFullScreen = foldFullScreen;
        this.supportCapsule = isSupportCapsule;
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param cardHeight 卡片高度
     * @param foldFullScreen 是否是折叠屏满屏状态
     * @param isSupportCapsule 是否支持胶囊类型
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, int cardHeight, boolean foldFullScreen,
                     boolean isSupportCapsule, boolean adsorbable) {
        this(parallelWidth, masterWidth, margin, cardHeight, foldFullScreen, isSupportCapsule);
        this.lyraDevice = adsorbable;
        // An adsorbable device forces capsule support and the sleeve style, whatever
        // isSupportCapsule was passed.
        if (lyraDevice) {
            supportCapsule = true;
            setSleeveStyle(true);
        }
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param foldFullScreen 是否是折叠屏满屏状态
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, boolean foldFullScreen) {
        // Passes a card height of 0, so getNextLayerLayoutOffset relies on layerCardHeight or
        // falls back to the bare offset.
        this(parallelWidth, masterWidth, margin, 0, foldFullScreen);
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param isSupportCapsule 是否支持胶囊类型
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, boolean foldFullScreen, boolean isSupportCapsule) {
        // This constructor and the ones chained to it never set cardHeight, so it stays 0 until
        // setCardHeight is called.
        this.supportCapsule = isSupportCapsule;
        this.parallelWidth = parallelWidth;
        this.masterWidth = masterWidth;
        this.margin = margin;
        this.foldFullScreen = foldFullScreen;
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param foldFullScreen 是否是折叠屏满屏状态
     * @param isSupportCapsule 是否支持胶囊类型
     * @param secondLayerExpectHeight 第二层卡片期望高度
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, boolean foldFullScreen,
                     boolean isSupportCapsule, int secondLayerExpectHeight) {
        this(parallelWidth, masterWidth, margin, foldFullScreen, isSupportCapsule);
        this.layerCardHeight = secondLayerExpectHeight;
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param foldFullScreen 是否是折叠屏满屏状态
     * @param isSupportCapsule 是否支持胶囊类型
     * @param secondLayerExpectHeight 第二层卡片期望高度
     * @param adsorbable 吸盘设备
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, boolean foldFullScreen,
                     boolean isSupportCapsule, int secondLayerExpectHeight, boolean adsorbable) {
        this(parallelWidth, masterWidth, margin, foldFullScreen, isSupportCapsule, secondLayerExpectHeight);
        this.lyraDevice = adsorbable;
        if (lyraDevice) {
            supportCapsule = true;
            setSleeveStyle(true);
        }
    }

    /**
     * 配置项初始化
     *
     * @param parallelWidth 平行态宽度
     * @param margin 父容器边距
     * @param foldFullScreen 是否是折叠屏满屏状态
     * @param isSupportCapsule 是否支持胶囊类型
     * @param adsorbable 吸盘设备
     */
    public StackInfo(int parallelWidth, int masterWidth, int margin, boolean foldFullScreen,
                     boolean isSupportCapsule, boolean adsorbable) {
        this(parallelWidth, masterWidth, margin, foldFullScreen, isSupportCapsule);
        this.lyraDevice = adsorbable;
        if (lyraDevice) {
            supportCapsule = true;
            setSleeveStyle(true);
        }
    }

    /**
     * 获取卡片高度
     *
     * @return 卡片高度
     */
    public int getCardHeight() {
        return cardHeight;
    }

    /**
     * 获取长滑出场上滑阈值
     *
     * @return 长滑出场上滑阈值
     */
    public float getLongSlideUpThreshold() {
        return longSlideUpThreshold;
    }

    /**
     * 获取卡片横向间距
     *
     * @return 卡片横向间距
     */
    public int getMargin() {
        return margin;
    }

    /**
     * 获取分屏模式下主窗口的宽度
     *
     * @return 分屏模式下主窗口的宽度
     */
    public int getMasterWidth() {
        return masterWidth;
    }

    /**
     * 获取下一层布局后移距离
     *
     * @return 下一层布局后移距离
     */
    public int getNextLayerLayoutOffset() {
        int layerCardHeight;
        // A positive second-layer height takes priority. Otherwise the card height is used. If
        // both are 0, the result is just nextLayerLayoutOffset.
        if (this.layerCardHeight > 0) {
            layerCardHeight = this.layerCardHeight;
        } else {
            layerCardHeight = this.cardHeight;
        }
        // Half of about 10% of the layer height, truncated, plus the fixed offset. For example, a
        // height of 400 gives 400 * 0.100000024 / 2 = 20.0000048, which becomes 20, and 20 + 24 =
        // 44.
        float offset = layerCardHeight * 0.100000024f / 2;
        return (int) offset + nextLayerLayoutOffset;
    }

    /**
     * 获取平行态宽度
     *
     * @return 平行态宽度
     */
    public int getParallelWidth() {
        return parallelWidth;
    }

    /**
     * 获取吸盘布局模式第二层卡片X轴缩放比例
     *
     * @return 吸盘布局模式第二层卡片X轴缩放比例
     */
    public float getSleeveTwoCardScale() {
        return sleeveTwoCardScale;
    }

    /**
     * 是否自动折叠类型
     *
     * @return True 自动折叠类型
     */
    public boolean isAutoFold() {
        return autoFold;
    }

    /**
     * 是否折叠屏满屏态
     *
     * @return True 折叠屏满屏态
     */
    public boolean isFoldFullScreen() {
        return foldFullScreen;
    }

    /**
     * 是否是吸盘设备
     *
     * @return true 是吸盘设备
     */
    public boolean isLyraDevice() {
        return lyraDevice;
    }

    /**
     * 吸盘布局样式
     *
     * @return true 是吸盘布局样式
     */
    public boolean isSleeveStyle() {
        // The sleeve style is reported only outside fold full-screen, even when sleeveStyle is
        // set.
        return sleeveStyle && !foldFullScreen;
    }

    /**
     * 是否支持胶囊
     *
     * @return True 支持胶囊
     */
    public boolean isSupportCapsule() {
        // A lyra device always reports capsule support, even if supportCapsule was later cleared.
        if (isLyraDevice()) {
            return true;
        }
        return supportCapsule;
    }

    /**
     * 切换模式
     *
     * @return True 切换至胶囊
     */
    public boolean isSwitchToCapsuleType() {
        return switchToCapsuleType;
    }

    /**
     * 设置卡片高度
     *
     * @param height 卡片高度
     */
    public void setCardHeight(int height) {
        this.cardHeight = height;
    }

    /**
     * 设置折叠屏满屏态标识
     *
     * @param isFoldFullScreen 是否是折叠屏满屏态
     */
    public void setFoldFullScreen(boolean isFoldFullScreen) {
        this.foldFullScreen = isFoldFullScreen;
    }

    /**
     * 设置自动折叠类型
     *
     * @param isAutoFold True 自动折叠类型
     */
    public void setIsAutoFold(boolean isAutoFold) {
        this.autoFold = isAutoFold;
    }

    /**
     * 设置模式类型
     *
     * @param isSwitchToCapsuleType True 切换至胶囊
     */
    public void setIsSwitchToCapsuleType(boolean isSwitchToCapsuleType) {
        this.switchToCapsuleType = isSwitchToCapsuleType;
    }

    /**
     * 设置长滑出场上滑阈值
     *
     * @param longSlideUpThreshold 长滑出场上滑阈值
     */
    public void setLongSlideUpThreshold(float longSlideUpThreshold) {
        this.longSlideUpThreshold = longSlideUpThreshold;
    }

    /**
     * 设置卡片横向间距
     *
     * @param margin 卡片横向间距
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * 设置分屏模式下主窗口的宽度
     *
     * @param masterWidth 分屏模式下主窗口的宽度
     */
    public void setMasterWidth(int masterWidth) {
        this.masterWidth = masterWidth;
    }

    /**
     * 设置下一层布局后移距离
     *
     * @param nextLayerLayoutOffset 下一层布局后移距离
     */
    public void setNextLayerLayoutOffset(int nextLayerLayoutOffset) {
        this.nextLayerLayoutOffset = nextLayerLayoutOffset;
    }

    /**
     * 设置平行态宽度
     *
     * @param parallelWidth 平行态宽度
     */
    public void setParallelWidth(int parallelWidth) {
        this.parallelWidth = parallelWidth;
    }

    /**
     * 设置吸盘布局样式
     *
     * @param sleeveStyle true 吸盘布局样式
     */
    public void setSleeveStyle(boolean sleeveStyle) {
        this.sleeveStyle = sleeveStyle;
    }

    /**
     * 设置吸盘布局模式第二层卡片X轴缩放比例
     *
     * @param sleeveTwoCardScale 吸盘布局模式第二层卡片X轴缩放比例
     */
    public void setSleeveTwoCardScale(float sleeveTwoCardScale) {
        this.sleeveTwoCardScale = sleeveTwoCardScale;
    }

    @Override
    public String toString() {
        // Only some fields are listed. The threshold, the offsets, the scale, autoFold and
        // switchToCapsuleType are left out.
        return "StackInfo [ mParallelWidth " + parallelWidth
            + " mMasterWidth " + masterWidth
            + " mMargin " + margin
            + " mCardHeight " + cardHeight
            + " mIsFoldFullScreen " + foldFullScreen
            + " mIsSupportCapsule " + supportCapsule
            + " mIsSleeveStyle " + sleeveStyle
            + " mIsLyraDevice " + lyraDevice
            + " ]";
    }
}
