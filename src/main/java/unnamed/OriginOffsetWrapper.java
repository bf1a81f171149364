/*
 * Wraps a Measurable and returns its measured result, shifted by an offset, as a RotatedDrawable
 * that also carries the weight. The constructor parses the option string once, such as "origin=tc"
 * or "x=...,y=...", into either an origin code or separate x and y anchor and offset pairs.
 * measure chooses between the two by checking whether origin is still -1.
 */
package unnamed;

import java.util.HashMap;
import java.util.StringTokenizer;

public final class OriginOffsetWrapper extends Measurable {

    public final double weight;
    public final Measurable wrapped;

    public int xAnchor;
    public int yAnchor;
    public float yOffset;
    public float xOffset;

    // Anchor code parsed from the "origin" option, or -1 when the x/y options are used instead
    public int origin;

    public OriginOffsetWrapper(Measurable wrapped, double weight, String offset) {

        this.origin = -1;
        this.wrapped = wrapped;
        this.weight = weight;

        this.a = wrapped.a;

        // Parse offset
        HashMap<String, String> map = new HashMap<>();
        // Entries are separated by commas. "key=value" stores the trimmed value, a bare "key" or
        // "key=" stores null, and a token with more than one "=" is dropped. For example,
        // "origin=bl, x" gives origin→"bl" and x→null, and a later duplicate key overwrites an
        // earlier one.
        if (offset != null && offset.length() != 0) {
            StringTokenizer tokens = new StringTokenizer(offset, ",");
            while (tokens.hasMoreTokens()) {
                String nextToken = tokens.nextToken().trim();
                String[] split = nextToken.split("=");

                if (split != null) {
                    if (split.length == 2) {
                        map.put(split[0].trim(), split[1].trim());
                    } else if (split.length == 1) {
                        map.put(split[0].trim(), null);
                    }
                }
            }
        }

        // When origin is present it takes precedence: the x and y options are ignored and the
        // anchor fields stay 0.
        if (map.containsKey("origin")) {
            String value = map.get("origin");
            int origin;
            // An empty or missing value falls back to code 6, the same as an unrecognised one.
            if (value == null || value.length() == 0) {
                origin = 6;
            } else {
                // A one-letter value gets "c" appended, so "t" becomes "tc" (code 4) and "l"
                // becomes "lc" (code 9).
                if (value.length() == 1) {
                    value = value + "c";
                }
                // Each code accepts both letter orders, so "bl" and "lb" both give 0. The
                // capital-B forms map to 6, 8 and 7, and anything else maps to 6.
                if (value.equals("bl") || value.equals("lb")) {
                    origin = 0;
                } else if (value.equals("bc") || value.equals("cb")) {
                    origin = 1;
                } else if (value.equals("br") || value.equals("rb")) {
                    origin = 2;
                } else if (value.equals("cl") || value.equals("lc")) {
                    origin = 9;
                } else if (value.equals("cc")) {
                    origin = 10;
                } else if (value.equals("cr") || value.equals("rc")) {
                    origin = 11;
                } else if (value.equals("tl") || value.equals("lt")) {
                    origin = 3;
                } else if (value.equals("tc") || value.equals("ct")) {
                    origin = 4;
                } else if (value.equals("tr") || value.equals("rt")) {
                    origin = 5;
                } else if (value.equals("Bl") || value.equals("lB")) {
                    origin = 6;
                } else if (value.equals("Bc") || value.equals("cB")) {
                    origin = 8;
                } else if (value.equals("Br") || value.equals("rB")) {
                    origin = 7;
                } else {
                    origin = 6;
                }
            }
            this.origin = origin;
        } else {
            // Without origin, the first two elements returned by Spacer.h become the anchor and
            // the offset. A missing key gives anchor 3 and offset 0.
            if (map.containsKey("x")) {
                float[] anchorOffset = Spacer.h(map.get("x"));
                this.xAnchor = (int) anchorOffset[0];
                this.xOffset = anchorOffset[1];
            } else {
                this.xAnchor = 3;
                this.xOffset = 0.0F;
            }

            if (map.containsKey("y")) {
                float[] anchorOffset = Spacer.h(map.get("y"));
                this.yAnchor = (int) anchorOffset[0];
                this.yOffset = anchorOffset[1];
            } else {
                this.yAnchor = 3;
                this.yOffset = 0.0F;
            }
        }
    }

    @Override
    public final Bounds measure(RequestArgs requestArgs) {
        // On the origin path the offset comes from the wrapped result's own offsetX, offsetY and
        // width, not from requestArgs.
        if (this.origin != -1) {
            Bounds measure = this.wrapped.measure(requestArgs);
            double d = this.weight;
            // baseline is the negated width and serves as the vertical offset for codes 0 to 2;
            // for example, width 10 gives -10.
            float baseline = -measure.width;

            StrokeStyle alignment = new StrokeStyle(0.0F, baseline, 3);
            // Each case sets width and miterLimit on alignment before passing them on. Every
            // parsed code from 0 to 11 has its own case.
            switch (this.origin) {
                case 0:
                    alignment.width = 0.0f;
                    alignment.miterLimit = baseline;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 1:
                    // The horizontal offset is half of offsetX for this column; for example,
                    // offsetX 40 gives 20.
                    alignment.width = measure.offsetX / 2.0f;
                    alignment.miterLimit = baseline;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 2:
                    alignment.width = measure.offsetX;
                    alignment.miterLimit = baseline;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 3:
                    alignment.width = 0.0f;
                    alignment.miterLimit = measure.offsetY;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 4:
                    alignment.width = measure.offsetX / 2.0f;
                    alignment.miterLimit = measure.offsetY;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 5:
                    alignment.width = measure.offsetX;
                    alignment.miterLimit = measure.offsetY;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 6:
                    alignment.width = 0.0f;
                    alignment.miterLimit = 0.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 7:
                    alignment.width = measure.offsetX;
                    alignment.miterLimit = 0.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 8:
                    alignment.width = measure.offsetX / 2.0f;
                    alignment.miterLimit = 0.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 9:
                    alignment.width = 0.0f;
                    // Codes 9 to 11 use half of offsetY minus width; for example, offsetY 30 and
                    // width 10 give 10.
                    alignment.miterLimit = (measure.offsetY - measure.width) / 2.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 10:
                    alignment.width = measure.offsetX / 2.0f;
                    alignment.miterLimit = (measure.offsetY - measure.width) / 2.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                case 11:
                    alignment.width = measure.offsetX;
                    alignment.miterLimit = (measure.offsetY - measure.width) / 2.0f;
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
                default:
                    return new RotatedDrawable(measure, d, alignment.width, alignment.miterLimit);
            }
        } else {
            Bounds measure = this.wrapped.measure(requestArgs);
            double d = this.weight;
            // Each offset is the value Spacer.g returns for the anchor and requestArgs, scaled by
            // the parsed offset. For example, if that value is 100 and xOffset is 0.5, translateX
            // is 50.
            float translateX = Spacer.g(this.xAnchor, requestArgs) * this.xOffset;
            float translateY = Spacer.g(this.yAnchor, requestArgs) * this.yOffset;
            return new RotatedDrawable(measure, d, translateX, translateY);
        }
    }
}
