// Stand-in server (the app's backend and Huawei OBS cannot be had here): ObsStorage, see the class comment below.
package com.eldatia.student.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 替身服务（stand-in）的华为 OBS 存储部分：回答 OBS SDK 的 path-style 请求（PUT /bucket/key 上传对象；
 * POST ?uploads 初始化分段上传，PUT ?partNumber=&uploadId= 上传段，POST ?uploadId= 合并；GET 下载对象）。
 * 写操作的 Authorization 须带代码中的 AK；对象是公共读的，GET 不检查。
 */
final class ObsStorage implements HttpHandler {

    private final String accessKey;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    ObsStorage(String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        int slash = Math.max(0, path.indexOf('/'));
        String bucket = path.substring(0, slash);
        String key = esc(path.substring(slash + 1));
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            q.put(kv.replaceAll("=.*", ""), kv.replaceAll("^[^=]*=?", ""));
        }
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (method.matches("GET|HEAD")) {
            byte[] data = objects.get(path);
            if (data == null) {
                error(ex, 404, "NoSuchKey");
                return;
            }
            ex.getResponseHeaders().set("ETag", etag(data));
            StubServer.send(ex, 200, types.get(path), data);
        } else if (auth == null || !auth.matches("(AWS|OBS) " + Pattern.quote(accessKey) + ":.+")) {
            error(ex, 403, "InvalidAccessKeyId");
        } else if ("PUT".equals(method) && q.containsKey("uploadId")) {
            Map<Integer, byte[]> parts = uploads.get(q.get("uploadId"));
            if (parts == null) {
                error(ex, 404, "NoSuchUpload");
                return;
            }
            parts.put(Integer.valueOf(q.get("partNumber")), body);
            ex.getResponseHeaders().set("ETag", etag(body));
            StubServer.send(ex, 200, null, new byte[0]);
        } else if ("PUT".equals(method)) {
            // Any bucket name is accepted, and the object is stored under the whole path; real OBS
            // refuses an upload to a bucket that does not exist.
            objects.put(path, body);
            type(ex, path);
            ex.getResponseHeaders().set("ETag", etag(body));
            StubServer.send(ex, 200, null, new byte[0]);
        } else if ("POST".equals(method) && q.containsKey("uploads")) {
            String id = Long.toHexString(System.nanoTime());
            uploads.put(id, new ConcurrentHashMap<>());
            type(ex, path);
            xml(ex, 200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>" + id
                    + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("POST".equals(method) && uploads.containsKey(q.getOrDefault("uploadId", ""))) {
            // 按请求中列出的段号顺序合并
            Map<Integer, byte[]> parts = uploads.remove(q.get("uploadId"));
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) {
                // A listed part number that was never uploaded adds no bytes here, while real OBS
                // fails the merge with an InvalidPart error.
                all.write(parts.getOrDefault(Integer.valueOf(m.group(1)), new byte[0]));
            }
            byte[] data = all.toByteArray();
            objects.put(path, data);
            xml(ex, 200, "<CompleteMultipartUploadResult><Location>http://" + ex.getRequestHeaders().getFirst("Host") + "/" + bucket + "/"
                    + key + "</Location><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><ETag>" + etag(data) + "</ETag></CompleteMultipartUploadResult>");
        } else {
            error(ex, 400, "InvalidRequest");
        }
    }

    private void type(HttpExchange ex, String path) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        types.put(path, type == null ? "application/octet-stream" : type);
    }

    private static void error(HttpExchange ex, int code, String errorCode) throws IOException {
        xml(ex, code, "<Error><Code>" + errorCode + "</Code><Message>" + errorCode + "</Message><RequestId>stub</RequestId></Error>");
    }

    /** 回答的类型必须是不带 charset 的 application/xml，SDK 才接受 */
    private static void xml(HttpExchange ex, int code, String xml) throws IOException {
        StubServer.send(ex, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String etag(byte[] data) {
        return '"' + md5(data) + '"';
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
