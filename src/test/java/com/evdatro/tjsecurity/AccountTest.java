/*
 * Drives sign-in, both sign-up screens, password recovery and password change through Robolectric
 * against a test server. Each test checks toasts, dialogs and the saved userinfo preferences, then
 * confirms through HttpService whether the server accepts the resulting password. The helpers read
 * the newest toast and the userinfo preferences, wait for the latest dialog, and read
 * XGPushManager's tags field by reflection.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.prisatro.smarty.entity.UserLogin;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

/** Sign in, sign up (both forms), forgotten and changed password, driven through their screens. */
public class AccountTest extends AppTestBase {

    /**
     * Returns only the newest toast text, so each check must come before a later toast replaces
     * it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
    }

    /** Status 0 means the server took the phone and password. */
    static boolean canLogIn(String phone, String pwd) {
        // Calls HttpService directly on the test thread, bypassing any screen, to learn what
        // password the server now holds.
        UserLogin l = new UserLogin();
        l.setPhoneNumber(phone);
        l.setPassword(pwd);
        return HttpService.userLogin(l).getStatus() == 0;
    }

    /** The system dialog the screen shows last, once it is up. */
    static AlertDialog dialog() {
        // The dialog may appear only after a reply arrives, so this waits until one exists. The
        // cast then fails if that dialog is not an AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    static Set<String> pushTags() throws Exception {
        // Reads the static field named tags, so get is passed null as the instance.
        Field f = XGPushManager.class.getDeclaredField("tags");
        f.setAccessible(true);
        return (Set<String>) f.get(null);
    }

    @Test
    public void loginFromMyTabSavesUserAndTabsFollowRole() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tapping the My tab while signed out must start LoginActivity for a result. That intent
        // is then used to build a real LoginActivity whose result can be sent back later.
        click(main.findViewById(R.id.re_my));
        ShadowActivity.IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();

        // An empty username is refused on the spot with a toast.
        click(login.login_Btn);
        assertEquals("请填写用户名", toast());
        login.login_username.setText("13800000002");
        login.login_pwd.setText("wrong");
        // Enter in the password field submits like the button. The button stays unclickable until
        // the reply arrives, then becomes clickable again after the refusal.
        login.login_pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(login.login_Btn.isClickable());
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        assertTrue(login.login_Btn.isClickable());
        assertFalse(login.isFinishing());

        login.login_pwd.setText(PASSWORD);
        click(login.login_Btn);
        // On success the login screen finishes with RESULT_OK. The stored phone, name, role and
        // points, and the in-memory StaticValue.token, must match the account.
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        SharedPreferences p = prefs(login);
        assertEquals("13800000002", p.getString(StaticValue.savePhone, ""));
        assertEquals("李四", p.getString(StaticValue.saveUserName, ""));
        assertEquals("informer", p.getString(StaticValue.saveRole, ""));
        assertEquals("1000", p.getString(StaticValue.savePoint, ""));
        assertEquals(p.getString(StaticValue.saveUserToken, "-"), StaticValue.token);
        // Logging in adds a push tag of the form role:<role>.
        assertTrue(pushTags().contains("role:informer"));

