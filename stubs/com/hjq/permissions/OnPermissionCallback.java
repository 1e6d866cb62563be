package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback: the granted and denied parts of a request. */
public interface OnPermissionCallback {

    void onPermissionResult(List<IPermission> grantedList, List<IPermission> deniedList);
}
