/*
 * Extends the app entry with a service_type field. getAppSchema takes the list from
 * AppItem.getAppSchema and appends a StoreFieldForm for service_type, and setServiceType writes
 * that value. SERVICE_TYPE_SHOW and SERVICE_TYPE_DEFAULT give its two named values.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.List;

public class AppServiceItem extends AppItem {
    private static final long serialVersionUID = 0L;
    public static final String SERVICE_TYPE = "service_type";
    public static final String SERVICE_TYPE_SHOW = "0";
    public static final String SERVICE_TYPE_DEFAULT = "1";

    static {
        GsonEx.registerTypeAdapter(AppServiceItem.class, IndexData.D_SERIALIZER);
    }

    public AppServiceItem() {
    }

    @Override public AppServiceItem self() {
        return this;
    }

    public AppServiceItem(IndexData other) {
        super(other);
    }

    /**
     * Hides rather than overrides AppItem.getAppSchema: as a static method, which one runs depends
     * on the class named in the call.
     */
    public static List<IndexForm> getAppSchema() {
        List<IndexForm> indexFormList = AppItem.getAppSchema();
        indexFormList.add(new StoreFieldForm(AppServiceItem.SERVICE_TYPE));
        return indexFormList;
    }

    @Override public String getTitle() {
        return super.getAsString("title");
    }

    public AppItem setServiceType(String serviceType) {
        super.put(SERVICE_TYPE, serviceType);
        return this;
    }
}
