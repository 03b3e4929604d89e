package com.lorrorix.taxi.driver.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.lorrorix.travel.data.Eventbus.AuthEvent;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.util.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    RxBus authHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the callback below posts through authHelper, which is
        // null until this call sets it.
        getActivityComponent().inject(this);

        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    /**
     * Requests sent from WeChat to this app are not handled; the activity just closes.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public final void onResp(BaseResp baseReq) {
        // Only the auth answer is handled. Every other type finishes at once, so the activity never stays
        // on screen.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                SendAuth.Resp resp = (SendAuth.Resp) baseReq;
                // the auth code is a credential and is not logged
                timber.log.Timber.d("baseResp===>%s", String.format("errCode:%s  state:%s lange:%s  country:%s", resp.errCode, resp.state, resp.lang, resp.country));
                // ERR_OK posts an AuthEvent carrying resp.code. Any other value shows a toast instead.
                // Both paths then finish.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    authHelper.post(new AuthEvent.WeChatAuthResp(resp.code));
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
