/*
 * A serializable type with no fields or methods of its own.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JoinStudyState implements Serializable {
}
