/*
 * A curve of two values over a parameter, where each span between neighbouring breakpoints is a
 * straight line or a quarter-ellipse arc. The constructor builds one Segment per span and
 * precomputes arc length, scale and, for arcs, a 101-entry table. Queries find the first segment
 * whose endX reaches x by a linear scan. Arc segments must be prepared at x before their Prepared
 * values or rates are read, because prepare sets their state. Outside the range, values extend
 * linearly from the nearest end and slopes are clamped to the end slopes.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedCurve extends CurveBase {
    public final double[] breakpoints;
    public final Segment[] segments;

    /**
     * points needs one row per breakpoint, with x at index 0 and y at index 1. waveKinds needs an
     * entry for each segment.
     */
    public SegmentedCurve(int[] waveKinds, double[] breakpoints, double[][] points) {
        super(0);
        this.breakpoints = breakpoints;
        // With one breakpoint there are no segments, and every query that indexes segments[0]
        // throws. An empty breakpoints array fails here with a negative size.
        this.segments = new Segment[breakpoints.length - 1];
        // arc direction carried over between segments: 1 or 2
        int lastKind = 1;
        // kind of the current segment: 1 or 2 for an arc, 3 for a straight line
        int kind = 1;
        for (int i = 0; i < segments.length; i++) {
            int move = waveKinds[i];
            // 0 gives a line and leaves lastKind alone, 1 and 2 set the arc direction, 3 flips it,
            // and any other value repeats the previous kind. For example, {1, 3, 0, 3} gives kinds
            // 1, 2, 3, 1.
            switch (move) {
                case 0:
                    kind = 3;
                    break;
                case 1:
                    lastKind = 1;
                    kind = lastKind;
                    break;
                case 2:
                    lastKind = 2;
                    kind = lastKind;
                    break;
                case 3:
                    lastKind = lastKind == 1 ? 2 : 1;
                    kind = lastKind;
                    break;
                default:
                    break;
            }
            double t0 = breakpoints[i], t1 = breakpoints[i + 1];
            double x0 = points[i][0], y0 = points[i][1];
            double x1 = points[i + 1][0], y1 = points[i + 1][1];

            Segment seg = new Segment();
            // flip is true only for kind 1. It decides which endpoint supplies coefA and coefB and
            // the signs of dx and dy below.
            seg.flip = kind == 1;
            seg.startX = t0;
            seg.endX = t1;
            double span = t1 - seg.startX;
            // Increasing breakpoints keep span positive; equal neighbours make invSpan infinite.
            seg.invSpan = 1.0 / span;
            if (kind == 3) {
                seg.linear = true;
            }
            double dx = x1 - x0, dy = y1 - y0;
            // An arc with dx or dy under 0.001 in size falls back to a line, so (0, 0) to (2,
            // 0.0005) is linear even for kind 1 or 2.
            if (!seg.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                int sampleN = 90;
                final double piTimes = 90;
                seg.table = new double[101];
                seg.dx = (seg.flip ? -1 : 1) * dx;
                seg.dy = (seg.flip ? 1 : -1) * dy;
                seg.coefA = seg.flip ? x1 : x0;
                seg.coefB = seg.flip ? y0 : y1;
                double dy2 = y0 - y1;

                // Cumulative lengths are written into the static Segment.ARC_LENGTHS array, where
                // index j holds the length up to j degrees.
                double[] ds2 = Segment.ARC_LENGTHS;
                double arcLength = 0;
                double sx = 0, sy = 0;
                // Samples the quarter arc at each whole degree from 0 to 90 and sums the chords
                // between neighbouring samples as its length.
                for (int j = 0; j <= piTimes; j++) {
                    double angle = Math.toRadians(90.0 * j / piTimes);
                    double sin = Math.sin(angle), cos = Math.cos(angle);
                    double ex = sin * dx, ey = cos * dy2;
                    if (j > 0) {
                        double delta = Math.hypot(ex - sx, ey - sy);
                        arcLength += delta;
                        ds2[j] = arcLength;
                    }
                    sx = ex;
                    sy = ey;
                }

                seg.arcLength = arcLength;
                for (int j = 0; j <= piTimes; j++) {
                    // Dividing by the total makes the entries fractions that reach 1 at 90
                    // degrees.
                    ds2[j] = ds2[j] / arcLength;
                }

                // maps evenly spaced arc-length fractions back to angle fractions
                final int tTableSize = seg.table.length;
                for (int j = 0; j < tTableSize; ++j) {
                    final double t = ((double) j) / (tTableSize - 1);
                    // t steps by 0.01. An exact hit gives idx/90, and -1 means t lies below the
                    // first entry, which gives 0. Otherwise t is interpolated between the
                    // bracketing samples: if ds2[44] is 0.49 and ds2[45] is 0.51, t = 0.5 gives
                    // (0.5 + 44) / 90 ≈ 0.494.
                    final int idx = Arrays.binarySearch(ds2, t);
                    if (idx >= 0) {
                        seg.table[j] = (double) idx / sampleN;
                    } else if (idx == -1) {
                        seg.table[j] = 0;
                    } else {
                        final int end = -idx - 1;
                        final int start = end - 1;

                        final double lengthBefore = ds2[start];
                        final double segmentLength = ds2[end] - lengthBefore;
                        final double segmentFraction = (t - lengthBefore) / segmentLength;
                        seg.table[j] = (segmentFraction + start) / sampleN;
                    }
                }
                // scale is arc length per unit of parameter, so a length of 5 over a span of 2
                // gives 2.5.
                seg.scale = seg.arcLength * seg.invSpan;
            } else {
                seg.linear = true;
                seg.x0 = x0;
                seg.x1 = x1;
                seg.y0 = y0;
                seg.y1 = y1;
                seg.arcLength = Math.hypot(dy, dx);
                seg.scale = seg.arcLength * seg.invSpan;
                // For a line, coefA and coefB are the x and y rates per unit of parameter. (0, 0)
                // to (3, 4) over span 2 gives length 5, scale 2.5, coefA 1.5 and coefB 2.
                seg.coefA = dx / span;
                seg.coefB = dy / span;
            }
            this.segments[i] = seg;
        }
    }

    @Override
    public double firstAt(double x) {
        if (x < segments[0].startX) {
            double offset = x - segments[0].startX;
            if (segments[0].linear) {
                return segments[0].firstAt(segments[0].startX) + offset * segments[0].coefA;
            }
            segments[0].prepare(segments[0].startX);
            return segments[0].firstAtPrepared() + offset * segments[0].firstRate();
        }
        if (x > segments[segments.length - 1].endX) {
            double offset = x - segments[segments.length - 1].endX;
            if (!segments[segments.length - 1].linear) {
                segments[segments.length - 1].prepare(segments[segments.length - 1].endX);
                return segments[segments.length - 1].firstAtPrepared()
                        + offset * segments[segments.length - 1].firstRate();
            }
            return segments[segments.length - 1].firstAt(segments[segments.length - 1].endX)
                    + offset * segments[segments.length - 1].coefA;
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].endX) {
                if (segments[i].linear) {
                    return segments[i].firstAt(x);
                }
                segments[i].prepare(x);
                return segments[i].firstAtPrepared();
            }
        }
        // Reached when x is NaN, because every comparison above is then false.
        return Double.NaN;
    }

    @Override
    public void derivativesAt(double x, double[] ddd) {
        if (x < segments[0].startX) {
            double offset = x - segments[0].startX;
            if (segments[0].linear) {
                ddd[0] = segments[0].firstAt(segments[0].startX) + offset * segments[0].coefA;
                ddd[1] = segments[0].secondAt(segments[0].startX) + offset * segments[0].coefB;
            } else {
                segments[0].prepare(segments[0].startX);
                ddd[0] = segments[0].firstAtPrepared() + offset * segments[0].firstRate();
                ddd[1] = segments[0].secondAtPrepared() + offset * segments[0].secondRate();
            }
            return;
        }

        if (x > segments[segments.length - 1].endX) {
            double offset = x - segments[segments.length - 1].endX;
            int end = segments.length - 1;
            if (segments[end].linear) {
                ddd[0] = segments[end].firstAt(segments[end].endX) + offset * segments[end].coefA;
                ddd[1] = segments[end].secondAt(segments[end].endX) + offset * segments[end].coefB;
            } else {
                segments[end].prepare(x);
                ddd[0] = segments[end].firstAtPrepared() + offset * segments[end].firstRate();
                ddd[1] = segments[end].secondAtPrepared() + offset * segments[end].secondRate();
            }
            return;
        }

        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].endX) {
                if (segments[i].linear) {
                    ddd[0] = segments[i].firstAt(x);
                    ddd[1] = segments[i].secondAt(x);
                    return;
                }
                segments[i].prepare(x);
                ddd[0] = segments[i].firstAtPrepared();
                ddd[1] = segments[i].secondAtPrepared();
                return;
            }
        }
    }

    @Override
    public void floatDerivativesAt(double x, float[] ddd) {
        if (x < segments[0].startX) {
            double offset = x - segments[0].startX;
            if (segments[0].linear) {
                ddd[0] = (float) (segments[0].firstAt(segments[0].startX) + offset * segments[0].coefA);
                ddd[1] = (float) (segments[0].secondAt(segments[0].startX) + offset * segments[0].coefB);
            } else {
                segments[0].prepare(segments[0].startX);
                ddd[0] = (float) (segments[0].firstAtPrepared()
                        + offset * segments[0].firstRate());
                ddd[1] = (float) (segments[0].secondAtPrepared()
                        + offset * segments[0].secondRate());
            }
            return;
        }

        if (x > segments[segments.length - 1].endX) {
            double offset = x - segments[segments.length - 1].endX;
            int end = segments.length - 1;
            if (segments[end].linear) {
                ddd[0] = (float) (segments[end].firstAt(segments[end].endX) + offset * segments[end].coefA);
                ddd[1] = (float) (segments[end].secondAt(segments[end].endX) + offset * segments[end].coefB);
            } else {
                segments[end].prepare(x);
                ddd[0] = (float) (segments[end].firstAtPrepared() + offset * segments[end].firstRate());
                ddd[1] = (float) (segments[end].secondAtPrepared() + offset * segments[end].secondRate());
            }
            return;
        }

        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].endX) {
                if (segments[i].linear) {
                    ddd[0] = (float) segments[i].firstAt(x);
                    ddd[1] = (float) segments[i].secondAt(x);
                    return;
                }
                segments[i].prepare(x);
                ddd[0] = (float) segments[i].firstAtPrepared();
                ddd[1] = (float) segments[i].secondAtPrepared();
                return;
            }
        }
    }

    @Override
    public double slopeAt(double x) {
        if (x < segments[0].startX) {
            x = segments[0].startX;
        }
        if (x > segments[segments.length - 1].endX) {
            x = segments[segments.length - 1].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].endX) {
                if (segments[i].linear) {
                    return segments[i].coefA;
                }
                segments[i].prepare(x);
                return segments[i].firstRate();
            }
        }
        return Double.NaN;
    }

    @Override
    public void slopePairAt(double x, double[] slopes) {
        if (x < segments[0].startX) {
            x = segments[0].startX;
        } else if (x > segments[segments.length - 1].endX) {
            x = segments[segments.length - 1].endX;
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].endX) {
                if (segments[i].linear) {
                    slopes[0] = segments[i].coefA;
                    slopes[1] = segments[i].coefB;
                    return;
                }
                segments[i].prepare(x);
                slopes[0] = segments[i].firstRate();
                slopes[1] = segments[i].secondRate();
                return;
            }
        }
    }

    @Override
    public double[] getBreakpoints() {
        return breakpoints;
    }
}
