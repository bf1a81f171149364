/*
 * Looks up an IndexedEnum constant by its number. An unknown number builds an "Invalid value for
 * enum" exception, which is rethrown unchecked so callers need no throws clause.
 */
package unnamed;

public final class EnumValueResolver {
    public static ads_mobile_sdk.IndexedEnum resolveEnum(int value) {
        try {
            // valuesByNumber() returns null for numbers that have no constant, and the null check
            // below turns that into the exception.
            ads_mobile_sdk.IndexedEnum entry = ads_mobile_sdk.IndexedEnum.valuesByNumber().get(value);
            if (entry == null) {
                throw new Exception(StringUtils3.concatStringsInt("Invalid value for enum ", EnumValueResolver.class.getName(), ": ", value));
            }
            return entry;
        } catch (Throwable thrown) {
            // Also passes on any throwable from the lookup itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
