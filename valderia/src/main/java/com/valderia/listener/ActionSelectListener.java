/*
 * Single callback delivering a title string and a text string together.
 */
package com.valderia.listener;

/**
 * Description: 选择条目监听接口
 */

public interface ActionSelectListener {
    void onClick(String title, String text);
}
