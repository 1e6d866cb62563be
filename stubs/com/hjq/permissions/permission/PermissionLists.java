package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

/** Stand-in for XXPermissions' PermissionLists: the permissions the app asks for, by manifest name. */
public final class PermissionLists {

    private PermissionLists() {}

    public static IPermission getAccessFineLocationPermission() {
        return () -> Manifest.permission.ACCESS_FINE_LOCATION;
    }

    public static IPermission getPostNotificationsPermission() {
        return () -> Manifest.permission.POST_NOTIFICATIONS;
    }
}
