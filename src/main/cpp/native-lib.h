/* native-lib: the strings the Java code keeps out of its own sources. */
#include <jni.h>

/*
 * Defines the native String method `name` of the class whose JNI-mangled name is `cls`
 * (package and class, dots as underscores), returning `value`.
 */
#define NATIVE_STRING(cls, name, value) NATIVE_STRING_(cls, name, value)
#define NATIVE_STRING_(cls, name, value) \
    JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject thiz) { \
        (void) thiz; \
        return (*env)->NewStringUTF(env, value); \
    }
