/*
 * The contract AudioPlayer drives, with two implementations: WrappedMediaPlayer on MediaPlayer and
 * WrappedSoundPool on a shared SoundPool. Each call that needs a Context gets one passed in rather
 * than keeping it.
 */
package com.ds.utils.audio;

import android.content.Context;

/**
 * One audio player per player id, driven by {@link com.ds.cocos.AudioPlayer}.
 */
public abstract class Player {

    public abstract String getPlayerId();

    public abstract void configAttributes(boolean respectSilence, boolean stayAwake, Context context);

    public abstract void setVolume(double volume);

    public abstract void setUrl(String url, boolean isLocal, Context context);

    public abstract void play(Context context);

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void seek(int position);

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract void setReleaseMode(ReleaseMode releaseMode);

    public abstract void setPlayingRoute(String playingRoute, Context context);

    /**
     * Both implementations shown always return 1.
     */
    public abstract int setRate(double rate);

    /**
     * True when sound is wanted and the source is ready, not merely when play was called.
     */
    public abstract boolean isActuallyPlaying();
}
