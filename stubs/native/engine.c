/*
 * Stand-in for the cocos2d-x game engine (libcocos2dcpp), which is not rebuilt here.
 * It implements the native methods that jp.co.ixvomex.util.OSServiceHelpers declares: each one
 * writes its name and arguments through OSServiceHelpers.log, so a run can read the call back
 * from the log, and returns a plain value (false). It draws nothing.
 */
#include <jni.h>
#include <stdio.h>

/* Logs "name(number, flag, text)" with the arguments that the call has; a missing one is NULL. */
static void report(JNIEnv *env, jclass cls, const char *name, const char *number, const char *flag, jstring text) {
	char line[1024];
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	snprintf(line, sizeof line, "%s(%s%s%s%s%s)", name,
			number ? number : "", number && (flag || text) ? ", " : "",
			flag ? flag : "", flag && text ? ", " : "", chars ? chars : "");
	if (chars) {
		(*env)->ReleaseStringUTFChars(env, text, chars);
	}
	jmethodID log = (*env)->GetStaticMethodID(env, cls, "log", "(Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, cls, log, (*env)->NewStringUTF(env, line));
}

#define BOOL(value) ((value) ? "true" : "false")
#define JNI(name) Java_jp_co_ixvomex_util_OSServiceHelpers_##name

JNIEXPORT void JNICALL JNI(webViewLoadEndNative)(JNIEnv *env, jclass cls, jint handle, jboolean success) {
	char number[16];
	snprintf(number, sizeof number, "%d", (int)handle);
	report(env, cls, "webViewLoadEndNative", number, BOOL(success), NULL);
}

JNIEXPORT void JNICALL JNI(imagePickerCallback)(JNIEnv *env, jclass cls, jboolean success, jstring path) {
	report(env, cls, "imagePickerCallback", NULL, BOOL(success), path);
}

JNIEXPORT jboolean JNICALL JNI(isExistScene)(JNIEnv *env, jclass cls) {
	report(env, cls, "isExistScene", NULL, NULL, NULL);
	return JNI_FALSE;
}

JNIEXPORT void JNICALL JNI(setUrlPlayStart)(JNIEnv *env, jclass cls, jboolean open) {
	report(env, cls, "setUrlPlayStart", NULL, BOOL(open), NULL);
}

JNIEXPORT jboolean JNICALL JNI(shouldOverrideUrlLoadingNative)(JNIEnv *env, jclass cls, jint handle, jstring url) {
	char number[16];
	snprintf(number, sizeof number, "%d", (int)handle);
	report(env, cls, "shouldOverrideUrlLoadingNative", number, NULL, url);
	return JNI_FALSE;
}

JNIEXPORT void JNICALL JNI(showAlertCallback)(JNIEnv *env, jclass cls, jboolean ok) {
	report(env, cls, "showAlertCallback", NULL, BOOL(ok), NULL);
}

JNIEXPORT void JNICALL JNI(showReviewCallback)(JNIEnv *env, jclass cls, jboolean open) {
	report(env, cls, "showReviewCallback", NULL, BOOL(open), NULL);
}

JNIEXPORT void JNICALL JNI(stringCallback)(JNIEnv *env, jclass cls, jboolean success, jstring urlString) {
	report(env, cls, "stringCallback", NULL, BOOL(success), urlString);
}

JNIEXPORT void JNICALL JNI(openedURL)(JNIEnv *env, jclass cls, jstring url) {
	report(env, cls, "openedURL", NULL, NULL, url);
}
