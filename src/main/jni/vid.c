/* JNI renderer of com.bridetro.talkingspoony.video.log.GenerateVideoTask.generateVideo over Debian's
 * FFmpeg libraries: an MP4 (H.264 at 25 pictures a second, AAC mono) of the logged frames, each shown
 * 80 ms (40 ms in speaking fragments), with each fragment's sound under it, then the video splash. */
#include <jni.h>
#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>
#include <libavutil/audio_fifo.h>
#include <libavutil/avstring.h>
#include <libavutil/imgutils.h>
#include <libswresample/swresample.h>
#include <libswscale/swscale.h>

#define FPS 25
#define RATE 44100
#define SPLASH_TICKS (2 * FPS)

typedef struct {
    AVFormatContext *out;
    AVCodecContext *video, *audio;
    AVStream *video_stream, *audio_stream;
    AVFrame *picture, *samples;
    struct SwsContext *sws;
    AVAudioFifo *fifo;
    int64_t ticks, queued, audio_pts;
} Render;

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID id = (*env)->GetMethodID(env, cls, name, sig);
    (*env)->DeleteLocalRef(env, cls);
    return id;
}

#define CALL(type, obj, name, sig, ...) (*env)->Call##type##Method(env, obj, method(env, obj, name, sig), ##__VA_ARGS__)

/* Sends a frame (NULL flushes) to an encoder and writes the packets that come out. */
static void encode(Render *r, AVCodecContext *codec, AVStream *stream, AVFrame *frame) {
    AVPacket *packet = av_packet_alloc();
    avcodec_send_frame(codec, frame);
    while (avcodec_receive_packet(codec, packet) == 0) {
        if (codec == r->video)
            packet->duration = 1;
        av_packet_rescale_ts(packet, codec->time_base, stream->time_base);
        packet->stream_index = stream->index;
        av_interleaved_write_frame(r->out, packet);
    }
    av_packet_free(&packet);
}

static AVCodecContext *add_stream(Render *r, enum AVCodecID id, AVStream **stream) {
    const AVCodec *codec = avcodec_find_encoder(id);
    AVCodecContext *context = avcodec_alloc_context3(codec);
    *stream = avformat_new_stream(r->out, NULL);
    if (codec->type == AVMEDIA_TYPE_VIDEO) {
        context->pix_fmt = AV_PIX_FMT_YUV420P;
        context->time_base = (AVRational){1, FPS};
        context->framerate = (AVRational){FPS, 1};
    } else {
        context->sample_fmt = AV_SAMPLE_FMT_FLTP;
        context->sample_rate = RATE;
        context->time_base = (AVRational){1, RATE};
        av_channel_layout_default(&context->ch_layout, 1);
    }
    if (r->out->oformat->flags & AVFMT_GLOBALHEADER)
        context->flags |= AV_CODEC_FLAG_GLOBAL_HEADER;
    return context;
}

/* Opens the first stream of a type in a file with its decoder; -1 when that fails. */
static int open_input(const char *path, enum AVMediaType type, AVFormatContext **in, AVCodecContext **decoder) {
    const AVCodec *codec;
    int index = -1;
    if (path && avformat_open_input(in, path, NULL, NULL) == 0 && avformat_find_stream_info(*in, NULL) >= 0
            && (index = av_find_best_stream(*in, type, -1, -1, &codec, 0)) >= 0) {
        *decoder = avcodec_alloc_context3(codec);
        avcodec_parameters_to_context(*decoder, (*in)->streams[index]->codecpar);
        if (avcodec_open2(*decoder, codec, NULL) < 0)
            index = -1;
    }
    return index;
}

/* Decodes the next frame of the stream; 0 when there is one. */
static int next_frame(AVFormatContext *in, AVCodecContext *decoder, int index, AVFrame *frame) {
    AVPacket *packet = av_packet_alloc();
    int ret;
    while ((ret = avcodec_receive_frame(decoder, frame)) == AVERROR(EAGAIN)) {
        if (av_read_frame(in, packet) < 0)
            avcodec_send_packet(decoder, NULL);
        else if (packet->stream_index == index)
            avcodec_send_packet(decoder, packet);
        av_packet_unref(packet);
    }
    av_packet_free(&packet);
    return ret;
}

static void close_input(AVFormatContext **in, AVCodecContext **decoder) {
    avcodec_free_context(decoder);
    avformat_close_input(in);
}

