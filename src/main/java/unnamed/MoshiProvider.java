/*
 * Shared Moshi instance, built once, with NullStringAdapter and UriAdapter registered.
 */
package unnamed;

import com.hihonor.hos.utils.NullStringAdapter;
import com.hihonor.hos.utils.UriAdapter;
import com.squareup.moshi.Moshi;

public abstract class MoshiProvider {

    public static final Moshi moshi = new Moshi.Builder().add(NullStringAdapter.INSTANCE).add(UriAdapter.INSTANCE).build();
}
