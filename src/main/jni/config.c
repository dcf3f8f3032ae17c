/*
 * The native library "config": it hands the screens the database key (stringFromJNI) and the ad
 * unit id (AdsCodestringFromJNI). The shipped database is unencrypted, so its key is empty, and
 * the ad stand-in needs no unit id, so that is empty too.
 */
#include <jni.h>

#define JNI_NAME(cls, method) Java_com_mr_complete_1disease_1disorders_1dictionary_1free_##cls##_##method
#define EMPTY_STRING(cls, method) \
	JNIEXPORT jstring JNICALL JNI_NAME(cls, method)(JNIEnv *env, jclass clazz) \
	{ \
		return (*env)->NewStringUTF(env, ""); \
	}

EMPTY_STRING(A_1main, AdsCodestringFromJNI)
EMPTY_STRING(A_1search, stringFromJNI)
EMPTY_STRING(A_1search, AdsCodestringFromJNI)
EMPTY_STRING(A_1alpha, stringFromJNI)
EMPTY_STRING(A_1alpha, AdsCodestringFromJNI)
EMPTY_STRING(A_1Dict1, stringFromJNI)
EMPTY_STRING(A_1Dict1, AdsCodestringFromJNI)
EMPTY_STRING(A_1Dict2, stringFromJNI)
EMPTY_STRING(A_1Dict2, AdsCodestringFromJNI)
EMPTY_STRING(A_1bookmark, stringFromJNI)
EMPTY_STRING(A_1bookmark, AdsCodestringFromJNI)
EMPTY_STRING(A_1category, stringFromJNI)
EMPTY_STRING(A_1category, AdsCodestringFromJNI)
