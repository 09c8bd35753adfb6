package com.dtk.lib_base.entity;

/**
 * The server's answer: a code (0 for success), a message and the data.
 */
public class BaseResult<T> {
    /**
     * 0 means success. Read data only after checking it.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
