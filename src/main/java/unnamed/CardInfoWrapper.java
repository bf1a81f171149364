/*
 * Adapts a CardInfoModel to the OperationResource.ICardInfo interface so that callers never get
 * null back. The string getters each walk a null-safe chain from the model to one sub-model and
 * then to one field, and return "" when any link is missing. Present info supplies the display
 * texts and the preview image, base info supplies the ids, size and state, and card param supplies
 * the type and the JS, native and widget params. getCardType and getPreviewType fall back to 0
 * instead. The three sub-info getters always return a new adapter, passing null through when the
 * param is absent.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.CardBaseInfoModel;
import com.hihonor.hos.api.operation.model.CardInfoModel;
import com.hihonor.hos.api.operation.model.CardParamModel;
import com.hihonor.hos.api.operation.model.CardPresentInfoModel;
import com.hihonor.hos.api.operation.model.JSParamModel;
import com.hihonor.hos.api.operation.model.NativeParamModel;
import com.hihonor.hos.api.operation.model.WidgetParamModel;
import com.hihonor.hos.utils.AppLogger;

public final class CardInfoWrapper implements OperationResource.ICardInfo {
    /**
     * The wrapped model. It may be null, and every getter checks it before reading from it; being
     * final, it cannot be replaced after construction.
     */
    public final CardInfoModel cardInfo;

    /**
     * Null is accepted here, and each getter handles it when it is called.
     */
    public CardInfoWrapper(CardInfoModel cardInfoModel) {
        this.cardInfo = cardInfoModel;
    }

    /**
     * Walks cardInfo, then presentInfo, then brandName, and a null at any step falls through to
     * the final check. For example, a model without present info yields "" rather than null or an
     * exception.
     */
    @Override
    public String getBrandName() {
        CardPresentInfoModel presentInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            presentInfo = cardInfoModel.getPresentInfo();
        } else {
            presentInfo = null;
        }
        if (presentInfo != null) {
            str = presentInfo.getBrandName();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Follows the same null-safe path through the present info as getBrandName, reading its brief
     * text.
     */
    @Override
    public String getBrief() {
        CardPresentInfoModel presentInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            presentInfo = cardInfoModel.getPresentInfo();
        } else {
            presentInfo = null;
        }
        if (presentInfo != null) {
            str = presentInfo.getBrief();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Reads through the base info rather than the present info, and a missing base info or id
     * gives "".
     */
    @Override
    public String getCardId() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getCardId();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override
    public String getCardName() {
        CardPresentInfoModel presentInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            presentInfo = cardInfoModel.getPresentInfo();
        } else {
            presentInfo = null;
        }
        if (presentInfo != null) {
            str = presentInfo.getCardName();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * The URL comes from the present info's preview image field.
     */
    @Override
    public String getCardPicUrl() {
        CardPresentInfoModel presentInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            presentInfo = cardInfoModel.getPresentInfo();
        } else {
            presentInfo = null;
        }
        if (presentInfo != null) {
            str = presentInfo.getPreviewImg();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * The card size is read as a string from the base info, with "" for any missing link.
     */
    @Override
    public String getCardSize() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getCardSize();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Unboxes the card param's Integer type. A null model, a null card param and a null type all
     * give 0, so a returned 0 cannot tell "type 0" from "unset".
     */
    @Override
    public int getCardType() {
        CardParamModel cardParam;
        Integer cardType;
        int intValue;
        CardInfoModel cardInfoModel = this.cardInfo;
        if (cardInfoModel != null) {
            cardParam = cardInfoModel.getCardParam();
        } else {
            cardParam = null;
        }
        // The assignment inside the condition runs only when cardParam is non-null, because &&
        // short-circuits.
        if (cardParam != null && (cardType = cardParam.getCardType()) != null) {
            intValue = cardType.intValue();
        } else {
            intValue = 0;
        }
        return intValue;
    }

    /**
     * Reads the card uid from the base info, the same field group as getCardId, with "" as the
     * fallback.
     */
    @Override
    public String getCardUid() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getCardUid();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Always returns a new JsInfoAdapter, even when no JS param exists, in which case the adapter
     * receives null. Callers therefore never need to null-check the result.
     */
    @Override
    public OperationResource.ICardInfo.IJsInfo getJsInfo() {
        CardParamModel cardParam;
        JSParamModel jsParam;
        CardInfoModel cardInfoModel = this.cardInfo;
        if (cardInfoModel != null) {
            cardParam = cardInfoModel.getCardParam();
        } else {
            cardParam = null;
        }
        if (cardParam != null) {
            jsParam = cardParam.getJsParam();
        } else {
            jsParam = null;
        }
        return new JsInfoAdapter(jsParam);
    }

    /**
     * Works like getJsInfo but reads the native param and wraps it in NativeCardInfo, passing null
     * when the param is absent.
     */
    @Override
    public OperationResource.ICardInfo.INativeInfo getNativeInfo() {
        CardParamModel cardParam;
        NativeParamModel nativeParam;
        CardInfoModel cardInfoModel = this.cardInfo;
        if (cardInfoModel != null) {
            cardParam = cardInfoModel.getCardParam();
        } else {
            cardParam = null;
        }
        if (cardParam != null) {
            nativeParam = cardParam.getNativeParam();
        } else {
            nativeParam = null;
        }
        return new NativeCardInfo(nativeParam);
    }

    /**
     * Unlike the other getters, this one delegates to a ReflectiveTaskDispatcher built with this
     * wrapper and 5. Any exception from invoke is logged with the method name, and the result
     * becomes null.
     */
    @Override
    public int getPreviewType() {
        Object result;
        ReflectiveTaskDispatcher reflectiveTaskDispatcher = new ReflectiveTaskDispatcher(this, 5);
        try {
            result = reflectiveTaskDispatcher.invoke();
        } catch (Exception e) {
            Object[] objArr = {new Object[]{"getPreviewType"}};
            AppLogger.exception(e, "log_hos_sdk->toDoActionSafely->%s->", objArr);
            result = null;
        }
        // A null result, including the failure case above, maps to 0.
        Integer num = (Integer) result;
        return num != null ? num.intValue() : 0;
    }

    /**
     * Reads the service id from the base info.
     */
    @Override
    public String getServiceId() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getServiceId();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Reads the service name from the present info rather than the base info.
     */
    @Override
    public String getServiceName() {
        CardPresentInfoModel presentInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            presentInfo = cardInfoModel.getPresentInfo();
        } else {
            presentInfo = null;
        }
        if (presentInfo != null) {
            str = presentInfo.getServiceName();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Reads the service uid from the base info, with "" when absent.
     */
    @Override
    public String getServiceUid() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getServiceUid();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * The returned state is the base info's PState value, or "" when any link is missing.
     */
    @Override
    public String getState() {
        CardBaseInfoModel cardBaseInfo;
        CardInfoModel cardInfoModel = this.cardInfo;
        String str = null;
        if (cardInfoModel != null) {
            cardBaseInfo = cardInfoModel.getCardBaseInfo();
        } else {
            cardBaseInfo = null;
        }
        if (cardBaseInfo != null) {
            str = cardBaseInfo.getPState();
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Follows the same pattern as getJsInfo, wrapping the widget param, or null, in a new
     * WidgetInfoAdapter.
     */
    @Override
    public OperationResource.ICardInfo.IWidgetInfo getWidgetInfo() {
        CardParamModel cardParam;
        WidgetParamModel widgetParam;
        CardInfoModel cardInfoModel = this.cardInfo;
        if (cardInfoModel != null) {
            cardParam = cardInfoModel.getCardParam();
        } else {
            cardParam = null;
        }
        if (cardParam != null) {
            widgetParam = cardParam.getWidgetParam();
        } else {
            widgetParam = null;
        }
        return new WidgetInfoAdapter(widgetParam);
    }
}
