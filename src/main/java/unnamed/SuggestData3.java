/*
 * Holds a permission string and a phone-number-type string and renders them in toString.
 */
package unnamed;

public final class SuggestData3 {

    public final String permission;

    public final String phoneNumberType;

    /**
     * Neither argument is checked for null.
     */
    public SuggestData3(String permission, String phonenumberType) {
        this.permission = permission;
        this.phoneNumberType = phonenumberType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SuggestData(permission=");
        sb.append(this.permission);
        sb.append(", phonenumber_type=");
        String phoneNumberType = this.phoneNumberType;
        return StringUtils3.appendFourAndBuild(sb, phoneNumberType, ",contact_type=", phoneNumberType, " ");
    }
}
