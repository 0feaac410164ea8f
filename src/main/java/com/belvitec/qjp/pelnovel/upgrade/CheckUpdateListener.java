package com.belvitec.qjp.pelnovel.upgrade;

public interface CheckUpdateListener {
    /**
     * 检查更新返回成功
     *
     * @param needUpdate   是否需要升级
     * @param versionData  升级内容对象，在 needUpdate=true 的时候不为null
     *
     */
    void onSuccess(boolean needUpdate, VersionData versionData);
    void onFail(int type, String msg, Object response);
}
