/*
 * Value key made of five strings. It is compared field by field and hashed with Objects.hash over
 * the same five fields, so equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

public final class FiveStringKey {
	public String first, second, third, fourth, fifth;
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true; 
		if (obj == null || getClass() != obj.getClass()) return false; 
		FiveStringKey k = (FiveStringKey) obj;
		// equals is called on this key's fields, so a null field here throws NullPointerException.
		// A null in the other key only makes the keys unequal.
		return 
			first.equals(k.first) && second.equals(k.second) && third.equals(k.third) && 
			fourth.equals(k.fourth) && fifth.equals(k.fifth);
	}
	@Override
	public final int hashCode() {
		return Objects.hash(first, second, third, fourth, fifth);
	}
}
