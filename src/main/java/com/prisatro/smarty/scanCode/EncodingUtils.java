/*
 * Renders text as a QR code bitmap with zxing, optionally with a logo drawn over its center.
 * createQRCode encodes the text into a bit matrix and copies that matrix into an ARGB bitmap. When
 * a logo is given, it then passes the bitmap to addLogo, which returns a new composited bitmap.
 */
package com.prisatro.smarty.scanCode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class EncodingUtils {

    /**
     * 生成 widthPix x heightPix 的二维码，logoBm 不为空时画在中间（边长为二维码的 1/5）。
     * 生成失败时返回 null。
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Pixels are stored in row-major order: with widthPix 300, the module at x =
                    // 5, y = 2 lands in pixels[605].
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    //在二维码中间画上 logo
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // A zero-width logo would make the scale factor infinite, so the code is returned without
        // a logo.
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Scales the logo so its width becomes a fifth of the code width; for example, 500 / 5 /
        // 200 = 0.5 for a 200-pixel logo. The height uses the same factor, so the logo keeps its
        // aspect ratio.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the center keeps a centred logo centred. For a 500-pixel code and a
        // 200-pixel logo, the logo is placed at 150..350 in unscaled coordinates, and the 0.5
        // scale about 250 maps that to 200..300, a 100-pixel square in the middle.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        return bitmap;
    }
}
