/* JNI glue of com.bridetro.soundtouch.jni.SoundTouchWrapJNI over Debian's libsoundtouch C API
 * (libSoundTouchDll, float samples inside; its _i16 calls convert shorts and clip on the way back).
 * Only the methods the app calls have a body. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <SoundTouchDLL.h>

#define JNI(name) Java_com_bridetro_soundtouch_jni_SoundTouchWrapJNI_##name
#define ST(ptr) ((HANDLE)(intptr_t)(ptr))

JNIEXPORT jlong JNICALL JNI(new_1SoundTouch)(JNIEnv *env, jclass cls) {
    return (jlong)(intptr_t)soundtouch_createInstance();
}

JNIEXPORT void JNICALL JNI(delete_1SoundTouch)(JNIEnv *env, jclass cls, jlong ptr) {
    soundtouch_destroyInstance(ST(ptr));
}

/* One handle stands for the SoundTouch and its FIFO bases. */
JNIEXPORT jlong JNICALL JNI(SoundTouch_1SWIGUpcast)(JNIEnv *env, jclass cls, jlong ptr) {
    return ptr;
}

JNIEXPORT jlong JNICALL JNI(FIFOProcessor_1SWIGUpcast)(JNIEnv *env, jclass cls, jlong ptr) {
    return ptr;
}

JNIEXPORT void JNICALL JNI(enableStereoMode)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jboolean stereo) {
    soundtouch_setChannels(ST(ptr), stereo ? 2 : 1);
}

JNIEXPORT void JNICALL JNI(setInSampleRate)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jint rate) {
    soundtouch_setSampleRate(ST(ptr), rate);
}

JNIEXPORT void JNICALL JNI(SoundTouch_1setPitchSemiTones_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jint pitch) {
    soundtouch_setPitchSemiTones(ST(ptr), pitch);
}

JNIEXPORT void JNICALL JNI(SoundTouch_1setRateChange)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jfloat rate) {
    soundtouch_setRateChange(ST(ptr), rate);
}

JNIEXPORT void JNICALL JNI(SoundTouch_1setTempoChange)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jfloat tempo) {
    soundtouch_setTempoChange(ST(ptr), tempo);
}

/* The Java side wraps the result as an opaque BOOL pointer and never reads it: the flag itself is returned. */
JNIEXPORT jlong JNICALL JNI(SoundTouch_1setSetting)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jint id, jint value) {
    return soundtouch_setSetting(ST(ptr), id, value);
}

JNIEXPORT void JNICALL JNI(SoundTouch_1flush)(JNIEnv *env, jclass cls, jlong ptr, jobject obj) {
    soundtouch_flush(ST(ptr));
}

JNIEXPORT void JNICALL JNI(putSample)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jshortArray buffer) {
    jshort *samples = (*env)->GetShortArrayElements(env, buffer, NULL);
    soundtouch_putSamples_i16(ST(ptr), samples, (*env)->GetArrayLength(env, buffer));
    (*env)->ReleaseShortArrayElements(env, buffer, samples, JNI_ABORT);
}

JNIEXPORT jint JNICALL JNI(receiveSample)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jshortArray buffer) {
    jshort *samples = (*env)->GetShortArrayElements(env, buffer, NULL);
    jint received = soundtouch_receiveSamples_i16(ST(ptr), samples, (*env)->GetArrayLength(env, buffer));
    (*env)->ReleaseShortArrayElements(env, buffer, samples, 0);
    return received;
}

static void put_le(unsigned char *p, unsigned int value, int bytes) {
    for (int i = 0; i < bytes; i++)
        p[i] = value >> (8 * i);
}

/* RIFF/WAVE, PCM 16-bit mono at sampleRate. */
JNIEXPORT void JNICALL JNI(writeWavFile)(JNIEnv *env, jclass cls, jlong ptr, jobject obj, jstring filePath, jshortArray buffer, jint sampleRate) {
    const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
    FILE *file = fopen(path, "wb");
    (*env)->ReleaseStringUTFChars(env, filePath, path);
    if (file == NULL)
        return;
    unsigned int size = 2 * (*env)->GetArrayLength(env, buffer);
    unsigned char header[44] = "RIFF....WAVEfmt ....................data";
    put_le(header + 4, 36 + size, 4);
    put_le(header + 16, 16, 4);
    put_le(header + 20, 1, 2);              /* PCM */
    put_le(header + 22, 1, 2);              /* mono */
    put_le(header + 24, sampleRate, 4);
    put_le(header + 28, 2 * sampleRate, 4); /* bytes per second */
    put_le(header + 32, 2, 2);              /* block align */
    put_le(header + 34, 16, 2);             /* bits per sample */
    put_le(header + 40, size, 4);
    fwrite(header, 1, sizeof header, file);
    jshort *samples = (*env)->GetShortArrayElements(env, buffer, NULL);
    for (unsigned int i = 0; i < size / 2; i++) {
        unsigned char le[2];
        put_le(le, (unsigned short)samples[i], 2);
        fwrite(le, 1, 2, file);
    }
    (*env)->ReleaseShortArrayElements(env, buffer, samples, JNI_ABORT);
    fclose(file);
}
