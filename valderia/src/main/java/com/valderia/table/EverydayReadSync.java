/*
 * Record for the jz_read_day table, with each public field mapped to a column through
 * ColumnAnnotation and unionKey marked unique. BeantoSync fills the date and both image addresses
 * from a network read bean, and the record is then stored through the BaseDbBean methods.
 */
package com.valderia.table;

import com.peldavan.net.bean.EverydayReadBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;

public class EverydayReadSync extends BaseDbBean implements Serializable {

    public static final String COLUMN_UNION_KEY = "unionKey";

    public static final String COLUMN_DATE = "date"; //日期
    public static final String TABLE_NAME = "jz_read_day";

    public static final String COLUMN_URL = "image_url"; // 图片地址
    public static final String COLUMN_SHARE_URL = "image_share_url"; // 分享图片地址


    @ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
    public String unionKey = "mooc";
    @ColumnAnnotation(column = COLUMN_DATE)
    public String date = "mooc";
    @ColumnAnnotation(column = COLUMN_URL)
    public String image_url = "mooc";
    @ColumnAnnotation(column = COLUMN_SHARE_URL)
    public String image_share_url = "mooc";


    public String getUnionKey() {
        return unionKey;
    }

    public void setUnionKey(String unionKey) {
        this.unionKey = unionKey;
    }

    public String getImage_share_url() {
        return image_share_url;
    }

    public void setImage_share_url(String image_share_url) {
        this.image_share_url = image_share_url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }


    /**
     * Copies only date, image_url and image_share_url; unionKey keeps whatever value it had. The
     * bean's share_url goes into image_share_url.
     */
    public void BeantoSync(EverydayReadBean.ReadBean bean) {
        this.date = bean.getDate();
        this.image_url = bean.getImage_url();
        this.image_share_url = bean.getShare_url();
    }





}
