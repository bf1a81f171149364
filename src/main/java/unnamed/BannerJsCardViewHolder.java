/*
 * Hosts a script-driven card inside a banner list item. It creates a Card through the shared
 * CardClientHolder.client, loads it from the banner's JsParam and places its view in
 * cardContainer. onBindExtra passes each BannerInfo to updateBanner. updateBanner styles the root,
 * then reads a tag on itemView to decide whether to rebuild through bindContent. A reused holder
 * is therefore rebound only on first use or when the banner's notify flag is set. jsCard is the
 * shared state: every rebuild releases the old card first, onRecycle releases it and clears the
 * tag, and onBind and onUnbind forward show and hide only while the card's view has a parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardParam;
import com.hihonor.search.feature.mainpage.data.remote.model.JsParam;
import com.hihonor.search.feature.mainpage.data.remote.model.SmsCard;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;

import java.util.Objects;

import org.brivirel.card.api.Card;
import org.brivirel.card.api.ICardClient;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class BannerJsCardViewHolder extends ResultCardBase {
    public static final int INITIAL_VALUE;
    public final FragmentActivity activity;
    public final int cardType;
    /**
     * Hex form of hashCode(), set once. It tags log lines and is handed to listeners, so entries
     * from different holders can be told apart.
     */
    public final String cardTag;
    public final Context context;
    /**
     * Refreshed at construction and again at the start of every bindJsCard call.
     */
    public long lastBindTime;
    /**
     * Card currently owned by this holder. It is null when none was created or after releaseCard;
     * it is only assigned in bindJsCard, which releases the previous card first.
     */
    public Card jsCard;
    /**
     * Reused buffer for the container's hit rectangle in addJsCard, so no Rect is allocated on
     * each add.
     */
    public final Rect visibleRect;

    static {
        INITIAL_VALUE = 0;
    }

    public BannerJsCardViewHolder(ViewGroup parent, MultiWindowActivity activity, int cardType, int viewType) {
        // The item view is built from banner_card_js_item_view for this cardType, and the
        // resulting binding becomes this.binding in the base class.
        super(viewType, BannerCardBinding.bind(new BannerItemViewCreator(R.layout.banner_card_js_item_view, cardType, 2).inflate(activity, parent, Boolean.FALSE)));
        this.activity = activity;
        this.cardType = cardType;
        Context context = this.itemView.getContext();
        this.context = context;
        this.lastBindTime = System.currentTimeMillis();
        this.cardTag = Integer.toHexString(hashCode());
        this.visibleRect = new Rect();
    }

    /**
     * Rebuilds the card from scratch: releases any current card, asks the shared client for a new
     * card tied to the activity, wires every listener and loads it. With a null client jsCard
     * stays null, result stays null and nothing is logged.
     */
    public final void bindJsCard(BannerInfo bannerInfo) {
        String carCode = this.cardTag;
        this.lastBindTime = System.currentTimeMillis();
        SmsCard smsCard = bannerInfo.getSmsCard();
        String versionCode = "";
        CardInfo cardInfo;
        CardParam cardParam;
        JsParam jsParam;
        String source;
        // A missing link anywhere in the SmsCard, CardInfo, CardParam, JsParam chain, or a null
        // show URL, falls back to an empty source instead of failing.
        if (smsCard == null || (cardInfo = smsCard.getCardInfo()) == null
                || (cardParam = cardInfo.getCardParam()) == null || (jsParam = cardParam.getJsParam()) == null
                || (source = jsParam.getShowUrl()) == null) {
            source = "";
        }

        // Must run before a new card is created. It removes the old card from the client and the
        // container and detaches its listeners, so a rebind never leaves two cards alive.
        releaseCard();
        Object result;
        try {
            ICardClient client = CardClientHolder.client;
            result = null;
            Card hJson;
            if (client != null) {
                hJson = client.createCardOnActivity(this.activity);
            } else {
                hJson = null;
            }
            Card oldCard = this.jsCard;
            Objects.toString(hJson);
            Objects.toString(oldCard);
            // The reference is replaced before loading, so releaseCard can still reach this card
            // if a later step throws.
            this.jsCard = hJson;
            if (hJson != null) {
                // Auto-destroy is turned off and visibility is set to manual. The holder itself
                // drives the card: onShow and onHide come from onBind, onUnbind and addJsCard, and
                // removal goes through releaseCard.
                hJson.setAutoDestroy(false);
                hJson.changeVisibilityManually(true);
                hJson.setRenderListener(new BannerCardRenderListener(this, hJson, bannerInfo, carCode));
                hJson.setCardListener(new BannerCardCallbacks(this, bannerInfo));
                hJson.setPackageListener(new BannerCardCallbacks(bannerInfo, this, carCode));
                SmsCard smsCard1 = bannerInfo.getSmsCard();
                CardInfo cardInfo1;
                CardParam cardParam1;
                JsParam jsParam1;
                String rpkDownloadUrl;
                if (smsCard1 == null || (cardInfo1 = smsCard1.getCardInfo()) == null
                        || (cardParam1 = cardInfo1.getCardParam()) == null
                        || (jsParam1 = cardParam1.getJsParam()) == null
                        || (rpkDownloadUrl = jsParam1.getRpkDownloadUrl()) == null) {
                    rpkDownloadUrl = "";
                }
                SmsCard smsCard2 = bannerInfo.getSmsCard();
                if (smsCard2 != null) {
                    CardInfo cardInfo2 = smsCard2.getCardInfo();
                    if (cardInfo2 != null) {
                        CardParam cardParam2 = cardInfo2.getCardParam();
                        if (cardParam2 != null) {
                            JsParam jsParam2 = cardParam2.getJsParam();
                            if (jsParam2 != null) {
                                String code = jsParam2.getVersionCode();
                                if (code != null) {
                                    versionCode = code;
                                }
                            }
                        }
                    }
                }
                // The second argument is a JSON object built by hand. JSONObject.quote adds the
                // quotes and escapes each value, so with both values empty it reads
                // {"downloadUrl":"","versionCode":""}.
                hJson.load(source, "{\"downloadUrl\":" + JSONObject.quote(rpkDownloadUrl) + ",\"versionCode\":" + JSONObject.quote(versionCode) + "}");
                hJson.getView().setAccessibilityDelegate(new BannerCardAccessibilityDelegate(this, bannerInfo));
                hJson.setLifecycleCallback(new BannerCardCallback(this, hJson, bannerInfo, carCode));
                hJson.setMessageCallback(new SearchCallbackHub());
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Only a Throwable captured in the catch counts as a failure here.
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("ABannerConVH_JSCARD", "bind js card failed.", error);
        }
    }

    /**
     * Rebuilds the card, then sets the container's click listener and the exposure tracking for
     * this banner and column. updateBanner calls it only when a rebuild is due.
     */
    public final void bindContent(BannerInfo bannerInfo) {
        bindJsCard(bannerInfo);
        BannerCardBinding binding = (BannerCardBinding) this.binding;
        binding.cardContainer.setOnClickListener(new FeedClickListener(28, this, bannerInfo));
        ComponentDataSource pageConfig = getPageConfig();
        ExposureConstraintLayout exposureConstraintLayout = binding.root;
        BannerTracker.exposeConstraintLayout(exposureConstraintLayout, bannerInfo, getColumnIndex(), pageConfig);
    }

    public final void updateBanner(BannerInfo bannerInfo) {
        int cardType = this.cardType;
        ViewBinding binding = this.binding;
        // Type 4002 gets rounded corners using the large corner radius dimension. Every other type
        // has outline clipping turned off, so content may draw past the root bounds.
        if (cardType == 4002) {
            DrawableUtils.setRoundCorners(((BannerCardBinding) binding).root, this.context.getResources().getDimension(R.dimen.magic_corner_radius_large), 11);
        } else {
            ExposureConstraintLayout setCorners = ((BannerCardBinding) binding).root;
            if (setCorners != null) {
                setCorners.setOutlineProvider(null);
                setCorners.setClipToOutline(false);
                setCorners.setClipChildren(false);
            }
        }

        this.itemView.setBackgroundColor(AppContextHolder2.getAppContext().getColor(R.color.magic_button_default_dark));

        SmsCard smsCard = bannerInfo.getSmsCard();
        if (smsCard != null) {
            CardInfo cardInfo = smsCard.getCardInfo();
            if (cardInfo != null) {
                CardParam cardParam = cardInfo.getCardParam();
                if (cardParam != null) {
                    JsParam jsParam = cardParam.getJsParam();
                    if (jsParam != null) {
                        jsParam.getShowUrl();
                    }
                }
            }
        }

        // A rebuild is considered only when the banner carries a JsParam; without one the holder
        // keeps what it already shows.
        SmsCard smsCard1 = bannerInfo.getSmsCard();
        if (smsCard1 != null) {
            CardInfo cardInfo = smsCard1.getCardInfo();
            if (cardInfo != null) {
                CardParam cardParam = cardInfo.getCardParam();
                if (cardParam != null && cardParam.getJsParam() != null) {
                    // The itemView tag works as a small state machine. An absent tag counts as
                    // notify_flag_first: the holder binds and moves to notify_flag_reuse. From
                    // notify_flag_reuse with getNotifyFlag() true, it binds and moves to
                    // notify_flag_update. Any other combination skips the bind, so a holder binds
                    // at most twice until onRecycle clears the tag.
                    Object codeMsg1 = this.itemView.getTag(R.id.tag_banner_vh_item);
                    if (codeMsg1 == null) {
                        codeMsg1 = "notify_flag_first";
                    }
                    boolean notifyFlag = bannerInfo.getNotifyFlag();
                    LogUtils.INSTANCE.i("ABannerConVH_JSCARD", "initView(" + this.cardTag + ")-(" + notifyFlag + ")-" + codeMsg1);
                    if (Intrinsics.areEqual(codeMsg1, "notify_flag_first")) {
                        this.itemView.setTag(R.id.tag_banner_vh_item, "notify_flag_reuse");
                        bindContent(bannerInfo);
                    } else if (Intrinsics.areEqual(codeMsg1, "notify_flag_reuse") && bannerInfo.getNotifyFlag()) {
                        this.itemView.setTag(R.id.tag_banner_vh_item, "notify_flag_update");
                        bindContent(bannerInfo);
                    }
                }
            }
        }
    }

    /**
     * Tears down the current card. It removes the card through the client and logs any failure,
     * empties the container, clears the accessibility delegate and all five listeners, then nulls
     * jsCard.
     */
    public final void releaseCard() {
        Card it = this.jsCard;
        if (it != null) {
            it.getUri();
            Object result;
            try {
                ICardClient client = CardClientHolder.client;
                if (client != null) {
                    client.removeCard(this.jsCard);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable throwable = ResultValue.exceptionOrNull(result);
            if (throwable != null) {
                LogUtils.INSTANCE.e("ABannerConVH_JSCARD", "removeCard(" + this.cardTag + ") failed.", throwable);
            }
        }
        ((BannerCardBinding) this.binding).cardContainer.removeAllViews();
        Card oldCard = this.jsCard;
        if (oldCard != null) {
            View view = oldCard.getView();
            if (view != null) {
                view.setAccessibilityDelegate(null);
            }
            // The listeners hold this holder and a BannerInfo. Clearing them stops a removed card
            // from calling back into a holder that may already show another banner.
            oldCard.setRenderListener(null);
            oldCard.setCardListener(null);
            oldCard.setPackageListener(null);
            oldCard.setLifecycleCallback(null);
            oldCard.setMessageCallback(null);
        }
        this.jsCard = null;
    }

    /**
     * Logs the reason and rebuilds through bindJsCard, which releases the old card first. The
     * click listener and exposure tracking set by bindContent are left unchanged.
     */
    public final void resetCard(BannerInfo bannerInfo, String reason) {
        LogUtils.INSTANCE.i("ABannerConVH_JSCARD", "reset reason(" + this.cardTag + ")-" + reason);
        bindJsCard(bannerInfo);
    }

    /**
     * When DeviceUtil2.isAndroidROrAbove() is true, writes mode 52 to the activity window only if
     * the current mode differs. It then logs the previous mode and whether it was changed.
     */
    public final void applySoftInputMode(String reason) {
        if (DeviceUtil2.isAndroidROrAbove()) {
            Activity it = this.activity;
            Window window;
            WindowManager.LayoutParams attrs;
            Integer lastMode;
            if (it != null && (window = it.getWindow()) != null && (attrs = window.getAttributes()) != null) {
                lastMode = attrs.softInputMode;
            } else {
                lastMode = null;
            }
            // 52 = SOFT_INPUT_ADJUST_NOTHING | SOFT_INPUT_STATE_VISIBLE
            boolean needReset = lastMode == null || lastMode.intValue() != 52;
            if (needReset) {
                Window window2 = it.getWindow();
                if (window2 != null) {
                    window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
            // reason is passed as an extra argument for the %s placeholder. lastMode prints as
            // null when the window or its attributes were unavailable.
            LogUtils.INSTANCE.i("ABannerConVH_JSCARD", "resetSoftInputMode(" + this.cardTag + ")-(%s) lastMode:" + lastMode + ",r:" + needReset, reason);
        }
    }

    /**
     * Resumes the card only if its view currently has a parent, as after addJsCard. Any exception
     * is swallowed without logging.
     */
    @Override
    public final void onBind(BannerAdapter2 adapter) {
        try {
            Card it = this.jsCard;
            boolean attached = false;
            if (it != null) {
                View view = it.getView();
                if ((view != null ? view.getParent() : null) != null) {
                    attached = true;
                }
            }
            if (attached) {
                Card current = this.jsCard;
                if (current != null) {
                    current.onShow();
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Mirror of onBind: hides an attached card and swallows any exception.
     */
    @Override
    public final void onUnbind(BannerAdapter2 adapter) {
        try {
            Card it = this.jsCard;
            boolean attached = false;
            if (it != null) {
                View view = it.getView();
                if ((view != null ? view.getParent() : null) != null) {
                    attached = true;
                }
            }
            if (attached) {
                Card current = this.jsCard;
                if (current != null) {
                    current.onHide();
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Every item is cast to BannerInfo, so any other FeedItem type throws ClassCastException here.
     */
    @Override
    public final void onBindExtra(FeedItem item) {
        BannerInfo dataBannerInfo = (BannerInfo) item;
        updateBanner(dataBannerInfo);
    }

    /**
     * Releases the card and clears the tag, so the next updateBanner treats this holder as new and
     * binds it again.
     */
    @Override
    public final void onRecycle() {
        releaseCard();
        this.itemView.setTag(R.id.tag_banner_vh_item, null);
    }

    /**
     * Moves the card's view into this holder's container, applies the soft input mode and shows
     * the card if the container has a size.
     */
    public final void addJsCard(Card card, String reason) {
        ViewBinding binding = this.binding;
        ViewGroup group = null;
        Rect rect = this.visibleRect;
        boolean isAdded = false;
        Object result;
        try {
            if (card != null) {
                View view = card.getView();
                if ((view != null ? view.getParent() : null) != null) {
                    isAdded = true;
                }
            }
            // A view can have only one parent, and ViewGroup.addView throws if it already has one,
            // so the view is first removed from its current parent.
            if (isAdded) {
                ViewParent parent = card.getView().getParent();
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(card.getView());
                }
            }
            ((BannerCardBinding) binding).cardContainer.addView(card.getView());
            applySoftInputMode(reason);
            ((BannerCardBinding) binding).cardContainer.getHitRect(rect);
            if (!rect.isEmpty()) {
                card.onShow();
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A null card fails at card.getView() and is logged here like any other failure.
        Throwable error = ResultValue.exceptionOrNull(result);
        if (error != null) {
            LogUtils.INSTANCE.e("ABannerConVH_JSCARD", "addJsCard(" + this.cardTag + ") failed.", error);
        }
        System.currentTimeMillis();
        Objects.toString(rect);
    }
}
