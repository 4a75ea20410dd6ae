// Stand-in for XXPermissions (com.hjq.permissions): told which of the asked permissions are granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** isAll: every permission asked for is granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: a denied permission will not be asked for again, so it must be granted by hand. */
    void noPermission(List<String> denied, boolean quick);
}
