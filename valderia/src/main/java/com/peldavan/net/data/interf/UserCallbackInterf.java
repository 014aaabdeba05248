/*
 * Package-private, so code outside this package uses it only through UserCallback.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.UserBean;

interface UserCallbackInterf {
    void getSuccData(String from, UserBean userBean);
}
