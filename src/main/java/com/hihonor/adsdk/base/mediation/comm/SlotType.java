package com.hihonor.adsdk.base.mediation.comm;

/**
 * 广告位级别.
 */
public interface SlotType {
    /**
     * 1阶.
     */
    int LEVEL_ONE = 1;
    /**
     * 2阶.
     */
    int LEVEL_TWO = 2;
    /**
     * 3阶.
     */
    int LEVEL_THREE = 3;
    /**
     * 4阶.
     */
    int LEVEL_FOUR = 4;
}
