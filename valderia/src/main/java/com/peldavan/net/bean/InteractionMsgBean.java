package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteractionMsgBean implements Serializable {
    private String id;
    private String others;
    public String getId() {
        return id;
    }
    public String getOthers() {
        return others;
    }
}
