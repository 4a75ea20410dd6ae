/*
 * Empty concrete subclass that inherits the getOrigin request from ASContract.Model unchanged.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose;

public class ASModel extends ASContract.Model {
}
