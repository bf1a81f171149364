/*
 * Adapts a possibly null WidgetParamModel to the widget-info interface. Each getter reads one
 * field of the model: the show class name, the minimum version or the show package name. When the
 * model or that field is absent, the getter returns an empty string instead of null, so callers
 * never receive null from these getters.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.WidgetParamModel;

public final class WidgetInfoAdapter implements OperationResource.ICardInfo.IWidgetInfo {
    public final WidgetParamModel widgetParam;

    public WidgetInfoAdapter(WidgetParamModel widgetParamModel) {
        this.widgetParam = widgetParamModel;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IWidgetInfo
    public final String getClassName() {
        String showClassName;
        WidgetParamModel widgetParamModel = this.widgetParam;
        return (widgetParamModel == null || (showClassName = widgetParamModel.getShowClassName()) == null) ? "" : showClassName;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IWidgetInfo
    public final String getMinAppVersion() {
        String minVersion;
        WidgetParamModel widgetParamModel = this.widgetParam;
        // The model's getMinVersion is exposed under the interface's getMinAppVersion name, with
        // the same empty-string fallback.
        return (widgetParamModel == null || (minVersion = widgetParamModel.getMinVersion()) == null) ? "" : minVersion;
    }

    @Override // com.hihonor.hos.api.operation.OperationResource.ICardInfo.IWidgetInfo
    public final String getPackageName() {
        String showPackageName;
        WidgetParamModel widgetParamModel = this.widgetParam;
        return (widgetParamModel == null || (showPackageName = widgetParamModel.getShowPackageName()) == null) ? "" : showPackageName;
    }
}
