/*
 * Holds one day's forecast values for display: numeric high and low temperatures with their text
 * forms, week and date labels, an icon given both as a resource id and an optional URL, a weather
 * type and description, and flags for whether the day is past, today or highlighted. Every field
 * is fixed at construction except exposureStatus, which starts false and can be changed later.
 * equals, hashCode and toString all cover every field, exposureStatus included, so changing it
 * changes the instance's equality and hash code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DayForecastData {
    public final String highString;
    public final int highTemperature;
    public final boolean isBefore;
    public final boolean isHighlight;
    public final boolean isToday;
    public final String lowString;
    public final int lowTemperature;
    public boolean exposureStatus;
    public final String weatherContentDescription;
    public final String weatherDate;
    public final int weatherIconResId;
    /**
     * The one field hashCode guards for null, mapping a null URL to 0; equals compares it
     * null-safely.
     */
    public final String weatherIconUrl;
    public final String weatherType;
    public final String weatherWeek;

    public DayForecastData(int highTemperature, int lowTemperature, String highString, String lowString, String weatherWeek, String weatherDate, int weatherIconResId, String weatherIconUrl, String weatherType, String weatherContentDescription, boolean isBefore, boolean isToday, boolean isHighlight) {
        // Only these four strings are checked; a null one throws before any field is assigned,
        // while the icon URL, type and description are not checked here.
        Intrinsics.checkNotNullParameter(highString, "highString");
        Intrinsics.checkNotNullParameter(lowString, "lowString");
        Intrinsics.checkNotNullParameter(weatherWeek, "weatherWeek");
        Intrinsics.checkNotNullParameter(weatherDate, "weatherDate");
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
        this.highString = highString;
        this.lowString = lowString;
        this.weatherWeek = weatherWeek;
        this.weatherDate = weatherDate;
        this.weatherIconResId = weatherIconResId;
        this.weatherIconUrl = weatherIconUrl;
        this.weatherType = weatherType;
        this.weatherContentDescription = weatherContentDescription;
        this.isBefore = isBefore;
        this.isToday = isToday;
        this.isHighlight = isHighlight;
        this.exposureStatus = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayForecastData)) {
            return false;
        }
        // Fields are compared in constructor-parameter order with exposureStatus last, and the
        // first mismatch returns false; Intrinsics.areEqual treats two nulls as equal, so two null
        // icon URLs match.
        DayForecastData dayForecastData = (DayForecastData) obj;
        if (this.highTemperature != dayForecastData.highTemperature) {
            return false;
        }
        if (this.lowTemperature != dayForecastData.lowTemperature) {
            return false;
        }
        if (!Intrinsics.areEqual(this.highString, dayForecastData.highString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lowString, dayForecastData.lowString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherWeek, dayForecastData.weatherWeek)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherDate, dayForecastData.weatherDate)) {
            return false;
        }
        if (this.weatherIconResId != dayForecastData.weatherIconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherIconUrl, dayForecastData.weatherIconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherType, dayForecastData.weatherType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherContentDescription, dayForecastData.weatherContentDescription)) {
            return false;
        }
        if (this.isBefore != dayForecastData.isBefore) {
            return false;
        }
        if (this.isToday != dayForecastData.isToday) {
            return false;
        }
        if (this.isHighlight != dayForecastData.isHighlight) {
            return false;
        }
        return this.exposureStatus == dayForecastData.exposureStatus;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, and the last field,
        // exposureStatus, is added without a final multiply. For example, highTemperature 20 and
        // lowTemperature 10 give 20 * 31 = 620, then (620 + 10) * 31 = 19530. Larger values wrap
        // around as int arithmetic does.
        int result = Integer.hashCode(this.highTemperature) * 31;
        result = (result + Integer.hashCode(this.lowTemperature)) * 31;
        result = (result + this.highString.hashCode()) * 31;
        result = (result + this.lowString.hashCode()) * 31;
        result = (result + this.weatherWeek.hashCode()) * 31;
        result = (result + this.weatherDate.hashCode()) * 31;
        result = (result + Integer.hashCode(this.weatherIconResId)) * 31;
        String str = this.weatherIconUrl;
        // A null URL adds 0 at this step.
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (result + this.weatherType.hashCode()) * 31;
        result = (result + this.weatherContentDescription.hashCode()) * 31;
        result = (result + Boolean.hashCode(this.isBefore)) * 31;
        result = (result + Boolean.hashCode(this.isToday)) * 31;
        result = (result + Boolean.hashCode(this.isHighlight)) * 31;
        return Boolean.hashCode(this.exposureStatus) + result;
    }

    @Override
    public final String toString() {
        // The output lists every field as name=value in constructor order, then exposureStatus,
        // wrapped in DayForecastData(...); null strings print as null.
        boolean exposure = this.exposureStatus;
        return "DayForecastData(highTemperature=" + this.highTemperature + ", lowTemperature=" + this.lowTemperature
                + ", highString=" + this.highString + ", lowString=" + this.lowString + ", weatherWeek="
                + this.weatherWeek + ", weatherDate=" + this.weatherDate + ", weatherIconResId="
                + this.weatherIconResId + ", weatherIconUrl=" + this.weatherIconUrl + ", weatherType="
                + this.weatherType + ", weatherContentDescription=" + this.weatherContentDescription
                + ", isBefore=" + this.isBefore + ", isToday=" + this.isToday + ", isHighlight=" + this.isHighlight
                + ", exposureStatus=" + exposure + ")";
    }
}
