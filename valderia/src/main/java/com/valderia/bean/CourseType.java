/*
 * Holds a title, two choice labels and a chosen count. All four are set at construction and can be
 * changed through setters.
 */
package com.valderia.bean;

public class CourseType {
    private String title;
    private String choose1;
    private String choose2;
    /**
     * The only constructor assigns chooseNum from its argument, so this initial 1 is overwritten
     * whenever an instance is built through it.
     */
    private int chooseNum = 1;

    public CourseType(String title, String choose1, String choose2, int chooseNum) {
        this.title = title;
        this.choose1 = choose1;
        this.choose2 = choose2;
        this.chooseNum = chooseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChoose1() {
        return choose1;
    }

    public void setChoose1(String choose1) {
        this.choose1 = choose1;
    }

    public String getChoose2() {
        return choose2;
    }

    public void setChoose2(String choose2) {
        this.choose2 = choose2;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }
}
