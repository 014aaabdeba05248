/*
 * A database record for the table jz_xima_native, in which each public String field is tied to a
 * column through ColumnAnnotation, and reads and writes go through the inherited BaseDbBean calls
 * query and execSql. Every field starts as the same placeholder value "mooc", so any column that
 * is not set before saving keeps that value. Only the sq column carries the "unique" info flag.
 * getAllList and cleanDB act on the whole table rather than on this one instance.
 */
package com.valderia.table;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;
import java.util.List;

public class XimaNativeBean extends BaseDbBean implements Serializable {
    /**
     * Table name used in the raw DELETE of cleanDB; it must match the table that BaseDbBean maps
     * this class to.
     */
    public static final String TABLE_NAME = "jz_xima_native";

    /**
     * Column names are kept as constants so the annotations below and any raw SQL share one
     * spelling.
     */
    public static final String COLUMN_I = "xima_i";
    public static final String COLUMN_ET = "xima_et";
    public static final String COLUMN_CP = "xima_cp";
    public static final String COLUMN_FP = "xima_fp";
    public static final String COLUMN_TP = "xima_tp";
    public static final String COLUMN_SP = "xima_sp";
    public static final String COLUMN_TS = "xima_ts";
    public static final String COLUMN_P = "xima_p";
    public static final String COLUMN_U = "xima_u";
    public static final String COLUMN_C = "xima_c";
    public static final String COLUMN_CC = "xima_cc";
    public static final String COLUMN_D = "xima_d";
    public static final String COLUMN_V = "xima_v";
    public static final String COLUMN_PG = "xima_pg";
    public static final String COLUMN_SQ = "xima_sq";

    @ColumnAnnotation(column = COLUMN_I)
    public String i = "mooc";

    @ColumnAnnotation(column = COLUMN_ET)
    public String et = "mooc";

    @ColumnAnnotation(column = COLUMN_CP)
    public String cp = "mooc";

    @ColumnAnnotation(column = COLUMN_FP)
    public String fp = "mooc";

    @ColumnAnnotation(column = COLUMN_TP)
    public String tp = "mooc";

    @ColumnAnnotation(column = COLUMN_SP)
    public String sp = "mooc";

    @ColumnAnnotation(column = COLUMN_TS)
    public String ts = "mooc";

    @ColumnAnnotation(column = COLUMN_P)
    public String p = "mooc";

    @ColumnAnnotation(column = COLUMN_U)
    public String u = "mooc";

    @ColumnAnnotation(column = COLUMN_C)
    public String c = "mooc";

    @ColumnAnnotation(column = COLUMN_CC)
    public String cc = "mooc";

    @ColumnAnnotation(column = COLUMN_D)
    public String d = "mooc";

    @ColumnAnnotation(column = COLUMN_V)
    public String v = "mooc";

    @ColumnAnnotation(column = COLUMN_PG)
    public String pg = "mooc";

    /**
     * The "unique" info marks sq as the column that tells rows apart, so two beans with the same
     * sq value clash when stored.
     */
    @ColumnAnnotation(column = COLUMN_SQ, info = "unique")
    public String sq = "mooc";

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getPg() {
        return pg;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public String getSq() {
        return sq;
    }

    public void setSq(String sq) {
        this.sq = sq;
    }

    /**
     * Calls the inherited query with all six arguments null, meaning no selection, ordering or
     * limits are passed, and returns whatever list it yields.
     */
    public List<XimaNativeBean> getAllList() {
        return query(null, null, null, null, null, null);
    }

    /**
     * Issues a DELETE with no WHERE clause, so every row of the table is removed, not just the row
     * this bean holds.
     */
    public void cleanDB() {
        execSql("DELETE from " + TABLE_NAME);
    }
}