        // Hands the login result back to MainActivity. For the informer role, re_index2 must be
        // shown and re_index and re_setting hidden.
        shadowOf(main).receiveResult(toLogin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_index2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.re_index).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.re_setting).getVisibility());
    }

    @Test
    public void register2SendsCodeChecksTermsAndRegisters() {
        Register2Activity a = Robolectric.setupActivity(Register2Activity.class);
        // Without a phone number, a toast asks for one.
        click(a.sendCode);
        assertEquals("请填写手机号", toast());
        a.userPhone.setText("13900000011");
        click(a.sendCode);
        waitUntil(() -> "已发送验证码请求".equals(toast()));
        assertFalse(a.sendCode.isClickable());
        // The test server records the code it sent to each phone, so the test can type the real
        // one.
        String code = server.lastCode("13900000011");
        assertNotNull(code);

        click(a.tiaokuan);
        // Tapping the terms link opens UseAboutActivity.
        assertEquals(UseAboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.verifyCode.setText(code);
        a.pwd.setText("newpass1");
        a.realname.setText("孙六");
        a.idcard.setText("120101199907070077");
        click(a.registerBtn);
        assertEquals("请同意使用条款和隐私政策", toast());
        click(a.agreeLayout);
        // The agree toggle keeps its state in the radio's tag; "1" means agreed.
        assertEquals("1", a.agreeRadio.getTag() + "");
        click(a.register_show_password);
        // 0x0091 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, and 0x0081 is
        // TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD. The two taps therefore show and then
        // hide the password.
        assertEquals(0x0091, a.pwd.getInputType());
        click(a.register_show_password);
        assertEquals(0x0081, a.pwd.getInputType());

        click(a.registerBtn);
        AlertDialog d = dialog();
        assertEquals("注册成功", shadowOf(d).getMessage().toString());
        // Confirming the dialog closes the screen, and the new password must now log in.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        assertTrue(canLogIn("13900000011", "newpass1"));
    }

    @Test
    public void registerRequestsCodeAndShowsRefusal() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        a.userPhone.setText("13900000012");
        click(a.sendCode);
        waitUntil(() -> "已发送验证码请求".equals(toast()));
        String code = server.lastCode("13900000012");
        assertNotNull(code);

        // Types a code that cannot equal the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        a.verifyCode.setText(code.equals("000000") ? "111111" : "000000");
        a.pwd.setText("newpass1");
        a.checkpwd.setText("newpass2");
        a.realname.setText("周七");
        a.idcard.setText("120101199908080088");
        click(a.registerBtn);
        // Mismatched passwords are caught by a toast before the registration is sent.
        assertEquals("两次输入的密码不一致", toast());
        a.checkpwd.setText("newpass1");
        click(a.registerBtn);
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        // A refused registration shows only a toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        a.verifyCode.setText(code);
        click(a.registerBtn);
        assertEquals("注册成功,请登录！", shadowOf(dialog()).getMessage().toString());
        assertTrue(canLogIn("13900000012", "newpass1"));
    }

    @Test
    public void findPwdResetsWithCodeAndRefusesWrongCode() {
        FindPwdActivity a = Robolectric.setupActivity(FindPwdActivity.class);
        a.find_pwd_phone.setText("13800000001");
        click(a.find_pwd_sendCode);
        waitUntil(() -> "已发送验证码请求".equals(toast()));
        String code = server.lastCode("13800000001");
        a.find_pwd_newpwd.setText("reset99");
        click(a.find_pwd_Btn);
        assertEquals("请填写验证码", toast());
        // Uses the same trick as in registration to type a code that is certain to be wrong.
        a.find_pwd_verifyCode.setText(code.equals("000000") ? "111111" : "000000");
        click(a.find_pwd_Btn);
        waitUntil(() -> "找回失败！".equals(toast()));
        // The failed reset must leave the old password working.
        assertTrue(canLogIn("13800000001", PASSWORD));

        a.find_pwd_verifyCode.setText(code);
        click(a.find_pwd_Btn);
        assertEquals("找回成功！", shadowOf(dialog()).getMessage().toString());
        assertTrue(canLogIn("13800000001", "reset99"));
    }

    @Test
    public void updatePwdChangesPasswordAndShowsRefusal() throws Exception {
        signIn("13800000005");
        UpdatePwdActivity a = Robolectric.setupActivity(UpdatePwdActivity.class);
        a.updatePwdOld.setText("wrong");
        a.updatePwdNew.setText("changed1");
        a.updatePwdNewpwd.setText("changed2");
        click(a.updatePwdBtn);
        assertEquals("两次输入的密码不一致", toast());
        a.updatePwdNewpwd.setText("changed1");
        click(a.updatePwdBtn);
        // A wrong old password is refused with a toast and no dialog.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertNull(ShadowDialog.getLatestDialog());

        a.updatePwdOld.setText(PASSWORD);
        click(a.updatePwdBtn);
        AlertDialog d = dialog();
        assertEquals("修改成功！", shadowOf(d).getMessage().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        // After the confirmed change, the server must accept only the new password, checked here
        // by logging in with it.
        assertTrue(canLogIn("13800000005", "changed1"));
    }
}
