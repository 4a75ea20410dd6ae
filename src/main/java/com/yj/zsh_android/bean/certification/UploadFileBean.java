/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.yj.zsh_android.bean.certification;

public class UploadFileBean {
}
