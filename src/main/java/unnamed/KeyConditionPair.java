package unnamed;

public final class KeyConditionPair {
	public final String condition;
	public final String key;

	/**
	 * Example: " size [ >3 ] " gives key "size" and condition ">3". Without '[' the condition is
	 * null.
	 */
	public KeyConditionPair(String str) {
		this.key = StringUtils2.trim(StringUtils2.substringBefore(str, '[')).toString();
		if (StringUtils2.contains(str, '[')) {
			this.condition = StringUtils2.trim(StringUtils2.substringBefore(StringUtils2.substringAfter(str, '['), ']')).toString();
		} else {
			this.condition = null;
		}
	}

	@Override
	public final String toString() {
		return StringUtils3.appendAndBuild(new StringBuilder("(key=").append(this.key).append(", condition="), this.condition, ")");
	}
}
