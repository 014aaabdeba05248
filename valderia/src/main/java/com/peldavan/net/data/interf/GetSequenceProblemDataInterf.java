/*
 * Callback contract delivering a list of problem beans together with a message string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.GetProblemListBean;

import java.util.List;

public interface GetSequenceProblemDataInterf extends BaseParserDataInterf {

    void getSuccData(List<GetProblemListBean> problemList, String errMsg);

}
