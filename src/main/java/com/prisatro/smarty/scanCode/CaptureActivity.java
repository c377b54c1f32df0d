/*
 * 二维码扫描：打开系统相机拍下二维码，在子线程中用 zxing 识别照片，识别出的文字放在 "result" 中以
 * RESULT_OK 返回给调用者（个人中心扫描上级的二维码）。相机返回的 "data" 缩略图先识别，识别不出再读
 * 相机按 EXTRA_OUTPUT 保存的原图；没有拍照或识别不出时返回 RESULT_CANCELED。
 */
package com.prisatro.smarty.scanCode;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evdatro.tjsecurity.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Three entry points share state here. onCreate creates photoUri and the handler,
 * onSaveInstanceState keeps photoUri across recreation, and onActivityResult hands photoUri to the
 * decoding thread. The thread's result comes back through the handler.
 */
public class CaptureActivity extends AppCompatActivity {

    /**
     * Used as the request code for the camera; onActivityResult returns early for any other code.
     */
    public static final int FLAG_TAKE_PHOTO = 0x51;   //拍照
    /**
     * The Message.what value for decode results; MyHandler ignores any other value.
     */
    public static final int FLAG_DECODE = 0x52;       //识别二维码

    /**
     * 相机保存原图的位置；建不了相册记录时为 null，只能识别缩略图
     */
    private Uri photoUri;
    /**
     * Built with the no-argument Handler constructor on the main thread, so handleMessage runs
     * there and may call setResult, finish and Toast.
     */
    private MyHandler myMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Created before the recreation check, so a rebuilt activity also has a handler when the
        // camera result arrives.
        myMyHandler = new MyHandler();

        if (savedInstanceState != null) {
            // 拍照期间本页面被系统回收重建，照片位置从保存的状态中取回，不再重复打开相机
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Inserting an empty record into the media store gives a content Uri that the camera
            // app can write the full photo to.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (SecurityException e) {
            // 没有存储权限的旧系统上只用缩略图
            e.printStackTrace();
        }
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        startActivityForResult(intent, FLAG_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    //相机返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FLAG_TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // The returned intent or its thumbnail may be absent. thumb is then null and
            // decode(null) returns null, so only the saved photo gets tried.
            Bitmap thumb = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            // Loading and scanning the image are slow, so they run on a new thread instead of the
            // main thread.
            new Thread(new MyThread(thumb, photoUri)).start();
        } else {
            if (photoUri != null) {
                // Removes the empty media store record created in onCreate when no photo was
                // taken.
                getContentResolver().delete(photoUri, null, null);
            }
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    //子线程识别二维码
    private class MyThread implements Runnable {
        private Bitmap thumb;
        private Uri uri;

        public MyThread(Bitmap thumb, Uri uri) {
            this.thumb = thumb;
            this.uri = uri;
        }

        @Override
        public void run() {
            String result = decode(thumb);
            if (uri != null) {
                if (result == null) {
                    // The full photo is loaded only when the thumbnail gave no text, which skips
                    // the large decode when the thumbnail already succeeded.
                    result = decode(loadPhoto(uri));
                }
                // 照片只用来识别，识别后从相册删除
                getContentResolver().delete(uri, null, null);
            }
            Bundle bundle = new Bundle();
            Message message = new Message();
            message.what = FLAG_DECODE;
            // A null result is stored and read back as null, and handleMessage turns that into
            // RESULT_CANCELED.
            bundle.putString("result", result);
            message.setData(bundle);
            myMyHandler.sendMessage(message);
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG_DECODE:
                    String result = msg.getData().getString("result");
                    if (result != null) {
                        Intent intent = new Intent();
                        intent.putExtra("result", result);
                        setResult(RESULT_OK, intent);
                    } else {
                        Toast.makeText(CaptureActivity.this, "未识别到二维码，请重新扫描", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                    }
                    // finish runs on both branches, so each decode ends the activity with its
                    // result already set.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 读取相机保存的原图，按 2 的倍数缩小到长边不超过 1600 像素；读不到时返回 null
     */
    private Bitmap loadPhoto(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight, without allocating pixels. That
            // pass consumes the stream, so it is reopened for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the long side divided by it is at most 1600. For
            // 4000x3000 the long side goes 4000, 2000, then 1000, so inSampleSize is 4 and the
            // bitmap is about 1000x750. Because of integer division, a long side of 3201 stops at
            // 2, since 3201 / 2 = 1600. If the bounds could not be read, outWidth is -1 and the
            // loop does not run.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1600) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用 zxing 识别图片中的二维码，识别不出时返回 null
     */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies ARGB pixels row by row with stride width, the layout RGBLuminanceSource reads
        // when converting to luminance.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes zxing search more thoroughly at the cost of time; this is acceptable
        // because decode runs on the worker thread.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
