/*
 * Holds one session slot's identity, token and permission data, with a bitmask test for
 * permissions; the constructor starts all five perm_ fields at -1.
 */
package com.cylara.acsdk.core;

public class Slot {
    public boolean admin;
    public String authArgs;
    public String authFeature;
    public String devType;
    public int id;
    public int permissions;
    public String token;
    public String traceId;
    public String userId;
    public String userPhoneId;
    public String version;
    public int perm_camera;
    public int perm_control;
    public int perm_microphone;
    public int perm_secureInput;
    public int perm_sensor;

    public Slot() {
        super();
        this.perm_control = -1;
        this.perm_camera = -1;
        this.perm_microphone = -1;
        this.perm_secureInput = -1;
        this.perm_sensor = -1;
    }

    public boolean hasDefaultPermission() {
        return this.hasPermission(1);
    }

    public final boolean hasPermission(int perm) {
        // Any overlap with the mask counts: with permissions 5 (binary 101), hasPermission(1) and
        // hasPermission(4) are true and hasPermission(2) is false.
        return (this.permissions & perm) != 0;
    }

    public static native void nativeClassInit();

    @Override
    public String toString() {
        // Leaves out authArgs and the perm_ fields, and null strings print as "null".
        return this.id + "," + this.userId + "," + this.userPhoneId + "," + this.version + "," + this.devType + "," + this.token + "," + this.authFeature + "," + this.admin + "," + this.permissions + "," + this.traceId;
    }
}
