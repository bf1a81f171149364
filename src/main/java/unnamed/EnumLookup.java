package unnamed;

public final class EnumLookup {
  /**
   * @param value The number of the enum to look for.
   * @return The enum with the provided number.
   */
  public static ads_mobile_sdk.NumberedEnum forNumber(int value) {
    try {
      ads_mobile_sdk.NumberedEnum result =
          ads_mobile_sdk.NumberedEnum.valuesByNumber().get(value);
      // A number with no mapped constant throws instead of returning null. The sneakyThrow below
      // lets the checked exception escape undeclared.
      if (result == null) {
        throw new Exception(
            StringUtils3.concatStringsInt("Invalid for value enum ", EnumLookup.class.getName(), ": ", value));
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
