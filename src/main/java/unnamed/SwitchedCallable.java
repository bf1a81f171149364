/*
 * A Function1 whose apply passes its six stored values unchanged to one of three w2 static
 * routines, chosen by variant. Variant 0 calls w2.d, variant 1 calls w2.v, and any other value
 * calls w2.o.
 */
package unnamed;

import android.util.Pair;

import com.hihonor.hianalytics.hnha.w2;
import com.hihonor.hianalytics.threads.Function1;

import org.json.JSONObject;

public final class SwitchedCallable implements Function1 {
    // Selects which w2 routine apply() runs.
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final int number;
    public final Pair pair;
    public final JSONObject json;
    public final String thirdText;

    @Override
    public final Object apply() {
        switch (this.variant) {
            case 0:
                return w2.d(this.firstText, this.secondText, this.number, this.pair, this.json, this.thirdText);
            case 1:
                return w2.v(this.firstText, this.secondText, this.number, this.pair, this.json, this.thirdText);
            // Any variant other than 0 or 1, including negative values, lands here.
            default:
                return w2.o(this.firstText, this.secondText, this.number, this.pair, this.json, this.thirdText);
        }
    }

    /**
     * Note that variant comes last in the argument list, after the six values passed through to
     * w2.
     */
    public SwitchedCallable(String firstText, String secondText, int number, Pair pair, JSONObject json, String thirdText, int variant) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.pair = pair;
        this.json = json;
        this.thirdText = thirdText;
    }
}
