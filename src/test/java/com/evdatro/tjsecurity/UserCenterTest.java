/*
 * Robolectric tests that drive the My tab, the user center screen and the QR scanner against the
 * app's backend, using sign-in, click and wait helpers from AppTestBase and the prefs, toast and
 * push-tag helpers of AccountTest. Each test signs in with a phone number first, and the screens
 * it builds then act as that user. The relating test chains three activities by hand: the
 * officer's screen logs its code text, the scanner is given that text drawn as a QR bitmap, and
 * the scanner's result intent is fed back to the informer's screen.
 */
package com.evdatro.tjsecurity;

import static com.evdatro.tjsecurity.AccountTest.pushTags;
import static com.evdatro.tjsecurity.AccountTest.prefs;
import static com.evdatro.tjsecurity.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prisatro.smarty.entity.UserPersonalInfoResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.scanCode.CaptureActivity;
import com.prisatro.smarty.scanCode.EncodingUtils;
import com.prisatro.smarty.utils.StaticValue;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The My tab, the user center with its QR code, and relating an informer by scanning that code. */
public class UserCenterTest extends AppTestBase {

    /**
     * Reads a TextView's text by id; it fails with a ClassCastException if the id names another
     * kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsUserOpensEachRowAndLogsOut() throws Exception {
        signIn("13800000004");
        // With "-" stored as the points, the label can't pass the wait below by still showing an
        // old stored "0", so the wait shows a value was written.
        prefs(RuntimeEnvironment.getApplication()).edit().putString(StaticValue.savePoint, "-").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tag added by hand here means the empty-tags check after logout shows that logout
        // removed tags it didn't add itself.
        XGPushManager.setTag(main, "role:admin");
        click(main.findViewById(R.id.re_my));
        assertEquals("13800000004", text(main, R.id.my_header_phone));
        assertEquals("赵主任", text(main, R.id.my_header_username));
        waitUntil(() -> "0".equals(text(main, R.id.my_header_point_content)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_info_polices).getVisibility());

        // rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.user_info_center, R.id.user_info_xiansuo, R.id.user_info_jiangli, R.id.user_info_pwd,
                R.id.user_info_houtai, R.id.user_info_guanyu, R.id.user_info_polices};
        Class<?>[] screens = {UserCenterActivity.class, UserCenterShangbaoActivity.class, PointActivity.class,
                UpdatePwdActivity.class, ContentMeActivity.class, AboutMeActivity.class, MyInformersActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // start caused by its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (rows[i] == R.id.user_info_xiansuo) assertEquals("4", next.getStringExtra("userId"));
        }

        click(main.findViewById(R.id.logout_Btn));
        // The logout dialog is the support AlertDialog, unlike the framework AlertDialog used for
        // the industry list below; casting to the other type throws.
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        // The "-" default tells an empty stored value apart from a removed key, so these checks
        // need logout to store empty strings.
        assertEquals("", prefs(main).getString(StaticValue.savePhone, "-"));
        assertEquals("", prefs(main).getString(StaticValue.saveUserToken, "-"));
        assertTrue(pushTags().isEmpty());
        // After logout the fragment at index 0 must show and the one at index 3 must be hidden.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(!tabs.get(0).isHidden() && tabs.get(3).isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.re_index).getVisibility());
        // Signed out, tapping My only starts LoginActivity, and the fragments keep the state
        // checked above.
        click(main.findViewById(R.id.re_my));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!tabs.get(0).isHidden() && tabs.get(3).isHidden());
    }

    @Test
    public void officerSeesOwnQrCodeAndSavesCardAndIndustry() throws Exception {
        String userId = signIn("13800000003").getUserId();
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitUntil(() -> a.myscan_code_linear.getVisibility() == View.VISIBLE);
        assertNotNull(a.myscan_code.getDrawable());
        // This signed-in account has its own code, so the scan button stays hidden.
        assertEquals(View.GONE, a.layout_scan_btn.getVisibility());
        assertEquals("王警官", a.userInfoRealname.getText().toString());
        assertEquals("城南派出所", a.user_info_policeStationNam.getText().toString());
        assertEquals("PC0003", a.userInfoTuicode.getText().toString());

        a.userInfoCard.setText("6222000011112222");
        click(a.userInfoZhiyeBtn);
        // Item 1 is the second entry of the industry list, which the next line expects to read
        // "地铁".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("地铁", a.userInfoZhiye.getText().toString());
        click(a.userInfoSubmitBtn);
        waitUntil(() -> "信息修改成功！".equals(toast()));
        // Reading back through HttpService shows that the card and industry were stored by the
        // server and are not only on screen.
        UserPersonalInfoResponse r = HttpService.getUserPersonInfo(userId, StaticValue.token);
        assertEquals("6222000011112222", r.getBankCard());
        assertEquals("地铁", r.getIndustry());
    }

    @Test
    public void informerScansOfficerCodeAndIsRelated() throws Exception {
        signIn("13800000003");
        UserCenterActivity officer = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitUntil(() -> officer.myscan_code_linear.getVisibility() == View.VISIBLE);
        // The officer's screen logs its code text under the tag "code-->"; get(0) takes the first
        // such entry.
        String code = ShadowLog.getLogsForTag("code-->").get(0).msg;

        signIn("13800000005");
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitUntil(() -> a.layout_scan_btn.getVisibility() == View.VISIBLE);
        assertEquals("", a.user_info_shangjiUser.getText().toString());
        click(a.layout_scan_btn);
        // Without the camera permission, the first click only starts the permission request, which
        // Robolectric records under this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a.layout_scan_btn);
        ShadowActivity.IntentForResult toScan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), toScan.intent.getComponent().getClassName());

        // Building the scanner from the captured intent gives it the same extras the app passed.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, toScan.intent).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The logged code text is encoded as a 360x360 QR bitmap and returned as the "data" extra,
        // the form in which a camera capture result is read here.
        Bitmap photo = EncodingUtils.createQRCode(code, 360, 360, null);
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The result is set asynchronously, so the test waits for finish before reading it.
        waitUntil(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(code, shadowOf(scan).getResultIntent().getStringExtra("result"));

        // Handing the scanner's result back under the original intent triggers the informer
        // screen's relate request.
        shadowOf(a).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitUntil(() -> "王警官".equals(a.user_info_shangjiUser.getText().toString()));
        assertEquals("关联成功！", toast());
        assertEquals("城南派出所", a.user_info_policeStationNam.getText().toString());
        // After relating, the informer shows the officer's station and referral code, the values
        // checked in the officer test.
        assertEquals("PC0003", a.userInfoTuicode.getText().toString());
    }

    @Test
    public void scannerCancelsWhenPhotoHoldsNoCode() {
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        // An empty 200x200 bitmap holds no QR code, so decoding fails and the scanner must cancel
        // with the toast below.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", blank));
        waitUntil(scan::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertEquals("未识别到二维码，请重新扫描", toast());
    }
}
