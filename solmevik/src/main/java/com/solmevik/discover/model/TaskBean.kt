/*
 * Holds one string, task_entry_img, which starts as an empty string rather than null.
 */
package com.solmevik.discover.model

class TaskBean {
    var task_entry_img = "";
}
