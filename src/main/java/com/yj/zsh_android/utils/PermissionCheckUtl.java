/*
 * Requests storage and camera permissions through XXPermissions and reports whether all of them
 * were granted. The callbacks write the outcome into a one-element array, because an anonymous
 * class can change an array slot but cannot reassign a captured local. The method reads that slot
 * right after request returns, so it returns true only if a granting callback has already run by
 * then, and false otherwise. A permanent denial also shows a toast.
 */
package com.yj.zsh_android.utils;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtl {

    public static boolean checkPermission(Activity activity) {

        // The boxed Boolean starts as null, meaning no answer yet. At return, Boolean.TRUE.equals
        // treats null the same as false.
        Boolean[] isHavePermission = new Boolean[1];


        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);

        XXPermissions.with(activity)
                .permission(permissionList)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                            // isAll is true only when every requested permission was granted, so a
                            // partial grant is recorded as false.
                            if (isAll) {
                                isHavePermission[0] = true;
                            } else {
                                isHavePermission[0] = false;
                            }

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, the toast tells the user the permission was
                        // permanently refused and must be granted by hand.
                        if (quick) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        }

                        isHavePermission[0] = false;
                    }
                });

        // 回调尚未执行时结果仍为null
        return Boolean.TRUE.equals(isHavePermission[0]);
    }
}
