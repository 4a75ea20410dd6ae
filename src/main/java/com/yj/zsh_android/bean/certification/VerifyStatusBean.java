/*
 * Holds four int flags and exposes each one as a boolean. Any nonzero value counts as true, not
 * just 1, so -1 or 2 also read as true.
 */
package com.yj.zsh_android.bean.certification;

public class VerifyStatusBean {
    public int hasAuth;
    public int hasEducation;
    public int hasOrgan;
    public int hasTeachCert;

    public boolean isAuth(){
        return hasAuth != 0;
    }
    public boolean isTeachCert(){
        return hasTeachCert != 0;
    }
    public boolean isEducation(){
        return hasEducation != 0;
    }
    public boolean isOrgan(){
        return hasOrgan != 0;
    }
}
