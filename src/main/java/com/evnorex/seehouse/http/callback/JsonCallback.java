/*
 * Turns an encrypted JSON response into a typed result. parseNetworkResponse reads the body,
 * decrypts it with AESUtils.decryptThreeDESECB and reads the "status" field. Status 1 maps the
 * whole decrypted object to a String, a Gson class or a Gson Type, depending on which constructor
 * was used. Any other status throws with the "tips" text.
 */
package com.evnorex.seehouse.http.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.evnorex.seehouse.http.okhttputils.OkHttpUtils;
import com.evnorex.seehouse.util.AESUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 加密json请求，响应先解密再解析
 * @param <T>
 */
public abstract class JsonCallback<T> extends EncryptCallback<T> {


    private Class<T> clazz;//json解析类型

    /**
     * Set only by the Type constructor, while clazz is set only by the Class constructor, so one
     * instance normally holds just one of them.
     */
    private Type type;

    public JsonCallback(Class<T> clazz){
        this.clazz = clazz;

    }

    public JsonCallback(Type type){
        this.type = type;

    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {

        T result = null;

        String responseData = response.body().string();
        // An empty body returns null without decrypting or checking the status.
        if (TextUtils.isEmpty(responseData)) return result;
        JSONObject jsonObject = new JSONObject(AESUtils.decryptThreeDESECB(responseData));

        final String msg = jsonObject.optString("tips", "");//错误信息
        // A missing status reads as 0, which falls into the default branch and throws.
        final int code = jsonObject.optInt("status", 0);//错误代码
        switch (code){
            case 1:

                // Compared by identity, so only String.class itself returns the raw JSON text
                // instead of running Gson.
                if (clazz == String.class){
                    result = (T) jsonObject.toString();
                }else if (clazz!=null) {
                    result = new Gson().fromJson(jsonObject.toString(), clazz);
                } else if (type!=null){
                    result = new Gson().fromJson(jsonObject.toString(),type);
                }else{
                    // Reached only when both clazz and type are null: a toast is posted through
                    // the library's delivery and null is returned.
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OkHttpUtils.getContext(), "错误代码：" + code + "，错误信息：" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            default:
                // The exception message is the bare tips text, with no code prefix.
                throw new IllegalStateException(msg);

        }
        return result;
    }
}
