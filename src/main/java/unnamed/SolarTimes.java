/*
 * Holds sunrise and sunset times in epoch milliseconds, plus a state code for one day and place,
 * computed by computeSunTimes from a time, latitude and longitude. Each time is solved as solar
 * transit plus or minus an hour angle. The two preset instances carry identical state -3 values,
 * and cached is a static slot for a shared result.
 */
package unnamed;

public final class SolarTimes {
    public static SolarTimes cached;

    /**
     * sunrise is Long.MIN_VALUE + 1 and sunset is -1.
     */
    public static final SolarTimes DEFAULT_TIMES = new SolarTimes(-3, -9223372036854775807L, -1L);

    public static final SolarTimes EMPTY_TIMES = new SolarTimes(-3, -9223372036854775807L, -1L);
    public long sunrise;
    public long sunset;
    public int state;

    /**
     * Mode 1 gives the fixed values 100, 50 and state 3; any other mode leaves all three fields
     * zero.
     */
    public SolarTimes(int mode) {
        if (mode != 1) {
            return;
        }
        this.sunrise = 100L;
        this.sunset = 50L;
        this.state = 3;
    }

    public SolarTimes(int state, long sunrise, long sunset) {
        this.state = state;
        this.sunrise = sunrise;
        this.sunset = sunset;
    }

    // Solar transit and hour angle, with the sun 6 degrees below the horizon.
    public void computeSunTimes(long time, double lat, double lng) {
        // Days and fractions of a day from the base instant, computed in float; 86,400,000 ms is
        // one day.
        float daysSince2000 = (time - 946728000000L) / 8.64E7f;
        float meanAnomaly = 0.01720197f * daysSince2000 + 6.24006f;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double center2 = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d + center;
        double eclipticLon = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + center2 + 1.796593063d + 3.141592653589793d;
        double lngFraction = -lng / 360.0d;
        // Rounds to the nearest whole day count for this longitude, then converts back to a
        // fractional day offset.
        double floorDays = Math.round(daysSince2000 - 0.0009f - lngFraction) + 0.0009f + lngFraction;
        double transitBase = Math.sin(anomaly) * 0.0053d + floorDays;
        double solarTransit = Math.sin(2.0d * eclipticLon) * -0.0069d + transitBase;
        double sinLon = Math.sin(eclipticLon);
        double declination = Math.asin(Math.sin(0.4092797040939331d) * sinLon);
        double latRad = 0.01745329238474369d * lat;
        double sinTwilight = Math.sin(-0.10471975803375244d);
        double sinLat = Math.sin(latRad);
        double numerator = sinTwilight - Math.sin(declination) * sinLat;
        double cosLat = Math.cos(latRad);
        // Cosine of the hour angle. Values outside -1..1 mean the sun never reaches the
        // 6-degree-below altitude that day.
        double acos = numerator / (Math.cos(declination) * cosLat);
        // At or above 1: state 1, with both times -1.
        if (acos >= 1.0d) {
            this.state = 1;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        // At or below -1: state 0, with both times -1.
        if (acos <= -1.0d) {
            this.state = 0;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        // Hour angle as a fraction of a day. For example, 0.25 places the two times 21,600,000 ms
        // (6 hours) on either side of transit.
        double acos2 = (float) (Math.acos(acos) / 6.283185307179586d);
        this.sunrise = Math.round((solarTransit + acos2) * 8.64E7d) + 946728000000L;
        this.sunset = Math.round((solarTransit - acos2) * 8.64E7d) + 946728000000L;
        // State 0 only when time lies strictly between the stored sunset and sunrise; otherwise
        // state 1.
        if (this.sunset < time && this.sunrise > time) {
            this.state = 0;
        } else {
            this.state = 1;
        }
    }

}
