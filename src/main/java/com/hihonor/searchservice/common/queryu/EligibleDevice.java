/*
 * Carries a count, a list of DeviceInfo entries and a version string, each set once in the
 * constructor and read through getters. DeviceInfo holds several identifier strings, a terminal
 * type, an alias name and a list of entity strings in the same way. Neither constructor checks its
 * arguments, so any field may be null. Lists are stored by reference, so later changes the caller
 * makes to them show through the getters. Nothing ties num to the size of deviceList.
 */
package com.hihonor.searchservice.common.queryu;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;

/**
 * EligibleDevice
 *
 */
public class EligibleDevice implements JsonSerializable {
    private int num;

    private List<DeviceInfo> deviceList;

    private String version;

    public EligibleDevice(int num, List<DeviceInfo> deviceList, String version) {
        this.num = num;
        this.deviceList = deviceList;
        this.version = version;
    }

    public List<DeviceInfo> getDeviceList() {
        return this.deviceList;
    }

    public int getNum() {
        return this.num;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * DeviceInfo
     *
     */
    public static class DeviceInfo implements JsonSerializable {
        private String value;

        private String udid;

        private String sudid;

        private String terminalType;

        private String deviceAliasName;

        private List<String> entity;

        public DeviceInfo(String value, String udid, String sudid, String terminalType, String deviceAliasName,
            List<String> entity) {
            this.value = value;
            this.udid = udid;
            this.sudid = sudid;
            this.terminalType = terminalType;
            this.deviceAliasName = deviceAliasName;
            this.entity = entity;
        }

        public String getDeviceAliasName() {
            return this.deviceAliasName;
        }

        public List<String> getEntity() {
            return this.entity;
        }

        public String getSudid() {
            return this.sudid;
        }

        public String getTerminalType() {
            return this.terminalType;
        }

        public String getUdid() {
            return this.udid;
        }

        public String getValue() {
            return this.value;
        }
    }
}
