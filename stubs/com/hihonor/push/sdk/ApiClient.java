// Stand-in for the push SDK's connection to the device's push service (com.hihonor.push.sdk), which no registry
// serves: the push service is a device service and is not rebuilt; this holds nothing.
package com.hihonor.push.sdk;

public class ApiClient {
}
