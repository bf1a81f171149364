package ads_mobile_sdk;

import java.util.Optional;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.c41}): a result holding an optional value. */
public final class c41 {
    public final Optional value;

    private c41(Optional value) {
        this.value = value;
    }

    public static c41 a(Optional value) {
        return new c41(value);
    }
}
