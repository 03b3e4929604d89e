/*
 * These tests play the WeChat app answering an auth request. answerFromWechat builds a SendAuth
 * response and sends it through the SDK's MMessageActV2 channel. It then takes the activity Intent
 * that Robolectric records and starts WXEntryActivity with it. The test listens through
 * getDeviceInfo().toObservable for WeChatAuthResp events before answering. A granted answer must
 * put its code there, and a cancelled one must add nothing and show a toast. Both answers must
 * finish the activity.
 */
package com.lorrorix.taxi.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lorrorix.travel.data.Eventbus.AuthEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's answer to the auth request comes back through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Plays the WeChat app answering SendAuth: its answer Intent, sent through the SDK's own channel,
     * opens WXEntryActivity.
     */
    public static WXEntryActivity answerFromWechat(int errCode, String code) {
        // toBundle writes these fields into the Bundle that travels inside the answer Intent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "auth";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        // MMessageActV2.send only starts an activity, and Robolectric records that Intent instead
        // of running it. The test takes the Intent from the shadow application and checks that it
        // targets WXEntryActivity before building it.
        Intent answer = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // setup runs create, start and resume, so the activity handles the answer before this
        // returns.
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void grantedAuthIsPostedAndCancelledOneToasts() {
        // Collects the code of each WeChatAuthResp that reaches this subscriber.
        List<String> codes = new ArrayList<>();
        app().getAppComponent().getDeviceInfo().toObservable(AuthEvent.WeChatAuthResp.class)
                .subscribe(event -> codes.add(event.code));

        WXEntryActivity granted = answerFromWechat(0, "wx-code-1");
        // The code may arrive after setup returns, so the test polls the count instead of checking
        // at once.
        await("the code on the bus", () -> codes.size() == 1);
        assertEquals("wx-code-1", codes.get(0));
        assertTrue(granted.isFinishing());

        // -2 is the SDK's user-cancel error code, and this answer carries no code.
        WXEntryActivity cancelled = answerFromWechat(-2, null);
        assertEquals("取消绑定", ShadowToast.getTextOfLatestToast());
        // The count is still 1, so the cancelled answer posted no event.
        assertEquals(1, codes.size());
        assertTrue(cancelled.isFinishing());
    }
}
