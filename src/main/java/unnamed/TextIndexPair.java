/*
 * A Payload that pairs a string with an int; both fields are final and set only by the
 * constructor.
 */
package unnamed;

public final class TextIndexPair implements Payload {

  public final String text;
  public final int count;

  public TextIndexPair(String text, int count) {
    this.text = text;
    this.count = count;
  }
}
