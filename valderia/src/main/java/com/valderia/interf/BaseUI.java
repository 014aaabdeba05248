/*
 * Contract of five no-argument setup and data-loading hooks for screens.
 */
package com.valderia.interf;

public interface BaseUI {

    void initListener();

    void getDataFromDB();

    void getDataFromNet();

    void initView();

    void initData();


}
