/*
 * Records microphone audio to AMR files under external storage and plays local files or network
 * addresses, through one shared instance that holds at most one MediaRecorder and one MediaPlayer.
 * startRecording ends any recording in progress before opening a new file, stopRecording finishes
 * it and returns the path, and playAudio likewise stops the previous player first; release tears
 * both down.
 */
package com.it.car.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

/**
 * 录音与播放语音
 */
public class RecordUtils {

    private static RecordUtils instance;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String recordPath;

    public static synchronized RecordUtils getInstance() {
        if (instance == null) {
            instance = new RecordUtils();
        }
        return instance;
    }

    /** 开始录音，存为 amr 文件 */
    public void startRecording() {
        // Finishes any earlier recording; the path it returns is discarded.
        stopRecording();
        File dir = new File(Environment.getExternalStorageDirectory() + "/it/car/voice/");
        dir.mkdirs();
        // Naming by current milliseconds gives each recording its own file.
        recordPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting here makes a later stopRecording return null instead of a path to an
            // unusable file.
            recorder.release();
            recorder = null;
            recordPath = null;
        }
    }

    /** 结束录音，返回录音文件路径，没有录音时为 null */
    public String stopRecording() {
        if (recorder == null) {
            return null;
        }
        try {
            // MediaRecorder.stop throws when nothing valid was captured, e.g. when stopped right
            // after starting; the partial file is then deleted and null returned.
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            new File(recordPath).delete();
            recordPath = null;
        }
        recorder.release();
        recorder = null;
        return recordPath;
    }

    public void playAudio(String path) {
        playAudio(path, null);
    }

    /** 播放本地文件或网络地址的语音，先停止正在播放的 */
    public void playAudio(String path, MediaPlayer.OnCompletionListener listener) {
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            // prepare is synchronous, so for a network address it blocks the calling thread until
            // playback can start.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed source leaves no player behind.
            stopPlaying();
        }
    }

    public void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }

    public void release() {
        stopRecording();
        stopPlaying();
    }
}
