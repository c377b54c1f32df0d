/*
 * Each test fills a report form against the stub server and submits it. It then signs in as a
 * second account and reads the clue back through HttpService to check type, location, media
 * counts, description and downloaded file bytes. signIn replaces StaticValue.token, so every
 * read-back must follow the reading account's sign-in, and another form needs a fresh sign-in
 * first. Camera and recorder are played by answering the form's startActivityForResult Intents
 * with bytes written through content Uris. The before step keeps those Uris and the location fix
 * predictable for each test.
 */
package com.evdatro.tjsecurity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisatro.smarty.entity.ClueDetailsResponse;
import com.prisatro.smarty.entity.ClueInfoResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The clue tab and the report forms: media from the camera and recorder, the place, submit. */
public class ClueSubmitTest extends AppTestBase {
    /**
     * Fixed payloads let downloaded files be compared byte for byte with what was attached.
     */
    private static final byte[] PHOTO = "photo-bytes".getBytes();
    private static final byte[] VOICE = "voice-bytes".getBytes();
    private static final byte[] VIDEO = "video-bytes".getBytes();

    @Before
    public void setPlace() throws Exception {
        // FileProvider caches its roots statically, but each test has its own external storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is the only way to clear it. Once
        // cleared, FileProvider rebuilds its roots from the current test's storage folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // These coordinates come back as the "39.1,117.2" text the forms show and store as the
        // clue location.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.1);
        location.setLongitude(117.2);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void clueTabSendsSignedOutUserToSignInAndOpensChosenForm() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.re_xiansuo));
        // With the token still empty after the base class reset, a tap on re_xiansuo starts
        // LoginActivity instead of the clue page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // signIn writes preferences and the token while the same MainActivity stays open, so the
        // next tap already counts as signed in.
        signIn("13800000001");
        click(main.findViewById(R.id.collection_type_paqie));
        Intent paqie = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionInfoPaqieActivity.class.getName(), paqie.getComponent().getClassName());
        // Building the form from the started Intent proves it sets up with whatever extras
        // MainActivity added.
        Robolectric.buildActivity(CollectionInfoPaqieActivity.class, paqie).setup();
    }

    @Test
    public void signedInUserSubmitsClueWithPhotoAndVoice() throws Exception {
        signIn("13800000001");
        // The read-back expects the detail's task title to be that of task 2 on the stub.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CollectionInfoActivity.class).putExtra("taskId", "2");
        CollectionInfoActivity form = Robolectric.buildActivity(CollectionInfoActivity.class, start).setup().get();
        TextView address = form.findViewById(R.id.collection_info_address);
        // The address text fills in asynchronously, so the looper is run until it shows the fix
        // set in setPlace.
        waitUntil(() -> address.getText().toString().equals("39.1,117.2"));

        // Submitting with no description is refused with a toast, and the form stays open for the
        // rest of the test.
        click(form.findViewById(R.id.collection_info_submit_btn));
        assertEquals("请填写线索描述！", ShadowToast.getTextOfLatestToast());

        // Attaching in this order puts the voice note at grid position 0, the photo at 1 and the
        // video at 2, which the view checks below rely on.
        recordVoice(form);
        takePhoto(form);
        takeVideo(form);
        GridView grid = form.findViewById(R.id.collection_info_select_gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // 录音的格子被复用给照片和视频时，缩略图要重新显示
        View row = grid.getAdapter().getView(0, null, grid);
        ImageView thumb = row.findViewById(R.id.item_collection_detail_show_image);
        assertEquals(View.GONE, thumb.getVisibility());
        grid.getAdapter().getView(1, row, grid);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        assertNotNull(thumb.getDrawable());
        grid.getAdapter().getView(0, row, grid);
        grid.getAdapter().getView(2, row, grid);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        // Removing position 2 drops the video, taking the count from 3 to 2; that is why the
        // read-back expects counts 1, 1, 0.
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.cancel_show));
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) form.findViewById(R.id.collection_info_text)).setText("车上有人打架");
        click(form.findViewById(R.id.collection_info_submit_btn));
        // Upload and submit run on worker threads; the form finishing marks success.
        waitUntil(form::isFinishing);
        assertEquals("提交信息成功！", ShadowToast.getTextOfLatestToast());

        // Reading as 13800000003 swaps StaticValue.token, and the first listed clue is expected to
        // be the one just sent.
        signIn("13800000003");
        ClueInfoResponse clue = HttpService.getClueList(0, StaticValue.token).get(0);
        assertEquals("案件", clue.getClueType());
        assertEquals("39.1,117.2", clue.getLocation());
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(clue.getImageCount(), clue.getVoiceCount(), clue.getVideoCount()));
        // getClueInfo takes the id as a string, so the int id is concatenated with "".
        ClueDetailsResponse detail = HttpService.getClueInfo(clue.getClueId() + "", StaticValue.token);
        assertEquals("车上有人打架", detail.getDescription());
        assertEquals("寻找走失老人线索", detail.getTaskTitle());
        // PHOTO is checked exactly here, unlike in submitBak, where the uploaded photo is only
        // checked to be non-empty.
        assertArrayEquals(PHOTO, download(detail.getImageResources(), "image"));
        assertArrayEquals(VOICE, download(detail.getVoiceResources(), "audio"));
    }

    /**
     * Each selected choice, the date and time, and the address become label-value segments ahead
     * of the free text, which follows a newline.
     */
    @Test
    public void baokongChoicesTimeAndAddressGoIntoDescription() throws Exception {
        signIn("13800000001");
        CollectionInfoBaokongActivity form = Robolectric.setupActivity(CollectionInfoBaokongActivity.class);
        click(form.findViewById(R.id.paqie_gender_man));
        click(form.findViewById(R.id.paqie_age_2));
        click(form.findViewById(R.id.baokong_shouduan_1));
        click(form.findViewById(R.id.timeDateBtn));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 shows as 05 in the description; the time
        // 8:30 shows zero-padded as 08:30.
        date.updateDate(2024, 4, 3);
        // Pressing the positive button fires the dialog's set listener, which is what writes the
        // chosen value into the form.
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.timeDateTimeBtn));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) form.findViewById(R.id.baokong_address)).setText("人民公园");
        ((EditText) form.findViewById(R.id.collection_info_text)).setText("有人持刀");
        click(form.findViewById(R.id.collection_info_submit_btn));
        waitUntil(form::isFinishing);

        signIn("13800000003");
        ClueInfoResponse clue = HttpService.getClueList(0, StaticValue.token).get(0);
        assertEquals("暴恐", clue.getClueType());
        // Only the chosen gender, age and method appear, and each segment ends with "；" before the
        // newline and the text.
        assertEquals("性别：男；年龄：18-30岁；手段：刀具；案发时间：2024-05-03 08:30；案发地点：人民公园；\n有人持刀",
                HttpService.getClueInfo(clue.getClueId() + "", StaticValue.token).getDescription());
    }

    @Test
    public void bakFormsKeepOnePreviewPerKindAndUploadEachFile() throws Exception {
        signIn("13800000001");
        // Only the woman choice is set, so the expected description below has a single gender
        // segment.
        CollectionInfoPaqieActivitybak form = Robolectric.setupActivity(CollectionInfoPaqieActivitybak.class);
        click(form.findViewById(R.id.paqie_gender_woman));
        View imgPreview = form.findViewById(R.id.collection_info_show_img);
        takePhoto(form);
        assertEquals(View.VISIBLE, imgPreview.getVisibility());
        // Cancelling hides the single photo preview, and submitBak then attaches a fresh photo.
        click(form.findViewById(R.id.cancel_show_img));
        assertEquals(View.GONE, imgPreview.getVisibility());
        ClueDetailsResponse detail = submitBak(form, "旧版表单");
        assertEquals("扒窃", detail.getClueType());
        assertEquals("性别：女；\n旧版表单", detail.getDescription());

        // submitBak ends signed in as the reading account, so each new form needs the submitting
        // account signed in again.
        signIn("13800000001");
        assertEquals("旧版通用", submitBak(Robolectric.setupActivity(CollectionInfoActivitybak.class), "旧版通用").getDescription());

        // 录音文件在提交前已不在：上传失败，线索不提交
        signIn("13800000001");
        // The recording is deleted from the recorder folder after it is attached, so its upload
        // must fail.
        CollectionInfoActivitybak lost = Robolectric.setupActivity(CollectionInfoActivitybak.class);
        recordVoice(lost);
        // Removes every file whose name starts with audio_ in pingangongjiao_recorder, the folder
        // checked for the copied recording.
        for (File f : new File(Environment.getExternalStorageDirectory(), "pingangongjiao_recorder").listFiles()) {
            if (f.getName().startsWith("audio_")) {
                f.delete();
            }
        }
        ((EditText) lost.findViewById(R.id.collection_info_text)).setText("录音丢了");
        click(lost.findViewById(R.id.collection_info_submit_btn));
        // The toast is awaited on the looper, and the form still being open shows the clue was not
        // submitted.
        waitUntil(() -> "网络故障，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lost.isFinishing());
    }

    /** Attaches a photo, a voice note and a video, submits, and fetches each file back as an officer. */
    private ClueDetailsResponse submitBak(Activity form, String text) throws Exception {
        takePhoto(form);
        recordVoice(form);
        takeVideo(form);
        ((EditText) form.findViewById(R.id.collection_info_text)).setText(text);
        click(form.findViewById(R.id.collection_info_submit_btn));
        waitUntil(form::isFinishing);

        signIn("13800000003");
        ClueInfoResponse clue = HttpService.getClueList(0, StaticValue.token).get(0);
        // All three kinds were attached once each, so each count is 1.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(clue.getImageCount(), clue.getVoiceCount(), clue.getVideoCount()));
        ClueDetailsResponse detail = HttpService.getClueInfo(clue.getClueId() + "", StaticValue.token);
        // 照片上传前被压缩，只能取回非空文件
        assertTrue(download(detail.getImageResources(), "image").length > 0);
        assertArrayEquals(VOICE, download(detail.getVoiceResources(), "audio"));
        // The type strings passed to downLoadFile, including "vedio", are used exactly as given.
        assertArrayEquals(VIDEO, download(detail.getVideoResources(), "vedio"));
        return detail;
    }

    private void takePhoto(Activity form) throws Exception {
        capture(form, R.id.collection_info_img, MediaStore.ACTION_IMAGE_CAPTURE, PHOTO);
    }

    private void takeVideo(Activity form) throws Exception {
        capture(form, R.id.collection_info_vedio, MediaStore.ACTION_VIDEO_CAPTURE, VIDEO);
    }

    /** Picks the camera item, then plays the camera: writes the bytes through the content Uri in EXTRA_OUTPUT. */
    private void capture(Activity form, int button, String action, byte[] bytes) throws Exception {
        // The media button opens a chooser dialog; item 0 is taken as the camera entry, which
        // starts the capture Intent.
        click(form.findViewById(button));
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(action, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content Uri means the form passed a FileProvider Uri. Writing through the
        // ContentResolver lands in the form's own file, which is why setPlace clears the
        // FileProvider cache.
        assertEquals("content", out.getScheme());
        try (OutputStream stream = form.getContentResolver().openOutputStream(out)) {
            stream.write(bytes);
        }
        // A camera that writes to EXTRA_OUTPUT returns no data, so RESULT_OK is sent with a null
        // Intent.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Plays the recorder: answers with a content Uri holding the recording. */
    private void recordVoice(Activity form) {
        click(form.findViewById(R.id.collection_info_audio));
        ShadowActivity.IntentForResult recorder = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, recorder.intent.getAction());
        // The shadow ContentResolver serves VOICE when the form opens this Uri, standing in for
        // the media store record.
        Uri uri = Uri.parse("content://media/external/audio/media/7");
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(VOICE));
        shadowOf(form).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Each call asserts exactly one local path comes back for the given ids and type, then returns
     * that file's bytes.
     */
    private static byte[] download(String[] ids, String type) throws Exception {
        List<String> paths = HttpService.downLoadFile(Arrays.asList(ids), type);
        assertEquals(1, paths.size());
        return Files.readAllBytes(new File(paths.get(0)).toPath());
    }
}
