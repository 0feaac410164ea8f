// Stand-in for the LoginXShare sign-in SDK's ExtInfo (not on any registry): the signed-in user's profile.
package com.jk.lgxs;

public class ExtInfo {
    public String openId;
    public String avatarUrl;
    public String unionId;
    public int gender;
    public String nickname;
}
