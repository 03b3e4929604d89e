/*
 * Tests the native BindCardList screen, pushed onto the wallet's hybrid stack with props. Each
 * test builds MyWalletActivity once, pushes the module from a React screen and runs the looper. It
 * then reads the rows by binding holders straight from the adapter. The tests cover the account
 * list from the server, channels switched off by the payout config, and select mode handing the
 * pick back to a Caller screen. They also cover WeChat and Alipay binding through the test hooks
 * and the password, unbind and bind flows through other hybrid screens. The @After hook turns
 * every payout channel back on.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.taxi.driver.wxapi.WXEntryActivityTest;
import com.lorrorix.travel.ui.sliding.wallet.MyWalletActivity;
import com.navigationhybrid.HybridFragment;
import com.navigationhybrid.ReactBridgeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The native withdraw-account screen "BindCardList", pushed from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountFragmentTest {

    /** A screen of the React side that pushes BindCardList and keeps the result it hands back. */
    public static class Caller extends HybridFragment {
        /**
         * Stays 0 and null until the screen this Caller pushed pops with a result.
         */
        int resultCode;
        Bundle result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Bundle data) {
            this.resultCode = resultCode;
            this.result = data;
        }
    }

    private MyWalletActivity wallet;

    @After
    public void restorePayout() {
        // Turns every channel back on after each test, since payoutConfigLeavesOutDisabledChannels
        // switches two off.
        backend().setPayout(true, true, true);
    }

    private FragmentManager fragments() {
        return wallet.getSupportFragmentManager();
    }

    /** The wallet opens and its React screen pushes moduleName with these props. */
    private HybridFragment push(String from, String moduleName, Bundle props) {
        // Built on the first push of a test and reused, so later pushes go onto the same fragment
        // stack; JUnit makes a new test instance per test, so this starts null each time.
        if (wallet == null) {
            wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        }
        ((HybridFragment) fragments().findFragmentByTag(from)).hybridNavigator().push(moduleName, props, null, true);
        // Runs the pending fragment transaction so the pushed screen can be found by its module
        // name as tag.
        ShadowLooper.idleMainLooper();
        return (HybridFragment) fragments().findFragmentByTag(moduleName);
    }

    private WithdrawAccountFragment open(boolean pinSet) {
        Bundle props = new Bundle();
        props.putBoolean("pin_set", pinSet);
        return (WithdrawAccountFragment) push("Wallet", "BindCardList", props);
    }

    private static RecyclerView list(WithdrawAccountFragment screen) {
        return screen.getView().findViewById(R.id.account_recyclerview);
    }

    /** Row i as the list shows it (its view bound with the row's click). */
    private static View row(WithdrawAccountFragment screen, int i) {
        RecyclerView list = list(screen);
        // Every row is made with view type 0 and bound directly, so rows can be read, and clicked
        // through their bound listener, without laying out the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> rows(WithdrawAccountFragment screen) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(screen, i).findViewById(R.id.account_type_text)).getText().toString());
        }
        return texts;
    }

    private static void awaitRows(WithdrawAccountFragment screen, String... texts) {
        List<String> expected = Arrays.asList(texts);
        // Rebuilds all rows on every poll, so it waits until text, order and count all match.
        await("the rows " + expected, () -> rows(screen).equals(expected));
    }

    /** Taps the second ("next") button of the NextDialog on screen. */
    private static void confirm(String text) {
        // Checks the latest dialog's message before tapping, so a different dialog on top fails
        // the assertion instead of being confirmed; the next button is found by view id 2.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(2).performClick();
    }

    @Test
    public void listsBoundAndUnboundAccountsFromTheServer() {
        long id = loginDriver("13800000821", true);
        backend().bindBankCard(id, "招商银行", "6225880012345678", "司机0821", "招商银行");
        WithdrawAccountFragment screen = open(true);
        // A bound card shows its number in groups of four, 6225880012345678 → 6225 8800 1234 5678,
        // while unbound channels show their bind prompts.
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "6225 8800 1234 5678");
        assertEquals("提现账户", ((TextView) screen.getToolBar().getChildAt(1)).getText().toString());
    }

    @Test
    public void payoutConfigLeavesOutDisabledChannels() {
        loginDriver("13800000822", true);
        // With only the second flag on, the list keeps just the Alipay bind row.
        backend().setPayout(false, true, false);
        awaitRows(open(true), "绑定支付宝账号");
    }

    @Test
    public void selectModeListsThePropsAccountsAndHandsThePickBack() {
        loginDriver("13800000823", true);
        // Registers Caller under "Withdraw", so pushing that module creates a Caller that keeps
        // whatever result BindCardList hands back.
        ReactBridgeManager.instance.registerNativeModule("Withdraw", Caller.class);
        Caller caller = (Caller) push("Wallet", "Withdraw", new Bundle());
        Bundle card = new Bundle();
        card.putString("bank_name", "招商银行");
        card.putString("card_number", "6225880012345678");
        card.putString("bank_enum", "招商银行");
        card.putString("name", "司机0823");
        Bundle node = new Bundle();
        node.putBundle("bank_card", card);
        Bundle config = new Bundle();
        config.putString("bank_title", "银行卡");
        config.putBoolean("wechat_payout", true);
        config.putBoolean("alipay_payout", false);
        config.putBoolean("bank_payout", true);
        Bundle relay = new Bundle();
        relay.putBundle("global_config", config);
        Bundle account = new Bundle();
        account.putBundle("node", node);
        account.putBundle("relay", relay);
        Bundle props = new Bundle();
        props.putString("type", "select");
        props.putString("bankType", "WECHAT");
        // In select mode the accounts come from these props: node.node.bank_card holds the card
        // and node.relay.global_config holds the title and channel flags; with Alipay off, only
        // the WeChat and card rows are listed.
        props.putBundle("node", account);

        WithdrawAccountFragment screen = (WithdrawAccountFragment) push("Withdraw", "BindCardList", props);
        assertEquals(Arrays.asList("绑定微信账号", "6225 8800 1234 5678"), rows(screen));
        assertEquals("选择提现账户", ((TextView) screen.getToolBar().getChildAt(1)).getText().toString());

        // Row 1 is the card; the pick goes back to Caller with result code 100, and BindCardList
        // is removed from the stack.
        row(screen, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(100, caller.resultCode);
        assertEquals("招商银行", caller.result.getString("title"));
        assertEquals("6225880012345678", caller.result.getString("cardNumber"));
        assertEquals("银行卡", caller.result.getString("content"));
        assertEquals("BANK", caller.result.getString("type"));
        assertTrue(caller.result.getBoolean("isRefresh"));
        assertEquals(null, fragments().findFragmentByTag("BindCardList"));
    }

    @Test
    public void bindsWechatThroughTheWechatApp() {
        loginDriver("13800000824", true);
        WithdrawAccountFragment screen = open(true);
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "绑定银行卡");

        row(screen, 0).performClick();
        // With no WeChat package installed yet, the prompt still shows, and confirming ends in the
        // install toast instead of a bind.
        confirm("仅支持提现到已绑定银行卡的微信账户");
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature(new byte[] {0x30, 0x01})};
        // Installs a package under WeChat's package name, so the second tap goes on to the WeChat
        // bind.
        Shadows.shadowOf(app().getPackageManager()).installPackage(wechat);
        row(screen, 0).performClick();
        confirm("仅支持提现到已绑定银行卡的微信账户");
        // Delivers WeChat's answer with a code; the app binds with it, and the first row then
        // shows the bound account.
        WXEntryActivityTest.answerFromWechat(0, "wx-code-824");
        await("the bound WeChat row", () -> rows(screen).get(0).startsWith("微信:微信用户")
                && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindsAlipayWithTheSignedAuthOrReportsTheCancel() {
        long id = loginDriver("13800000825", true);
        WithdrawAccountFragment screen = open(true);
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "绑定银行卡");

        // The next Alipay auth reports a cancel, so the row keeps its bind prompt and a toast
        // reports it.
        AuthTask.userCancels();
        row(screen, 1).performClick();
        await("the cancel", () -> "取消绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("绑定支付宝账号", rows(screen).get(1));

        // The next auth succeeds with this code and user id, and the row turns into the bound
        // Alipay row.
        AuthTask.userGrants("alipay-code-825", "2088000000000825");
        row(screen, 1).performClick();
        await("the bound Alipay row", () -> rows(screen).get(1).equals("支付宝")
                && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        String authInfo = AuthTask.authInfos().get(AuthTask.authInfos().size() - 1);
        // The last auth string sent must carry target_id=driver plus the driver id, and a sign
        // field.
        assertTrue(authInfo, authInfo.contains("target_id=driver" + id) && authInfo.contains("&sign="));
    }

    @Test
    public void unbindAndTransactionPasswordPromptsHandOnTheChoice() {
        long id = loginDriver("13800000826", true);
        backend().bindBankCard(id, "招商银行", "6225880012345678", "司机0826", "招商银行");
        WithdrawAccountFragment screen = open(false);
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "6225 8800 1234 5678");

        // No transaction password yet: every row asks for one first.
        row(screen, 2).performClick();
        // open(false) set pin_set to false, so tapping any row first asks for a transaction
        // password and pushes SetTransactionPwd.
        confirm("请先设置交易密码");
        ShadowLooper.idleMainLooper();
        HybridFragment setPin = (HybridFragment) fragments().findFragmentByTag("SetTransactionPwd");
        assertNotNull(setPin);
        Bundle pinSet = new Bundle();
        pinSet.putBoolean("pin_set", true);
        // Result -1 (Activity.RESULT_OK) with pin_set true tells the list the password now exists,
        // so the next tap opens the account sheet instead of the prompt.
        setPin.hybridNavigator().setResult(-1, pinSet);
        setPin.hybridNavigator().pop();
        ShadowLooper.idleMainLooper();

        row(screen, 2).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet masks the middle eight digits and shows only the first and last four.
        assertEquals("银行卡:6225  ****  ****  5678", ((TextView) sheet.findViewById(R.id.account)).getText().toString());
        sheet.findViewById(R.id.unbind).performClick();
        ShadowLooper.idleMainLooper();
        HybridFragment unbind = (HybridFragment) fragments().findFragmentByTag("UnBindBankCard");
        assertEquals("BANK", unbind.getProps().getString("type"));
        assertEquals("司机0826", unbind.getProps().getString("real_name"));

        // The backend drops the card before the result comes back, so the reload triggered by
        // unBindSuccess sees it gone.
        backend().unbindBankCard(id);
        Bundle done = new Bundle();
        done.putString("key", "unBindSuccess");
        unbind.hybridNavigator().setResult(-1, done);
        unbind.hybridNavigator().pop();
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "绑定银行卡");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        // Binding a card again happens on the React screen; the list reloads when shown again.
        row(screen, 2).performClick();
        ShadowLooper.idleMainLooper();
        HybridFragment bind = (HybridFragment) fragments().findFragmentByTag("BindBankCard");
        // The bind screen receives the driver's real name in its props.
        assertEquals("司机0826", bind.getProps().getString("real_name"));
        backend().bindBankCard(id, "工商银行", "6222020000000826", "司机0826", "工商银行");
        // Pops with no result; the list reloads when shown again and picks up the card bound on
        // the backend.
        bind.hybridNavigator().pop();
        awaitRows(screen, "绑定微信账号", "绑定支付宝账号", "6222 0200 0000 0826");
    }
}
