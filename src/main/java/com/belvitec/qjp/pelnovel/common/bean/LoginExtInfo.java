/*
 * Serializable holder for third-party account data returned at login: ids, tokens, expiry,
 * nickname, image URL and sex.
 */
package com.belvitec.qjp.pelnovel.common.bean;

import java.io.Serializable;

/**
 * 登录返回的三方数据
 */
public class LoginExtInfo implements Serializable {
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
    public String expiration;
    public String nickName;
    public String imgUrl;
    public int sex;
}
