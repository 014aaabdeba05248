/*
 * Carries three int values (a resource id, a task type and resource_info), each with a plain
 * getter and setter; any field that is never set stays 0.
 */
package com.peldavan.net.bean;

/**
 * 类说明：提交修改任务状态
 */

public class TodayPostBean {

    private int resource_id;
    private int task_type;
    private int resource_info;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getResource_info() {
        return resource_info;
    }

    public void setResource_info(int resource_info) {
        this.resource_info = resource_info;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }
}
