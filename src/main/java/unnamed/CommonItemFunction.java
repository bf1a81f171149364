/*
 * Turns an IndexForm.FormQueryBuilder into a CommonItem query. Mode picks which CommonItem builder
 * is called, and each call gets the weight, validity, locale and boost flag fixed at construction.
 */
package unnamed;

import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.smartsearch.dev.index.IndexForm;

import java.util.function.Function;

public final class CommonItemFunction implements Function {
    public final int mode;

    public CommonItemFunction(float weight, boolean validity, String locale, boolean hasBoost, int mode) {
        this.mode = mode;
        this.weight = weight;
        this.validity = validity;
        this.locale = locale;
        this.hasBoost = hasBoost;
    }

    public final float weight;
    public final boolean validity;
    public final String locale;
    public final boolean hasBoost;

    @Override
    public final Object apply(Object object) {
        // Mode 0 selects the short-label query. Mode 1 and every other value fall through to
        // shortTextQuery. An input that is not a FormQueryBuilder fails the cast with
        // ClassCastException.
        switch (mode) {
            case 0:
                return CommonItem.buildShortLabelTextQuery(
                        weight, validity, locale, hasBoost,
                        (IndexForm.FormQueryBuilder) object
                );

            case 1:
            default:
                return CommonItem.shortTextQuery(
                        weight, validity, locale, hasBoost,
                        (IndexForm.FormQueryBuilder) object
                );
        }
    }
}
