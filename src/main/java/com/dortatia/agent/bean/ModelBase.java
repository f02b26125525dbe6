package com.dortatia.agent.bean;

/**
 * Envelope of every server answer: code 100 is success, msg the server's message, data the payload.
 */
public class ModelBase<T> extends BaseBean {
    private Integer code;
    private String msg;
    private int count;
    private int total;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
