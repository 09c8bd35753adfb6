package com.dtk.lib_base.entity;

/**
 * 登录事件: posted on EventBus when the user has signed in.
 */
public class LoginPoster {
}
