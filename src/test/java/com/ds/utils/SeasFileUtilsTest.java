/*
 * Tests the LuaNativeBridge file calls: download with an MD5 check, unzip and saving to the
 * gallery. Each call answers asynchronously on Lua handle 7 and then releases it. MockWebServer
 * serves the bytes, and answers() polls Lua until the release arrives, so the second-last answer
 * is always the terminal one.
 */
package com.ds.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;

import com.ds.AppTest;
import com.blankj.utilcode.util.EncryptUtils;

import org.cocos2dx.bridge.LuaNativeBridge;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

public class SeasFileUtilsTest extends AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each test gets a fresh server, which stopServer shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    private final byte[] content = new byte[100_000];

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private String md5(byte[] data) {
        return EncryptUtils.encryptMD5ToString(data);
    }

    /** Lua's answers on handle 7 until a terminal one (the handle released) or 10 s. */
    private List<String> answers() throws Exception {
        List<String> got = new ArrayList<>();
        // 200 polls of lua(50) make the roughly 10 s limit. The loop stops as soon as the release
        // shows up, leaving it as the last entry.
        for (int i = 0; i < 200 && !got.contains("lua release 7"); i++) {
            got.addAll(lua(50));
        }
        return got;
    }

    @Test
    public void downloadReportsProgressAndChecksMd5() throws Exception {
        content[5] = 9;
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        server.start();
        File folder = new File(tmp.getRoot(), "dl");
        LuaNativeBridge.downloadFile(server.url("/a.zip").toString(), folder.getPath(), "a.zip", md5(content), 7);
        List<String> got = answers();
        // The first answer is downloadStart, and progress reaches 100 before success.
        assertEquals("lua 7 <- {\"name\":\"downloadStart\"}", got.get(0));
        assertTrue(got.contains("lua 7 <- {\"name\":\"downloadProgress\",\"progress\":100}"));
        assertTrue(got.get(got.size() - 2).contains("downloadSuccess"));
        assertArrayEquals(content, Files.readAllBytes(new File(folder, "a.zip").toPath()));

        // the same file again: answered at once, with no request
        LuaNativeBridge.downloadFile(server.url("/a.zip").toString(), folder.getPath(), "a.zip", md5(content), 7);
        got = answers();
        assertEquals(2, got.size());
        assertTrue(got.get(0).contains("downloadSuccess"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void downloadWithWrongMd5FailsAndRemovesTheFile() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(content)));
        // The 404 answers the second download in this test.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        File folder = tmp.getRoot();
        // The MD5 of a single zero byte never matches the 100,000-byte body, so the download
        // fails, its file is removed and exactly one terminal answer is sent.
        LuaNativeBridge.downloadFile(server.url("/b").toString(), folder.getPath(), "b", md5(new byte[1]), 7);
        List<String> got = answers();
        assertTrue(got.get(got.size() - 2).contains("\"name\":\"downloadFail\""));
        assertFalse(new File(folder, "b").exists());
        assertEquals(1, got.stream().filter(s -> s.contains("downloadSuccess") || s.contains("downloadFail")).count());

        // The MD5 is right now, but the server answers 404, so the download still fails.
        LuaNativeBridge.downloadFile(server.url("/b").toString(), folder.getPath(), "b", md5(content), 7);
        got = answers();
        assertTrue(got.get(got.size() - 2).contains("downloadFail"));
    }

    @Test
    public void unzipWritesEntriesAndSkipsEscapes() throws Exception {
        File zip = tmp.newFile("z.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("d/a.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
            // This entry would land outside the target folder; it is skipped, and the unzip still
            // answers 0.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        File folder = new File(tmp.getRoot(), "out");
        LuaNativeBridge.unzipFile(zip.getPath(), folder.getPath(), 7);
        assertEquals("lua 7 <- 0", answers().get(0));
        assertEquals("hello", new String(Files.readAllBytes(new File(folder, "d/a.txt").toPath())));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());

        // A missing zip answers "file not exists", and a file that is not a zip answers the
        // ZipException's text.
        LuaNativeBridge.unzipFile(new File(tmp.getRoot(), "none.zip").getPath(), folder.getPath(), 7);
        assertEquals("lua 7 <- file not exists", answers().get(0));
        File broken = tmp.newFile("broken.zip");
        Files.write(broken.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        LuaNativeBridge.unzipFile(broken.getPath(), folder.getPath(), 7);
        assertTrue(answers().get(0).startsWith("lua 7 <- java.util.zip.ZipException"));
    }

    @Test
    public void imageIsSavedToTheGalleryAndAMissingOneAnswersItsError() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decoding as on a device
        File image = tmp.newFile("p.jpg");
        // A real 4x4 JPEG, so decoding succeeds with invalid data disallowed.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(image));
        LuaNativeBridge.copyImageToGallery(image.getPath(), 7);
        assertEquals("lua 7 <- 0", answers().get(0));
        // The image is saved through a MediaStore insert into external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());

        LuaNativeBridge.copyImageToGallery(new File(tmp.getRoot(), "none.png").getPath(), 7);
        List<String> missing = answers();
        // A missing image answers its error text, never 0, and the handle is then released.
        assertTrue(missing.toString(), missing.get(0).startsWith("lua 7 <- ") && !missing.get(0).equals("lua 7 <- 0"));
        assertEquals("lua release 7", missing.get(1));
    }
}
