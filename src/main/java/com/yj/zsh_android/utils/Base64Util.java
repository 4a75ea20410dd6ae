/*
 * Converts images to and from Base64 text: imageToBase64 encodes the raw bytes of a file path,
 * bitmapToBase64 first compresses a Bitmap to JPEG and then encodes it, and base64ToBitmap decodes
 * text back into a Bitmap. The two encoders return null on empty input or on failure instead of
 * throwing, while the decoder has no such guard. All three use Base64.DEFAULT, which wraps the
 * output with line breaks and accepts them back on decode.
 */
package com.yj.zsh_android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {
    /**
     * 本地图片转换成base64字符串
     *
     * @param imgFile 图片本地路径
     * @return
     */
    public static String imageToBase64(String imgFile) {// 将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        // A null or empty path returns null before any stream is opened.
        if (TextUtils.isEmpty(imgFile))//空值判断
            return null;

        InputStream is = null;
        byte[] data = null;
        String result = null;//最后结果
        try {
            is = new FileInputStream(imgFile);
            // The buffer is sized from available(), the byte count the stream reports as readable
            // without blocking.
            data = new byte[is.available()];
            is.read(data);//读取流文件
            //对字节数组Base64编码
            result = Base64.encodeToString(data, Base64.DEFAULT);//返回Base64编码过的字节数组字符串
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, yields null, and the finally block still closes
            // the stream.
            return null;
        } finally {//关流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }


    /**
     * bitmap转换成base64字符串
     *
     * @param imgBitmap 图片bitmap对象
     * @return
     */
    public static String bitmapToBase64(Bitmap imgBitmap) {
        if (imgBitmap == null)
            return null;

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (imgBitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 asks for the highest JPEG quality, and JPEG keeps no alpha channel,
                // so transparent pixels do not survive.
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes after close.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * base64转为bitmap
     *
     * @param base64
     * @return
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not a
        // decodable image make decodeByteArray return null.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
