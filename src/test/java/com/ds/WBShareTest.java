/*
 * Checks WBShare.shareWeiBo as Lua calls it: the message it builds for the Weibo client, its
 * return code with and without the client, and how the client's answer reaches the handle.
 * WeiboShareSDK.setInstalled decides whether a client is present and lastRequest shows the request
 * sent. Answers come either from WBShare.getInstance().OnShareNotify or from Weibo.shareResp
 * through AppActivity.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ds.app.Constants;
import com.ds.console.Weibo;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import net.ixvetec.WBShare;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** WBShare.shareWeiBo as Lua calls it, and the client's answer back to Lua through AppActivity. */
public class WBShareTest extends AppTest {

    /**
     * Clears the installed flag so the next test starts without a client.
     */
    @After
    public void noClient() {
        WeiboShareSDK.setInstalled(false);
    }

    @Test
    public void sharesTextImageAndPageThroughTheClient() throws Exception {
        WeiboShareSDK.setInstalled(true);
        // With the client present the call returns 0 and sends one multi-message request.
        assertEquals(0, WBShare.shareWeiBo("Come and play", 6));
        lua();
        SendMultiMessageToWeiboRequest request = WeiboShareSDK.lastRequest();
        WeiboMultiMessage message = request.multiMessage;
        assertEquals("Come and play", message.textObject.text);
        assertNotNull(message.imageObject.image);
        // The same bitmap serves as the image and as the page's thumbnail.
        assertSame(message.imageObject.image, message.mediaObject.thumb);
        assertEquals("荆门麻将", message.mediaObject.title);
        assertEquals("http://www.game.example", message.mediaObject.actionUrl);
        assertNotNull(message.mediaObject.identify);

        // OnShareNotify answers the handle of the last share with the text as given.
        WBShare.getInstance().OnShareNotify("ok");
        assertEquals(List.of("lua 6 <- ok"), lua());
    }

    @Test
    public void noClientAnswersOneAndStillTakesTheHandle() throws Exception {
        SendMultiMessageToWeiboRequest before = WeiboShareSDK.lastRequest();
        // Without a client the call returns 1 and sends nothing, yet handle 5 still gets the later
        // answer.
        assertEquals(1, WBShare.shareWeiBo("Come and play", 5));
        lua();
        assertSame(before, WeiboShareSDK.lastRequest());

        WBShare.getInstance().OnShareNotify("cancel");
        assertEquals(List.of("lua 5 <- cancel"), lua());
    }

    @Test
    public void clientAnswersReachTheLatestShareHandleThroughAppActivity() throws Exception {
        WeiboShareSDK.setInstalled(true);
        WBShare.shareWeiBo("Come and play", 41);
        lua();
        // The client's code reaches handle 41; starting the next share releases 41, and the answer
        // after it reaches 42.
        Weibo.shareResp(0, "ok");
        WBShare.shareWeiBo("Come and play", 42);
        Weibo.shareResp(1, "cancel");
        assertEquals(List.of("lua 41 <- 0", "lua release 41", "lua 42 <- 1"), lua());

        // A wake-up link to the running activity only sets Constants.WAKEUP_ROOM_ID; no Lua answer
        // follows.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse("voiceyami://open?roomId=9003")));
        assertEquals("9003", Constants.WAKEUP_ROOM_ID);
        assertEquals(List.of(), lua());
    }
}
