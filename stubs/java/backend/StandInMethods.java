/*
 * Stand-in for the platform API server (router/rest): calls that only this stand-in has, for
 * tests and manual runs. backend.sms.last.get (mobilephone) returns the last SMS code sent to a
 * number, the same as BackendServer.lastSmsCode.
 */
package backend;

import com.google.gson.JsonObject;

final class StandInMethods {
    private StandInMethods() {
    }

    static void register(Methods m) {
        m.open("backend.sms.last.get", StandInMethods::lastSms);
    }

    private static JsonObject lastSms(Call c) throws ApiError {
        Store.Sms s = c.store.sms.get(c.required("mobilephone"));
        if (s == null) {
            throw ApiError.notFound("验证码");
        }
        return J.stringResult(s.code);
    }
}
