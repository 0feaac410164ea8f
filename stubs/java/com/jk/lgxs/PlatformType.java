// Stand-in for the LoginXShare sign-in SDK's PlatformType (not on any registry).
package com.jk.lgxs;

public enum PlatformType {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA_WB
}
