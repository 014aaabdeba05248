package com.peldavan.net.data.interf;

import java.util.ArrayList;

/**
 * The play addresses of a video, best first.
 */
public interface GetVideoUrlDataInterf extends BaseParserDataInterf {
    void getSuccData(ArrayList<String> urls, String tag);
}
