/*
 * Stand-in for the platform API server (router/rest): a refused call, answered as
 * {"error_response":{"code","msg","sub_code","sub_msg","request_id"}}.
 */
package backend;

import com.google.gson.JsonObject;

public class ApiError extends Exception {
    public final String code;
    public final String msg;
    public final String subCode;
    public final String subMsg;

    public ApiError(String code, String msg, String subCode, String subMsg) {
        super(code + " " + msg + " " + subCode + " " + subMsg);
        this.code = code;
        this.msg = msg;
        this.subCode = subCode;
        this.subMsg = subMsg;
    }

    /** A refusal by a method itself (wrong password, unknown user, ...): msg carries the readable text too. */
    public static ApiError business(String subCode, String subMsg) {
        return new ApiError("15", subMsg, subCode, subMsg);
    }

    public static ApiError missingParam(String name) {
        return new ApiError("40", "Missing required arguments:" + name,
                "isv.missing-parameter:" + name, "缺少参数 " + name);
    }

    public static ApiError invalidParam(String name) {
        return new ApiError("41", "Invalid arguments:" + name,
                "isv.invalid-parameter:" + name, "参数错误 " + name);
    }

    public static ApiError notFound(String what) {
        return business("isv.target-not-exist", what + "不存在");
    }

    public JsonObject toJson(String requestId) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        e.addProperty("sub_code", subCode);
        e.addProperty("sub_msg", subMsg);
        e.addProperty("request_id", requestId);
        JsonObject root = new JsonObject();
        root.add("error_response", e);
        return root;
    }
}
