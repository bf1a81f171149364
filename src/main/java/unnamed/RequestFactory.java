/*
 * Interface that extends MutableItemCollection with a single method, withArguments, which takes
 * two KotlinType values, an ArrayList and a Pair and returns a RequestFactory.
 */
package unnamed;

import kotlin.Pair;

import java.util.ArrayList;

public interface RequestFactory extends MutableItemCollection {
    RequestFactory withArguments(KotlinType findViewById,
                                 ArrayList arrayList,
                                 KotlinType launchConfig,
                                 Pair contextRef);
}
