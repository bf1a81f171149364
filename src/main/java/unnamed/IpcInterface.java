/*
 * A marker subtype of Android's IInterface that declares no members of its own.
 */
package unnamed;

import android.os.IInterface;

public interface IpcInterface extends IInterface
{
}
