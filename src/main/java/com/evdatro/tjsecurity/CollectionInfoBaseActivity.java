/*
 * The shared part of the five clue forms (CollectionInfoActivity, CollectionInfoPaqieActivity,
 * CollectionInfoBaokongActivity and the older CollectionInfoActivitybak and
 * CollectionInfoPaqieActivitybak). Photos and videos come from the system camera (written straight
 * to a file in the pingangongjiao_recorder folder) or the gallery, voice from the system recorder;
 * a returned Uri is copied into that folder, so every attachment is a file the app owns. The
 * current forms show the attachments in a grid through collectionInfoShowFileAdapter and submit
 * with HttpService.submitInfo2; the bak forms keep one of each kind in their fixed previews and
 * submit with HttpService.submitInfo. The place comes from LocationApplication.locationService.
 * The single-choice groups of the suspect forms have no field on SubmitInfo, so the chosen values
 * are put in front of the description text. Each form binds its layout with its own ViewBinding
 * (which fills the fields below), sets clueType and calls initForm.
 */
package com.evdatro.tjsecurity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatro.smarty.adapter.collectionInfoShowFileAdapter;
import com.prisatro.smarty.entity.CollectionShow;
import com.prisatro.smarty.entity.SubmitClueResponse;
import com.prisatro.smarty.entity.SubmitInfo;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.service.LocationService;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;
import com.prisatro.smarty.view.DialogLoading;
import com.prisatro.smarty.view.MediaManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A subclass sets its layout, binds its views and then calls initForm. Every field used below must
 * be assigned before initForm runs.
 */
public abstract class CollectionInfoBaseActivity extends AppCompatActivity {

    /**
     * The Message.what that MyThread sends to MyHandler with the submit result.
     */
    public static final int SUBMIT_FLAG = 0x70001;
    //拍照、相册图片、录像、相册视频、录音
    public static final int REQUEST_IMG_CAMERA = 1;
    public static final int REQUEST_IMG_ALBUM = 2;
    public static final int REQUEST_VEDIO_CAMERA = 3;
    public static final int REQUEST_VEDIO_ALBUM = 4;
    public static final int REQUEST_AUDIO = 5;

    //嫌疑人特征的选项，选项少于这些时（旧版表单没有"不详"）只用前面几个
    static final String[] GENDER = {"男", "女", "不详"};
    /**
     * Option i of a group maps to entry i of its array, so the option views must be listed in the
     * same order.
     */
    static final String[] NATION = {"汉族", "少数民族", "不详"};
    static final String[] HEIGHT = {"160cm以下", "160-175cm", "175cm以上", "不详"};
    static final String[] AGE = {"18岁以下", "18-30岁", "30-45岁", "45-60岁", "60岁以上", "不详"};

    // 每个表单都有的控件，由各表单的 ViewBinding 赋值
    LinearLayout collectionImg;
    LinearLayout collectionVedio;
    LinearLayout collectionAudio;
    EditText collectionText;
    TextView collectionInfoAddress;
    TextView collection_info_submit_btn;
    // 旧版表单的单个预览，其他表单中为 null
    RelativeLayout collectionInfoShowImg;
    ImageView viewShowImg;
    ImageView cancelShowImg;
    RelativeLayout collectionInfoShowVedio;
    ImageView viewShowVedio;
    ImageView cancelShowVedio;
    RelativeLayout collectionInfoShowAudio;
    ImageView viewShowPlayAudio;
    ImageView cancelShowAudio;

