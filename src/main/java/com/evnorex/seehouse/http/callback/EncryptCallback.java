package com.evnorex.seehouse.http.callback;

/**
 * 接口约定的签名请求：请求头的签名由 CommonCallback 添加，JsonCallback（响应为 3DES 密文）
 * 与 NoEncryptJsonCallback（明文响应）共用这一层
 * @param <T>
 */
public abstract class EncryptCallback<T> extends CommonCallback<T> {
}
