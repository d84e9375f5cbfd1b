/*
 * Tests the app's EasyHttp request handler, fetched from EasyConfig, without any network.
 * requestSuccess turns a hand-built OkHttp Response into the asked type or throws DataException or
 * ResponseException. requestFail maps transport failures to EasyHttp exceptions. request() only
 * supplies the HttpRequest argument.
 */
package com.ds.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ds.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;

import org.junit.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHandlerTest extends AppTest {
    private IRequestHandler handler() {
        return EasyConfig.getInstance().getHandler();
    }

    private HttpRequest<?> request() {
        return EasyHttp.download(activity);
    }

    /**
     * OkHttp's builder needs a request, protocol, code and message to build; only code and body
     * vary between tests.
     */
    private static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/api").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("msg")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    /**
     * fail() throws an AssertionError, which catch (Exception) does not catch, so a missing
     * exception still fails the test.
     */
    private void assertDataException(Response response) {
        try {
            handler().requestSuccess(request(), response, JsonObject.class);
            fail();
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof DataException);
        }
    }

    @Test
    public void bodyBecomesTheAskedTypeWithTid() throws Exception {
        JsonObject ok = (JsonObject) handler().requestSuccess(request(),
                response(200, "{\"code\":200,\"data\":{\"n\":1}}"), JsonObject.class);
        // Every object result gets a tid field, which is "" here.
        assertEquals("", ok.get("tid").getAsString());
        assertEquals(1, ok.getAsJsonObject("data").get("n").getAsInt());
        // Code 242 moves the payload to mute_data and sets data to "".
        JsonObject muted = (JsonObject) handler().requestSuccess(request(),
                response(200, "{\"code\":242,\"data\":{\"n\":1}}"), JsonObject.class);
        assertEquals(1, muted.getAsJsonObject("mute_data").get("n").getAsInt());
        assertEquals("", muted.get("data").getAsString());
        // String.class gets the raw body, unparsed.
        assertEquals("raw", handler().requestSuccess(request(), response(200, "raw"), String.class));
        JsonArray list = (JsonArray) handler().requestSuccess(request(), response(200, "[{\"n\":1},{\"n\":2}]"), JsonArray.class);
        assertEquals(2, list.get(1).getAsJsonObject().get("n").getAsInt());
    }

    @Test
    public void emptyOrUnparsableBodyIsDataException() {
        assertDataException(response(200, ""));
        // The cases are an empty body, an array asked as JsonObject, and truncated JSON.
        assertDataException(response(200, "[1,2]"));
        assertDataException(response(200, "{\"code\":200,\"data\":"));
    }

    @Test
    public void errorResponseIsResponseException() throws Exception {
        try {
            // A non-2xx status throws ResponseException, whose message carries the code.
            handler().requestSuccess(request(), response(403, "{}"), JsonObject.class);
            fail();
        } catch (ResponseException e) {
            assertTrue(e.getMessage().contains("403"));
        }
    }

    @Test
    public void failuresAreMapped() {
        // A socket timeout becomes TimeoutException, any other IOException CancelException, and
        // anything else is returned unchanged.
        assertTrue(handler().requestFail(request(), new SocketTimeoutException()) instanceof TimeoutException);
        assertTrue(handler().requestFail(request(), new IOException("cut")) instanceof CancelException);
        RuntimeException other = new IllegalStateException();
        assertSame(other, handler().requestFail(request(), other));
    }
}
