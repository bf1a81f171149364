/*
 * Supplies the native card type as the wrapped NativeParamModel's service key, and returns "" when
 * the model or its key is null.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.NativeParamModel;

public final class NativeCardInfo implements OperationResource.ICardInfo.INativeInfo {

    public final NativeParamModel nativeParam;

    public NativeCardInfo(NativeParamModel nativeParamModel) {
        this.nativeParam = nativeParamModel;
    }

    @Override
    public final String getNativeCardType() {
        String serviceKey;
        NativeParamModel nativeParamModel = this.nativeParam;
        return (nativeParamModel == null || (serviceKey = nativeParamModel.getServiceKey()) == null) ? "" : serviceKey;
    }
}
