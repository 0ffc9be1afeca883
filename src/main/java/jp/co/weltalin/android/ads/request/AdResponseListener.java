/*
 * The callback pair through which RequestDispatcher delivers either a parsed reply or a failure.
 */
package jp.co.weltalin.android.ads.request;

/**
 * Receives the outcome of one dispatch, exactly once, on the dispatcher's worker thread.
 */
public interface AdResponseListener {

    void onSuccess(AdResponse response);

    void onError();
}
