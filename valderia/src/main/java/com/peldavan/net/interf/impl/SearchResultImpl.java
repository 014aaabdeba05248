/*
 * Runs course searches in the background and parses the results into the caller's
 * AbsSearchResultData. The overloaded getSearchResult methods fill a SearchResultEngine through
 * one of its constructors plus chained setters, and set a request code unless none applies.
 * doInbackgroud picks the RequestEngine search variant from that code, and the shared callBack
 * sends successes to parserSearchResult and errors to parserErrData. An optional dialog is shown
 * before the work and dismissed after it.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.SearchResustInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class SearchResultImpl implements SearchResustInterf {

    /**
     * Request codes read by doInbackgroud. An engine whose reqType is never set keeps 0, which
     * matches none of these and takes the final else branch, the search without JW courses.
     */
    private static final int TYPE_SEARCH_CATEGORY_WITH_JWCOURSE = 1;
    private static final int GET_SEARCH_LIST = 2;
    private static final int GET_SEARCH_MORE_LIST = 3;
    private static final int GET_SEARCH_LIST_SIZE = 4;

    @Override
    public void getSearchResult(boolean withJwCourse, HttpHeader header, ShowDialogInter dialog,
                                String strArea, String platform, String keyword, String type, String
            ordering, String process, int currentPage, int pageSize, String isFree, String verifiedActive, String isHaveExam,
                                AbsSearchResultData responseData) {
        // The two branches differ only in the request code. The else branch leaves reqType at 0,
        // so doInbackgroud passes false as the first argument of RequestEngine.getSearchResult.
        if (withJwCourse) {
            new SearchResultEngine(header, dialog, strArea, platform, keyword, type, ordering, process,
                    currentPage, pageSize, responseData).setReqType(TYPE_SEARCH_CATEGORY_WITH_JWCOURSE).setCourseState(isHaveExam, isFree, verifiedActive).execute();
        } else {
            new SearchResultEngine(header, dialog, strArea, platform, keyword, type, ordering, process,
                    currentPage, pageSize, responseData).setCourseState(isHaveExam, isFree, verifiedActive).execute();
        }
    }

    @Override
    public void getSearchResult(boolean withJwCourse, HttpHeader header, ShowDialogInter dialog, String strArea,
                                String platform, String keyword, String type, int currentPage, int pageSize,
                                AbsSearchResultData responseData) {
        // Convenience overload: ordering, process, isFree, verifiedActive and isHaveExam are all
        // passed as empty strings, then it delegates to the full overload above.
        getSearchResult(withJwCourse, header, dialog, strArea, platform, keyword, type, "", "", currentPage,
                pageSize, "", "", "", responseData);
    }

    @Override
    public void getSearchResult(HttpHeader header, ShowDialogInter dialog, String keyword, String system, AbsSearchResultData responseData) {
        // The system argument is stored as searchType, while the four-argument constructor leaves
        // type, paging and the category fields unset.
        new SearchResultEngine(header, dialog, keyword, responseData).setReqType(GET_SEARCH_LIST).setSearchType(system).execute();
    }

    @Override
    public void getSearchResult(HttpHeader header, ShowDialogInter dialog, String keyword, String system, int pageSize,
                                AbsSearchResultData responseData) {
        // Sets pageSize but not currentPage, so the GET_SEARCH_LIST_SIZE request receives
        // currentPage as 0 and type as null.
        new SearchResultEngine(header, dialog, keyword, responseData).setReqType(GET_SEARCH_LIST_SIZE).setSearchType(system).setPageSize(pageSize).execute();
    }

    @Override
    public void getSearchResult(HttpHeader header, ShowDialogInter dialog, String keyword, String searchType, String system,
                                int currentPage, int pageSize, AbsSearchResultData responseData) {
        // The searchType argument goes into the engine's type field through the constructor, and
        // system goes into searchType. RequestEngine therefore receives (keyword, searchType,
        // system, currentPage, pageSize) in that order.
        new SearchResultEngine(header, dialog, keyword, searchType, responseData).setPage(currentPage, pageSize).setSearchType(system).setReqType(GET_SEARCH_MORE_LIST).execute();
    }

    /**
     * Holds the inputs and request code for one search, together with the sink for its results.
     * Each call builds a new instance, so no state is carried between searches.
     */
    class SearchResultEngine extends XTAsyncTask {

        private ShowDialogInter mShowDialogInter;
        private AbsSearchResultData mSearchResult;
        private HttpHeader header;

        private String strArea;
        private String platform;
        private String keyword;
        private String type;
        private String ordering;
        private String process;
        private int currentPage;
        private int pageSize;
        private String is_have_exam;
        private String isFree;
        private String verified_active;

        public int getReqType() {
            return reqType;
        }

        public SearchResultEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        /**
         * Declared below its accessors, but it is still an instance field with default 0. That
         * default routes an engine to the final else branch of doInbackgroud.
         */
        private int reqType;
        private String searchType;

        SearchResultEngine setSearchType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        SearchResultEngine setPage(int currentPage, int pageSize) {
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Stores the three course filters, which doInbackgroud passes in the order isFree,
         * verified_active, is_have_exam, not in this method's parameter order.
         */
        SearchResultEngine setCourseState(String is_have_exam, String isFree, String verifiedActive) {
            this.is_have_exam = is_have_exam;
            this.isFree = isFree;
            this.verified_active = verifiedActive;
            return this;
        }

        SearchResultEngine setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Full constructor for category searches. The course-state strings and the request code
         * come later, through setCourseState and setReqType.
         */
        SearchResultEngine(HttpHeader header, ShowDialogInter dialog, String strArea, String platform,
                           String keyword, String type, String ordering, String process, int currentPage, int pageSize,
                           AbsSearchResultData result) {
            this.mShowDialogInter = dialog;
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            this.type = type;
            this.mSearchResult = result;
            this.header = header;
            this.keyword = keyword;
            this.platform = platform;
            this.strArea = strArea;
            this.ordering = ordering;
            this.process = process;
        }

        /**
         * Used for paged searches. Here the second string is the search type stored in type, and
         * strArea, platform, ordering and process stay null.
         */
        SearchResultEngine(HttpHeader header, ShowDialogInter dialog, String keyword, String type, AbsSearchResultData result) {
            this.mShowDialogInter = dialog;
            this.type = type;
            this.mSearchResult = result;
            this.header = header;
            this.keyword = keyword;
        }

        public SearchResultEngine(HttpHeader header, ShowDialogInter dialog, String keyword, AbsSearchResultData result) {
            this.mShowDialogInter = dialog;
            this.mSearchResult = result;
            this.header = header;
            this.keyword = keyword;
        }

        @Override
        protected void doInbackgroud() {
            // Checks the request codes in turn. The two category-search calls differ only in the
            // leading boolean, so a missing or unknown reqType yields the search without JW
            // courses.
            if (reqType == TYPE_SEARCH_CATEGORY_WITH_JWCOURSE) {
                RequestEngine.getInstance().getSearchResult(true, header, strArea, platform, keyword,
                        type, ordering, process, currentPage, pageSize, isFree, verified_active, is_have_exam, callBack);
            } else if (reqType == GET_SEARCH_LIST) {
                RequestEngine.getInstance().getSearchResult(header, keyword, searchType, callBack);
            } else if (reqType == GET_SEARCH_MORE_LIST) {
                // GET_SEARCH_MORE_LIST and GET_SEARCH_LIST_SIZE make the same RequestEngine call.
                // They differ only in which fields their public methods filled before execute.
                RequestEngine.getInstance().getSearchResult(header, keyword, type, searchType, currentPage, pageSize, callBack);
            } else if (reqType == GET_SEARCH_LIST_SIZE) {
                RequestEngine.getInstance().getSearchResult(header, keyword, type, searchType, currentPage, pageSize, callBack);
            } else {
                RequestEngine.getInstance().getSearchResult(false, header, strArea, platform, keyword,
                        type, ordering, process, currentPage, pageSize, isFree, verified_active, is_have_exam, callBack);
            }
        }

        @Override
        protected void onPreExectue() {
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }
        }

        /**
         * Built per engine as an anonymous inner class, so it writes into this engine's
         * mSearchResult. It is handed to RequestEngine by every branch of doInbackgroud.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int errCode, String errMsg, String requestType) {
                try {
                    // Error bodies are parsed into the same result object as successes. Parse
                    // failures are reported as 607 for ParserException and 700 for JSONException,
                    // and then the superclass handler runs in every case.
                    ParserEngine.getInstance().parserErrData(errMsg, requestType, mSearchResult);
                } catch (ParserException e) {
                    mSearchResult.getParserErrData(607, e.getMessage(), requestType);
                } catch (JSONException e) {
                    mSearchResult.getParserErrData(700, e.getMessage(), requestType);
                }
                super.getErrData(errCode, errMsg, requestType);
            }

            @Override
            public void getSuccData(int statusCode, String responseData, String requestType) {
                try {
                    // Every branch, including the final else, calls parserSearchResult with the
                    // same arguments, so every request code gets the same parsing. The requestType
                    // string passed in is the one from the network layer.
                    if (reqType == TYPE_SEARCH_CATEGORY_WITH_JWCOURSE) { //携带分类的搜索  包含JW课程搜索结果
                        ParserEngine.getInstance().parserSearchResult(responseData, mSearchResult, requestType);
                    } else if (reqType == GET_SEARCH_LIST) {   //获取搜索列表
                        ParserEngine.getInstance().parserSearchResult(responseData, mSearchResult, requestType);
                    } else if (reqType == GET_SEARCH_MORE_LIST) {  //获取更多搜索结果
                        ParserEngine.getInstance().parserSearchResult(responseData, mSearchResult, requestType);
                    } else if (reqType == GET_SEARCH_LIST_SIZE) {
                        ParserEngine.getInstance().parserSearchResult(responseData, mSearchResult, requestType);
                    } else {
                        ParserEngine.getInstance().parserSearchResult(responseData, mSearchResult, requestType);
                    }
                } catch (ParserException e) {
                    mSearchResult.getParserErrData(607, e.getMessage(), requestType);
                } catch (JSONException e) {
                    mSearchResult.getParserErrData(700, e.getMessage(), requestType);
                }
            }
        };
    }
}
