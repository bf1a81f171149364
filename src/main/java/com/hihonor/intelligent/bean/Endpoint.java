package com.hihonor.intelligent.bean;

/**
 * The calling device as the voice kit's cloud requests describe it (the request body's
 * "endpoint"): its device part carries the base device information, whose device id a request
 * may replace.
 */
public class Endpoint {
    private Device device = new Device();

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /** The endpoint's device. */
    public static class Device {
        private Base base = new Base();

        public Base getBase() {
            return base;
        }

        public void setBase(Base base) {
            this.base = base;
        }
    }

    /** The device's base information. */
    public static class Base {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
