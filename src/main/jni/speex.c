/* JNI glue of com.bridetro.speex.Speex over Debian's speexdsp preprocessor: noise suppression and
 * voice activity detection. The Java class holds no handle, so the one live state is kept here. */
#include <jni.h>
#include <speex/speex_preprocess.h>

#define JNI(name) Java_com_bridetro_speex_Speex_##name

static SpeexPreprocessState *state;

JNIEXPORT void JNICALL JNI(init)(JNIEnv *env, jobject obj, jint frameSize, jint sampleRate) {
    int on = 1;
    state = speex_preprocess_state_init(frameSize, sampleRate);
    speex_preprocess_ctl(state, SPEEX_PREPROCESS_SET_VAD, &on);
}

/* Denoises the frame in place and tells whether it holds speech. */
JNIEXPORT jboolean JNICALL JNI(preprocess)(JNIEnv *env, jobject obj, jshortArray frame, jint volume) {
    jshort *samples = (*env)->GetShortArrayElements(env, frame, NULL);
    int speech = speex_preprocess_run(state, samples);
    (*env)->ReleaseShortArrayElements(env, frame, samples, 0);
    return speech != 0;
}

/* Updates the noise estimate only. */
JNIEXPORT void JNICALL JNI(update)(JNIEnv *env, jobject obj, jshortArray rawSamples) {
    jshort *samples = (*env)->GetShortArrayElements(env, rawSamples, NULL);
    speex_preprocess_estimate_update(state, samples);
    (*env)->ReleaseShortArrayElements(env, rawSamples, samples, JNI_ABORT);
}

JNIEXPORT void JNICALL JNI(destroy)(JNIEnv *env, jobject obj) {
    speex_preprocess_state_destroy(state);
    state = NULL;
}
