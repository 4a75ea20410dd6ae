/*
 * Sets up app-wide services once per process in onCreate and exposes them through statics and
 * public fields. Both static getters return null until onCreate has run. The location client keeps
 * running after start, and its listener overwrites mapLocations on each successful fix.
 */
package com.yj.zsh_android;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.yj.zsh_android.bean.DaoMaster;
import com.yj.zsh_android.bean.DaoSession;
import com.yj.zsh_android.utils.umeng.InitUmeng;

/**
 * Starts the router, the address history database, Umeng and the location client; the last
 * location found is kept in mapLocations for the invite pages.
 */
public class ZshApplication extends Application {
    private static ZshApplication mInstance;
    private static DaoSession mDaoSession;

    public AMapLocation mapLocations;
    public AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
        ARouter.init(this);
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored address history does not survive an upgrade.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "zsh.db").getWritableDb()).newSession();
        InitUmeng.init(this);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(location -> {
            // An error code of 0 marks a successful fix. A failed fix leaves the previous location
            // in place, and mapLocations stays null until the first success.
            if (location != null && location.getErrorCode() == 0) {
                mapLocations = location;
            }
        });
        mLocationClient.startLocation();
    }

    public static ZshApplication getInstance() {
        return mInstance;
    }

    public static DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
