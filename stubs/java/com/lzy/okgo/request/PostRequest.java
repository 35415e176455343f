/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: a POST request,
 * written from the app's callers. Its body is the JSON given to upJson, else the file given to
 * upFile, else a multipart form when a file param is set, else a form of the params.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private String json;
    private File file;
    private final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upFile(File file) {
        this.file = file;
        return this;
    }

    /** Sends the file as a part of a multipart form. */
    public PostRequest<T> params(String key, File file) {
        List<File> files = fileParams.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParams.put(key, files);
        }
        files.add(file);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        return builder.url(url).post(body()).build();
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(json, JSON);
        }
        if (file != null) {
            return RequestBody.create(file, STREAM);
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
                for (File f : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), f.getName(), RequestBody.create(f, STREAM));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return form.build();
    }
}
