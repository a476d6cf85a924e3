/*
 * An abstract class rather than an interface, so a caller subclasses it and implements onGranted.
 */
package com.lc.huozhishop.permission;

/**
 * Told by PermissionsManager when every permission it was asked about is already granted (or
 * unknown to the system). The answers to a permission request go to the activity's
 * onRequestPermissionsResult instead.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();
}
