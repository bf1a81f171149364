package com.hihonor.android.support.bean;

/**
 * One entry of the support module's components config (CoreManager.getComponentsConfig): a
 * function of the support pages, such as the online service, and whether it is offered.
 */
public class Function {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
