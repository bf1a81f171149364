/*
 * A zero-argument function whose invoke appends ".liveeventbus.permission.VERIFICATION" to the
 * application id. For example, "com.example.app" becomes
 * "com.example.app.liveeventbus.permission.VERIFICATION".
 */
package unnamed;

import com.hihonor.servicecore.utils.config.BuildConfigEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the LiveEventBus verification permission name from the application id.
 */
public final class PermissionNameProvider extends Lambda implements Function0 {
    /**
     * One shared instance with arity 0, matching Function0.
     */
    public static final PermissionNameProvider INSTANCE = new PermissionNameProvider(0);

    public PermissionNameProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return BuildConfigEx.INSTANCE.getApplicationId() + ".liveeventbus.permission.VERIFICATION";
    }
}
