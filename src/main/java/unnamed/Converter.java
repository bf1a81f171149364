/*
 * Declares conversions to Object from several source types, and from a boolean as is or inverted.
 */
package unnamed;

public interface Converter {
    Object convert(ads_mobile_sdk.hl2 source);

    Object convert(BaseSearchState baseSearchState);

    Object convert(ConvertSource convertSource);

    Object convert(boolean value);

    Object convertInverted(boolean value);
}
