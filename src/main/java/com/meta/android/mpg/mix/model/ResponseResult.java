/*
 * Gson envelope of a server reply with a code, a message and typed data.
 */
package com.meta.android.mpg.mix.model;

import com.google.gson.annotations.SerializedName;

/**
 * 响应数据结构
 */
public class ResponseResult<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        // Only code 200 counts, and a reply without a code field leaves it at 0 and fails.
        return code == 200;
    }

    @Override
    public String toString() {
        return "ResponseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
