/*
 * Turns the body of each server reply into callback results and stored settings. saveData picks a
 * branch by comparing the request's endpoint string against the NetWorkUtils URL constants and the
 * socket address. It then parses the body with DataAnalysis, checks the code, and on success may
 * save values through TokenUtils before reporting to the RequestCallback. Only the guid and the
 * client log config are saved; the other endpoints just report their outcome. The class keeps no
 * state of its own.
 */
package com.brinotia.innotechpush.utils;

import android.content.Context;

import com.brinotia.innotechpush.bean.BaseResponse;
import com.brinotia.innotechpush.bean.ClientLogConfig;
import com.brinotia.innotechpush.bean.Guid;
import com.brinotia.innotechpush.callback.RequestCallback;
import com.brinotia.innotechpush.socket.SocketCons;

public class SaveData {

    /**
     * Routes a server reply by the endpoint it came from, using exact string matches. A response
     * code of 0 counts as success (update-user-info also needs a data object), and any other code
     * as failure. `where` must not be null. `call`
     * may be null. A `where` that matches no branch does nothing, and no callback fires.
     */
    public static void saveData(Context context, String body, String where, RequestCallback call) {
        if (where.equals(NetWorkUtils.URL_UPDATEUSERINFO)) {
            BaseResponse<Guid> mBaseResponse = new DataAnalysis<Guid>().analysisData(body, Guid.class.getName());
            if (mBaseResponse.getCode() == 0 && mBaseResponse.getData() != null) {
                try {
                    // Any exception while saving the guid is caught and ignored, so the success
                    // callback and log below still run.
                    TokenUtils.saveGuid(context, (mBaseResponse.getData()).getGuid());
                } catch (Exception e) {
                }
                if (call != null) {
                    // The callback receives the guid string itself rather than a fixed message,
                    // unlike every other branch.
                    call.onSuccess((mBaseResponse.getData()).getGuid());
                }
                LogUtils.e(context, "update user info success");
            } else {
                if (call != null) {
                    call.onFail("update user info fail");
                }
                LogUtils.e(context, "update user info fail");
            }
        } else if (where.equals(NetWorkUtils.URL_ALIAS)) {
            // The alias, tag, log and notify branches parse without a data type and look only at
            // the code, each reporting a fixed message either way.
            BaseResponse mBaseResponse = new DataAnalysis().analysisData(body, null);
            if (mBaseResponse.getCode() == 0) {
                LogUtils.e(context, "bind alias success");
                if (call != null) {
                    call.onSuccess("bind alias success");
                }
            } else {
                LogUtils.e(context, "bind alias fail");
                if (call != null) {
                    call.onFail("bind alias fail");
                }
            }
        } else if (where.equals(NetWorkUtils.URL_TAG)) {
            BaseResponse mBaseResponse = new DataAnalysis().analysisData(body, null);
            if (mBaseResponse.getCode() == 0) {
                LogUtils.e(context, "bind tag success");
                if (call != null) {
                    call.onSuccess("bind tag success");
                }
            } else {
                LogUtils.e(context, "bind tag fail");
                if (call != null) {
                    call.onFail("bind tag fail");
                }
            }
        } else if (where.equals(SocketCons.socketAddr())) {
            // The address is compared against whatever SocketCons.socketAddr() returns at call
            // time, and this reply's data is parsed as a String.
            BaseResponse<String> baseResponse = new DataAnalysis<String>().analysisData(body, String.class.getName());
            if (baseResponse.getCode() == 0) {
                if (call != null) {
                    // Unlike update-user-info, the data is not null-checked before being handed to
                    // onSuccess.
                    call.onSuccess((baseResponse.getData()));
                }
            } else {
                if (call != null) {
                    // This branch writes no log line on either outcome; the failure message is a
                    // fixed string.
                    call.onFail("获取socket地址失败！");
                }
            }
        } else if (where.equals(NetWorkUtils.URL_LOG)) {
            BaseResponse mBaseResponse = new DataAnalysis().analysisData(body, null);
            if (mBaseResponse.getCode() == 0) {
                if (null != call) {
                    call.onSuccess("log server successful");
                }
            } else {
                if (null != call) {
                    call.onFail("log server fail");
                }
            }
        } else if (where.equals(NetWorkUtils.URL_CLIENT_MSG_NOTIFY)) {
            BaseResponse mBaseResponse = new DataAnalysis().analysisData(body, null);
            if (mBaseResponse.getCode() == 0) {
                if (null != call) {
                    call.onSuccess("Client message notify success");
                }
            } else {
                if (null != call) {
                    call.onFail("Client message notify fail");
                }
            }
        } else if (where.equals(NetWorkUtils.URL_CLIENT_LOG_CONFIG)) {
            // This branch never calls the callback, whether it succeeds or fails, so its outcome
            // shows only in the log and the saved config.
            BaseResponse<ClientLogConfig> mBaseResponse = new DataAnalysis<ClientLogConfig>().analysisData(body, ClientLogConfig.class.getName());
            if (mBaseResponse.getCode() == 0) {
                ClientLogConfig mConfig = mBaseResponse.getData();
                // A code-0 reply with no config is dropped without logging or saving anything.
                if (null != mConfig) {
                    LogUtils.e(context, "get client log config success,log_open:" + mConfig.getLog_open() + ",log_url:" + mConfig.getLog_url());
                    try {
                        // Save errors are caught and ignored, after the success line has already
                        // been logged.
                        TokenUtils.saveLogConfig(context, mConfig);
                    } catch (Exception e) {
                    }
                }
            } else {
                LogUtils.e(context, "get client log config fail");
            }
        }
    }
}
