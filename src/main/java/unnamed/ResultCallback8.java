/*
 * A callback that receives a name together with the TreeNode result for it.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(String name, TreeNode result);
}
