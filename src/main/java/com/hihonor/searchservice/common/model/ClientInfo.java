/*
 * Describes a calling client by device id, process id, package, client id, user id and a
 * permission flag, all changeable through setters. equals and hashCode use the same five fields
 * and leave out the permission flag. As a result, two records that differ only in permission
 * compare equal and hash alike. toString joins the five fields with underscores.
 */
package com.hihonor.searchservice.common.model;

import java.util.Objects;

/**
 * ClientInfo
 *
 */
public class ClientInfo {
    /**
     * local device
     */
    public static final String LOCAL_DEVICE = "localDevice";

    /**
     * device, default null
     */
    private String deviceId;

    /**
     * pid
     */
    private int pid;

    /**
     * pkg
     */
    private String callingPkg;

    /**
     * id
     */
    private String clientId;

    /**
     * user id
     */
    private int userId;

    /**
     * permission
     */
    private boolean permission;

    public ClientInfo() {
    }

    public ClientInfo(String deviceId, int pid, String callingPkg, String clientId, int userId, boolean permission) {
        this.deviceId = deviceId;
        this.pid = pid;
        this.callingPkg = callingPkg;
        this.clientId = clientId;
        this.userId = userId;
        this.permission = permission;
    }

    /**
     * Leaves deviceId null and permission false.
     */
    public ClientInfo(int pid, String callingPkg, String clientId, int userId) {
        this.pid = pid;
        this.callingPkg = callingPkg;
        this.clientId = clientId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        // True only when pid, deviceId, callingPkg, clientId and userId all match; Objects.equals
        // counts two null strings as equal, and the boxed userId compares the same as ==.
        boolean deviceEqual = !(pid != clientInfo.pid || !Objects.equals(deviceId, clientInfo.deviceId)
            || !Objects.equals(callingPkg, clientInfo.callingPkg)
            || !Objects.equals(clientId, clientInfo.clientId)
            || !Objects.equals(userId, clientInfo.userId));

        return deviceEqual;
    }

    public String getCallingPkg() {
        return this.callingPkg;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getPid() {
        return this.pid;
    }

    public int getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hash codes;
        // changing one of them through a setter while the object sits in a hash-based collection
        // changes its hash.
        return Objects.hash(deviceId, pid, callingPkg, clientId, userId);
    }

    public boolean isPermission() {
        return this.permission;
    }

    public void setCallingPkg(String callingPkg) {
        this.callingPkg = callingPkg;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // With deviceId null, pid 12, package "a.b", client "c1" and user 0 the result is
        // ClientInfo[null_12_a.b_c1_0].
        return new StringBuilder("ClientInfo[").append(deviceId)
            .append("_")
            .append(pid)
            .append("_")
            .append(callingPkg)
            .append("_")
            .append(clientId)
            .append("_")
            .append(userId)
            .append("]")
            .toString();
    }
}
