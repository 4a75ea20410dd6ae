/*
 * Declares an empty class with no fields or methods, usable only as a type or as an instance with
 * no state.
 */
package com.yj.zsh_android.bean;

public class ProtocolBean {
}
