/*
 * Callers get onResponse or onError once per request, and reqCode tells the requests apart.
 */
package jp.co.ixvomex.awapi;

/**
 * Result of a ranking server request, called on the main thread.
 */
public interface AWapiOnRequestResultListener {
	public void onResponse(int reqCode, Object realData);

	public void onError(int reqCode, int statusCode);
}
