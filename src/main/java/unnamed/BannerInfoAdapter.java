/*
 * Adapts a banner model and a uid to the operation-resource banner interface, turning each
 * nullable field into a non-null string. Most getters walk bannerInfo to its base-info part and
 * return one field. getBannerExtInfo serializes the deep-link card info to JSON with the Moshi
 * helper, and getButtonText reads the ad extension. Any missing link in the chain, a null model
 * included, yields the empty string, so callers never receive null. The object holds no mutable
 * state, since both fields are set once in the constructor.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.AdExtInfoModel;
import com.hihonor.hos.api.operation.model.BannerBaseInfoModel;
import com.hihonor.hos.api.operation.model.BannerExtInfoModel;
import com.hihonor.hos.api.operation.model.BannerInfoModel;
import com.hihonor.hos.api.operation.model.DpRelativeCardInfoModel;
import com.hihonor.hos.utils.HosMoshiUtilsKt;

public final class BannerInfoAdapter implements OperationResource.IBannerInfo {

    /**
     * Returned by getBannerUid; it may be null, which that getter maps to an empty string.
     */
    public final String uid;

    /**
     * Source for every getter except getBannerUid; it may be null, in which case each of those
     * getters returns an empty string.
     */
    public final BannerInfoModel bannerInfo;

    public BannerInfoAdapter(String uid, BannerInfoModel bannerInfo) {
        this.uid = uid;
        this.bannerInfo = bannerInfo;
    }

    /**
     * The only getter that returns structured data: the whole card info object as a JSON string,
     * not a single field.
     */
    @Override
    public final String getBannerExtInfo() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerExtInfoModel bannerExtInfo = bannerInfoModel.getBannerExtInfo();
            if (bannerExtInfo != null) {
                DpRelativeCardInfoModel dpRelativeCardInfo = bannerExtInfo.getDpRelativeCardInfo();
                if (dpRelativeCardInfo != null) {
                    // A null result from toJson falls through to the empty string, the same as a
                    // missing card.
                    String json = HosMoshiUtilsKt.toJson(dpRelativeCardInfo);
                    if (json != null) {
                        return json;
                    }
                }
            }
        }
        // Reached when the model, its extension info or its card info is missing, or when
        // serialization returned null.
        return "";
    }

    /**
     * The banner's jump target, taken from the base info without any validation.
     */
    @Override
    public final String getBannerJumpTarget() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String target = bannerBaseInfo.getTarget();
                if (target != null) {
                    return target;
                }
            }
        }
        return "";
    }

    @Override
    public final String getBannerName() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String bannerName = bannerBaseInfo.getBannerName();
                if (bannerName != null) {
                    return bannerName;
                }
            }
        }
        return "";
    }

    @Override
    public final String getBannerPicUrl() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String coverPicUrl = bannerBaseInfo.getCoverPicUrl();
                if (coverPicUrl != null) {
                    return coverPicUrl;
                }
            }
        }
        return "";
    }

    /**
     * The size string is passed through as stored, without being parsed.
     */
    @Override
    public final String getBannerSize() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String bannerSize = bannerBaseInfo.getBannerSize();
                if (bannerSize != null) {
                    return bannerSize;
                }
            }
        }
        return "";
    }

    @Override
    public final String getBannerType() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String type = bannerBaseInfo.getType();
                if (type != null) {
                    return type;
                }
            }
        }
        return "";
    }

    @Override
    public final String getBannerUid() {
        String str = this.uid;
        // A null uid becomes "", matching the empty-string convention of the other getters.
        return str == null ? "" : str;
    }

    @Override
    public final String getBrand() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String brand = bannerBaseInfo.getBrand();
                if (brand != null) {
                    return brand;
                }
            }
        }
        return "";
    }

    @Override
    public final String getBrief() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String brief = bannerBaseInfo.getBrief();
                if (brief != null) {
                    return brief;
                }
            }
        }
        return "";
    }

    /**
     * Unlike the base-info getters, this one reads from the extension info's ad part.
     */
    @Override
    public final String getButtonText() {
        String buttonText;
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerExtInfoModel bannerExtInfo = bannerInfoModel.getBannerExtInfo();
            if (bannerExtInfo != null) {
                AdExtInfoModel adExtInfo = bannerExtInfo.getAdExtInfo();
                // The assignment inside the condition reads the button text only after the ad
                // extension is known to be non-null.
                if (adExtInfo != null && (buttonText = adExtInfo.getButtonText()) != null) {
                    return buttonText;
                }
            }
        }
        return "";
    }

    /**
     * Reads a different base-info field from the cover picture that getBannerPicUrl returns.
     */
    @Override
    public final String getCoverPicUnfoldUrl() {
        BannerInfoModel bannerInfoModel = this.bannerInfo;
        if (bannerInfoModel != null) {
            BannerBaseInfoModel bannerBaseInfo = bannerInfoModel.getBannerBaseInfo();
            if (bannerBaseInfo != null) {
                String coverPicUnfoldUrl = bannerBaseInfo.getCoverPicUnfoldUrl();
                if (coverPicUnfoldUrl != null) {
                    return coverPicUnfoldUrl;
                }
            }
        }
        return "";
    }
}