/* Shows the image at path for some ticks; an image that can't be read leaves the last picture. */
static void add_picture(Render *r, const char *path, int ticks) {
    AVFormatContext *in = NULL;
    AVCodecContext *decoder = NULL;
    AVFrame *image = av_frame_alloc();
    int index = open_input(path, AVMEDIA_TYPE_VIDEO, &in, &decoder);
    if (index >= 0 && next_frame(in, decoder, index, image) == 0) {
        r->sws = sws_getCachedContext(r->sws, image->width, image->height, image->format,
                r->picture->width, r->picture->height, AV_PIX_FMT_YUV420P, SWS_BICUBIC, NULL, NULL, NULL);
        av_frame_make_writable(r->picture);
        sws_scale(r->sws, (const uint8_t *const *)image->data, image->linesize, 0, image->height,
                r->picture->data, r->picture->linesize);
    }
    av_frame_free(&image);
    close_input(&in, &decoder);
    for (int i = 0; i < ticks; i++) {
        r->picture->pts = r->ticks++;
        encode(r, r->video, r->video_stream, r->picture);
    }
}

/* Encodes the queued sound in whole encoder frames, and the rest too when flushing. */
static void encode_samples(Render *r, int flush) {
    int size;
    while ((size = FFMIN(av_audio_fifo_size(r->fifo), r->audio->frame_size)) == r->audio->frame_size || (flush && size > 0)) {
        av_frame_make_writable(r->samples);
        r->samples->nb_samples = av_audio_fifo_read(r->fifo, (void **)r->samples->data, size);
        r->samples->pts = r->audio_pts;
        r->audio_pts += size;
        encode(r, r->audio, r->audio_stream, r->samples);
    }
}

/* Lays the sound at path (or silence) under the pictures added since the last call, cut to their length. */
static void add_sound(Render *r, const char *path) {
    int64_t end = r->ticks * RATE / FPS;
    AVFormatContext *in = NULL;
    AVCodecContext *decoder = NULL;
    AVFrame *frame = av_frame_alloc(), *converted = av_frame_alloc();
    SwrContext *swr = swr_alloc();
    int index = open_input(path, AVMEDIA_TYPE_AUDIO, &in, &decoder);
    while (index >= 0 && r->queued < end && next_frame(in, decoder, index, frame) == 0) {
        /* A WAV names no channel layout; one that swr_init names for itself would fail the next frames as changed input. */
        if (frame->ch_layout.order == AV_CHANNEL_ORDER_UNSPEC)
            av_channel_layout_default(&frame->ch_layout, frame->ch_layout.nb_channels);
        av_channel_layout_copy(&converted->ch_layout, &r->audio->ch_layout);
        converted->sample_rate = RATE;
        converted->format = r->audio->sample_fmt;
        if (swr_convert_frame(swr, converted, frame) == 0) {
            int count = FFMIN(converted->nb_samples, end - r->queued);
            r->queued += av_audio_fifo_write(r->fifo, (void **)converted->data, count);
        }
        av_frame_unref(converted);
        encode_samples(r, 0);
    }
    swr_free(&swr);
    av_frame_free(&frame);
    av_frame_free(&converted);
    close_input(&in, &decoder);
    while (r->queued < end) {
        av_frame_make_writable(r->samples);
        av_samples_set_silence(r->samples->data, 0, r->audio->frame_size, 1, r->audio->sample_fmt);
        r->queued += av_audio_fifo_write(r->fifo, (void **)r->samples->data, FFMIN(r->audio->frame_size, end - r->queued));
        encode_samples(r, 0);
    }
}

static char *utf(JNIEnv *env, jobject string) {
    if (string == NULL)
        return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
    char *copy = av_strdup(chars);
    (*env)->ReleaseStringUTFChars(env, string, chars);
    (*env)->DeleteLocalRef(env, string);
    return copy;
}

/* The composed picture when the set has layers, else the frame file itself. */
static char *frame_path(JNIEnv *env, jobject set, jobject context, int index) {
    jobject layers = CALL(Object, set, "getAnimationLayers", "()Ljava/util/List;");
    int plain = layers == NULL || CALL(Boolean, layers, "isEmpty", "()Z");
    (*env)->DeleteLocalRef(env, layers);
    if (!plain)
        return utf(env, CALL(Object, set, "createComposition", "(Landroid/content/Context;I)Ljava/lang/String;", context, index));
    char *format = utf(env, CALL(Object, set, "getPathFormat", "()Ljava/lang/String;"));
    char *path = av_asprintf(format, index);
    av_free(format);
    return path;
}

