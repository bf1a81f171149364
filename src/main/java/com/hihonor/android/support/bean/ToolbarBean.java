/*
 * Pairs a toolbar title with a tool type string in a serializable holder; both stay null until
 * set, and toString prints them quoted in that order.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;

public class ToolbarBean implements Serializable {
    private String toolbarTitle;
    /**
     * Free-form string; no fixed set of values is checked here.
     */
    private String toolType;

    public String getToolType() {
        return toolType;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public String toString() {
        return "ToolbarBean{" + "toolbarTitle='" + toolbarTitle + '\'' + ", toolType='" + toolType + '\'' + '}';
    }
}
