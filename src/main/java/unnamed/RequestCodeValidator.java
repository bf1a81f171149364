/*
 * Single-method interface that takes a permissions request code to validate.
 */
package unnamed;

public interface RequestCodeValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
