/*
 * Base view holder for result cards whose behaviour is keyed by an integer page type fixed at
 * construction. The constructor derives the tracking code, page name and source id from that type,
 * and getPageConfig picks the matching page controller. getColumnIndex places the card in a grid
 * column using a count from countProvider. applyCardStyle sets the corner radius, outline and
 * background for the card's root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hihonor.search.R;
import kotlin.jvm.functions.Function0;

public abstract class ResultCardBase extends RoundedImageBinder {

    public static final int DEFAULT_TYPE = 0;


    public final String pageName;

    public final String sourceId;

    public final String trackCode;

    public final int type;

    public float cornerRadius;

    public GradientDrawable backgroundDrawable;

    /**
     * Column count source; the field is not final and getColumnIndex reads it on every call.
     */
    public Function0 countProvider;


    /**
     * The known types are 0, 1 and 4; type 1, for example, gives "H01", "match_page" and "18",
     * while any other type leaves all three strings empty.
     */
    public ResultCardBase(int type, ViewBinding viewBinding) {
        super(viewBinding);
        this.countProvider = new LazyProvider(16);
        getBindingAdapterPosition();

        this.type = type;

        this.trackCode = type != 0 ? (type != 1 ? (type != 4 ? "" : "H02") : "H01") : "H00";

        this.pageName = type != 0 ? (type != 1 ? (type != 4 ? "" : "result_page") : "match_page") : "main_page";

        sourceId = type != 0 ? (type != 1 ? (type != 4 ? "" : "23") : "18") : "17";
    }


    /**
     * Unknown types fall back to the main page config, whereas the constructor leaves their
     * strings empty.
     */
    public final ComponentDataSource getPageConfig() {
        ComponentDataSource repository;

        switch (this.type) {
            case 0:
                repository = MainPageConfigManager.INSTANCE;
                break;

            case 1:
                repository = MatchPageController.instance;
                break;
            case 4:
                repository = ResultPageController.INSTANCE;
                break;
            default:
                repository = MainPageConfigManager.INSTANCE;
        }
        return repository;

    }

    public final int getColumnIndex() {
        int positionIndex = getBindingAdapterPosition();
        int maxCount = ((Number) this.countProvider.invoke()).intValue();
        // Clamping to at least 1 avoids division by zero. For example, position 5 with a count of
        // 2 gives column 1, and with a count of 0 gives 0.
        int safeMax = Math.max(1, maxCount);
        return positionIndex % safeMax;

    }

    public final void applyCardStyle(int cornerNum) {
        // 预备颜色值
        final Integer buttonColor = R.color.magic_button_default;
        ViewBinding currentBinding = this.binding;
        // Only 4002 selects the large-corner style. Every other value sets the radius to 0 and
        // builds the background with different createDrawable arguments.
        if (cornerNum == 4002) {
            this.cornerRadius = DrawableUtils.scaleRadius(
                    11,
                    AppContextHolder2.getAppContext().getResources().getDimension(R.dimen.magic_corner_radius_large)
            );
            DrawableUtils.applyCornerRadius(
                    currentBinding.getRoot(),
                    ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                    11,
                    0,
                    -1
            );
            this.backgroundDrawable = DrawableUtils.createDrawable(
                    buttonColor,
                    null,
                    null,
                    11,
                    null,
                    new float[]{},
                    22
            );

        } else {
            // 设置非大尺寸模式样式
            this.cornerRadius = 0.0f;
            View root = currentBinding.getRoot();
            // Clearing the outline provider and clipping makes a root that was styled with rounded
            // corners draw square corners again.
            if (root != null) {
                root.setOutlineProvider(null);
                root.setClipToOutline(false);
            }
            this.backgroundDrawable = DrawableUtils.createDrawable(
                    buttonColor,
                    null,
                    null,
                    null,
                    null,
                    new float[]{},
                    30
            );

        }
    }
}
