package com.lorrorix.taxi.driver.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.lorrorix.travel.data.Eventbus.AuthEvent;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.util.RxBus;
import com.tencent.a.a.d.c_2;
import com.tencent.a.a.f.d;

public class WXEntryActivity extends BaseActivity implements com.tencent.a.a.f.b_2 {
    RxBus authHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the callback below posts through authHelper, which is
        // null until this call sets it.
        getActivityComponent().inject(this);

        d.a(this, "YOUR_WECHAT_APP_ID").a(getIntent(), this);
    }

    @Override
    public final void a(com.tencent.a.a.b.b_2 baseReq) {
        // Only type 1 is handled. Every other type finishes at once, so the activity never stays
        // on screen.
        switch (baseReq.a()) {
            case 1: {
                c_2.b_2 resp = (c_2.b_2) baseReq;
                // the auth code is a credential and is not logged
                c.a.a_2.b("baseResp===>%s", String.format("errCode:%s  state:%s lange:%s  country:%s", new Object[]{Integer.valueOf(resp.a), resp.f, resp.h, resp.i}));
                // Zero posts an AuthEvent carrying resp.e. Any other value shows a toast instead.
                // Both paths then finish.
                if (resp.a == 0) {
                    authHelper.post(new AuthEvent.WeChatAuthResp(resp.e));
                }else {
                    Toast.makeText(this,"取消绑定",Toast.LENGTH_LONG).show();
                }
                finish();
                break;
            }
            default: {
                finish();
                break;
            }
        }
    }
}
