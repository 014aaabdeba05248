/*
 * Holds one success flag, which reads false when no value was supplied.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdateRecommendSettingsBean implements Serializable {
    private boolean success;
    public boolean isSuccess() {
        return success;
    }
}
