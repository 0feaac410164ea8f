/*
 * Turns a Retrofit body argument into an OkHttp RequestBody along three paths. A Map holding a
 * File[] under "files" becomes a multipart form, with its other entries as text fields and each
 * existing file as a "basefile" part. Any other Map is written as JSON, encrypted through
 * AppGlobals.innoSecure and sent as Base64 text. Anything else is written as JSON by the shared
 * Gson. Logging happens only when DebugFlags.enabled is set.
 */
package app.net.converter;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import app.pelnovel.listener.AppGlobals;
import app.common.DebugFlags;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<Object, RequestBody> {
    public Gson gson;
    public RequestBodyConverter(Gson gson) { this.gson = gson; }

    @Override
    public RequestBody convert(@NonNull Object value) throws IOException {
        if (value instanceof Map) {                         //Map类型
            Map map = (Map) value;
            Object filesObj = map.get("files");
            if (filesObj instanceof File[]) {
                File[] files = (File[]) filesObj;
                // A random UUID serves as the multipart boundary, so each request gets a fresh
                // one; FORM sets the multipart/form-data content type.
                MultipartBody.Builder parts = new MultipartBody.Builder(UUID.randomUUID().toString()).setType(MultipartBody.FORM);

                // Every entry except "files" becomes a text part through String.valueOf. The
                // raw Map cast means a non-String key throws ClassCastException.
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    if ("files".equals(key)) {
                        continue;
                    }
                    parts.addFormDataPart(key, String.valueOf(map.get(key)));
                }

                for (File file : files) {
                    // Files that no longer exist are skipped rather than failing the upload, and
                    // every file is sent under the same field name "basefile".
                    if (file.exists()) {
                        String filename = file.getName();
                        parts.addFormDataPart("basefile", filename, RequestBody.create(MediaType.get("multipart/form-data"), file));
                    }
                }
                // build() throws IllegalStateException when there is no part.
                return parts.build();
            } else {
                // This first JSON pass only builds a pretty-printed debug log with an indent of 4;
                // its JSONException is swallowed, so logging never blocks the request.
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    String jsonString = jsonObject.toString(4);
                    String msg = "OkHttp" + "params:\n" + jsonString;
                    if (DebugFlags.enabled) {
                        Log.d("Red_Wallet", msg);
                    }
                } catch (JSONException ignored) {
                }
                String dataOutputStr = "";
                try {
                    JSONObject jsonObject = new JSONObject(map);
                    String str = jsonObject.toString();
                    byte[] encrypt = AppGlobals.innoSecure.innoSecureEncodeV2(str);
                    dataOutputStr = Base64.encodeToString(encrypt, Base64.NO_WRAP);
                    String msg = "datain=" + dataOutputStr;
                    if (DebugFlags.enabled) {
                        Log.d("OkHttp--->", msg);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String msg = "OkHttp" + e.toString();
                    if (DebugFlags.enabled) {
                        Log.e("Red_Wallet", msg);
                    }
                    // Any failure while serializing, encrypting or encoding resets the body to the
                    // empty string, so the request is still sent, only without data.
                    dataOutputStr = "";
                }

                // A null media type means the Base64 text is sent as UTF-8 with no Content-Type
                // header.
                return RequestBody.create(null, dataOutputStr);

            }
        } else {
            String strValue = gson.toJson(value);                  //其他类型
            return RequestBody.create(MediaType.get("application/json"), strValue);
        }
    }
}
