/*
 * Robolectric tests of RongImH5's media messages against an OssServer started for the class. The
 * oss.endpoint property points at that server, so OSS clients built while it is set reach it. Each
 * test signs in, sends, and uses until to collect what Lua receives into got, which the assertions
 * read by index in arrival order. Tests that need another server set the property, rebuild the
 * client with AliOss.init, then restore the property.
 */
package com.ds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ds.cocos.AliOss;
import com.ds.cocos.RongIm;
import com.ds.cocos.RongImH5;
import com.ds.utils.aliOss.Config;
import com.ds.voiceyami.R;
import com.google.gson.JsonObject;

import org.cocos2dx.bridge.LuaNativeBridge;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import oss.server.OssServer;

/** RongImH5's media messages upload to OSS (the replacement, here in-process), then name the objects. */
public class AliOssTest extends AppTest {
    private static OssServer oss;
    /**
     * JUnit makes a new instance for each test method, so got starts empty in each.
     */
    private final List<String> got = new ArrayList<>();

    @BeforeClass
    public static void startOss() throws Exception {
        oss = new OssServer(0, Config.BUCKET_NAME);
        System.setProperty("oss.endpoint", oss.endpoint());
    }

    @AfterClass
    public static void stopOss() throws Exception {
        System.clearProperty("oss.endpoint");
        oss.stop();
    }

    @Before
    public void signIn() throws Exception {
        activity.initshowSDK();
        RongIm.imConnect(1, "alice");
        // Its result is dropped, so messages from sign-in never reach got.
        lua();
    }

    /** Lets the SDK's threads and the main looper run until done (at most 10 s), keeping what Lua got. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of lua(50) give the 10 s bound. If done never holds, the loop just ends and
        // the assertions fail instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            got.addAll(lua(50));
        }
        got.addAll(lua());
    }

    private static String file(String text) throws Exception {
        File f = File.createTempFile("media", ".bin");
        Files.writeString(f.toPath(), text);
        return f.getPath();
    }

    private JsonObject body(int i) {
        // Message i's payload: the data.content.content1 object of its JSON.
        return RongImH5Test.parse(got.get(i)).getAsJsonObject("data").getAsJsonObject("content").getAsJsonObject("content1");
    }

    @Test
    public void mediaIsUploadedThenNamedInATextMessage() throws Exception {
        String img = file("png"), voice = file("amr"), cover = file("jpg"), clip = file("mp4");
        RongImH5.sendImgMsg("imgMsg", "im/a.png", img, "h5bob", "private");
        // Each send waits for its own message, so got's indices follow the send order.
        until(() -> got.size() == 1);
        RongImH5.sendVoiceMsg("voiceMsg", "im/a.amr", voice, 5, "h5bob", "private");
        until(() -> got.size() == 2);
        RongImH5.sendVideoMsg("videoMsg", "im/v.jpg", cover, "im/v.mp4", clip, "h5bob", "private");
        until(() -> got.size() == 3);
        // The stored objects hold exactly the bytes written to the temp files, under the keys
        // passed as the second argument.
        assertArrayEquals("png".getBytes(), oss.object(Config.BUCKET_NAME, "im/a.png"));
        assertArrayEquals("mp4".getBytes(), oss.object(Config.BUCKET_NAME, "im/v.mp4"));
        assertEquals(19099, RongImH5Test.parse(got.get(0)).get("tid").getAsInt());
        assertEquals("im/a.png " + img + " Success", body(0).get("objectName").getAsString() + " " + body(0).get("localUrl").getAsString() + " " + body(0).get("status").getAsString());
        // The 5 given to sendVoiceMsg comes back as voiceDuration 5.0.
        assertEquals(5.0, body(1).get("voiceDuration").getAsDouble(), 0);
        assertEquals("im/v.jpg im/v.mp4 " + clip, body(2).get("imgurl").getAsString() + " " + body(2).get("mediaurl").getAsString() + " " + body(2).get("medialocalurl").getAsString());
    }

    @Test
    public void serviceErrorToastsAndAsksLuaForAToken() throws Exception {
        // Made without a bucket, so every upload to it fails with NoSuchBucket.
        OssServer noBucket = new OssServer(0);
        System.setProperty("oss.endpoint", noBucket.endpoint());
        AliOss.getInstance().init(RuntimeEnvironment.getApplication());
        // Restored right after init, since only the rebuilt client needs the bad server.
        System.setProperty("oss.endpoint", oss.endpoint());
        LuaNativeBridge.registerNativeListener(5);
        RongImH5.sendImgMsg("imgMsg", "im/b.png", file("png"), "h5bob", "private");
        until(() -> !got.isEmpty());
        noBucket.stop();
        // Exactly one message, the token request: the failed upload sends no chat message.
        assertEquals(1, got.size());
        JsonObject toLua = RongImH5Test.parse(got.get(0));
        assertEquals("getSecurityToken", toLua.get("name").getAsString());
        // "NoSuchBucket" (12) plus "---" (3) plus "<?xml" (5) make the 20 characters compared: the
        // error code, a separator, then the start of the raw XML body.
        assertEquals("NoSuchBucket---<?xml", toLua.get("msg").getAsString().substring(0, 20));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.upload_failtips), ShadowToast.getTextOfLatestToast());
    }

    /** Passes each connection on to the OSS replacement; the request that names heldKey waits for release. */
    private static int gate(String heldKey, CountDownLatch release) throws Exception {
        ServerSocket gate = new ServerSocket(0);
        int port = URI.create(oss.endpoint()).getPort();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = gate.accept();
                    // One thread per connection, so a held request does not block the others.
                    new Thread(() -> pass(client, port, heldKey, release)).start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        // Daemon, so the endless accept loop never keeps the JVM alive.
        accept.setDaemon(true);
        accept.start();
        return gate.getLocalPort();
    }

