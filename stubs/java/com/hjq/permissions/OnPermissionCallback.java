/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which the Maven registry
 * does not serve: the outcome of XXPermissions.request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether the system will not ask again for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
