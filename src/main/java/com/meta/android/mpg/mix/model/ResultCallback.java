package com.meta.android.mpg.mix.model;

/**
 * 请求结果回调
 */
public interface ResultCallback<T> {
    /**
     * 成功时回调
     *
     * @param data 响应数据
     */
    void onSuccess(T data);

    /**
     * 请求失败时回调
     *
     * @param code     失败错误码
     * @param errorMsg 错误信息
     */
    void onError(int code, String errorMsg);
}
