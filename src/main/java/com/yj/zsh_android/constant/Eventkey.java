/*
 * Integer codes: YEAR 2 and MONTH 1 for counts, SHOP 2 and AGENCY 1 for types.
 */
package com.yj.zsh_android.constant;

public class Eventkey {
//    次数
    public static final int YEAR = 2;
    public static final int MONTH = 1;
//类型
    public static final int SHOP = 2;
    public static final int AGENCY = 1;
}
