// native-lib: hands the app its service base URLs. Each comes from a setting (an environment
// variable) that a run points at a server on this machine; unset gives "".
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return env->NewStringUTF(value != NULL ? value : "");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_swahilidictionary_MainApplicationClass_BaseUrlADS(JNIEnv *env, jobject) {
    return setting(env, "SWAHILI_ADS_BASE_URL");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_swahilidictionary_MainApplicationClass_BaseUrlGOOGLE(JNIEnv *env, jobject) {
    return setting(env, "SWAHILI_GOOGLE_BASE_URL");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_swahilidictionary_MainApplicationClass_BaseUrlGOOGLEPath(JNIEnv *env, jobject) {
    return setting(env, "SWAHILI_GOOGLE_PATH");
}
