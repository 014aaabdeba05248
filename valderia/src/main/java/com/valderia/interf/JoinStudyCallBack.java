/*
 * One no-argument callback, noJoinStudyCallBack, supplied by implementers.
 */
package com.valderia.interf;

/**
 * Description: 加入学习的监听
 */
public interface JoinStudyCallBack {
    void noJoinStudyCallBack();
}
