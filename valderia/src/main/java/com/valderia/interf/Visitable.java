/*
 * Single method mapping an int status to an int type.
 */
package com.valderia.interf;

public interface Visitable {

    int type(int status);
}