    /** normal, steal, terrorism: set by each form before initForm. */
    protected String clueType = "normal";
    /** Sent by TaskDetailActivity when the clue answers a task; null otherwise. */
    protected String taskId;
    /** The picked attachments: type "1" image, "2" video, "3" voice, urlStr = urlStr2 = the file. */
    private List<CollectionShow> showList = new ArrayList<CollectionShow>();
    /** Null in the bak forms, which show the fixed previews instead of a grid. */
    private collectionInfoShowFileAdapter adapter;
    /** The file the running camera/recorder/gallery request fills. */
    private String mediaPath;
    /**
     * latitude and longitude stay 0.0, and address stays "", until the location callback fires. A
     * submit made earlier sends these values.
     */
    private double latitude;
    private double longitude;
    private String address = "";
    /**
     * Groups are appended in the order the form adds them, and that order is the order of
     * getChoiceText.
     */
    private List<ChoiceGroup> choiceGroups = new ArrayList<ChoiceGroup>();
    /**
     * Created in initForm on the UI thread, so the Handler is tied to the main Looper and
     * handleMessage can touch views.
     */
    private MyHandler myHandler;
    private DialogLoading loading;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.collection_info_img:
                    chooseMedia("拍照", REQUEST_IMG_CAMERA, REQUEST_IMG_ALBUM);
                    break;
                case R.id.collection_info_vedio:
                    chooseMedia("录像", REQUEST_VEDIO_CAMERA, REQUEST_VEDIO_ALBUM);
                    break;
                case R.id.collection_info_audio:
                    startMedia(REQUEST_AUDIO);
                    break;
                case R.id.cancel_show_img:
                    removeShow("1");
                    break;
                case R.id.cancel_show_vedio:
                    removeShow("2");
                    break;
                case R.id.cancel_show_audio:
                    removeShow("3");
                    break;
                case R.id.view_show_vedio:
                    playShow("2", getPath("2"));
                    break;
                case R.id.play_audio:
                    playShow("3", getPath("3"));
                    break;
                case R.id.collection_info_submit_btn:
                    // Only the description is required; media and place may be empty.
                    if (collectionText.getText().toString().trim().equals("")) {
                        Toast.makeText(CollectionInfoBaseActivity.this, "请填写线索描述！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    loading = new DialogLoading(CollectionInfoBaseActivity.this, "正在提交...");
                    loading.showLoadingDialog();
                    // getSubmitInfo reads the views here on the UI thread, and only the network
                    // call runs on the new thread. A non-null adapter means the grid form, which
                    // selects submitInfo2.
                    new Thread(new MyThread(getSubmitInfo(), adapter != null)).start();
                    break;
            }
        }
    };

    /**
     * Wires the media buttons, the grid (or the bak previews when grid is null) and the submit
     * button, reads the task id and asks for the place.
     */
    protected void initForm(GridView grid) {
        // taskId is null when the extra is absent; getSubmitInfo sends "" in that case.
        taskId = getIntent().getStringExtra("taskId");
        myHandler = new MyHandler();
        // The folder is created up front so the camera output file and the copied gallery or
        // recorder files have a parent directory.
        File dir = new File(getFileDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        collectionImg.setOnClickListener(listener);
        collectionVedio.setOnClickListener(listener);
        collectionAudio.setOnClickListener(listener);
        collection_info_submit_btn.setOnClickListener(listener);
        // A null grid selects the bak mode, so the fixed preview and cancel views must then be
        // non-null.
        if (grid != null) {
            adapter = new collectionInfoShowFileAdapter(this, showList);
            adapter.setUpdateDataListener(new collectionInfoShowFileAdapter.UpdateDataListener() {
                @Override
                public void updateData(int position) {
                    // The adapter reports a position in showList, the same list it displays, so
                    // removing by that index and notifying keeps the grid in sync.
                    showList.remove(position);
                    updateShow();
                }
            });
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // playShow does nothing for images, so tapping a photo has no effect.
                    playShow(showList.get(position).getType(), showList.get(position).getUrlStr());
                }
            });
        } else {
            cancelShowImg.setOnClickListener(listener);
            cancelShowVedio.setOnClickListener(listener);
            cancelShowAudio.setOnClickListener(listener);
            viewShowVedio.setOnClickListener(listener);
            viewShowPlayAudio.setOnClickListener(listener);
        }

        //定位、拍照、录音需要的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of these is missing, all four are requested together under code 3, which
            // onRequestPermissionsResult checks for.
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, 3);
                    break;
                }
            }
        }
        // Location is asked for at once whether or not permissions are granted.
        // onRequestPermissionsResult asks again after the user answers.
        locate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs for any answer, granted or denied; only the request code is checked.
        if (requestCode == 3) {
            locate();
        }
    }

    //定位，得到后显示地址
    private void locate() {
        ((LocationApplication) getApplication()).locationService.requestPlace(new LocationService.OnPlaceListener() {
            @Override
            public void onPlace(double lat, double lng, String addr) {
                // Each callback overwrites the previous place, so the last one received is what
                // gets submitted.
                latitude = lat;
                longitude = lng;
                address = addr;
                collectionInfoAddress.setText(addr);
            }
        });
    }

    /**
     * One single-choice group of a suspect form: tapping an option marks it and unmarks the rest;
     * values[i] is the text of options[i].
     */
    protected void addChoiceGroup(String name, LinearLayout[] options, final ImageView[] shows, String[] values) {
        final ChoiceGroup group = new ChoiceGroup();
        group.name = name;
        group.values = values;
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            // index is captured per option, and shows must be at least as long as options. values
            // must have an entry for every option index.
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    group.selected = index;
                    for (int j = 0; j < shows.length; j++) {
                        shows[j].setImageResource(j == index ? R.mipmap.clue_select_yes : R.mipmap.clue_select_no);
                    }
                }
            });
        }
        choiceGroups.add(group);
    }

    /** The chosen values as "性别：男；年龄：18-30岁；", "" when nothing was chosen. */
    protected String getChoiceText() {
        String text = "";
        for (ChoiceGroup group : choiceGroups) {
            if (group.selected >= 0) {
                // Groups left at -1 are skipped. Tapping gender option 0 and age option 1 gives
                // "性别：男；年龄：18-30岁；".
                text = text + group.name + "：" + group.values[group.selected] + "；";
            }
        }
        return text;
    }

    private SubmitInfo getSubmitInfo() {
        SubmitInfo submitInfo = new SubmitInfo();
        submitInfo.setClueType(clueType);
        submitInfo.setTaskId(taskId == null ? "" : taskId);
        String choiceText = getChoiceText();
        // With choices set, the result is "性别：男；\n" followed by the typed text; with none, it is
        // the typed text alone.
        submitInfo.setDescription((choiceText.equals("") ? "" : choiceText + "\n") + collectionText.getText().toString().trim());
        submitInfo.setCoordType("wgs84");
        submitInfo.setLatitude(latitude);
        submitInfo.setLongitude(longitude);
        submitInfo.setLocation(address);
        List<String> imgList = new ArrayList<String>();
        List<String> vedioList = new ArrayList<String>();
        List<String> audioList = new ArrayList<String>();
        // Any type other than "1" or "2" goes to the audio list.
        for (CollectionShow show : showList) {
            if (show.getType().equals("1")) {
                imgList.add(show.getUrlStr());
            } else if (show.getType().equals("2")) {
                vedioList.add(show.getUrlStr());
            } else {
                audioList.add(show.getUrlStr());
            }
        }
        submitInfo.setImgUrlList(imgList);
        submitInfo.setVedioUrlList(vedioList);
        submitInfo.setAudioUrlList(audioList);
        //旧版接口的固定位置：图片、视频、语音，"" 表示没有
        submitInfo.setResourcesList(Arrays.asList(getPath("1"), getPath("2"), getPath("3")));
        return submitInfo;
    }

    //拍摄或从相册选择
    private void chooseMedia(String cameraText, final int cameraRequest, final int albumRequest) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{cameraText, "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row: 0 is the camera entry, 1 is the gallery.
                        startMedia(which == 0 ? cameraRequest : albumRequest);
                    }
                }).show();
    }

    private void startMedia(int requestCode) {
        Intent intent;
        // The current time in milliseconds makes the file name, so successive picks get distinct
        // files, e.g. img_<millis>.jpg.
        String name = System.currentTimeMillis() + "";
        switch (requestCode) {
            case REQUEST_IMG_CAMERA:
                mediaPath = getFileDir() + "/img_" + name + ".jpg";
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera gets a FileProvider content Uri with write permission and writes
                // straight into mediaPath. The authority string must match the FileProvider the
                // app declares.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.evdatro.tjsecurity.fileprovider", new File(mediaPath)));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                break;
            case REQUEST_VEDIO_CAMERA:
                mediaPath = getFileDir() + "/vedio_" + name + ".mp4";
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.evdatro.tjsecurity.fileprovider", new File(mediaPath)));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                break;
            case REQUEST_IMG_ALBUM:
                // For gallery picks, mediaPath is only the target that onActivityResult copies the
                // chosen item into.
                mediaPath = getFileDir() + "/img_" + name + ".jpg";
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                break;
            case REQUEST_VEDIO_ALBUM:
                mediaPath = getFileDir() + "/vedio_" + name + ".mp4";
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                break;
            // The default case covers REQUEST_AUDIO; the recorder returns a Uri, which is copied
            // like a gallery pick.
            default:
                mediaPath = getFileDir() + "/audio_" + name + ".amr";
                intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                break;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的程序！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled request, or a result with no pending path, adds nothing.
        if (resultCode != RESULT_OK || mediaPath == null) {
            return;
        }
        File file = new File(mediaPath);
        // 相机直接写入 mediaPath；相册和录音返回 Uri，复制到 mediaPath
        if (!file.exists() && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int size;
                // The copy moves 4 KB at a time until read returns -1 at the end of the stream.
                while ((size = in.read(buf)) != -1) {
                    out.write(buf, 0, size);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A zero length also catches a camera file that was created but never written.
        if (!file.exists() || file.length() == 0) {
            Toast.makeText(this, "没有取到文件！", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = "3";
        if (requestCode == REQUEST_IMG_CAMERA || requestCode == REQUEST_IMG_ALBUM) {
            type = "1";
        } else if (requestCode == REQUEST_VEDIO_CAMERA || requestCode == REQUEST_VEDIO_ALBUM) {
            type = "2";
        }
        //旧版表单每种只保留一个
        if (adapter == null) {
            // In the bak forms the old attachment of the same type is dropped first, so each type
            // holds at most one.
            removeShow(type);
        }
        CollectionShow show = new CollectionShow();
        show.setType(type);
        show.setUrlStr(mediaPath);
        show.setUrlStr2(mediaPath);
        showList.add(show);
        // Cleared so that a later result without a new startMedia fails the null check above and
        // is ignored.
        mediaPath = null;
        updateShow();
    }

    private void removeShow(String type) {
        // Walking backwards means each remove leaves the indices still to be visited unchanged.
        for (int i = showList.size() - 1; i >= 0; i--) {
            if (showList.get(i).getType().equals(type)) {
                showList.remove(i);
            }
        }
        updateShow();
    }

    //第一个该类型附件的文件，没有为 ""
    private String getPath(String type) {
        for (CollectionShow show : showList) {
            if (show.getType().equals(type)) {
                return show.getUrlStr();
            }
        }
        return "";
    }

    private void updateShow() {
        // The grid form only needs a refresh; the bak form instead shows or hides each fixed
        // preview by whether a file of that type exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        String img = getPath("1");
        String vedio = getPath("2");
        collectionInfoShowImg.setVisibility(img.equals("") ? View.GONE : View.VISIBLE);
        collectionInfoShowVedio.setVisibility(vedio.equals("") ? View.GONE : View.VISIBLE);
        collectionInfoShowAudio.setVisibility(getPath("3").equals("") ? View.GONE : View.VISIBLE);
        if (!img.equals("")) {
            // Only image and video get thumbnails; the audio preview just becomes visible.
            viewShowImg.setImageBitmap(Utils.getImageThumbnail(img, 260, 260));
        }
        if (!vedio.equals("")) {
            viewShowVedio.setImageBitmap(Utils.createVideoThumbnail(vedio));
        }
    }

    //播放视频或语音，图片不处理
    private void playShow(String type, String path) {
        // Video opens PlayVedioActivity with the path and type "2"; audio plays in place through
        // MediaManager with an empty completion listener.
        if (type.equals("2")) {
            Intent intent = new Intent(this, PlayVedioActivity.class);
            intent.putExtra("vedioStr", path);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (type.equals("3")) {
            MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        }
    }

    //拍摄、录音的文件和 HttpService 压缩图片用的同一个文件夹
    private String getFileDir() {
        // This is the same folder that AboutMeActivity measures and clears, so its size and its
        // clear action cover these attachments.
        return Environment.getExternalStorageDirectory() + "/pingangongjiao_recorder";
    }

    // 返回
    public void finish_bak(View v) {
        this.finish();
    }

    private static class ChoiceGroup {
        String name;
        String[] values;
        /**
         * -1 means nothing chosen yet; getChoiceText skips such groups.
         */
        int selected = -1;
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_FLAG:
                    // loading was set in the submit click just before the thread started, so it is
                    // non-null here.
                    loading.dimissDialog();
                    SubmitClueResponse res = (SubmitClueResponse) msg.getData().getSerializable("SubmitClueResponse");
                    // Status 1 shows the server message and closes the form; any other status
                    // leaves the form open so the user can retry.
                    if (res.getStatus() == 1) {
                        Toast.makeText(CollectionInfoBaseActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // A "-1" reply from the clue request leaves the status 0 with no message.
                        Toast.makeText(CollectionInfoBaseActivity.this, res.getMessage() == null ? "提交失败，请稍后重试！" : res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private class MyThread implements Runnable {
        private SubmitInfo submitInfo;
        private boolean many;

        public MyThread(SubmitInfo submitInfo, boolean many) {
            this.submitInfo = submitInfo;
            this.many = many;
        }

        @Override
        public void run() {
            // The grid forms send any number of files; the bak forms use the fixed three slots.
            SubmitClueResponse res = many ? HttpService.submitInfo2(submitInfo, StaticValue.token)
                    : HttpService.submitInfo(submitInfo, StaticValue.token);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SubmitClueResponse", res);
            Message message = new Message();
            message.what = SUBMIT_FLAG;
            message.setData(bundle);
            myHandler.sendMessage(message);
        }
    }
}
