/*
 * Tests how ResearchInfo calls the backend and reads its JSON answers, running under Robolectric.
 * For each test, the TestBackend rule is given a canned answer for an API path. The test then
 * calls the matching ResearchInfo method and checks the parsed result. Where it matters, it also
 * checks the request the server recorded. The last test parses the two response envelopes
 * directly, without a network call.
 */
package com.telnonor.spider.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telnonor.spider.Entity.LoginResult;
import com.telnonor.spider.R;
import com.telnonor.spider.Entity.ResearchJiaState;
import com.telnonor.spider.Entity.Response;
import com.telnonor.spider.Entity.ResponseList;
import com.telnonor.spider.global.ResearchCommon;
import com.telnonor.spider.testing.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ResearchInfoTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * JUnit builds a new test instance for each test method, so this field is fetched afresh for
     * every test.
     */
    private final ResearchInfo info = ResearchCommon.getResearchInfo();

    /** Logging in with an SMS code posts the phone and code and reads the user and the state. */
    @Test
    public void codeLoginReadsTheUser() throws Exception {
        backend.answer("Na/Api/codeLogin", "{\"data\":{\"uid\":\"42\",\"nickname\":\"Tom\",\"api_token\":\"t-42\"},"
                + "\"state\":{\"code\":0,\"msg\":\"\"}}");

        LoginResult result = info.codeLogin("13800000000", "1234");

        assertEquals(0, result.mState.code);
        assertEquals("42", result.mLogin.uid);
        assertEquals("t-42", result.mLogin.api_token);
        // Answers are registered without a leading slash, but recorded requests are looked up with
        // one.
        BackendServer.Request request = backend.server().lastRequest("/Na/Api/codeLogin");
        assertEquals("POST", request.method);
        // The body is form-encoded with the phone first, then the code.
        assertEquals("phone=13800000000&code=1234", request.body);
    }

    @Test
    public void aRefusedCallGivesTheStatesMessage() throws Exception {
        backend.answer("Na/Api/getVerCode", "{\"state\":{\"code\":1,\"msg\":\"too often\"}}");

        ResearchJiaState state = info.getVerCode("13800000000", 2);

        assertEquals(1, state.code);
        assertEquals("too often", state.errorMsg);
        // The numeric type argument 2 must appear in the request body as type=2.
        assertTrue(backend.server().lastRequest("/Na/Api/getVerCode").body.contains("type=2"));
    }

    /** A push is "0" when sent; the callers retry on anything else. */
    @Test
    public void aPushIsZeroWhenSent() throws Exception {
        backend.answer("Na/Api/pushSingle", "{\"data\":null,\"state\":{\"code\":0}}");

        assertEquals("0", info.pushSingle("9", "{\"type\":1}"));
    }

    /** A placed order comes back as "id,order_sn", a refused one as "". */
    @Test
    public void aPlacedOrderGivesItsIdAndNumber() throws Exception {
        backend.answer("Na/Api/UploadPassengerLocationById",
                "{\"status\":true,\"data\":{\"id\":\"77\",\"order_sn\":\"SN77\"}}");
        // A successful envelope is turned into the id and the order_sn joined by a comma, giving
        // "77,SN77".
        assertEquals("77,SN77", info.UploadPassengerLocationById("2", "", 1.5, 2.5, 3.5, 4.5, "a", "b", "", 900, "2"));

        // Registering a second answer for the same path replaces the first, so the next call sees
        // the refusal.
        backend.answer("Na/Api/UploadPassengerLocationById", "{\"status\":false,\"msg\":\"no\"}");
        assertEquals("", info.UploadPassengerLocationById("2", "", 1.5, 2.5, 3.5, 4.5, "a", "b", "", 900, "2"));
    }

    @Test
    public void aServerErrorIsAResearchException() {
        // No answer is registered here, so the call must throw. The exception's status code is the
        // network_error string resource id.
        try {
            info.setGlobalAudioStatus("42", "1");
            fail();
        } catch (ResearchException e) {
            assertEquals(R.string.network_error, e.getStatusCode());
        }
    }

    /** The envelopes: {status, data, msg, maxpage} and {status, data: {list, pageCount}, msg}. */
    @Test
    public void theEnvelopesAreRead() {
        Response response = new Response("{\"status\":true,\"msg\":\"ok\",\"maxpage\":3,\"data\":[{\"a\":1}]}");
        assertTrue(response.okData());
        // With maxpage 3, asking about page 2 reports that another page exists.
        assertTrue(response.hasNextPageData(2));
        assertEquals(1, response.getResponseArray(Map.class).size());
        Response failed = new Response("{\"status\":false,\"msg\":\"no such user\"}");
        assertEquals("no such user", failed.getMsg());

        // This envelope nests the items under data.list and the page count under data.pageCount.
        ResponseList list = new ResponseList("{\"status\":true,\"data\":{\"pageCount\":1,\"list\":[{\"a\":1},{\"a\":2}]}}");
        List<Map> items = list.getResponseArray(Map.class);
        assertEquals(2, items.size());
        // With pageCount 1, page 1 is the last page.
        assertTrue(!list.hasNextPageData(1));
    }
}
