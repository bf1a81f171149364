/*
 * Maps a non-negative input to a decay factor that falls exponentially as the input approaches
 * maxInput.
 */
package unnamed;

import android.util.Log;

public final class DecayRateCalculator {
  public final float maxInput;

  public DecayRateCalculator(float maxInput) {
    this.maxInput = maxInput;
  }
  public final float computeRate(float input) {

    if (Float.compare(input, 0f) < 0) {
      throw new IllegalArgumentException("input can not less than zero!!");
    }
    float x = input / maxInput;
    // 将x限制在1以内，再缩放到（0，0.75）区间
    x = (Float.compare(x, 1f) > 0 ? 1f : x) * 0.75f;
    // This is exp(-1.848x): an input of 0 gives 1, and an input at or above maxInput gives x=0.75
    // and a rate of about 0.25.
    float rate = (float) Math.exp(-(double) (1.848f * x));
    Log.i("ub2", "getRate: x=" + x + ",rate=" + rate + ",input=" + input);
    return rate;
  }
}
