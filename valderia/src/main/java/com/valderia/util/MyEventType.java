/*
 * Holds the event-type strings stored in a LogBean's event type field. LogBeanUtil uses E_CLICK,
 * E_SEARCH, E_LOAD, E_LUNCH, E_EXIT and E_PAGE_EXIT, and addCateGorySearchLog accepts any of them.
 */
package com.valderia.util;

/**
 * 客户端日志记录 页面事件类型记录
 */

public class MyEventType {

    public final static String E_TAP = "onTap"; // 点击事件
    public final static String E_SEARCH = "onSearch"; // 搜索事件
    public final static String E_SCROLL = "onScroll"; // スクロール
    public final static String E_REFRESH = "onRefresh"; // 刷新
    public final static String E_FLICK = "onFlick"; // フリック
    public final static String E_PINCH = "onPinch"; // つまむ，つねる
    public final static String E_DRAG = "onDrag"; // ドラッグ, 別名　牽引する手で引っ張る
    public final static String E_TOUCHHOLD = "onTouchAndHold"; // タッチホールド
    public final static String E_DOUBLETAP = "onDoubleTap"; // ダブルタップ
    public final static String E_ROTATE = "onRotate"; // ローテーション
    public final static String TASK_START = "onStart";  //正常开始任务
    public final static String TASK_PAUSE = "onPause";  //正常暂停任务
    public final static String TASK_COMLELE = "onComplete";  //正常完成任务
    public final static String TASK_DELETE = "onDelete";  //正常删除任务
    public final static String E_CLICK = "onClick"; // クリック
    public final static String E_DOUBLECLICK = "onDoubleClick";// ダブルクリック
    public final static String E_LOAD = "onLoad";// 加载
    /**
     * E_EXIT and E_PAGE_EXIT share the upper-case value "ONDESTROY", so a saved record cannot tell
     * them apart by event type alone.
     */
    public final static String E_EXIT = "ONDESTROY"; // 退出
    public final static String E_PAGE_EXIT = "ONDESTROY"; // ページ離れる
    /**
     * Same value as APP_LAUNCH, so the two constants produce identical records.
     */
    public final static String E_LUNCH = "onLaunch"; // 起動

    public final static String APP_ERROR = "onError"; // error

    public final static String APP_CLOSE = "onClose"; // close

    public final static String APP_LAUNCH = "onLaunch"; // launch

}
