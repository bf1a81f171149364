/*
 * Immutable phone-number entry with value semantics: equals and hashCode cover all four fields and
 * treat null fields as equal to each other. Two entries with the same number, type, contact type
 * and custom type therefore match in hash-based collections.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestData2 {
    public final String phoneNumber;
    public final String phoneNumberType;
    public final Integer contactType;
    public final String phoneNumberTypeCustomize;


    /**
     * Parameter order differs from field order: contactType comes second, before phoneNumberType.
     */
    public SuggestData2(String phoneNumber, Integer contactType, String phoneNumberType, String phoneNumberTypeCustomize) {
        this.phoneNumber = phoneNumber;
        this.phoneNumberType = phoneNumberType;
        this.contactType = contactType;
        this.phoneNumberTypeCustomize = phoneNumberTypeCustomize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Since the class is final, instanceof only admits SuggestData2 itself.
        if (!(other instanceof SuggestData2)) {
            return false;
        }
        SuggestData2 data = (SuggestData2) other;
        String value = data.phoneNumber;
        // areEqual handles null: two null numbers are equal, while a null and a non-null number
        // are not.
        if (!Intrinsics.areEqual(this.phoneNumber, value)) {
            return false;
        }
        value = this.phoneNumberType;
        if (!Intrinsics.areEqual(value, data.phoneNumberType)) {
            return false;
        }
        Integer type = this.contactType;
        if (!Intrinsics.areEqual(type, data.contactType)) {
            return false;
        }
        value = this.phoneNumberTypeCustomize;
        if (!Intrinsics.areEqual(value, data.phoneNumberTypeCustomize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int numberHash;
        int typeHash;
        int contactHash;
        String value = this.phoneNumber;
        // Null fields count as 0 in the hash, matching equals, where nulls are equal.
        int customizeHash = 0;
        if (value == null) {
            numberHash = 0;
        }
        else {
            numberHash = value.hashCode();
        }

        value = this.phoneNumberType;
        if (value == null) {
            typeHash = 0;
        }
        else {
            typeHash = value.hashCode();
        }

        Integer type = this.contactType;
        if (type == null) {
            contactHash = 0;
        }
        else {
            contactHash = type.hashCode();
        }

        value = this.phoneNumberTypeCustomize;
        if (value != null) {
            customizeHash = value.hashCode();
        }
        // Example: number hash 1, type hash 0, contact hash 2 and customize hash 0 give
        // ((1*31+0)*31+2)*31+0 = 29853; larger hashes wrap on int overflow.
        return (((numberHash * 31 + typeHash) * 31 + contactHash) * 31 + customizeHash);
    }

    @Override
    public final String toString() {
        return "SuggestData(phonenumber=" + this.phoneNumber + ", phonenumber_type=" + this.phoneNumberType + ",contact_type=" + this.contactType + " phonenumber_type_customize=" + this.phoneNumberTypeCustomize;
    }
}
