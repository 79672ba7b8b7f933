/*
 * Joins MP4 files into one by copying compressed samples through MediaMuxer, without decoding. A
 * first pass takes the track formats from the first existing file that has a video or audio track,
 * and those formats define the output tracks. A second pass walks every existing file in order. It
 * copies each video and audio sample into the matching output track and shifts its timestamp by
 * the summed length of the files before it.
 */
package com.velrorel.utils;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频拼接
 */
public class VideoUtils {

    /**
     * 把几段同格式的 MP4 依次拼接成一个文件（只复制音视频帧，不重新编码）
     *
     * @param outPath 拼接后的文件
     * @param paths   依次拼接的视频，不存在的文件跳过
     */
    public static void appendVideo(Context context, String outPath, String[] paths) throws IOException {
        MediaFormat videoFormat = null;
        MediaFormat audioFormat = null;
        for (String path : paths) {
            // Missing files are skipped here and again in the second pass, so both passes walk the
            // same list.
            if (path == null || !new File(path).exists()) {
                continue;
            }
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime == null) {
                        continue;
                    }
                    if (videoFormat == null && mime.startsWith("video/")) {
                        videoFormat = format;
                    } else if (audioFormat == null && mime.startsWith("audio/")) {
                        audioFormat = format;
                    }
                }
            } finally {
                extractor.release();
            }
            // Stops at the first file that yields any track. A track type that only later files
            // have is never added, and the second pass skips its samples because its track index
            // is -1.
            if (videoFormat != null || audioFormat != null) {
                break;
            }
        }
        // When there is nothing to mux, the output file is never created.
        if (videoFormat == null && audioFormat == null) {
            throw new IOException("no track to append");
        }

        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int videoTrack = videoFormat != null ? muxer.addTrack(videoFormat) : -1;
            int audioTrack = audioFormat != null ? muxer.addTrack(audioFormat) : -1;
            // Carries the source rotation into the output so the video plays in its recorded
            // orientation; setOrientationHint must be called before start.
            if (videoFormat != null && videoFormat.containsKey("rotation-degrees")) {
                muxer.setOrientationHint(videoFormat.getInteger("rotation-degrees"));
            }
            muxer.start();
            // One reused 4 MiB buffer holds each sample while it is copied.
            ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Running total, in µs, of the previous files' lengths; it is added to every timestamp
            // so each file plays after the one before.
            long offsetUs = 0;
            for (String path : paths) {
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                long lengthUs = 0;
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(path);
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                        // Each source track goes to the output track of its kind; other kinds, or
                        // a kind the output lacks, give -1 and are skipped.
                        int track = mime == null ? -1
                                : mime.startsWith("video/") ? videoTrack
                                : mime.startsWith("audio/") ? audioTrack : -1;
                        if (track < 0) {
                            continue;
                        }
                        // Tracks are selected one at a time, so all of a file's video samples are
                        // written before its audio samples, each track in its own time order.
                        extractor.selectTrack(i);
                        while (true) {
                            int size = extractor.readSampleData(buffer, 0);
                            if (size < 0) {
                                break;
                            }
                            long sampleTime = extractor.getSampleTime();
                            info.offset = 0;
                            info.size = size;
                            info.presentationTimeUs = offsetUs + sampleTime;
                            // Only the sync flag is carried over, as the key-frame flag the muxer
                            // takes.
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(track, buffer, info);
                            // A file's length is its latest sample time across tracks plus 1 µs;
                            // for example, last samples at 2,000,000 and 1,990,000 µs give
                            // 2,000,001.
                            lengthUs = Math.max(lengthUs, sampleTime + 1);
                            extractor.advance();
                        }
                        extractor.unselectTrack(i);
                    }
                } finally {
                    extractor.release();
                }
                // Advanced only after all of a file's tracks are written, so its video and audio
                // share one offset.
                offsetUs += lengthUs;
            }
            muxer.stop();
        } finally {
            // release runs even when stop or a write throws.
            muxer.release();
        }
    }
}
