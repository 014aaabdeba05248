/*
 * Holds one course teacher's profile as nine String fields: about text, strAvartar, company,
 * department, ID, name, organisation, position and role. The class is Serializable, so it can be
 * passed as a Java-serialized object. Each setter stores its argument reference as given, with no
 * trimming or null check, so any field whose setter is never called stays null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCourseTeachersBean implements Serializable {
    private String strAbout;
    private String strAvartar;
    private String strCompany;
    private String strDepartment;
    private String strID;
    private String strName;
    private String strORG;
    private String strPosition;
    private String strRole;
    public void setStrAbout(String strAbout) {
        this.strAbout = strAbout;
    }
    public void setStrAvartar(String strAvartar) {
        this.strAvartar = strAvartar;
    }
    public void setStrCompany(String strCompany) {
        this.strCompany = strCompany;
    }
    public void setStrDepartment(String strDepartment) {
        this.strDepartment = strDepartment;
    }
    public void setStrID(String strID) {
        this.strID = strID;
    }
    public void setStrName(String strName) {
        this.strName = strName;
    }
    public void setStrORG(String strORG) {
        this.strORG = strORG;
    }
    public void setStrPosition(String strPosition) {
        this.strPosition = strPosition;
    }
    public void setStrRole(String strRole) {
        this.strRole = strRole;
    }
}
