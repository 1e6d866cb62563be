package com.hjq.permissions.permission.base;

/** Stand-in for XXPermissions' IPermission: one Android permission, named by its manifest string. */
public interface IPermission {

    String getPermissionName();
}
