/*
 * One static SoundPool serves every instance. load registers the instance in the static loading
 * map under its soundId; the pool's listener then marks it loaded and starts it if play was
 * already asked for. streamId 0 means no live stream, and every stream call checks it; paused
 * makes start resume the same stream instead of playing a new one.
 */
package com.ds.utils.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.ds.cocos.AudioPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * A player on one shared SoundPool, for short local sounds. SoundPool tells neither duration nor
 * position nor the end of a sound, and cannot seek or change its route: those throw
 * UnsupportedOperationException.
 */
public class WrappedSoundPool extends Player {
    /**
     * Up to 100 streams across all instances; past that, SoundPool stops the lowest-priority
     * stream to make room.
     */
    private static final SoundPool soundPool = new SoundPool.Builder()
            .setMaxStreams(100)
            .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build())
            .build();
    private static final Map<Integer, WrappedSoundPool> loading = new HashMap<>();

    static {
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            // The entry is removed whatever the status. A failed load (status not 0) leaves
            // soundId set and loaded false, so play does nothing until setUrl or release.
            WrappedSoundPool player = loading.remove(soundId);
            if (player != null && status == 0) {
                player.loaded = true;
                if (player.playing) {
                    player.start();
                }
            }
        });
    }

    private final AudioPlayer ref;
    private final String playerId;
    private String url;
    private float volume = 1.0f;
    private float rate = 1.0f;
    private ReleaseMode releaseMode = ReleaseMode.RELEASE;
    private int soundId;
    private int streamId;
    private boolean loaded;
    private boolean playing;
    private boolean paused;

    public WrappedSoundPool(AudioPlayer ref, String playerId) {
        this.ref = ref;
        this.playerId = playerId;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    /**
     * The shared pool's attributes are fixed when it is built.
     */
    @Override
    public void configAttributes(boolean respectSilence, boolean stayAwake, Context context) {
    }

    @Override
    public void setVolume(double volume) {
        this.volume = (float) volume;
        if (streamId != 0) {
            soundPool.setVolume(streamId, this.volume, this.volume);
        }
    }

    @Override
    public void setUrl(String url, boolean isLocal, Context context) {
        // release clears playing, so a new url is only loaded and never started: play must follow
        // setUrl.
        release();
        this.url = url;
        // SoundPool.load(String, int) reads a file path, so url must name a local file.
        load();
    }

    @Override
    public void play(Context context) {
        playing = true;
        // After release soundId is 0, so play reloads the stored url and the listener starts it.
        // While a load is pending, neither branch runs.
        if (soundId == 0) {
            load();
        } else if (loaded) {
            start();
        }
    }

    @Override
    public void pause() {
        // Only the first pause of a live stream reaches the pool. playing is cleared in any case,
        // which also keeps a pending load from starting.
        if (streamId != 0 && !paused) {
            soundPool.pause(streamId);
            paused = true;
        }
        playing = false;
    }

    @Override
    public void stop() {
        if (releaseMode == ReleaseMode.RELEASE) {
            release();
        } else if (streamId != 0) {
            soundPool.stop(streamId);
            // The sound stays loaded; with streamId 0 and paused cleared, the next start plays
            // from the beginning.
            streamId = 0;
        }
        paused = false;
        playing = false;
    }

    @Override
    public void release() {
        if (streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
        }
        paused = false;
        playing = false;
        if (soundId != 0) {
            // Dropping the map entry keeps a load that completes after the unload from marking
            // this instance loaded.
            loading.remove(soundId);
            soundPool.unload(soundId);
            soundId = 0;
            loaded = false;
        }
    }

    @Override
    public void seek(int position) {
        throw new UnsupportedOperationException("SoundPool cannot seek");
    }

    @Override
    public int getDuration() {
        throw new UnsupportedOperationException("SoundPool does not tell the duration");
    }

    @Override
    public int getCurrentPosition() {
        throw new UnsupportedOperationException("SoundPool does not tell the position");
    }

    @Override
    public void setReleaseMode(ReleaseMode releaseMode) {
        this.releaseMode = releaseMode;
        if (streamId != 0) {
            // -1 loops forever and 0 plays once; the running stream changes too.
            soundPool.setLoop(streamId, releaseMode == ReleaseMode.LOOP ? -1 : 0);
        }
    }

    @Override
    public void setPlayingRoute(String playingRoute, Context context) {
        throw new UnsupportedOperationException("SoundPool cannot change its route");
    }

    @Override
    public int setRate(double rate) {
        this.rate = (float) rate;
        if (streamId != 0) {
            soundPool.setRate(streamId, this.rate);
        }
        return 1;
    }

    @Override
    public boolean isActuallyPlaying() {
        return playing && streamId != 0;
    }

    private void load() {
        soundId = soundPool.load(url, 1);
        loading.put(soundId, this);
    }

    private void start() {
        // After a pause the same stream resumes where it stopped. Otherwise a new stream starts
        // with the stored volume, loop count and rate, and SoundPool limits the rate to 0.5 to
        // 2.0.
        if (paused) {
            soundPool.resume(streamId);
            paused = false;
        } else {
            streamId = soundPool.play(soundId, volume, volume, 0, releaseMode == ReleaseMode.LOOP ? -1 : 0, rate);
        }
        ref.handleIsPlaying(this);
    }
}
