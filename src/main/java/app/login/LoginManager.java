package app.login;

import android.content.Context;

import app.login.wechat.WxLoginProvider;

import com.jk.lgxs.PlatformType;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 授权登录
 */
public class LoginManager {

    public static Context context;

    /**
     * Holder idiom: instance is created on first access to this class.
     */
    public static class Holder {
        public static LoginManager instance = new LoginManager();
    }

    public final Map<PlatformType, LoginProvider> providers = new HashMap<>();

    /**
     * Providers are created on first request and cached per platform. Both WeChat types get
     * separate instances. Other platforms get null (the QQ provider needs the QQ Open SDK and stays out of the build).
     */
    public LoginProvider getPlatform(PlatformType p) {
        if (providers.get(p) == null) {
            switch (p) {
                case WEIXIN:
                    providers.put(p, new WxLoginProvider());
                    break;
                case WEIXIN_CIRCLE:
                    providers.put(p, new WxLoginProvider());
                    break;
                default:
                    break;
            }
        }
        return providers.get(p);
    }

}
