/*
 * Declares three overloads of an achievement-list request that take int num and int is_like. They
 * differ only in UI handle: Context with commit, ShowDialogInter, or none. Results go to
 * AbsHonorListData.
 */
package com.peldavan.net.interf;

import android.content.Context;

import com.peldavan.net.abs.AbsHonorListData;

import netutils.http.HttpHeader;

public interface HonorListInterf {
    /**
     * 获取个人成就列表
     */
    public void getHonorList(HttpHeader header, Context context, boolean commit, int num, int is_like, AbsHonorListData absHonorListData);

    /**
     * 获取个人成就列表
     */
    public void getHonorList(HttpHeader header, ShowDialogInter showDialogInter, int num, int is_like, AbsHonorListData absHonorListData);

    /**
     * 获取个人成就列表
     */
    public void getHonorList(HttpHeader header, int num, int is_like, AbsHonorListData absHonorListData);
}
