// Stand-in for the push SDK's field annotation (com.hihonor.push.sdk, shrunk name "g" as the callers write it), which
// no registry serves: marks a field of a message entity (see c) as one the SDK packs. Nothing is packed here.
package com.hihonor.push.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface g {
}
