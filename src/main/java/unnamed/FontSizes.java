/*
 * Builds one shared, mutable table once, at class load, and callers read it by keyword. The seven
 * absolute keywords carry a second value of 7, while smaller and larger carry 83.33 and 120.0 with
 * 9.
 */
package unnamed;

import java.util.HashMap;

/**
 * Maps font size keywords to their font sizes.
 */
public abstract class FontSizes {

  public final static HashMap fontSizes;
  static {
    fontSizes = new HashMap( 9 );
    fontSizes.put( "xx-small", new FontSize( 6.94f, 7 ) );
    fontSizes.put( "x-small", new FontSize( 8.33f, 7 ) );
    fontSizes.put( "small", new FontSize( 10.0f, 7 ) );
    fontSizes.put( "medium", new FontSize( 12.0f, 7 ) );
    fontSizes.put( "large", new FontSize( 14.4f, 7 ) );
    fontSizes.put( "x-large", new FontSize( 17.3f, 7 ) );
    fontSizes.put( "xx-large", new FontSize( 20.7f, 7 ) );
    fontSizes.put( "smaller", new FontSize( 83.33f, 9 ) );
    fontSizes.put( "larger", new FontSize( 120.0f, 9 ) );
  }
}
