/*
 * Seven named constants with no fields or behavior of their own.
 */
package unnamed;

public enum CounterMode {
	FIXED,
	INC, EXP,
	IMM, RAND, IGNORE,
	LIMITING;
}
