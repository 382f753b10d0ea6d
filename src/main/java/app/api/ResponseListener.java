/*
 * Receives RequestTask's outcome on the UI thread: the raw body, or a failure code and text.
 */
package app.api;

/**
 * RequestTask 的结果：成功时是返回的原文
 */
public interface ResponseListener {

    void onSuccess(String result);

    void onFailure(int code, String msg);
}
