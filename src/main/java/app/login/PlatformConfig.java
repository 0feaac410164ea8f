/*
 * Keeps one PlatformInfo per login platform in a static map that is filled when the class loads,
 * and of looks an entry up. Only the two WeChat entries carry an app id, taken from the build
 * configuration, and a secret that can be assigned. The QQ and QZone stubs and the Sina Weibo
 * entry return null for both values.
 */
package app.login;

import com.belvitec.qjp.pelnovel.BuildConfig;
import com.jk.lgxs.PlatformType;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    public static Map<PlatformType, PlatformInfo> platformInfos = new HashMap<>();

    static {
        // Each WeChat type gets its own MutablePlatformInfo, so assigning a secret on one leaves
        // the other unchanged.
        platformInfos.put(PlatformType.WEIXIN, new MutablePlatformInfo(PlatformType.WEIXIN));
        platformInfos.put(PlatformType.WEIXIN_CIRCLE, new MutablePlatformInfo(PlatformType.WEIXIN_CIRCLE));
        platformInfos.put(PlatformType.QQ, new StubPlatformInfo(PlatformType.QQ));
        platformInfos.put(PlatformType.QZONE, new StubPlatformInfo(PlatformType.QZONE));
        platformInfos.put(PlatformType.SINA_WB, new EmptyPlatformInfo(PlatformType.SINA_WB));
    }

    public static PlatformInfo of(PlatformType p) {
        // Returns null for any platform type not put in the static block.
        return platformInfos.get(p);
    }

    public interface PlatformInfo {

        String getAppId();

        String getAppSecret();
    }

    public static class EmptyPlatformInfo implements PlatformInfo {

        /**
         * The platform argument is ignored and no field records it, unlike the other two variants.
         */
        public EmptyPlatformInfo(PlatformType sinaWb) {
        }

        @Override
        public String getAppId() {
            return null;
        }

        @Override
        public String getAppSecret() {
            return null;
        }
    }

    public static class StubPlatformInfo implements PlatformInfo {

        public StubPlatformInfo(PlatformType platformType) {
            this.platformType = platformType;
        }

        public final PlatformType platformType;

        @Override
        public String getAppId() {
            return null;
        }

        @Override
        public String getAppSecret() {
            return null;
        }
    }

    /**
     * The only variant whose id and secret can be set, through its public fields; the id starts as
     * BuildConfig.WX_APP_ID, the secret stays null until assigned.
     */
    public static class MutablePlatformInfo implements PlatformInfo {

        public final PlatformType platformType;
        public String appSecret = null;
        /**
         * This initializer runs before the constructor body, so every instance starts with the
         * build-time WeChat id.
         */
        public String appId = BuildConfig.WX_APP_ID;

        public MutablePlatformInfo(PlatformType platformType) {
            this.platformType = platformType;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public String getAppSecret() {
            return appSecret;
        }
    }
}
