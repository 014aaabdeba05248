package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsSearchResultData;

import netutils.http.HttpHeader;

/**
 * The four getSearchResult overloads differ only by parameter count and types, so a new overload
 * with the same shape would clash.
 */
public interface SearchResustInterf {

    /**
     * Takes a type and a page but no page size.
     */
    void getSearchResult(HttpHeader header, ShowDialogInter dialogInter, String keyword, String type, int page, AbsSearchResultData callback);

    /**
     * Has no page or limit, so keyword and module are the only query inputs.
     */
    void getSearchResult(HttpHeader header, ShowDialogInter dialogInter, String keyword, String module, AbsSearchResultData callback);

    /**
     * page and limit are adjacent ints, so callers must keep their order.
     */
    void getSearchResult(HttpHeader header, ShowDialogInter dialogInter, String keyword, String module, String filter, int page, int limit, AbsSearchResultData callback);

    /**
     * @param cancelSearch              取消请求
     * @param header                    接口头信息
     * @param dialogInter               加载框
     * @param keyword                   搜索关键字
     * @param category_id               顶级类目
     * @param subject_id                二级分类
     * @param grade_id                  年级
     * @param region_id                 地区
     * @param status                    课程状态
     * @param page                      所要请求的页码
     * @param limit                     一页上限课程数目
     * @param filter                    过滤条件
     * @param start_time                开始时间
     * @param end_time                  结束时间
     * @param callback                  回调
     */
    void getSearchResult(boolean cancelSearch, HttpHeader header, ShowDialogInter dialogInter, String keyword, String category_id, String subject_id, String grade_id
            , String region_id, String status, int page, int limit, String filter, String start_time, String end_time, AbsSearchResultData callback);

    /**
     * The search of the resource lists without ordering, progress or course-state filters.
     */
    void getSearchResult(boolean withJwCourse, HttpHeader header, ShowDialogInter dialogInter, String area,
            String platform, String keyword, String type, int page, int pageSize, AbsSearchResultData callback);
}
