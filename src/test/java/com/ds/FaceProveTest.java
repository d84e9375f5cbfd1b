/*
 * Calls FaceProve.initFace with a handle and identity fields, then checks what Lua gets and the
 * latest toast. The answer is 1 when the SDK is set to pass the check, and 0 when the check fails
 * or when an empty ID number makes the login fail. Handle 0 gets no answer at all, but the toast
 * still shows.
 */
package com.ds;

import static org.junit.Assert.assertEquals;

import com.ds.cocos.FaceProve;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Face verification through FaceProve.initFace, as Lua calls it. */
public class FaceProveTest extends AppTest {

    @Test
    public void passedCheckAnswersOne() throws Exception {
        // The other tests never call this, and their checks fail with the "no camera" error shown
        // in the toast.
        WbCloudFaceVerifySdk.setPassNext(true);
        FaceProve.initFace(7, "Zhang San", "110101199001011234", "flow1", "nonce1", "user1");
        assertEquals(List.of("lua 7 <- 1"), lua());
        assertEquals("刷脸成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCheckAnswersZeroWithTheError() throws Exception {
        FaceProve.initFace(8, "Zhang San", "110101199001011234", "flow2", "nonce2", "user2");
        assertEquals(List.of("lua 8 <- 0"), lua());
        assertEquals("刷脸失败!no camera", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoginAnswersZeroAndHandleZeroGetsNothing() throws Exception {
        // The empty second field is the ID number: the login fails before any check, and the toast
        // carries "idNo is empty".
        FaceProve.initFace(9, "Zhang San", "", "flow3", "nonce3", "user3");
        assertEquals(List.of("lua 9 <- 0"), lua());
        assertEquals("传入参数有误！idNo is empty", ShadowToast.getTextOfLatestToast());

        FaceProve.initFace(0, "Zhang San", "110101199001011234", "flow4", "nonce4", "user4");
        // The check fails again, yet nothing is sent to Lua, because handle 0 gets no answer.
        assertEquals(Collections.emptyList(), lua());
        assertEquals("刷脸失败!no camera", ShadowToast.getTextOfLatestToast());
    }
}
