/*
 * Parses a plain JSON response into a typed result: the body goes straight into a JSONObject
 * without decryption. A "status" of 1 returns a String, a Gson class result or a Gson Type result,
 * depending on which constructor set clazz or type. Any other status throws.
 */
package com.evnorex.seehouse.http.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 普通json请求
 * @param <T>
 */
public abstract class NoEncryptJsonCallback<T> extends EncryptCallback<T> {


    private Class<T> clazz;//json解析类型

    private Type type;

    public NoEncryptJsonCallback(Class<T> clazz){
        this.clazz = clazz;

    }

    public NoEncryptJsonCallback(Type type){
        this.type = type;

    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {

        T result = null;

        String responseData = response.body().string();
        // An empty body returns null before any parsing.
        if (TextUtils.isEmpty(responseData)) return result;
        JSONObject jsonObject = new JSONObject(responseData);

        final String msg = jsonObject.optString("tips", "");//错误信息
        // A missing status defaults to 0 and is therefore treated as an error.
        final int code = jsonObject.optInt("status", 0);//错误代码

        switch (code){
            case 1:

                if (clazz == String.class){
                    result = (T) jsonObject.toString();
                }else if (clazz!=null) {
                    result = new Gson().fromJson(jsonObject.toString(), clazz);
                }else if (type!=null){
                    result = new Gson().fromJson(jsonObject.toString(),type);
                }else {
                    // Runs only when neither clazz nor type was set: a toast showing the code and
                    // tips is posted via the library's delivery, and the method returns null.
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OkHttpUtils.getContext(), "错误代码：" + code + "，错误信息：" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            default:
                // The message carries both code and tips, so a status of 0 with tips "x" yields
                // "错误代码：0，错误信息：x".
                throw new IllegalStateException("错误代码：" + code + "，错误信息：" + msg);
        }
        return result;
    }
}
