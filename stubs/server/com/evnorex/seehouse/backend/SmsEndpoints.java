package com.evnorex.seehouse.backend;

/**
 * Backend replacement: sending an SMS verification code (UrlConstants.getSmsCodeUrl, parameter
 * admin_mobile), used by login, register, password reset, entrusting and the ride sign-up. The
 * code is only logged (see SmsCodes); endpoints that take a code check it with data.sms.check.
 */
public class SmsEndpoints implements Endpoints {

    @Override
    public void register(Routes routes, final DataStore data) {
        routes.root("index.php/Other/VerifyCode/send", request -> {
            String phone = request.param("admin_mobile", "");
            if (!phone.matches("1\\d{10}")) {
                return Reply.fail("手机号码格式不正确");
            }
            data.sms.send(phone);
            return Reply.ok(null, "验证码已发送");
        });
    }
}
