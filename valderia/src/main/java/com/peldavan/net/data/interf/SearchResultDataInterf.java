/*
 * Search callbacks: the general result, album results and track results each arrive as their own
 * bean.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.SearchAlbumBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.SearchTrackBean;

public interface SearchResultDataInterf extends BaseParserDataInterf {

    void getSuccData(SearchListBean bean);
    void getAlbumDataSucc(SearchAlbumBean bean);
    void getTrackDataSucc(SearchTrackBean bean);
}
