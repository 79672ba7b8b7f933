/*
 * Stand-in for the platform API server (router/rest): one API method. It reads the request's
 * parameters and the store and returns the whole JSON answer (the envelope the app's bean reads).
 */
package backend;

import com.google.gson.JsonObject;

public interface Handler {
    JsonObject handle(Call call) throws ApiError;
}
