/*
 * A single callback that delivers a parsed TaskAdajustData bean to its listener.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.TaskAdajustData;

public interface TaskAdajustDataInterf extends BaseParserDataInterf{

    void getTaskAdajustData(TaskAdajustData bean);
}
