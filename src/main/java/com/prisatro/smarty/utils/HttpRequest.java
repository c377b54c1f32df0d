/*
 * Wraps HttpURLConnection for blocking GET, form POST, multipart POST and PUT calls. Each public
 * method opens a connection through openConnection, writes any body, and hands the connection to
 * readResponse, which reads the body and disconnects. An IOException from any step is caught in
 * the public method, logged, and turned into "-1". A successful body that is literally -1
 * therefore looks the same as a failure to callers.
 */
package com.prisatro.smarty.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * Http 请求：GET、表单 POST、文件上传（multipart POST 和 PUT）。
 * 请求失败（网络异常或返回码不是 2xx）时返回 "-1"，否则返回服务器的内容（没有内容时为 ""）。
 */
public class HttpRequest {

    private static final String CHARSET = "UTF-8";
    /**
     * Timeouts are in milliseconds: 10 seconds to connect and 30 seconds for each read.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    //GET 请求，param 为 a=1&b=2 形式的参数，token 不为空时放在请求头 token 中
    public static String sendGet(String url, String param, String token) {
        String urlStr = url;
        if (param != null && !param.equals("")) {
            // Joins with ? or & depending on whether the URL already has a query; for example,
            // /a?x=1 with param b=2 gives /a?x=1&b=2. param is used as given and is not encoded
            // here.
            urlStr = url + (url.contains("?") ? "&" : "?") + param;
        }
        try {
            HttpURLConnection conn = openConnection(urlStr, "GET", token);
            return readResponse(conn);
        } catch (IOException e) {
            Log.e("HttpRequest", "GET " + urlStr + " 失败：" + e);
            return "-1";
        }
    }

    //表单 POST 请求
    public static String sendPost(String url, Map<String, String> params) {
        // Passes a null token, so no token header is sent.
        return sendPost(url, encodeParams(params), null);
    }

    //表单 POST 请求，带 token
    public static String sendPostToken(String url, Map<String, String> params, String token) {
        return sendPost(url, encodeParams(params), token);
    }

    //表单 POST 请求，formParams 为已拼好的 a=1&b=2 形式的参数
    public static String sendPost(String url, String formParams, String token) {
        try {
            HttpURLConnection conn = openConnection(url, "POST", token);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(formParams.getBytes(CHARSET));
            out.flush();
            out.close();
            return readResponse(conn);
        } catch (IOException e) {
            Log.e("HttpRequest", "POST " + url + " 失败：" + e);
            return "-1";
        }
    }

    //以 multipart/form-data 上传文件，文件放在 file 字段中
    public static String sendPostFile3(String url, String filePath, String token) {
        // The boundary is four dashes followed by the UUID with its dashes removed, which makes it
        // unlikely to occur inside the file bytes.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        File file = new File(filePath);
        try {
            HttpURLConnection conn = openConnection(url, "POST", token);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            // The part header names the field file and inserts the file name unchanged, written as
            // UTF-8 bytes.
            String head = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes(CHARSET));
            // A missing file throws FileNotFoundException here, and the catch below turns it into
            // -1.
            copyFile(file, out);
            // The closing delimiter ends with two dashes, which marks the last part of the body.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(CHARSET));
            out.flush();
            out.close();
            return readResponse(conn);
        } catch (IOException e) {
            Log.e("HttpRequest", "上传文件 " + filePath + " 到 " + url + " 失败：" + e);
            return "-1";
        }
    }

    //以 PUT 方式上传文件，请求体为文件内容
    public static String sendPutFile2(String url, String filePath) {
        try {
            HttpURLConnection conn = openConnection(url, "PUT", null);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = conn.getOutputStream();
            copyFile(new File(filePath), out);
            out.flush();
            out.close();
            return readResponse(conn);
        } catch (IOException e) {
            Log.e("HttpRequest", "PUT 文件 " + filePath + " 到 " + url + " 失败：" + e);
            return "-1";
        }
    }

    /**
     * Only configures the connection; nothing is sent until a body is written or the response code
     * is read. A malformed URL throws MalformedURLException, an IOException, so callers return -1.
     */
    private static HttpURLConnection openConnection(String urlStr, String method, String token) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setUseCaches(false);
        if (token != null && !token.equals("")) {
            conn.setRequestProperty("token", token);
        }
        return conn;
    }

    //返回码为 2xx 时返回内容，否则返回 "-1"
    private static String readResponse(HttpURLConnection conn) throws IOException {
        try {
            int code = conn.getResponseCode();
            // Any code outside 200..299, such as 404 or 500, gives -1. A 204 reads an empty body
            // and returns "".
            if (code < 200 || code >= 300) {
                Log.e("HttpRequest", conn.getRequestMethod() + " " + conn.getURL() + " 返回 " + code);
                return "-1";
            }
            // getInputStream is only reached on success, because for error codes it would throw.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            in.close();
            // The bytes are decoded only after the whole body has been read, so a multi-byte UTF-8
            // character split across two 4096-byte reads stays intact.
            return new String(bos.toByteArray(), CHARSET);
        } finally {
            // Runs on every path, including when getResponseCode or a read throws; that
            // IOException then reaches the caller's catch.
            conn.disconnect();
        }
    }

    /**
     * Closes only the file stream; the caller owns out and closes it.
     */
    private static void copyFile(File file, OutputStream out) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
        }
    }

    //参数拼成 a=1&b=2 形式，值按 UTF-8 编码
    private static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // Null values become empty, and both key and value are URL-encoded; for example,
                // name = "a b" and q = null give name=a+b&q=. Pairs follow the map's iteration
                // order.
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append("=")
                        .append(URLEncoder.encode(value, CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the pairs built so far would be returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
