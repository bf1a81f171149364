/*
 * Holds one product category's code, name, sub-class and icon as plain strings, made serializable
 * so an entry can be stored or passed whole. Each field starts as null and changes only through
 * its setter, and toString prints all four in declaration order.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String productCategoryCode;
    private String productCategoryName;
    private String subClass;
    /**
     * Kept as an unparsed string; nothing here checks or loads it.
     */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getProductCategoryCode() {
        return productCategoryCode;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getSubClass() {
        return subClass;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setProductCategoryCode(String productCategoryCode) {
        this.productCategoryCode = productCategoryCode;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    /**
     * Unset fields still print, wrapped in quotes, e.g. a fresh instance gives
     * productCategoryCode='null'.
     */
    @Override
    public String toString() {
        return "CategoryBean{"
            + "productCategoryCode='"
            + productCategoryCode
            + '\''
            + ", productCategoryName='"
            + productCategoryName
            + '\''
            + ", subClass='"
            + subClass
            + '\''
            + ", icon='"
            + icon
            + '\''
            + '}';
    }
}
