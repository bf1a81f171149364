/*
 * Presents a JSParamModel as the card JS info interface. Each getter reads one model field and
 * returns an empty string when the model or that field is null, so callers never receive null. The
 * URL and package name come from the model's show-prefixed fields.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.JSParamModel;

public final class JsInfoAdapter implements OperationResource.ICardInfo.IJsInfo {
    /**
     * May be null; every getter handles that case itself.
     */
    public final JSParamModel paramModel;

    public JsInfoAdapter(JSParamModel jSParamModel) {
        this.paramModel = jSParamModel;
    }

    @Override
    public String getJsUrl() {
        String url;
        JSParamModel jSParamModel = this.paramModel;
        // jsUrl comes from the model's show URL; a null model or null URL both give "".
        return (jSParamModel == null || (url = jSParamModel.getShowUrl()) == null) ? "" : url;
    }

    @Override
    public String getMinPlatformVersion() {
        String time;
        JSParamModel jSParamModel = this.paramModel;
        return (jSParamModel == null || (time = jSParamModel.getMinPlatformVersion()) == null) ? "" : time;
    }

    @Override
    public String getPackageName() {
        String packageName;
        JSParamModel jSParamModel = this.paramModel;
        // The package name comes from showPackageName, not from a plain package field.
        return (jSParamModel == null || (packageName = jSParamModel.getShowPackageName()) == null) ? "" : packageName;
    }

    @Override
    public String getPreload() {
        String value;
        JSParamModel jSParamModel = this.paramModel;
        return (jSParamModel == null || (value = jSParamModel.getPreload()) == null) ? "" : value;
    }

    @Override
    public String getVersionCode() {
        String value;
        JSParamModel jSParamModel = this.paramModel;
        return (jSParamModel == null || (value = jSParamModel.getVersionCode()) == null) ? "" : value;
    }
}
