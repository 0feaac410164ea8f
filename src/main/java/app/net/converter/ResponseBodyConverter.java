/*
 * Reads a response body as text and unwraps a JSON envelope. A "code" other than 0 or 200 becomes
 * an ApiException carrying "message", or "error" when message is empty. Otherwise the "data"
 * member is parsed by Gson into the declared type, while a String return type receives the whole
 * raw text instead. Code 401 also clears the stored login account and shows a re-login toast
 * before throwing.
 */
package app.net.converter;

import android.text.TextUtils;
import android.util.Log;

import app.pelnovel.listener.AppGlobals;
import app.common.AccountHolder;
import app.common.DebugFlags;
import app.common.PrefsHelper;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvitec.qjp.pelnovel.common.network.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Json解析对象
     */
    public final Gson gson;
    /**
     * 类型
     */
    public final Type type;

    /**
     * 初始化Json解析对象和解析类型
     */
    public ResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String responseStr = "{}";
        // string() consumes the body, so the text is read once here and reused for logging,
        // envelope parsing and the raw String return.
        String result = value.string();

        try {
            JSONObject jsonObject = new JSONObject(result);
            String jsonString = jsonObject.toString(1);
            String msg = "OkHttp" + " response:\n" + jsonString;
            if (DebugFlags.enabled) {
                Log.d("Red_Wallet",msg);
            }
        } catch (JSONException ignored) {
        }

        if (!TextUtils.isEmpty(result)) {
            JSONObject bean = null;
            try {
                bean = new JSONObject(result);
                // optInt yields 0 when "code" is missing or not numeric, so an envelope without a
                // code counts as success.
                int code = bean.optInt("code");
                if (code != 0 && code != 200) {
                    String message = bean.optString("message");
                    if (TextUtils.isEmpty(message)) message = bean.optString("error");
                    ApiException exception = new ApiException(new Throwable(), bean.optInt("code"), message);
                    if (bean.optInt("code") == 401) {
                        AccountHolder.account = null;
                        PrefsHelper.Holder.INSTANCE.prefs.edit().remove("key_login_account_data").apply();
                        AppUtils.runAsync(() -> AppUtils.showToast(AppGlobals.application, "请重新登录"));
                    }
                    throw exception;
                }
                if (type == String.class) {
                    return (T) result;           //返回整串原始String
                }

                // A missing "data" falls back to "{}", so for an object type {"code":0} parses the
                // same as {"code":0,"data":{}}, giving default fields.
                responseStr = bean.optString("data", "{}");
            } catch (JsonSyntaxException | JSONException e) {
                // Text that is not valid JSON still reaches String callers unchanged, while other
                // types get error code 8001.
                if (type == String.class) {
                    return (T) result;
                } else {
                    throw new ApiException(e, 8001, "data parse error " + e.getMessage());
                }
            }
        }

        // An empty body skips the envelope checks entirely and parses "{}".
        return gson.fromJson(responseStr, type);
    }
}
