/*
 * Declares an upgrade check that sends the caller's version String and an upgrade-log request that
 * takes a ShowDialogInter; both report to AbsGetUpgradeData.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsGetUpgradeData;

import netutils.http.HttpHeader;

public interface GetUpgradeInterf {
    /**
     * 获取版本升级信息
     */
    public void getUpgrade(HttpHeader header, String version, AbsGetUpgradeData absGetUpgradeData);

    /**
     * 获取版本升级时的升级日志
     */
    public void getUpgradeLog(HttpHeader header, ShowDialogInter showDialogInter, AbsGetUpgradeData absGetUpgradeData);
}
