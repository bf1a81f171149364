/*
 * Converts colors between ARGB integers and a CAM16-style appearance description: hue in degrees,
 * chroma, lightness J, a compressed lightness, and two opponent coordinates. fromArgb runs the
 * forward path under CamViewingConditions.DEFAULT. Each channel is linearized, taken to XYZ
 * through CacheUtils.srgbToXyzMatrix and to cone-like responses through cam16RgbMatrix, then
 * adapted and compressed. fromJch fills the same fields from a given lightness, chroma and hue.
 * toArgb reverses the forward path under whichever conditions it is given, so it inverts with
 * matching constants only when DEFAULT is passed. transformPoint uses the stored fields to move a
 * 2D point in place.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class Cam16Color {
    /**
     * Receives the fifth constructor argument; both factories store the log-scaled colorfulness
     * times cos(hue) here, and transformPoint reads it in degrees as a scale factor.
     */
    public float achromaticResponse;
    /**
     * Both factories set this to 1.7·J/(0.007·J + 1); J = 100 gives 170/1.7 = 100, and J = 50
     * gives 85/1.35 ≈ 62.96.
     */
    public float brightness;
    public float chroma;
    public float hue;
    public float lightness;
    /**
     * Receives the sixth argument, the log-scaled colorfulness times sin(hue) in both factories;
     * transformPoint treats it as an angle in degrees.
     */
    public float bAxis;

    /**
     * Arguments go in the order hue, chroma, lightness, brightness, achromaticResponse, bAxis,
     * which differs from the field order above, so positional calls must follow it.
     */
    public Cam16Color(float f, float f2, float f3, float f4, float f5, float f6) {
        this.hue = f;
        this.chroma = f2;
        this.lightness = f3;
        this.brightness = f4;
        this.achromaticResponse = f5;
        this.bAxis = f6;
    }

    public static Cam16Color fromArgb(int i) {
        CamViewingConditions camViewingConditions = CamViewingConditions.DEFAULT;
        // Each channel comes from Color as 0–255; the alpha channel is never read.
        float srgbToLuminance = CacheUtils.srgbToLuminance(Color.red(i));
        float srgbToLuminance2 = CacheUtils.srgbToLuminance(Color.green(i));
        float srgbToLuminance3 = CacheUtils.srgbToLuminance(Color.blue(i));
        float[][] fArr = CacheUtils.srgbToXyzMatrix;
        float[] fArr2 = fArr[0];
        float f = (fArr2[0] * srgbToLuminance) + (fArr2[1] * srgbToLuminance2) + (srgbToLuminance3 * fArr2[2]);
        float[] fArr3 = fArr[1];
        float f2 = (fArr3[0] * srgbToLuminance) + (fArr3[1] * srgbToLuminance2) + (srgbToLuminance3 * fArr3[2]);
        float[] fArr4 = fArr[2];
        float f3 = (srgbToLuminance * fArr4[0]) + (srgbToLuminance2 * fArr4[1]) + (srgbToLuminance3 * fArr4[2]);
        float[][] fArr5 = CacheUtils.cam16RgbMatrix;
        float[] fArr6 = fArr5[0];
        float f4 = (fArr6[0] * f) + (fArr6[1] * f2) + (fArr6[2] * f3);
        float[] fArr7 = fArr5[1];
        float f5 = (fArr7[0] * f) + (fArr7[1] * f2) + (fArr7[2] * f3);
        float[] fArr8 = fArr5[2];
        float f6 = (f * fArr8[0]) + (f2 * fArr8[1]) + (f3 * fArr8[2]);
        float[] fArr9 = camViewingConditions.rgbD;
        // Per-channel adaptation gains; toArgb divides by the same rgbD to undo them.
        float f7 = f4 * fArr9[0];
        float f8 = f5 * fArr9[1];
        float f9 = f6 * fArr9[2];
        // The power is taken on the absolute value because a negative base raised to 0.42 gives
        // NaN; the signum step below puts the sign back.
        float pow = (float) Math.pow((camViewingConditions.fl * Math.abs(f7)) / 100.0d, 0.42d);
        float pow2 = (float) Math.pow((camViewingConditions.fl * Math.abs(f8)) / 100.0d, 0.42d);
        float pow3 = (float) Math.pow((camViewingConditions.fl * Math.abs(f9)) / 100.0d, 0.42d);
        // Saturating map 400·p/(p + 27.13): p = 27.13 gives 200, and the magnitude stays below
        // 400, which the 400 − |x| denominator in toArgb relies on.
        float signum = (Math.signum(f7) * 400.0f * pow) / (pow + 27.13f);
        float signum2 = (Math.signum(f8) * 400.0f * pow2) / (pow2 + 27.13f);
        float signum3 = (Math.signum(f9) * 400.0f * pow3) / (pow3 + 27.13f);
        // f10 and f11 are the red–green and yellow–blue opponent signals; f13 feeds the chroma
        // denominator, and f14 is the achromatic signal before it is scaled by nbb.
        float f10 = (float) (((signum * 11.0d) + (signum2 * -12.0d)) + signum3) / 11.0f;
        float f11 = (float) ((signum + signum2) - (2.0d * signum3)) / 9.0f;
        float f12 = 20.0f * signum2;
        float f13 = (((signum * 20.0f) + f12) + (21.0f * signum3)) / 20.0f;
        float f14 = ((f12 + (40.0f * signum)) + signum3) / 20.0f;
        // Hue angle in degrees, wrapped into [0, 360).
        float f16 = (float) Math.atan2(f11, f10) * 180.0f / 3.1415927f;
        // atan2 returns degrees in (−180, 180], so −30 becomes 330; the ≥ 360 branch only catches
        // rounding at the top edge.
        if (f16 < 0.0f) {
            f16 += 360.0f;
        } else if (f16 >= 360.0f) {
            f16 -= 360.0f;
        }
        float hueRadians = 3.1415927f * f16 / 180.0f;
        float f17 = f14 * camViewingConditions.nbb;
        float achromaticResponse = camViewingConditions.achromaticResponse;
        float surround = camViewingConditions.surround;
        // J = 100·(A/Aw)^(surround·z), with A = f17 and Aw the conditions' achromaticResponse;
        // when A equals that value, J is 100.
        float f18 = (float) Math.pow(f17 / achromaticResponse, camViewingConditions.z * surround) * 100.0f;
        Math.sqrt(f18 / 100.0f);
        float f19 = achromaticResponse + 4.0f;
        // Hues below 20.14 are raised by 360 before the cosine, so 10 becomes 370. The
        // eccentricity term (cos(h + 2 rad) + 3.8)/4 then scales the opponent magnitude sqrt(a² +
        // b²), which is divided by (f13 + 0.305).
        float f20 = (float) (Math.cos((f16 < 20.14 ? 360.0f + f16 : f16) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * camViewingConditions.discountFactor * camViewingConditions.ncb
                * (float) Math.sqrt(f11 * f11 + f10 * f10) / (f13 + 0.305f);
        // f20 raised to 0.9 times a background-ratio term; toArgb raises to 1.111… = 1/0.9 to undo
        // the 0.9 power.
        float f21 = (float) Math.pow(1.64d - Math.pow(0.29d, camViewingConditions.backgroundRatio), 0.73d)
                * (float) Math.pow(f20, 0.9d);
        // Chroma C = f21·sqrt(J/100); the next line gives colorfulness M = C·flRoot.
        float f22 = f21 * (float) Math.sqrt(f18 / 100.0d);
        float f23 = camViewingConditions.flRoot * f22;
        Math.sqrt(f21 * surround / f19);
        // 43.85965 is 1/0.0228, so M = 0 gives 0 and small M gives about M; grays therefore get
        // zero in both opponent fields.
        float f24 = (float) Math.log(f23 * 0.0228f + 1.0f) * 43.85965f;
        double d = hueRadians;
        float f25 = f24 * (float) Math.cos(d);
        float f26 = f24 * (float) Math.sin(d);
        return new Cam16Color(f16, f22, f18, (1.7f * f18) / ((0.007f * f18) + 1.0f), f25, f26);
    }

    /**
     * Takes lightness J, chroma C and hue in degrees; unlike fromArgb it does not wrap the hue, so
     * 370 is stored as 370, though cos and sin treat it like 10.
     */
    public static Cam16Color fromJch(float f, float f2, float f3) {
        CamViewingConditions camViewingConditions = CamViewingConditions.DEFAULT;
        float surround = camViewingConditions.surround;
        double d = f / 100.0d;
        Math.sqrt(d);
        float f4 = camViewingConditions.achromaticResponse + 4.0f;
        float f5 = camViewingConditions.flRoot * f2;
        Math.sqrt(f2 / (float) Math.sqrt(d) * camViewingConditions.surround / f4);
        float f6 = (float) Math.log(f5 * 0.0228d + 1.0d) * 43.85965f;
        double d2 = 3.1415927f * f3 / 180.0f;
        float f7 = f6 * (float) Math.cos(d2);
        float f8 = f6 * (float) Math.sin(d2);
        return new Cam16Color(f3, f2, f, (1.7f * f) / ((0.007f * f) + 1.0f), f7, f8);
    }

    /**
     * Maps f and f2 from 0..1 to −1..1 (0.5 → 0) and offsets fArr[0] and fArr[1] by
     * lightness/brightness plus hue/chroma times those values. It also adds the vector (i·f5,
     * i2·f6) rotated by bAxis + 90 degrees and scaled by achromaticResponse in radians. With bAxis
     * 0, (x, y) becomes (−y, x); fArr needs at least two entries and is overwritten.
     */
    public void transformPoint(float f, float f2, int i, int i2, float[] fArr) {
        float f3 = fArr[0];
        float f4 = fArr[1];
        float f5 = (f - 0.5f) * 2.0f;
        float f6 = (f2 - 0.5f) * 2.0f;
        float f7 = f3 + this.lightness + this.hue * f5;
        float f8 = f4 + this.brightness + this.chroma * f6;
        float radians = (float) Math.toRadians(this.bAxis);
        float radians2 = (float) Math.toRadians(this.achromaticResponse);
        double d = radians;
        double d1 = Math.sin(d) * (-i * f5);
        double d2 = i2 * f6;
        float sin = (float) (d1 - Math.cos(d) * d2) * radians2 + f7;
        float cos = radians2 * (float) (Math.cos(d) * (i * f5) - Math.sin(d) * d2) + f8;
        fArr[0] = sin;
        fArr[1] = cos;
    }

    /**
     * Inverts the fromArgb path under the given conditions, then hands the XYZ result to
     * ColorUtils.XYZToColor.
     */
    public int toArgb(CamViewingConditions camViewingConditions) {
        float f;
        // A zero chroma or lightness skips the division, which would otherwise divide by sqrt(0) =
        // 0; in all other cases f = C/sqrt(J/100).
        if (this.chroma == 0.0f || this.lightness == 0.0f) {
            f = 0.0f;
        } else {
            f = this.chroma / ((float) Math.sqrt(((double) this.lightness) / 100.0d));
        }
        float f1 = (float) Math.pow(f / Math.pow(1.64d - Math.pow(0.29d, camViewingConditions.backgroundRatio), 0.73d), 1.1111111111111112d);
        double d = this.hue * 3.1415927f / 180.0f;
        float f2 = (float) (Math.cos(2.0d + d) + 3.8d) * 0.25f;
        // Inverts J = 100·(A/Aw)^(surround·z) by raising J/100 to 1/(surround·z) and multiplying
        // by achromaticResponse; dividing by nbb two lines below undoes the scaling applied in
        // fromArgb.
        float pow = (float) Math.pow(this.lightness / 100.0d, 1.0d / camViewingConditions.surround / camViewingConditions.z);
        float f3 = camViewingConditions.achromaticResponse * pow;
        float f4 = f2 * 3846.1538f * camViewingConditions.discountFactor * camViewingConditions.ncb;
        float f5 = f3 / camViewingConditions.nbb;
        float sin = (float) Math.sin(d);
        float cos2 = (float) Math.cos(d);
        // Solves for the opponent magnitude, giving a = f6·cos h and b = f6·sin h; f1 = 0 makes it
        // 0, so the result is gray.
        float f6 = (0.305f + f5) * 23.0f * f1 / (f1 * 108.0f * sin + (11.0f * f1 * cos2 + f4 * 23.0f));
        float f7 = cos2 * f6;
        float f8 = f6 * sin;
        float f9 = f5 * 460.0f;
        // These three lines solve the opponent and achromatic equations back to the compressed
        // per-channel responses.
        float f10 = (288.0f * f8 + (451.0f * f7 + f9)) / 1403.0f;
        float f11 = (f9 - 891.0f * f7 - 261.0f * f8) / 1403.0f;
        float f12 = (f9 - f7 * 220.0f - f8 * 6300.0f) / 1403.0f;
        // Inverse of the 400·p/(p + 27.13) map: |x| = 200 gives 200·27.13/200 = 27.13, and values
        // past 400 make the ratio negative and are clamped to 0. The power 2.38095 is 1/0.42,
        // which undoes the compression exponent.
        float f13 = (float) Math.max(0.0d, Math.abs(f10) * 27.13d / (400.0d - Math.abs(f10)));
        float signum = Math.signum(f10);
        float f14 = 100.0f / camViewingConditions.fl;
        float f15 = signum * f14 * (float) Math.pow(f13, 2.380952380952381d);
        float f16 = (float) Math.max(0.0d, Math.abs(f11) * 27.13d / (400.0d - Math.abs(f11)));
        float f17 = Math.signum(f11) * f14 * (float) Math.pow(f16, 2.380952380952381d);
        float f18 = (float) Math.max(0.0d, Math.abs(f12) * 27.13d / (400.0d - Math.abs(f12)));
        float f19 = Math.signum(f12) * f14 * (float) Math.pow(f18, 2.380952380952381d);
        float[] fArr = camViewingConditions.rgbD;
        // Dividing by rgbD removes the adaptation gains before cam16InverseMatrix maps the
        // channels back to XYZ for ColorUtils.
        float f20 = f15 / fArr[0];
        float f21 = f17 / fArr[1];
        float f22 = f19 / fArr[2];
        float[][] fArr2 = CacheUtils.cam16InverseMatrix;
        float[] fArr3 = fArr2[0];
        float[] fArr4 = fArr2[1];
        float[] fArr5 = fArr2[2];
        return ColorUtils.XYZToColor((fArr3[0] * f20) + (fArr3[1] * f21) + (fArr3[2] * f22), (fArr4[0] * f20) + (fArr4[1] * f21) + (fArr4[2] * f22), (f20 * fArr5[0]) + (f21 * fArr5[1]) + (f22 * fArr5[2]));
    }

    /**
     * Leaves every field at 0.
     */
    public Cam16Color() {
    }
}
