/*
 * Bridges Lua calls from a Cocos2d-x activity to native media players kept by id, and reports back
 * to Lua. The static entry points get or create a player through the single instance built by
 * init, act on it, then answer the caller's Lua function with "1". Player callbacks send JSON
 * events to the listener set by setAudioPlayerListener. While any player is playing, a 200 ms
 * handler loop also reports duration and position. init must run before any other call, because
 * mContext and audioPlayer start out null.
 */
package com.ds.cocos;

import android.os.Handler;
import android.util.Log;

import com.ds.utils.audio.Player;
import com.ds.utils.audio.ReleaseMode;
import com.ds.utils.audio.WrappedMediaPlayer;
import com.ds.utils.audio.WrappedSoundPool;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AudioPlayer {
    private static AudioPlayer audioPlayer;
    private static Cocos2dxActivity mContext;
    /**
     * Players by id. play creates entries on the UI thread, while the other calls and the update
     * loop read the map from other threads.
     */
    private final Map<String, Player> mediaPlayers = new ConcurrentHashMap<>();
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that ran init.
     */
    private final Handler handler = new Handler();
    private Runnable positionUpdates;
    /**
     * Set by handleSeekComplete and cleared by the update loop once it has sent
     * audio.onSeekComplete.
     */
    private boolean seekFinish = false;
    /**
     * Lua function handle that receives the JSON event messages; it stays 0 until
     * setAudioPlayerListener runs.
     */
    private static int playListener ;

    /**
     * Lua handle to answer when the current playback ends; -999 means no answer is pending.
     */
    private static int completeListener = -999;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
        audioPlayer = new AudioPlayer();

    }

    /**
     * Every answer goes through runOnGLThread, so the Lua function runs on the GL thread whichever
     * thread called here.
     */
    private static void toCocos(int listener, String data) {
        mContext.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, data));

    }


    public static void setAudioPlayerListener(int listener) {
        playListener = listener;
    }

    /**
     * Adds the event name under "method" and sends the whole map as one JSON object, so Lua
     * receives playerId, value and method keys together.
     */
    private static void sendAudioPlayerListener(String method, Map<String, Object> arguments) {
        arguments.put("method", method);
        Gson gson = new Gson();

        toCocos(playListener, gson.toJson(arguments));
    }

    /**
     * If an earlier play is still waiting for completion, its listener gets "1" first, so each
     * audioListener is answered at most once; then audioListener becomes the pending one. listener
     * itself gets "1" as soon as playback is issued, not when it ends.
     */
    public static void play(int listener, int audioListener, int playerId, String urlStr, boolean isLocal) {
        Log.d("播放上传的录音 url =", urlStr);
        if (completeListener != -999) {
            toCocos(completeListener, "1");
        }
        completeListener = audioListener;

        // Setup runs on the UI thread.
        mContext.runOnUiThread(() -> {
            // The order is configure, full volume, set source, then play, the same order as the
            // "play" case in handleMethodCall.
            final Player player = audioPlayer.getPlayer("" + playerId, "PlayerMode.MEDIA_PLAYER");
            player.configAttributes(false, false, mContext.getApplicationContext());
            player.setVolume(1.0);
            player.setUrl(
                    urlStr,
                    isLocal,
                    mContext.getApplicationContext());

            player.play(mContext.getApplicationContext());
            toCocos(listener, "1");
        });
    }

    /**
     * Resumes by calling play on the player for this id; an id not yet seen creates a fresh player
     * with no source set.
     */
    public static void resume(int listener, int playerId) {
        final Player player = audioPlayer.getPlayer("" + playerId, "PlayerMode.MEDIA_PLAYER");
        player.play(mContext.getApplicationContext());
        toCocos(listener, "1");
    }

    public static void pause(int listener, int playerId) {
        final Player player = audioPlayer.getPlayer("" + playerId, "PlayerMode.MEDIA_PLAYER");
        player.pause();
        toCocos(listener, "1");
    }

    /**
     * Clears the pending completion listener without answering it, so the audioListener of the
     * stopped play is never called.
     */
    public static void stop(int listener, int playerId) {
        final Player player = audioPlayer.getPlayer("" + playerId, "PlayerMode.MEDIA_PLAYER");
        player.stop();
        completeListener = -999;
        toCocos(listener, "1");
    }

    public static void release(int listener, int playerId) {
        final Player player = audioPlayer.getPlayer("" + playerId, "PlayerMode.MEDIA_PLAYER");
        player.release();
        toCocos(listener, "1");
    }

    /**
     * Dispatches a named command to the player for arguments["playerId"]. Most cases answer "1"
     * after the switch. getDuration, getCurrentPosition and setPlaybackRate answer with their
     * result and return early, and an unknown method sends nothing. A missing or differently typed
     * argument fails in its cast or unboxing.
     */
    private void handleMethodCall(int listener, String method, Map<String, Object> arguments) {
        final String playerId = (String) arguments.get("playerId");
        final Player player = getPlayer(playerId, "PlayerMode.MEDIA_PLAYER");
        switch (method) {
            case "play": {
                String urlStr = (String) arguments.get("url");
                boolean isLocal = (Boolean) arguments.get("isLocal");
                player.configAttributes(false, false, mContext.getApplicationContext());
                player.setVolume(1.0);
                player.setUrl(
                        urlStr,
                        isLocal,
                        mContext.getApplicationContext());
                player.play(mContext.getApplicationContext());
                break;
            }
            case "resume":
                player.play(mContext.getApplicationContext());
                break;
            case "pause":
                player.pause();
                break;
            case "stop":
                player.stop();
                break;
            case "release":
                player.release();
                break;
            case "seek":
                int position = (Integer) arguments.get("position");
                player.seek(position);
                break;
            case "setUrl": {
                String urlStr = (String) arguments.get("url");
                boolean isLocal = (Boolean) arguments.get("isLocal");
                player.setUrl(
                        urlStr,
                        isLocal,
                        mContext.getApplicationContext());
                break;
            }
            case "getDuration":
                toCocos(listener, "" + player.getDuration());
                return;
            case "getCurrentPosition":
                toCocos(listener, "" + player.getCurrentPosition());
                return;
            case "setVolume": {
                double volume = (Double) arguments.get("volume");
                player.setVolume(volume);
                break;
            }
            case "setReleaseMode": {
                String releaseModeName = (String) arguments.get("releaseMode");
                // "ReleaseMode." is 12 characters, so substring(12) turns an input like
                // "ReleaseMode.X" into "X" for valueOf; a shorter string throws.
                player.setReleaseMode(ReleaseMode.valueOf(releaseModeName.substring(12)));
                break;
            }

            case "earpieceOrSpeakersToggle": {
                String playingRoute = (String) arguments.get("playingRoute");
                player.setPlayingRoute(playingRoute, mContext.getApplicationContext());
                break;
            }
            case "setPlaybackRate": {
                double playbackRate = (Double) arguments.get("playbackRate");
                toCocos(listener, "" + player.setRate(playbackRate));
                return;
            }
            default:
                return;
        }
        toCocos(listener, "1");
    }

    /**
     * Creates a player on first use of an id and reuses it afterwards. Every caller passes
     * "PlayerMode.MEDIA_PLAYER", so the WrappedSoundPool branch is never taken. Synchronized: play
     * asks from the UI thread, the other calls from the calling thread.
     */
    private synchronized Player getPlayer(String playerId, String playerMode) {
        if (!mediaPlayers.containsKey(playerId)) {
            boolean isMediaPlayer = playerMode.equalsIgnoreCase("PlayerMode.MEDIA_PLAYER");
            Player player =
                    isMediaPlayer
                            ? new WrappedMediaPlayer(this, playerId)
                            : new WrappedSoundPool(this, playerId);
            mediaPlayers.put(playerId, player);
        }

        return mediaPlayers.get(playerId);
    }


    /**
     * When any player starts playing, the shared polling loop starts; if it is already running,
     * this does nothing.
     */
    public void handleIsPlaying(Player player) {
        startPositionUpdates();
    }

    public void handleDuration(Player player) {
        sendAudioPlayerListener("audio.onDuration", buildArguments(player.getPlayerId(), player.getDuration()));
    }

    /**
     * Sends audio.onComplete with value true, then answers the pending play listener, if there is
     * one.
     */
    public void handleCompletion(Player player) {

        sendAudioPlayerListener("audio.onComplete", buildArguments(player.getPlayerId(), true));

        if (completeListener != -999) {
            toCocos(completeListener, "1");
            // Signalled once: the next play has no pending listener to answer.
            completeListener = -999;
        }
    }

    /**
     * Only marks the seek; the event goes out on the next update tick, and only while some player
     * is playing.
     */
    public void handleSeekComplete(Player player) {

        seekFinish = true;
    }


    /**
     * A non-null positionUpdates means a loop is already scheduled, which keeps it to one loop at
     * a time.
     */
    private void startPositionUpdates() {
        if (positionUpdates != null) {
            return;
        }
        positionUpdates = new UpdateCallback(this.mediaPlayers, handler, this);
        handler.post(positionUpdates);
    }

    /**
     * Clearing the field lets the next handleIsPlaying start a new loop.
     * removeCallbacksAndMessages(null) drops every pending post on this handler.
     */
    private void stopPositionUpdates() {
        positionUpdates = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static Map<String, Object> buildArguments(String playerId, Object value) {
        Map<String, Object> args = new HashMap<>();
        args.put("playerId", playerId);
        args.put("value", value);
        return args;
    }

    /**
     * Polling task that holds weak references, so a scheduled post does not keep the map, handler
     * or AudioPlayer reachable.
     */
    private static final class UpdateCallback implements Runnable {
        private final WeakReference<Map<String, Player>> mediaPlayers;
        private final WeakReference<Handler> handler;
        private final WeakReference<AudioPlayer> audioPlayer;

        private UpdateCallback(final Map<String, Player> mediaPlayers, Handler handler, AudioPlayer audioPlayer) {
            this.mediaPlayers = new WeakReference<>(mediaPlayers);
            this.handler = new WeakReference<>(handler);
            this.audioPlayer = new WeakReference<>(audioPlayer);
        }

        @Override
        public void run() {
            Map<String, Player> mediaPlayers = this.mediaPlayers.get();
            Handler handler = this.handler.get();
            AudioPlayer audioPlayer = this.audioPlayer.get();
            // If any referent is gone the loop ends, and it stops updates only when the
            // AudioPlayer is still reachable.
            if (mediaPlayers == null || handler == null || audioPlayer == null) {
                if (audioPlayer != null) {
                    audioPlayer.stopPositionUpdates();
                }
                return;
            }
            boolean nonePlaying = true;
            for (Player player : mediaPlayers.values()) {
                if (!player.isActuallyPlaying()) {
                    continue;
                }
                try {
                    String playerId = player.getPlayerId();
                    int duration = player.getDuration();
                    int position = player.getCurrentPosition();

                    sendAudioPlayerListener("audio.onDuration", buildArguments(playerId, duration));

                    sendAudioPlayerListener("audio.onCurrentPosition", buildArguments(playerId, position));

                    // seekFinish is one flag for all players, so the first playing player in this
                    // tick reports it and clears it, whichever player was seeked.
                    if (audioPlayer.seekFinish) {
                        sendAudioPlayerListener("audio.onSeekComplete", buildArguments(player.getPlayerId(), true));
                        audioPlayer.seekFinish = false;
                    }
                } catch (UnsupportedOperationException ex) {
                }
                // A player whose getters throw UnsupportedOperationException still counts as
                // playing, which keeps the loop alive.
                nonePlaying = false;
            }

            // The loop reschedules itself every 200 ms while at least one player is playing;
            // otherwise it clears itself so handleIsPlaying can start it again.
            if (nonePlaying) {
                audioPlayer.stopPositionUpdates();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    }
}
