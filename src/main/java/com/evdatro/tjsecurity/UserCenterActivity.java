/*
 * Shows and edits the signed-in user's profile. On start it reads the stored id, phone and name
 * from shared preferences, then fetches the full profile on a worker thread. Every network call
 * runs inside a MyThread, which posts its result as a Message whose what equals the request flag.
 * MyHandler, created on the main thread, applies that result to the views. Submitting sends only
 * the bank card and industry, while scanning another user's QR code sends a relate request whose
 * success triggers a fresh profile fetch; users with the police, admin or superadmin role get
 * their own QR code drawn instead of a scan button.
 */
package com.evdatro.tjsecurity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisatro.smarty.entity.UserPersonalInfoResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.scanCode.CaptureActivity;
import com.prisatro.smarty.scanCode.DensityUtil;
import com.prisatro.smarty.scanCode.EncodingUtils;
import com.prisatro.smarty.utils.StaticValue;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterActivity extends AppCompatActivity {

    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor ties it to
     * the main Looper, and handleMessage may update views directly.
     */
    private MyHandler myMyHandler;
    private String saveUserName;
    String userId;
    String token;

    /**
     * Opened in onCreate. Besides the values read there, MyHandler reads the stored role from it
     * on every successful profile result.
     */
    SharedPreferences share;

    /**
     * Each flag is both the MyThread mode and the Message.what that MyHandler switches on, so a
     * new request type needs a branch in both places.
     */
    public static final int FLAG_USER_INFO = 4104;
    public static final int FLAG_USER_INFO_UPDATE = 4105;
    public static final int FLAG_USER_INFO_RELATE = 4113;

    @BindView(R.id.user_info_policeStationNam)
    TextView user_info_policeStationNam;
    @BindView(R.id.user_info_submit_btn)
    TextView userInfoSubmitBtn;
    @BindView(R.id.user_info_shangjiUser)
    TextView user_info_shangjiUser;
    @BindView(R.id.user_info_realname)
    TextView userInfoRealname;
    @BindView(R.id.user_info_realname_btn)
    Button userInfoRealnameBtn;
    @BindView(R.id.user_info_phone)
    TextView userInfoPhone;
    @BindView(R.id.user_info_card)
    EditText userInfoCard;
    @BindView(R.id.user_info_zhiye)
    TextView userInfoZhiye;
    @BindView(R.id.user_info_zhiye_btn)
    Button userInfoZhiyeBtn;
    @BindView(R.id.user_info_update_pwd_btn)
    Button user_info_update_pwd_btn;
    @BindView(R.id.user_info_tuicode)
    TextView userInfoTuicode;
    @BindView(R.id.myscan_code)
    ImageView myscan_code;
    @BindView(R.id.layout_scan_btn)
    LinearLayout layout_scan_btn;
    @BindView(R.id.myscan_code_linear)
    LinearLayout myscan_code_linear;
    @BindView(R.id.policeStationNam_layout)
    LinearLayout policeStationNam_layout;


    private String policeStationId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);

        // The token is copied once here and passed into every MyThread, so all requests from this
        // screen use the value present when it was created.
        token = StaticValue.token;
        myMyHandler = new MyHandler();
        share = getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
        // Empty-string defaults keep these reads non-null when the keys were never saved.
        userId=share.getString(StaticValue.saveUserid,"");
        String savePhone = share.getString(StaticValue.savePhone, "");
        saveUserName = share.getString(StaticValue.saveUserName, "");

        // Name and phone come only from preferences; the server profile handled in MyHandler never
        // writes to these two views.
        userInfoRealname.setText(saveUserName);
        userInfoPhone.setText(savePhone);

        userInfoSubmitBtn.setOnClickListener(listener);
        layout_scan_btn.setOnClickListener(listener);

        userInfoRealnameBtn.setOnClickListener(listener);
        userInfoZhiyeBtn.setOnClickListener(listener);
        user_info_update_pwd_btn.setOnClickListener(listener);

        // 开启子线程显示基本信息
        Thread t = new Thread(new MyThread(userId, FLAG_USER_INFO, token));
        // Runs the profile fetch off the main thread; its answer arrives in MyHandler under
        // FLAG_USER_INFO.
        t.start();
    }

    /**
     * One listener serves all five clickable views and dispatches on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 提交信息
                case R.id.user_info_submit_btn:
                    // Only the card and industry text reach the server through the update request;
                    // the displayed name, even after editing, is not part of it.
                    String cardTmp = userInfoCard.getText().toString();
                    final String zhiyeTmp = userInfoZhiye.getText().toString();
                    String tuiCode = userInfoTuicode.getText().toString();

                        // 开启子线程，修改信息
                        Thread t = new Thread(new MyThread(userId, FLAG_USER_INFO_UPDATE, token, cardTmp, zhiyeTmp));
                        t.start();
                    break;

                // 修改真实姓名
                case R.id.user_info_realname_btn:
                    // Edits only the on-screen name. An empty entry shows a toast and keeps the
                    // old text, and no request is made either way.
                    final EditText inputServer = new EditText(UserCenterActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserCenterActivity.this);
                    builder.setTitle("修改姓名").setView(inputServer).setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String newName = inputServer.getText().toString();
                            if (newName.equals("")) {
                                Toast.makeText(UserCenterActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                            } else {
                                userInfoRealname.setText(newName);
                            }
                        }
                    });
                    builder.show();
                    break;

                // 修改所属行业
                case R.id.user_info_zhiye_btn:
                    final String[] items = {"公交", "地铁", "出租车", "其他"};
                    AlertDialog.Builder builder0 = new AlertDialog.Builder(UserCenterActivity.this);
                    builder0.setTitle("请选择职业");

                    // Preselects the current industry: label text 地铁 matches index 1, while text
                    // not in the list leaves positionInt at -1, so no item starts checked.
                    String positionStr = userInfoZhiye.getText().toString();
                    int positionInt = -1;
                    for (int i = 0; i < items.length; i++) {
                        if (positionStr.equals(items[i])) {
                            positionInt = i;
                            break;
                        }
                    }
                    builder0.setSingleChoiceItems(items, positionInt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing an item only changes the label and closes the dialog; the
                            // submit button is what sends it.
                            userInfoZhiye.setText(items[which]);
                            dialog.dismiss();
                        }
                    });
                    builder0.show();
                    break;
                case R.id.layout_scan_btn:
                    // Runtime permission checks exist from API 23; older versions grant manifest
                    // permissions at install time, so they go straight to the scanner.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                Toast.makeText(UserCenterActivity.this, "请打开相机权限后操作！", Toast.LENGTH_LONG).show();
                            }
                            // After asking, this branch returns without opening the scanner, so
                            // scanning waits for another tap once permission is granted.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                            return;
                        } else {
                            Log.i("wei", "onClick granted");
                            open();
                        }
                    } else {
                        open();
                    }
                    break;
                case R.id.user_info_update_pwd_btn:
                    Intent intent = new Intent(UserCenterActivity.this, UpdatePwdActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Finishes the activity; the View parameter lets it serve as a click handler.
     */
    public void back(View view) {
        finish();
    }


    // 处理子线程返回的结果，刷新界面
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Each case reads the bundle key that the matching MyThread branch wrote; a different
            // key would give null here.
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case FLAG_USER_INFO:
                    UserPersonalInfoResponse userPersonalInfo = (UserPersonalInfoResponse) bundle.getSerializable("userInfo");
                    // Status 1 means success; any other status shows the server's message and
                    // leaves the views unchanged.
                    if (userPersonalInfo.getStatus() == 1) {

                        policeStationId = userPersonalInfo.getPoliceStationId();

                        // The text "null" and the empty string are both treated as blank and clear
                        // the view, so values from an earlier fetch do not linger.
                        if (userPersonalInfo.getPoliceStationName().equals("null") || userPersonalInfo.getPoliceStationName().equals("")) {
                            user_info_policeStationNam.setText("");
                        } else {
                            user_info_policeStationNam.setText(userPersonalInfo.getPoliceStationName());
                        }
                        if (userPersonalInfo.getSupervisorName().equals("null") || userPersonalInfo.getSupervisorName().equals("")) {
                            user_info_shangjiUser.setText("");
                        } else {
                            user_info_shangjiUser.setText(userPersonalInfo.getSupervisorName());
                        }

                        if (userPersonalInfo.getBankCard().equals("null") || userPersonalInfo.getBankCard().equals("")) {
                            userInfoCard.setText("");
                        } else {
                            userInfoCard.setText(userPersonalInfo.getBankCard());
                        }

                        if (userPersonalInfo.getIndustry().equals("null") || userPersonalInfo.getIndustry().equals("")) {
                            userInfoZhiye.setText("");
                        } else {
                            userInfoZhiye.setText(userPersonalInfo.getIndustry());
                        }

                        if (userPersonalInfo.getReferralCode().equals("null") || userPersonalInfo.getReferralCode().equals("")) {
                            userInfoTuicode.setText("");
                        } else {
                            userInfoTuicode.setText(userPersonalInfo.getReferralCode());
                        }

                        Log.e("showManagement-->", share.getString(StaticValue.showManagement, ""));
                        // The role comes from preferences, not from this response. Police, admin
                        // and superadmin see their own QR code; informer sees the scan button; any
                        // other role sees neither, and the station row keeps its previous
                        // visibility.
                        if (share.getString(StaticValue.saveRole, "").equals("police") || share.getString(StaticValue.saveRole, "").equals("admin") || share.getString(StaticValue.saveRole, "").equals("superadmin")) {
                            // Side length of 200 dp converted to pixels, used for both width and
                            // height of the code.
                            int widthBT = DensityUtil.dip2px(UserCenterActivity.this, 200);
                            // Hand-built JSON in which supervisorId and policeStationId are
                            // written unquoted and the rest as strings. onActivityResult reads
                            // policeStationName, referralCode, supervisorId and policeStationId
                            // back from this layout, and supervisorName is the name saved in
                            // preferences rather than the server's.
                            String codeStr = "{\"policeStationName\":\"" + userPersonalInfo.getPoliceStationName()
                                    + "\",\"referralCode\":\"" + userPersonalInfo.getReferralCode()
                                    + "\",\"supervisorId\":" + userPersonalInfo.getUserId()
                                    +",\"supervisorName\":\""+saveUserName
                                    + "\",\"policeStationId\":" + userPersonalInfo.getPoliceStationId()+"}";
                            Log.e("code-->", codeStr);
                            // The launcher icon bitmap is passed to the encoder as its image
                            // argument.
                            Bitmap bitmap = EncodingUtils.createQRCode(codeStr, widthBT, widthBT,
                                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                            myscan_code.setImageBitmap(bitmap);
                            layout_scan_btn.setVisibility(View.GONE);
                            myscan_code_linear.setVisibility(View.VISIBLE);
                            policeStationNam_layout.setVisibility(View.VISIBLE);
                        } else {
                            if (share.getString(StaticValue.saveRole, "").equals("informer")) {
                                layout_scan_btn.setVisibility(View.VISIBLE);
                                myscan_code_linear.setVisibility(View.GONE);
                                policeStationNam_layout.setVisibility(View.VISIBLE);
                            } else {
                                layout_scan_btn.setVisibility(View.GONE);
                                myscan_code_linear.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), userPersonalInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case FLAG_USER_INFO_UPDATE:
                    // The boolean was boxed into a Serializable by MyThread and is unboxed here.
                    boolean resUpdateData = (boolean) bundle.getSerializable("resUpdateData");
                    if (resUpdateData) {
                        Toast.makeText(getApplicationContext(), "信息修改成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "信息修改失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case FLAG_USER_INFO_RELATE:
                    UserPersonalInfoResponse userRelate = (UserPersonalInfoResponse) bundle.getSerializable("UserRelate");
                    // Same blank handling as the profile case, but the supervisor name and
                    // role-based views are left for the fetch started below.
                    if (userRelate.getStatus() == 1) {

                        if (userRelate.getPoliceStationName().equals("null") || userRelate.getPoliceStationName().equals("")) {
                            user_info_policeStationNam.setText("");
                        } else {
                            user_info_policeStationNam.setText(userRelate.getPoliceStationName());
                        }
                        if (userRelate.getBankCard().equals("null") || userRelate.getBankCard().equals("")) {
                            userInfoCard.setText("");
                        } else {
                            userInfoCard.setText(userRelate.getBankCard());
                        }
                        if (userRelate.getIndustry().equals("null") || userRelate.getIndustry().equals("")) {
                            userInfoZhiye.setText("");
                        } else {
                            userInfoZhiye.setText(userRelate.getIndustry());
                        }
                        if (userRelate.getReferralCode().equals("null") || userRelate.getReferralCode().equals("")) {
                            userInfoTuicode.setText("");
                        } else {
                            userInfoTuicode.setText(userRelate.getReferralCode());
                        }
                        Toast.makeText(getApplicationContext(), "关联成功！", Toast.LENGTH_SHORT).show();

                        // After a successful relate, a full fetch reloads the supervisor name, the
                        // role-based visibility and the QR code, which this branch does not touch.
                        Thread t = new Thread(new MyThread(userId, FLAG_USER_INFO, token));
                        t.start();
                    } else {
                        Toast.makeText(getApplicationContext(), userRelate.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Carries one request. The constructor chosen decides which fields are set, and fields that
     * belong to other modes stay null.
     */
    private class MyThread implements Runnable {
        private int flag;
        private String userId;
        private String bankCard;
        private String industry;
        private String token;
        private String referralCodeTmp;
        private String supervisorIdTmp;
        private String policeStationIdTmp;

        // 关联信息
        public MyThread(int flag, String policeStationIdTmp, String supervisorIdTmp, String referralCodeTmp, String token) {
            this.policeStationIdTmp = policeStationIdTmp;
            this.supervisorIdTmp = supervisorIdTmp;
            this.referralCodeTmp = referralCodeTmp;
            this.token = token;
            this.flag = flag;
        }

        // 提取信息
        public MyThread(String userId, int flag, String token) {
            this.token = token;
            this.userId = userId;
            this.flag = flag;
        }

        // 提交信息
        public MyThread(String userId, int flag, String token, String bankCard, String indusry) {
            this.token = token;
            this.userId = userId;
            this.flag = flag;
            this.bankCard = bankCard;
            this.industry = indusry;
        }

        @Override
        public void run() {
            // Each run builds a fresh Message. If flag matches none of the three branches, an
            // empty message is still sent and MyHandler's default case ignores it.
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = flag;
            if (flag == FLAG_USER_INFO) {
                // Blocking network call, which is why the whole request runs on a separate thread.
                UserPersonalInfoResponse userPersonalInfo = HttpService.getUserPersonInfo(userId, token);
                bundle.putSerializable("userInfo", userPersonalInfo);
                message.setData(bundle);

            } else if (flag == FLAG_USER_INFO_UPDATE) {
                boolean resUpdateData = HttpService.submitUserInfo(userId, token, bankCard, industry);
                bundle.putSerializable("resUpdateData", resUpdateData);
                message.setData(bundle);

            } else if (flag == FLAG_USER_INFO_RELATE) {
                UserPersonalInfoResponse userRelate = HttpService.UserRelate(policeStationIdTmp, supervisorIdTmp, referralCodeTmp, token);
                bundle.putSerializable("UserRelate", userRelate);
                message.setData(bundle);
            }
            myMyHandler.sendMessage(message);
        }
    }

    /**
     * Brightens the window first, then starts the scanner with request code 0.
     */
    private void open() {
        config();
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    private void config() {
        // Sets the window attributes' brightness field to full, and hands the attributes back to
        // the window so the change applies.
        getWindow().getAttributes().screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(getWindow().getAttributes());
    }

    //扫描二维码返回处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled here whatever the requestCode; the scanner is the only activity
        // this class starts for a result.
        if (resultCode == RESULT_OK) {
            // The scanned text is expected to be the JSON built in MyHandler's QR branch.
            String result = data.getExtras().getString("result");
            Log.e("code-->", result);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // Each get throws JSONException when its key is missing; the catch then prints the
                // trace, tells the user and no relate request is sent. toString turns the numeric
                // ids into text.
                String policeStationName = jsonObject.get("policeStationName").toString();
                String referralCode = jsonObject.get("referralCode").toString();
                String supervisorId = jsonObject.get("supervisorId").toString();
                String policeStationId = jsonObject.get("policeStationId").toString();

                // 开启子线程，关联信息
                Thread t = new Thread(new MyThread(FLAG_USER_INFO_RELATE, policeStationId, supervisorId, referralCode, token));
                t.start();

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(UserCenterActivity.this, "二维码无效！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
