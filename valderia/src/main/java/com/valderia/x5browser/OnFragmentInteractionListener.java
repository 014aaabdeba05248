package com.valderia.x5browser;

/**Web页面需要调用Activity的方法接口
 */
public interface OnFragmentInteractionListener {

    /** 请求跳转的对象关键字 */
    public static final String KEY_MAIL = "mail";

    /** 网络请求错误码*/
    public static final int ERROR_NET = 5000;

    boolean onHttpSchemas(String url); // url: http 或https
    void onErrorOccur(int errorCode, int subCode);
    void onPageFinish(int progress);
    /**
     * @param type 请求的关键字
     * @param data 请求所包含的数据
     * */
    void onSubmitData(String type, int sbHashCode, SchemasData data);
    void onBlockSchemas(SchemasData mData);
    boolean onReceiveTitle(String url, String page_title);
}
