/*
 * Typed view of an indexed app entry stored as IndexData. The string constants are the field keys.
 * getAppSchema uses them to describe how each field is indexed, while the getters read them with
 * getAsString and the setters write them with put. Setters return this so calls can be chained.
 * Loading the class registers IndexData.D_SERIALIZER with GsonEx for AppItem, so Gson handling of
 * an AppItem goes through that serializer.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public class AppItem extends CommonSchema<AppItem> {

    private static final long serialVersionUID = 0L;
    public static final String TABLE = "appTable";
    public static final String PKGPATH = "pkgpath";
    public static final String PKGNAME = "pkgname";
    public static final String SHORTCUT_ID = "shortcutId";
    public static final String ITEM_TYPE = "itemType";
    public static final String APP_NAME = "app_name";
    public static final String CONTAINER = "container";
    public static final String SCREEN = "screen";
    public static final String IS_CLONE_APP = "isCloneApp";

    static {
        // Runs once, when the class is first initialized, so the registration is in place before
        // any AppItem instance exists.
        GsonEx.registerTypeAdapter(AppItem.class, IndexData.D_SERIALIZER);
    }

    public AppItem() {
    }

    @Override public AppItem self() {
        return this;
    }

    /**
     * Builds an AppItem from an existing IndexData through the superclass constructor, so a
     * generic record can be read through these typed accessors.
     */
    public AppItem(IndexData other) {
        super(other);
    }
    
    /**
     * Builds a new list on every call, which is what lets AppServiceItem.getAppSchema append to
     * the returned list. pkgname, shortcutId, isCloneApp and itemType get string forms with
     * Search.NO, while pkgpath and the table key get StoreFieldForm. Among the app-specific fields
     * only app_name gets a text form, using normalAnalyzer. The shared CommonItem schema is
     * appended last.
     */
    public static List<IndexForm> getAppSchema() {
        List<IndexForm> indexFormList = new ArrayList<>();
        indexFormList.add(new StringFieldForm(AppItem.PKGNAME, IndexForm.Store.YES, IndexForm.Search.NO));
        indexFormList.add(new StoreFieldForm(AppItem.PKGPATH));
        indexFormList.add(new StringFieldForm(AppItem.SHORTCUT_ID, IndexForm.Store.YES, IndexForm.Search.NO));
        indexFormList.add(new StoreFieldForm(AppItem.TABLE));
        indexFormList.add(
                CommonItem.setShortTextIndexForm(AppItem.APP_NAME, "normalAnalyzer", true, 1F));
        indexFormList.add(new StringFieldForm(AppItem.IS_CLONE_APP, IndexForm.Store.YES, IndexForm.Search.NO));
        indexFormList.add(new StringFieldForm(AppItem.ITEM_TYPE, IndexForm.Store.YES, IndexForm.Search.NO));
        indexFormList.addAll(CommonItem.getCommonSchema());
        return indexFormList;
    }

    public String getAppName() {
        return super.getAsString(APP_NAME);
    }

    public String getAppTable() {
        return super.getAsString(TABLE);
    }

    public String getIsCloneApp() {
        return super.getAsString(IS_CLONE_APP);
    }

    public String getItemType() {
        return super.getAsString(ITEM_TYPE);
    }

    public String getPkgname() {
        return super.getAsString(PKGNAME);
    }

    public String getPkgpath() {
        return super.getAsString(PKGPATH);
    }

    public String getShortCutId() {
        return super.getAsString(SHORTCUT_ID);
    }

    public AppItem setAppName(String appName) {
        super.put(APP_NAME, appName);
        return this;
    }

    public AppItem setAppTable(String table) {
        super.put(TABLE, table);
        return this;
    }

    /**
     * Stores the flag as a string under isCloneApp; getIsCloneApp returns it unchanged, with no
     * conversion to a boolean.
     */
    public AppItem setCloneApp(String cloneApp) {
        super.put(IS_CLONE_APP, cloneApp);
        return this;
    }

    public AppItem setItemType(String itemType) {
        super.put(ITEM_TYPE, itemType);
        return this;
    }

    public AppItem setPkgName(String pkgName) {
        super.put(PKGNAME, pkgName);
        return this;
    }

    public AppItem setPkgpath(String pkgpath) {
        super.put(PKGPATH, pkgpath);
        return this;
    }

    public AppItem setShortCutId(String shortCutId) {
        super.put(SHORTCUT_ID, shortCutId);
        return this;
    }
}
