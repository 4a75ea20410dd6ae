/*
 * Callback the city adapter uses to report a picked City and its list position.
 */
package com.yj.zsh_android.ui.mapInvite.choose_city;

import com.yj.zsh_android.bean.City;

public interface OnPickListener {
    void onPick(int position, City data);
}
