/*
 * Provides a no-op adapter for search results, split into album, track and combined-list callbacks
 * plus errors. A subclass overrides only the result kinds it asked for.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.SearchAlbumBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.SearchTrackBean;
import com.peldavan.net.data.interf.SearchResultDataInterf;

public abstract class AbsSearchResultData implements SearchResultDataInterf {

    @Override
    public void getAlbumDataSucc(SearchAlbumBean data) {

    }

    @Override
    public void getTrackDataSucc(SearchTrackBean data) {

    }

    @Override
    public void getSuccData(SearchListBean data) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
