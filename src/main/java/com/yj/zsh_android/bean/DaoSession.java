/*
 * Builds and owns the one greenDAO DAO for HistoryAddressBean. The constructor clones the shared
 * config, gives the clone an identity scope of the requested type, creates the DAO bound to this
 * session and registers it, so generic session calls reach it. clear() empties that identity
 * scope.
 */
package com.yj.zsh_android.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyAddressBeanDaoConfig;

    private final HistoryAddressBeanDao historyAddressBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning means this session's identity scope lives in its own config, not in the shared
        // map's entry; if the map holds no entry for HistoryAddressBeanDao, get returns null and
        // clone throws NullPointerException.
        historyAddressBeanDaoConfig = daoConfigMap.get(HistoryAddressBeanDao.class).clone();
        historyAddressBeanDaoConfig.initIdentityScope(type);

        historyAddressBeanDao = new HistoryAddressBeanDao(historyAddressBeanDaoConfig, this);

        registerDao(HistoryAddressBean.class, historyAddressBeanDao);
    }
    
    public void clear() {
        historyAddressBeanDaoConfig.clearIdentityScope();
    }

    public HistoryAddressBeanDao getHistoryAddressBeanDao() {
        return historyAddressBeanDao;
    }

}