JNIEXPORT jint JNICALL Java_com_bridetro_talkingspoony_video_log_GenerateVideoTask_generateVideo(JNIEnv *env, jobject task,
        jobjectArray fragments, jobject context, jint width, jint height, jstring splashPath, jstring outputPath) {
    Render render = {0}, *r = &render;
    char *path = utf(env, outputPath);
    av_log_set_level(AV_LOG_ERROR);
    avformat_alloc_output_context2(&r->out, NULL, "mp4", path);
    r->video = add_stream(r, AV_CODEC_ID_H264, &r->video_stream);
    r->video->width = width & ~1;
    r->video->height = height & ~1;
    r->audio = add_stream(r, AV_CODEC_ID_AAC, &r->audio_stream);
    int failed = avcodec_open2(r->video, NULL, NULL) < 0 || avcodec_open2(r->audio, NULL, NULL) < 0;
    if (!failed) {
        avcodec_parameters_from_context(r->video_stream->codecpar, r->video);
        avcodec_parameters_from_context(r->audio_stream->codecpar, r->audio);
        r->video_stream->time_base = r->video->time_base;
        r->audio_stream->time_base = r->audio->time_base;
        failed = avio_open(&r->out->pb, path, AVIO_FLAG_WRITE) < 0 || avformat_write_header(r->out, NULL) < 0;
    }
    av_free(path);
    if (failed) {
        avio_closep(&r->out->pb);
        avcodec_free_context(&r->video);
        avcodec_free_context(&r->audio);
        avformat_free_context(r->out);
        return -1;
    }

    r->picture = av_frame_alloc();
    r->picture->format = AV_PIX_FMT_YUV420P;
    r->picture->width = r->video->width;
    r->picture->height = r->video->height;
    av_frame_get_buffer(r->picture, 0);
    ptrdiff_t lines[4] = {r->picture->linesize[0], r->picture->linesize[1], r->picture->linesize[2]};
    av_image_fill_black(r->picture->data, lines, AV_PIX_FMT_YUV420P, AVCOL_RANGE_MPEG, r->picture->width, r->picture->height);
    r->samples = av_frame_alloc();
    r->samples->format = r->audio->sample_fmt;
    r->samples->nb_samples = r->audio->frame_size;
    av_channel_layout_copy(&r->samples->ch_layout, &r->audio->ch_layout);
    av_frame_get_buffer(r->samples, 0);
    r->fifo = av_audio_fifo_alloc(r->audio->sample_fmt, 1, r->audio->frame_size);

    int cancelled = 0;
    for (int f = 0; !cancelled && f < (*env)->GetArrayLength(env, fragments); f++) {
        jobject fragment = (*env)->GetObjectArrayElement(env, fragments, f);
        int ticks = CALL(Boolean, fragment, "isSpeaking", "()Z") ? 1 : 2;
        jobjectArray sets = CALL(Object, fragment, "getFramesSetsArray", "()[Lcom/bridetro/talkingspoony/video/log/FramesSet;");
        for (int s = 0; !cancelled && s < (*env)->GetArrayLength(env, sets); s++) {
            jobject set = (*env)->GetObjectArrayElement(env, sets, s);
            int finish = CALL(Int, set, "getFinishFrameIndex", "()I");
            for (int i = CALL(Int, set, "getStartFrameIndex", "()I"); i <= finish; i++) {
                if ((cancelled = CALL(Boolean, task, "isCancelled", "()Z")))
                    break;
                char *frame = frame_path(env, set, context, i);
                add_picture(r, frame, ticks);
                av_free(frame);
                CALL(Void, task, "incrementProgress", "()V");
            }
            (*env)->DeleteLocalRef(env, set);
        }
        char *sound = utf(env, CALL(Object, fragment, "getSoundPath", "()Ljava/lang/String;"));
        add_sound(r, sound);
        av_free(sound);
        (*env)->DeleteLocalRef(env, sets);
        (*env)->DeleteLocalRef(env, fragment);
    }
    if (!cancelled) {
        char *splash = utf(env, splashPath);
        add_picture(r, splash, SPLASH_TICKS);
        add_sound(r, NULL);
        av_free(splash);
    }

    encode_samples(r, 1);
    encode(r, r->video, r->video_stream, NULL);
    encode(r, r->audio, r->audio_stream, NULL);
    av_write_trailer(r->out);
    avio_closep(&r->out->pb);
    av_audio_fifo_free(r->fifo);
    av_frame_free(&r->picture);
    av_frame_free(&r->samples);
    sws_freeContext(r->sws);
    avcodec_free_context(&r->video);
    avcodec_free_context(&r->audio);
    avformat_free_context(r->out);
    return cancelled;
}