    private static void pass(Socket client, int port, String heldKey, CountDownLatch release) {
        try {
            byte[] first = new byte[8192];
            // Only the first read, up to 8192 bytes, is searched for heldKey. read returns -1 on a
            // closed stream, which max turns into 0.
            int n = Math.max(client.getInputStream().read(first), 0);
            if (new String(first, 0, n).contains(heldKey)) release.await();
            Socket server = new Socket("127.0.0.1", port);
            // The bytes already read go first; then each direction is copied on its own thread
            // until its side ends.
            server.getOutputStream().write(first, 0, n);
            new Thread(() -> copy(server, client)).start();
            copy(client, server);
        } catch (Exception ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            // shutdownOutput passes the end of stream on, so the other side's read ends too.
            to.shutdownOutput();
        } catch (Exception ignored) {
        }
    }

    @Test
    public void twoUploadsCloseTogetherBothSend() throws Exception {
        // the second upload is still on its way when the first one's message goes out
        CountDownLatch release = new CountDownLatch(1);
        // Uploads go through the gate, which holds the one for im/f.png until release counts down.
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + gate("im/f.png", release));
        AliOss.getInstance().init(RuntimeEnvironment.getApplication());
        System.setProperty("oss.endpoint", oss.endpoint());
        RongImH5.sendImgMsg("imgMsg", "im/e.png", file("png"), "h5bob", "private");
        RongImH5.sendImgMsg("imgMsg", "im/f.png", file("jpg"), "h5bob", "private");
        // With f held, e's message must still arrive on its own.
        until(() -> got.size() == 1);
        release.countDown();
        until(() -> got.size() == 2);
        assertEquals("im/e.png im/f.png", body(0).get("objectName").getAsString() + " " + body(1).get("objectName").getAsString());
    }

    @Test
    public void clientErrorsToastAndAskLuaForATokenAndNoClientSendsNothing() throws Exception {
        LuaNativeBridge.registerNativeListener(5);
        String failtips = RuntimeEnvironment.getApplication().getString(R.string.upload_failtips);
        // a missing file fails on the client side
        RongImH5.sendImgMsg("imgMsg", "im/c.png", "/nonexistent/c.png", "h5bob", "private");
        until(() -> !got.isEmpty());
        assertEquals("getSecurityToken", RongImH5Test.parse(got.get(0)).get("name").getAsString());
        assertEquals(failtips, ShadowToast.getTextOfLatestToast());
        // the video's second file missing: the cover is stored, Lua is asked again, the connection toast shows
        RongImH5.sendVideoMsg("videoMsg", "im/w.jpg", file("jpg"), "im/w.mp4", "/nonexistent/w.mp4", "h5bob", "private");
        // The wait ends on the toast rather than on a message count.
        until(() -> "聊天服务器链接失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("getSecurityToken", RongImH5Test.parse(got.get(1)).get("name").getAsString());
        // The cover's upload succeeds even though the clip's fails.
        assertArrayEquals("jpg".getBytes(), oss.object(Config.BUCKET_NAME, "im/w.jpg"));
        // no client: the connection toast, nothing uploaded
        Field client = AliOss.class.getDeclaredField("oss");
        client.setAccessible(true);
        // Nulls AliOss's private client field through reflection, as if init had never run.
        client.set(AliOss.getInstance(), null);
        ShadowToast.reset();
        // Reset so the assertions see only the effects of the last send.
        got.clear();
        RongImH5.sendImgMsg("imgMsg", "im/d.png", file("png"), "h5bob", "private");
        // Drained once without waiting: the toast and the empty result are expected at once.
        got.addAll(lua());
        assertEquals("聊天服务器链接失败~", ShadowToast.getTextOfLatestToast());
        assertNull(oss.object(Config.BUCKET_NAME, "im/d.png"));
        // Unlike an upload failure, a missing client sends Lua nothing, not even a token request.
        assertEquals(List.of(), got);
    }
}
