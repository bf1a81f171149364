package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's shrunk class ej0 (no registry serves the SDK): only the members its callers use. The ids of the SDK's timed events; SampleInvoker names EVENT_ID_DEVICE_INFO_SIGNALS_TASK. */
public enum ej0 {
    EVENT_ID_DEVICE_INFO_SIGNALS_TASK
}
