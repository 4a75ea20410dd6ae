/*
 * Adds nothing to ShareBean; ShareUtils attaches no media for this type.
 */
package com.yj.zsh_android.utils.umeng.share;

public class ShareURLBean extends ShareBean {
}
