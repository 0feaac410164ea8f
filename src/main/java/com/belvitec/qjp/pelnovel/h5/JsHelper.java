/*
 * Connects pages in the bridge WebView to native features. init registers nine command names with
 * JsBridgeKit, and the kit then calls the matching handler's onInvoke with the caller's clientId,
 * the command and typed parameters. Handlers that answer do so through iWebViewProxy.send, using
 * 200 on success and 400 on failure; the others act without replying. The handlers cover HTTP
 * proxying, the auth token, event reports, opening native pages, key-value storage in shared
 * preferences, toasts and freight payment. init must run before a page calls any of these
 * commands.
 */
package com.belvitec.qjp.pelnovel.h5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.pelnovel.AppState;
import app.pelnovel.listener.AppGlobals;
import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;
import app.report.ReportUtil;
import app.common.AccountHolder;
import app.common.DebugFlags;
import app.common.Logger;
import app.common.PrefsHelper;
import app.pay.WxPayHelper;
import app.pay.PayResultListener;
import app.datatracker.DataTracker;
import app.util.AppUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.belvitec.jsnative.JsBridgeHandle;
import com.belvitec.jsnative.JsBridgeKit;
import com.belvitec.jsnative.bean.RequestInfo;
import com.belvitec.jsnative.widget.IWebViewProxy;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.PageEnum;
import com.belvitec.qjp.pelnovel.PayWay;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo;
import com.belvitec.qjp.pelnovel.common.network.ApiException;
import com.belvitec.qjp.pelnovel.h5.bean.CashDataToLocal;
import com.belvitec.qjp.pelnovel.h5.bean.JsFailEntity;
import com.belvitec.qjp.pelnovel.h5.bean.NativePageEntity;
import com.belvitec.qjp.pelnovel.h5.bean.NotificationEntity;
import com.belvitec.qjp.pelnovel.h5.bean.PayEntity;
import com.belvitec.qjp.pelnovel.h5.bean.ShowToastEntity;
import com.belvitec.qjp.pelnovel.h5.bean.WebReportBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public class JsHelper {
    public static void init(Context context) {
        JsBridgeKit jsBridgeKit = JsBridgeKit.getInstance();
        jsBridgeKit.initX5(context, false);
        // Each string is the command name a page sends, and the class given to each handler is the
        // type its parameters arrive as.
        jsBridgeKit.registerMethod("request", new RequestHandle(RequestInfo.class));
        // AuthInfoHandle is given no class, so its parameters arrive untyped and are ignored.
        jsBridgeKit.registerMethod("getauthinfo", new AuthInfoHandle());
        jsBridgeKit.registerMethod("reported", new TrackReportHandle(WebReportBean.class));
        jsBridgeKit.registerMethod("jumpnativeuiview", new NativePageHandle(NativePageEntity.class));
        jsBridgeKit.registerMethod("setitem", new CashToLocalDataHandle(CashDataToLocal.class));
        jsBridgeKit.registerMethod("getitem", new CashFormLocalDataHandle(CashDataToLocal.class));
        jsBridgeKit.registerMethod("removeitem", new CashToLocalRemoveDataHandle(CashDataToLocal.class));
        jsBridgeKit.registerMethod("showtoast", new ShowToastHandle(ShowToastEntity.class));
        jsBridgeKit.registerMethod("payfreight", new PayFreightHandle(PayEntity.class));
    }

    /**
     * Proxies an HTTP call described by the page. A method of "get", in any letter case, goes to
     * ApiClient.api.get, and any other method, including null, goes to post. In both cases the
     * body's entries are copied into the request parameters.
     */
    public static class RequestHandle extends JsBridgeHandle<RequestInfo> {
        public RequestHandle(Class cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, RequestInfo params, IWebViewProxy iWebViewProxy) {
            // A null parameter object returns at once, and nothing is sent back to the page.
            if (params == null) {
                return;
            }
            if ("get".equalsIgnoreCase(params.method)) {
                HashMap<String, Object> map = new HashMap<>();
                Object body = params.body;
                if (body != null) {
                    // Gson turns a JSON object read as Object into a LinkedTreeMap; a JSON array
                    // or a primitive body would fail this cast with ClassCastException.
                    LinkedTreeMap<String, Object> obj = (LinkedTreeMap<String, Object>) body;
                    if (obj != null && !obj.isEmpty()) {
                        Set<Map.Entry<String, Object>> entries = obj.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                        // Entries are copied as Gson parsed them, so numbers arrive as Double: a
                        // body of {"page":1} is sent as page=1.0.
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> next = iterator.next();
                            Object value = next.getValue();
                            String key = next.getKey();
                            map.put(key, value);
                        }
                    }
                }
                RequestCallbackHolder request = ApiClient.api.get(params.url, map);
                // Both listeners are attached before execute() starts the call.
                request.successListener = new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        iWebViewProxy.send(200, clientId, cmd, o);
                    }
                };
                request.errorListener = new Consumer<ApiException>() {
                    @Override
                    public void accept(ApiException e) throws Throwable {
                        // A failure is reduced to the ApiException's code and message, wrapped in
                        // a JsFailEntity and sent with status 400.
                        JsFailEntity jsFailEntity = new JsFailEntity();
                        jsFailEntity.code = e.getCode();
                        jsFailEntity.message = e.getMsg();
                        iWebViewProxy.send(400, clientId, cmd, jsFailEntity);
                    }
                };
                request.execute();
            } else {
                // This branch converts the body the same way as the get branch; only the api call
                // differs.
                HashMap<String, Object> map = new HashMap<>();
                Object body = params.body;
                if (body != null) {
                    LinkedTreeMap<String, Object> obj = (LinkedTreeMap<String, Object>) body;
                    if (obj != null && !obj.isEmpty()) {
                        Set<Map.Entry<String, Object>> entries = obj.entrySet();
                        Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Object> next = iterator.next();
                            Object value = next.getValue();
                            String key = next.getKey();
                            map.put(key, value);
                        }
                    }
                }
                RequestCallbackHolder request = ApiClient.api.post(params.url, map);
                request.successListener = new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        iWebViewProxy.send(200, clientId, cmd, o);
                    }
                };
                request.errorListener = new Consumer<ApiException>() {
                    @Override
                    public void accept(ApiException e) throws Throwable {
                        JsFailEntity jsFailEntity = new JsFailEntity();
                        jsFailEntity.code = e.getCode();
                        jsFailEntity.message = e.getMsg();
                        iWebViewProxy.send(400, clientId, cmd, jsFailEntity);
                    }
                };
                request.execute();
            }
        }
    }

    //埋点上报
    public static class TrackReportHandle extends JsBridgeHandle<WebReportBean> {
        public TrackReportHandle(Class cls) {
            super(cls);
        }

        /**
         * "show" and "click" go through ReportUtil, while "close" builds a DataTracker event
         * directly. Any other action, or a null bean, is dropped without a reply.
         */
        @Override
        public void onInvoke(String clientId, String cmd, WebReportBean bean, IWebViewProxy iWebViewProxy) {
            if (bean != null) {
                String pageNo = bean.getPageNo();
                String eventId = bean.getEventId();
                HashMap eventData = bean.getEventData();

                String action = bean.getAction();
                if ("show".equals(action)) {
                    ReportUtil.INSTANCE.reportShow(pageNo, eventId, eventData);
                } else if ("click".equals(action)) {
                    ReportUtil.INSTANCE.reportClick(pageNo, eventId, eventData);

                } else if ("close".equals(action)) {
                    try {
                        // The page's own map is changed in place: oaid is set to an empty string,
                        // and userId to the account id, or 0 when nobody is logged in. The null
                        // branch below builds a new map with the same two entries.
                        if (eventData != null) {
                            eventData.put("oaid", "");
                            AccountData account = AccountHolder.account;
                            eventData.put("userId", account == null ? 0 : account.getId());
                        }
                        DataTracker.Event event = new DataTracker.Event();
                        event.event = eventId;
                        event.platform = "android";
                        event.module = pageNo;
                        event.page = pageNo;
                        event.action = "close";
                        if (eventData == null) {
                            Pair[] pairs = new Pair[2];
                            pairs[0] = new Pair<>("oaid", "");
                            AccountData account = AccountHolder.account;
                            Integer userId = account != null ? account.getId() : 0;
                            pairs[1] = new Pair<>("userId", userId);
                            eventData = MapsKt.hashMapOf(pairs);
                        }
                        // Entries already in extendInfo are kept, and the page's entries are
                        // merged over them, replacing any key found in both.
                        HashMap extras = event.extendInfo;
                        if (extras != null) {
                            extras.putAll(eventData);
                        } else {
                            event.extendInfo = eventData;
                        }
                        event.send();
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        if (message != null) {
                            if (DebugFlags.enabled) {
                                Log.e("ReportUtil", message);
                            }
                        }
                    }

                }
            }
        }
    }

    //获取授权
    public static class AuthInfoHandle extends JsBridgeHandle {
        /**
         * The constructor is private, but init can still call it because this class is nested in
         * JsHelper.
         */
        private AuthInfoHandle() {
        }

        @Override
        public void onInvoke(String clientId, String cmd, Object params, IWebViewProxy iWebViewProxy) {
            String dataString;
            // The reply is 200 in every case: the account's auth token when logged in, otherwise
            // an empty string.
            if (AccountHolder.account != null) {
                dataString = AccountHolder.account.getAuthToken();

            } else dataString = "";
            iWebViewProxy.send(200, clientId, cmd, dataString);

        }
    }

    //返回原生页面
    public static class NativePageHandle extends JsBridgeHandle<NativePageEntity> {

        public NativePageHandle(Class<NativePageEntity> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, NativePageEntity entity, IWebViewProxy iWebViewProxy) {
            // A null entity, or a null name from getUIView, throws NullPointerException here.
            // Names other than "mine" and "home" do nothing, and no reply is sent for any name.
            switch (entity.getUIView()) {
                case "mine": {
                    Context conText = iWebViewProxy.getConText();
                    PageEnum page = PageEnum.MINE_PAGE;
                    Intent intent = new Intent(conText, MainActivity.class);
                    if (conText != null) {
                        conText.startActivity(intent);
                    }
                    // The chosen page is stored in AppState even when the context is null and no
                    // activity was started.
                    AppState.INSTANCE.getCurrentPage().setValue(page);
                    break;
                }
                case "home": {
                    Context conText = iWebViewProxy.getConText();
                    PageEnum page = PageEnum.HOME_PAGE;
                    Intent intent = new Intent(conText, MainActivity.class);
                    if (conText != null) {
                        conText.startActivity(intent);
                    }
                    AppState.INSTANCE.getCurrentPage().setValue(page);
                    break;
                }


            }

        }


    }

    //新手引导完成通知
    public static class NotificationHandle extends JsBridgeHandle<NotificationEntity> {

        public NotificationHandle(Class<NotificationEntity> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, NotificationEntity entity, IWebViewProxy iWebViewProxy) {
            // Only a notification whose type is "guideComplete" sets NEW_USER_REWARD_COMPLETE to
            // true; nothing here clears it again.
            if (entity != null && "guideComplete".equals(entity.getType())) {
                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("NEW_USER_REWARD_COMPLETE", true).apply();
            }
        }

    }

    //本地数据存取
    public static class CashToLocalDataHandle extends JsBridgeHandle<CashDataToLocal> {

        public CashToLocalDataHandle(Class<CashDataToLocal> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, CashDataToLocal entity, IWebViewProxy iWebViewProxy) {
            // A null entity throws NullPointerException on this log line, before anything is
            // stored.
            Logger.logInfo("devJs----->","cash to local data:"+entity.toString());
            // The page's key and value go into the same preferences that native code uses, so web
            // keys share one namespace with keys such as NEW_USER_REWARD_COMPLETE. The write is
            // applied in the background, and no reply is sent.
            PrefsHelper.Holder.INSTANCE.prefs.edit().putString(entity.key, entity.value).apply();
        }

    }

    public static class CashFormLocalDataHandle extends JsBridgeHandle<CashDataToLocal> {
        public CashFormLocalDataHandle(Class<CashDataToLocal> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, CashDataToLocal entity, IWebViewProxy iWebViewProxy) {

            // A missing key and a stored empty string both reply 200 with null, so the page cannot
            // tell them apart. Reading a key that native code stored as another type, such as a
            // boolean, makes getString throw ClassCastException.
            String value =  PrefsHelper.Holder.INSTANCE.prefs.getString(entity.key,"");
            Logger.logInfo("devJs----->","cash from local data: key:"
                    +entity.key+";value:"+value);
            iWebViewProxy.send(200, clientId, cmd, TextUtils.isEmpty(value) ? null :value);
        }
    }

    public static class CashToLocalRemoveDataHandle extends JsBridgeHandle<CashDataToLocal> {
        public CashToLocalRemoveDataHandle(Class<CashDataToLocal> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, CashDataToLocal entity, IWebViewProxy iWebViewProxy) {

           Logger.logInfo("devJs----->","cash to remove key:"+entity.key);
            // The key is removed without a reply, and removing a key that is not there changes
            // nothing.
            PrefsHelper.Holder.INSTANCE.prefs.edit().remove(entity.key).apply();
        }
    }

    public static class ShowToastHandle extends JsBridgeHandle<ShowToastEntity> {
        public ShowToastHandle(Class<ShowToastEntity> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, ShowToastEntity entity, IWebViewProxy iWebViewProxy) {
            // A null entity is ignored, and no reply is sent in either case.
            if(entity!=null){

                Logger.logInfo("devJs----->","show toast :"+entity.getMessage());

                AppUtils.showToast(AppGlobals.application,entity.getMessage());
            }
        }
    }

    public static class PayFreightHandle extends JsBridgeHandle<PayEntity> {
        public PayFreightHandle(Class<PayEntity> cls) {
            super(cls);
        }

        @Override
        public void onInvoke(String clientId, String cmd, PayEntity payInfo, IWebViewProxy iWebViewProxy) {
            // A server order is created first from the page's orderId, addressId and amount, and
            // only then is payment started on the device. The page gets its reply after payment
            // succeeds or fails.
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", payInfo.getOrderId());
            params.put("addressId", payInfo.getAddressId());
            params.put("amount", payInfo.getPayAmount());
            RequestCallbackHolder request = ApiClient.api.createOrder(params);
            request.context = iWebViewProxy.getConText();
            request.successListener = new Consumer<OrderByCreateInfo>() {
                        @Override
                        public void accept(OrderByCreateInfo orderByCreateInfo) throws Throwable {

                            // Only the type equal to PayWay.ZFB_PAY_WAY is paid. Any other type
                            // shows a toast and replies 400, even though the server order has
                            // already been created.
                            if(payInfo.getPayType() == PayWay.ZFB_PAY_WAY.getValue()){
                                WxPayHelper aliPayHelper = new WxPayHelper(orderByCreateInfo.getAliOrderInfo(), new PayResultListener() {
                                    @Override
                                    public void onResult(boolean isSuccess,@NotNull String message) {
                                        // Each outcome shows a toast and then replies with a null
                                        // payload: 200 on success, 400 on failure.
                                        if(isSuccess){
                                            AppUtils.showToast(AppGlobals.application, "支付成功");
                                            iWebViewProxy.send(200, clientId, cmd, null);
                                        }else {
                                            AppUtils.showToast(AppGlobals.application, "支付失败");
                                            iWebViewProxy.send(400, clientId, cmd, null);

                                        }
                                    }
                                });

                                // payAsync needs an AppCompatActivity. With any other context it
                                // is not called, and this handler sends no reply.
                                if(iWebViewProxy.getConText() instanceof AppCompatActivity){
                                    aliPayHelper.payAsync((AppCompatActivity) iWebViewProxy.getConText());
                                }

                            }else {
                                AppUtils.showToast(AppGlobals.application, "不支持此支付方式");
                                iWebViewProxy.send(400, clientId, cmd, null);
                            }

                        }
                    };
            request.errorListener = new Consumer<ApiException>() {
                        @Override
                        public void accept(ApiException throwable) throws Throwable {
                            // When order creation fails, the handler replies 400 with null and
                            // then shows the server's message as a toast.
                            iWebViewProxy.send(400, clientId, cmd, null);
                            AppUtils.showToast(AppGlobals.application, throwable.getMsg());
                        }
                    };
            request.execute();
        }
    }
}
