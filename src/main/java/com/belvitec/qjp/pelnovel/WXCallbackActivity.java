/*
 * Receives the results that the WeChat SDK sends back to the app and routes them by kind. Login
 * responses go to WxLoginProvider. Payment results are reported, then lead either to the next
 * screen or to a toast. Share and other results are only logged. Both onCreate and onNewIntent
 * pass the launching intent to wxApi.handleIntent, which calls onReq or onResp on this activity.
 * The payment branch reads orderId, boxId and paySource from AppState, so these must be set before
 * payment starts. Every path through onResp ends by finishing this activity.
 */
package com.belvitec.qjp.pelnovel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.pelnovel.AppState;
import app.pelnovel.NavigationHelper;
import app.pelnovel.listener.AppGlobals;
import app.report.ReportUtil;
import app.common.ActivityStack2;
import app.common.Logger;
import app.login.wechat.WxLoginProvider;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.base.BaseActivity;
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;
import com.belvitec.qjp.pelnovel.order.OrderPayActivity;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

/**
 * 微信回调
 */
public class WXCallbackActivity extends BaseActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built before the first handleIntent call, and onNewIntent reuses it.
        wxApi = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback intent instead of the one that
        // first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.logInfo("devPay------>", "WeiXin Callback onReq ");
    }

    /**
     * 支付-分享回调
     */
    @Override
    public void onResp(BaseResp baseResp) {
        int commonType = baseResp.getType();
        Logger.logInfo("devPay------>", "WeiXin Callback onResp commonType:" + commonType);
        // Login results are recognised by their response class, so a SendAuth result never reaches
        // the payment or share branches.
        if (baseResp instanceof SendAuth.Resp) {
            WxLoginProvider.onResp((SendAuth.Resp) baseResp);
            finish();
            return;
        }
        if (commonType == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Logger.logInfo("devPay------>", "onPayFinish,errCode=" + baseResp.errCode);
            HashMap<String, Object> ext = new HashMap<>();
            ext.put("OrderId", AppState.orderId);
            ext.put("BoxId", AppState.boxId);
            ext.put("Pay", 1);
            // Status is 0 only for ERR_OK; a user cancel or any other error code reports 1.
            ext.put("Status", (baseResp.errCode == BaseResp.ErrCode.ERR_OK) ? 0 : 1);
            ReportUtil.INSTANCE.reportShow("13", "103", ext);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                int boxId = AppState.boxId;
                // A positive boxId opens the box page for that order, while zero or a negative
                // value opens the warehouse page instead.
                if (boxId > 0) {
                    int orderId = AppState.orderId;
                    Intent intent = new Intent(WXCallbackActivity.this, OpenPelnoVelActivity.class);
                    intent.putExtra("boxId", boxId);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    NavigationHelper.INSTANCE.openWarehouse(WXCallbackActivity.this, 1, "singleTask");
                }
                // On success, every payment screen still in the stack is closed so that back
                // navigation skips them.
                ActivityStack2.INSTANCE.finishActivitiesOf(OrderPayActivity.class);
                ActivityStack2.INSTANCE.finishActivitiesOf(OrderPrepayActivity.class);
            }  else {
                String toastMsg;

                if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    toastMsg = "您已取消支付";
                } else {
                    toastMsg = "未知错误";
                }
                AppUtils.showToast(AppGlobals.application, toastMsg);
                // Only a paySource of 1 reopens the task page and closes prepay screens; other
                // sources just show the toast.
                if (AppState.paySource == 1) {
                    NavigationHelper.INSTANCE.openTask(WXCallbackActivity.this, 1, "singleTask");
                    // 关闭栈中所有的 OrderPrepayActivity，顺带清理已回收的引用
                    Stack<WeakReference<Activity>> activityStack = ActivityStack2.activityStack;
                    if (activityStack != null) {
                        // An explicit Iterator lets entries be removed during the walk without a
                        // ConcurrentModificationException.
                        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
                        while (iterator.hasNext()) {
                            Activity activity = iterator.next().get();
                            if (activity == null) {
                                iterator.remove();
                                continue;
                            }
                            // Exact class equality is used, so subclasses of OrderPrepayActivity
                            // stay open.
                            if (activity.getClass().equals(OrderPrepayActivity.class)) {
                                iterator.remove();
                                activity.finish();
                            }
                        }
                    }
                }

            }
            finish();
            return;
        }
        // Share results are told apart from other results by type only for logging; the activity
        // closes whatever the outcome.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                || baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                Log.d("WXEntryActivity", "分享失败");
            } else {
                Log.d("WXEntryActivity", "登录失败");
            }
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                Log.d("WXEntryActivity", "微信分享成功");
            }
            finish();
        } else {
            finish();
        }

    }
}
