package app.web.db;

import com.solmevik.commonbusiness.model.db.WebDB;

/** Saved scroll positions of web pages, one row per page key (table web_table). */
public interface WebDao {
    void insert(WebDB web);

    WebDB findByKey(String key);
}
