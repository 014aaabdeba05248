/*
 * Provides a no-op adapter for task-adjustment data callbacks and errors. Subclasses override only
 * what they need.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.TaskAdajustData;
import com.peldavan.net.data.interf.TaskAdajustDataInterf;

public abstract class AbsTaskAdajustData implements TaskAdajustDataInterf {

    @Override
    public void getTaskAdajustData(TaskAdajustData data) {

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
