/*
 * Plain getter and setter bean; code is a boxed Integer, so a reply that omits it gives null from
 * getCode().
 */
package com.sdk.cloudnetsdk.rpyBean;

/**
 * Result part of every cloud reply: code 200 is success, any other code is an error.
 */
public class BasicRpy {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
