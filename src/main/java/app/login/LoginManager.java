package app.login;

import android.content.Context;

import app.login.impl.QqLoginProvider;
import app.login.wechat.WxLoginProvider;

import com.jk.lgxs.PlatformType;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 授权登录
 */
public class LoginManager {

    public static Context appContext;

    /**
     * Holder idiom: INSTANCE is created on first access to this class.
     */
    public static class InstanceHolder {
        public static LoginManager INSTANCE = new LoginManager();
    }

    public final Map<PlatformType, LoginProvider> providers = new HashMap<>();

    /**
     * Providers are created on first request and cached per platform. Both WeChat types get
     * separate instances, as do both QQ types. Other platforms get null.
     */
    public LoginProvider getProvider(PlatformType p) {
        if (providers.get(p) == null) {
            switch (p) {
                case WEIXIN:
                    providers.put(p, new WxLoginProvider());
                    break;
                case WEIXIN_CIRCLE:
                    providers.put(p, new WxLoginProvider());
                    break;
                case QQ:
                    providers.put(p, new QqLoginProvider());
                    break;
                case QZONE:
                    providers.put(p, new QqLoginProvider());
                    break;
                default:
                    break;
            }
        }
        return providers.get(p);
    }

}
