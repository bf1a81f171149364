/*
 * Three requirement levels: unknown, not required, or required.
 */
package unnamed;

public enum RequirementLevel2 {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED;
}
