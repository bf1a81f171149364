/*
 * Splits text of the form key[condition] into a trimmed key and an optional trimmed condition.
 */
package unnamed;

import kotlin.text.StringsKt;
public final class KeyConditionPair {
	public final String condition;
	public final String key;

	public KeyConditionPair(String str) {
		// Example: " size [ >10 ] " gives key "size" and condition ">10". Without '[' the
		// condition is null, and a missing ']' keeps everything after '['.
		this.key = StringsKt.trim(StringsKt.substringBefore(str, '[', str)).toString();
		if (StringsKt.contains(str, '[', false)) {
			String afterBracket = StringsKt.substringAfter(str, '[', str);
			this.condition = StringsKt.trim(StringsKt.substringBefore(afterBracket, ']', afterBracket)).toString();
		} else {
			this.condition = null;
		}
	}

	@Override
	public final String toString() {
		return StringUtils3.appendPairAndBuild(new StringBuilder("(key=").append(this.key).append(", condition="), this.condition, ")");
	}
}
