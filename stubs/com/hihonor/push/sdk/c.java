// Stand-in for the push SDK's message-entity type (com.hihonor.push.sdk, shrunk name "c" as the callers write it),
// which no registry serves: the mark of a record that the SDK packs into its requests to the push service. The push
// service is a device service and is not rebuilt: nothing is packed or sent.
package com.hihonor.push.sdk;

public interface c {
}
