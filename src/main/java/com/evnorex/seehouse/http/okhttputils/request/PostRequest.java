/*
 * Turns the collected parameters into one of three POST bodies and builds an okhttp Request
 * carrying the headers and tag. The choice is made when execute runs: file parameters take
 * precedence over mediaType, and mediaType takes precedence over a plain form.
 */
package com.evnorex.seehouse.http.okhttputils.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Post请求：有文件参数时为 multipart/form-data；设置了 mediaType 时参数以 JSON 对象发送；
 * 否则为 application/x-www-form-urlencoded
 */
public class PostRequest extends BaseRequest<PostRequest> {

    /**
     * Pass this to mediaType to send the text parameters as one JSON object.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private MediaType mediaType;

    public PostRequest(String url) {
        super(url);
    }

    /** 请求体的类型 */
    public PostRequest mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
                File file = entry.getValue();
                // The content type is guessed from the file name, so photo.jpg gives image/jpeg;
                // names with no known extension fall back to application/octet-stream.
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                if (contentType == null) contentType = "application/octet-stream";
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse(contentType), file));
            }
            return builder.build();
        }
        if (mediaType != null) {
            // Every value is a string, so a=1 is sent as {"a":"1"}, and the given mediaType is
            // used unchanged as the body type.
            return RequestBody.create(mediaType, new JSONObject(params.urlParamsMap).toString());
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(requestBody);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header replaces any earlier value for the same name, so each header key is sent
            // once.
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
