package com.yj.zsh_android.bean.certification;

/**
 * 功能描述:提交的数据
 */
public class VerifyCommitBean {
}
