/*
 * Builds WXEntryActivity and hands onResp a SubscribeMessage.Resp directly, in the way the WeChat
 * SDK delivers a user's answer. A confirmed answer must lead to a subscribe-message request whose
 * touser and template_id come from that answer. A refused answer must leave the activity
 * finishing.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.Wait;
import com.zenratix.kankanlife.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** WeChat calls the app back when the user answers a subscribe-message request. */
public class WeChatCallbackTest extends AppTest {

    /**
     * Only action differs between the tests; openId and templateID are the values the request must
     * echo.
     */
    private static SubscribeMessage.Resp answer(String action) {
        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.action = action;
        resp.openId = "open-id-1";
        resp.templateID = "template-1";
        resp.scene = 1000;
        return resp;
    }

    @Test
    public void confirmedSubscriptionSendsTheMessageToTheUser() {
        String path = "/cgi-bin/message/template/subscribe";
        // Requests already recorded are counted first, so the wait below only ends on a new one.
        int sentBefore = BackendServer.received(path).size();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(answer("confirm"));
        Wait.until(() -> BackendServer.received(path).size() > sentBefore);
        List<Map<String, String>> sent = BackendServer.received(path);
        // The last recorded request is checked, because earlier tests may have sent to the same
        // path.
        assertEquals("open-id-1", sent.get(sent.size() - 1).get("touser"));
        assertEquals("template-1", sent.get(sent.size() - 1).get("template_id"));
    }

    @Test
    public void refusedSubscriptionClosesTheCallback() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(answer("reject"));
        // Checked right after onResp with no wait, so finish must be called synchronously within
        // onResp.
        assertTrue(entry.isFinishing());
    }
}
