package com.meta.android.mpg.mix.model;

public class ResultDispatcher {
    /**
     * 通知结果回调
     *
     * @param callback 结果回调
     * @param code     错误码
     * @param message  错误信息
     */
    protected void notifyError(ResultCallback callback, int code, String message) {
        // A null callback means the caller does not want the result.
        if (callback != null) callback.onError(code, message);
    }

    /**
     * 通知结果成功/失败
     *
     * @param callback 结果回调
     * @param <T>      结果数据类型
     */
    protected <T> void notifyResult(ResultCallback<T> callback, ResponseResult<T> result) {
        if (callback == null) return;
        // result must be non-null whenever callback is non-null, or this throws.
        if (result.isSuccess()) {
            callback.onSuccess(result.data);
        } else {
            // A non-200 response goes to onError with the server's code and message, even when
            // data is present.
            callback.onError(result.code, result.message);
        }
    }
}
