/*
 * Two flags steer everything: prepared, which only onPrepared sets, and playing, the wish for
 * sound. Calls that need a ready MediaPlayer check prepared; otherwise they leave the work to
 * onPrepared, which applies a pending seek and starts playback if it is still wanted. open creates
 * the MediaPlayer and release drops it, so play after release rebuilds it from the stored url,
 * volume, looping and attributes.
 */
package com.ds.utils.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

import com.ds.cocos.AudioPlayer;

import java.io.IOException;

/**
 * A player on Android's MediaPlayer for a local path or a URL. A source is prepared asynchronously;
 * play starts it once it is prepared. Reports to AudioPlayer when playback starts, once prepared
 * (duration), at the end and after a seek.
 */
public class WrappedMediaPlayer extends Player implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {
    private final AudioPlayer ref;
    private final String playerId;
    private MediaPlayer player;
    private String url;
    private float volume = 1.0f;
    private float rate = 1.0f;
    private boolean respectSilence;
    private boolean stayAwake;
    private ReleaseMode releaseMode = ReleaseMode.RELEASE;
    private boolean prepared;
    /**
     * Playback is wanted: set by play, cleared by pause, stop and release.
     */
    private boolean playing;
    /**
     * -1 means no pending seek; any other value is a position asked for before preparation, which
     * onPrepared applies.
     */
    private int shouldSeekTo = -1;

    public WrappedMediaPlayer(AudioPlayer ref, String playerId) {
        this.ref = ref;
        this.playerId = playerId;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    /**
     * Taken by the next MediaPlayer this player creates.
     */
    @Override
    public void configAttributes(boolean respectSilence, boolean stayAwake, Context context) {
        this.respectSilence = respectSilence;
        this.stayAwake = stayAwake;
    }

    @Override
    public void setVolume(double volume) {
        this.volume = (float) volume;
        if (player != null) {
            player.setVolume(this.volume, this.volume);
        }
    }

    @Override
    public void setUrl(String url, boolean isLocal, Context context) {
        this.url = url;
        if (player != null) {
            // reset returns the MediaPlayer to idle, because setDataSource throws
            // IllegalStateException in any other state. playing survives, so if play was
            // requested, the new url starts once it is prepared.
            player.reset();
            prepared = false;
        }
        open(context);
    }

    @Override
    public void play(Context context) {
        playing = true;
        if (player == null) {
            // Released: opens the last source again.
            open(context);
        } else if (prepared) {
            // While the player is still preparing, neither branch runs; onPrepared sees playing
            // and starts it.
            start();
        }
    }

    @Override
    public void pause() {
        // Only a started player is paused. Before preparation, clearing playing is enough to keep
        // onPrepared from starting it.
        if (playing && prepared) {
            player.pause();
        }
        playing = false;
    }

    @Override
    public void stop() {
        // Cleared first, so a prepare still pending when stop is called ends without starting
        // playback.
        playing = false;
        if (releaseMode == ReleaseMode.RELEASE) {
            release();
        } else if (prepared) {
            // Back to the start, ready to play again.
            player.stop();
            // After MediaPlayer.stop the player must be prepared again before start or seekTo.
            // prepared stays false until onPrepared runs, which also reports the duration again.
            prepared = false;
            player.prepareAsync();
        }
    }

    @Override
    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        prepared = false;
        playing = false;
    }

    @Override
    public void seek(int position) {
        // Before preparation only the latest position survives: seek(3000) then seek(8000) leaves
        // 8000 for onPrepared.
        if (prepared) {
            player.seekTo(position);
        } else {
            shouldSeekTo = position;
        }
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void setReleaseMode(ReleaseMode releaseMode) {
        this.releaseMode = releaseMode;
        if (player != null) {
            // Only LOOP loops; MediaPlayer does not call onCompletion while looping, so the
            // RELEASE check there never runs in that mode.
            player.setLooping(releaseMode == ReleaseMode.LOOP);
        }
    }

    @Override
    public void setPlayingRoute(String playingRoute, Context context) {
        // Any route ending in EARPIECE, in any case, gives communication mode with the speaker
        // off; anything else gives normal mode with the speaker on. These AudioManager settings
        // apply to the whole device.
        boolean earpiece = playingRoute.toUpperCase().endsWith("EARPIECE");
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(earpiece ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(!earpiece);
    }

    @Override
    public int setRate(double rate) {
        // The speed is kept for start; only a player already playing gets it at once. Always
        // returns 1.
        this.rate = (float) rate;
        if (playing && prepared) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(this.rate));
        }
        return 1;
    }

    @Override
    public boolean isActuallyPlaying() {
        return playing && prepared;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Set first because start and every later call check it. The pending seek then runs before
        // start, so after seek(3000) during preparation, playback begins at 3000, not 0.
        prepared = true;
        ref.handleDuration(this);
        if (shouldSeekTo >= 0) {
            player.seekTo(shouldSeekTo);
            shouldSeekTo = -1;
        }
        if (playing) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Not released, the player stays at its end: play starts it again from the start.
        playing = false;
        // In RELEASE mode the player is freed before AudioPlayer hears of the end, so the next
        // play reopens the url.
        if (releaseMode == ReleaseMode.RELEASE) {
            release();
        }
        ref.handleCompletion(this);
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        ref.handleSeekComplete(this);
    }

    private void open(Context context) {
        // A player kept after reset is reused with its listeners; attributes and wake mode set
        // since then reach only a player created here.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnSeekCompleteListener(this);
            // With respectSilence the sound plays as a ringtone, which follows the ringer's silent
            // setting; otherwise it plays as media.
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(respectSilence ? AudioAttributes.USAGE_NOTIFICATION_RINGTONE : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            if (stayAwake) {
                // The partial wake lock keeps the CPU running during playback with the screen off;
                // MediaPlayer needs the WAKE_LOCK permission for it.
                player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            }
            player.setVolume(volume, volume);
            player.setLooping(releaseMode == ReleaseMode.LOOP);
        }
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            // A source that can't be opened leaves the player idle: nothing plays.
            Log.e("WrappedMediaPlayer", "cannot open " + url, e);
        }
    }

    private void start() {
        if (rate != 1.0f) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
        }
        player.start();
        ref.handleIsPlaying(this);
    }
}
