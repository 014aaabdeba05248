/*
 * Binds the rows of a multi-type today-task list and runs the actions that tapping those rows
 * starts. The constructor maps each item type to a layout, and convert dispatches on that type.
 * Study-plan rows go through setPlanResView, which styles a check-in button from review flags,
 * activity status, check-in and plan windows and a prerequisite gate. A tap on that button posts
 * to the server, and the reply code leads through tipDialog or reDynamicDialog to
 * resourceOrMusicDynamic, which ends in a direct check-in or the publishing page. Other rows
 * report a task through postTodayTask and open content through Utils. Rows share clickFinish,
 * postBean, the cached spacer height and the is_re_chick flag that binding writes onto resource
 * beans.
 */
package com.valderia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.api.RequestUtil;
import com.valderia.bean.ResourceStatusBean;
import com.valderia.bean.ResultMsgBean;
import com.valderia.bean.TodayMissionBean;
import com.valderia.dialog.PublicDialog;
import com.valderia.dialog.PublicOneDialog;
import com.valderia.observer.BaseObserver;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.StudyPlanActivity;
import com.valderia.ui.MySignActivity;
import com.valderia.ui.PublishingDynamicsActivity;
import com.valderia.ui.TodayMissionActivity;
import com.valderia.util.DateUtil;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.net.util.RxUtils;
import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.BeforeResourceInfo;
import com.peldavan.net.bean.ColumnStatusBean;
import com.peldavan.net.bean.CourseStatusBean;
import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.MostHotStatusBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResultBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.SpecialStatusBean;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.bean.StudyplanStatusBean;
import com.peldavan.net.bean.TodayPostBean;
import com.peldavan.net.bean.TodayPostTaskSucBean;
import com.peldavan.net.bean.TodayTaskBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import log.loghandler.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import gallanix.utils.SystemUtils;
import gallanix.utils.TimeUtils;

/**
 * Multi-type list for the today mission screen. Each TodayMissionBean's item type picks both its
 * layout and its binding. getObject is cast to a per-type bean, so an item must carry the class
 * its type expects or the cast throws ClassCastException.
 */
public class TodayMissionAdapter extends BaseMultiItemQuickAdapter<TodayMissionBean, BaseViewHolder> {

    /**
     * Stays null until setOnRefreshClickListener is called. publishDynamicsToNet checks for null
     * before calling it, so leaving it unset only skips the list refresh after a direct check-in.
     */
    private OnRefreshClickListener onRefreshClickListener;
    /**
     * Null until the first task report from a type 10, 12 or 13 row, unless a host supplies one
     * through setPostBean. Package-visible, so code in the same package can also read or replace
     * it directly.
     */
    TodayPostBean postBean;
    /**
     * Every dialog, intent, string or color lookup and runOnUiThread post in this class goes
     * through this reference. Within this class only the constructor assigns it.
     */
    Activity mContext;
    final int head_type = 0;
    final int detail_type = 1;
    /**
     * Zero means the spacer height has not been computed yet. Case 34 fills it on the first bind,
     * and nothing in this class sets it back to zero, so every later bind reuses that first value.
     */
    int height_null = 0;

    /**
     * Starts false. Within this class only the two type 28 listeners set it true, the course
     * listener sets it false, and setClickFinish writes it. It is public, so the host can also
     * read it without the getter.
     */
    public boolean clickFinish = false;

    /**
     * Reports the value last written by a row tap or by setClickFinish. It does not reflect
     * whether the opened page has finished.
     */
    public boolean isClickFinish() {
        return clickFinish;
    }

    /**
     * Lets the host reset or force the flag. The next tap on a course or type 28 row overwrites it
     * again.
     */
    public void setClickFinish(boolean clickFinish) {
        this.clickFinish = clickFinish;
    }

    /**
     * Maps each item type to its layout, and several types share one. For each type, the view ids
     * bound in convert must exist in that type's layout.
     */
    public TodayMissionAdapter(Activity mContext, List<TodayMissionBean> data) {
        // The list goes to the base adapter, which reads each bean's item type to choose a layout
        // from the table registered below. Types that have no registered layout cannot be shown by
        // this adapter.
        super(data);
        // mContext must be an Activity, since it is used for startActivityForResult and
        // runOnUiThread.
        this.mContext = mContext;
        // Type 9 uses the sign layout and is filled by setSignItemView. Type 24 further down uses
        // a different sign layout and setTFSignItemView, with the same check-in bean.
        addItemType(9, R.layout.item_sign_today_task);
        // Types 14, 36, 15, 18 and 229 share this title layout. convert writes a different fixed
        // header string into its title view for each of them.
        addItemType(14, R.layout.item_today_plan_title);
        // Types 16, 17 and 19 share this layout and bind tv_plan_title and rl_article_container.
        // Only type 16 fills plan_num with a count, type 17 clears it, and type 19 leaves it as it
        // was.
        addItemType(16, R.layout.item_today_article_title);
        // Type 11 rows carry a study-plan resource and go through setPlanResView. They are the
        // only plan rows that pass the before-resource hint view.
        addItemType(11, R.layout.item_today_plan_res);

        // Type 36 is the header for the course rows below it. It reuses the shared title layout
        // with the course string.
        addItemType(36, R.layout.item_today_plan_title);
        // Type 38 rows must carry a CourseStatusBean. Tapping them marks the content read and
        // opens it with content type 2.
        addItemType(38, R.layout.item_today_task_course);

        addItemType(15, R.layout.item_today_plan_title);
        addItemType(17, R.layout.item_today_article_title);
        // Types 10 and 12 share this layout and the same report-then-open tap flow. They differ
        // only in the bean class their object must carry: a column resource for 10 and a special
        // resource for 12.
        addItemType(10, R.layout.item_today_plan_update);
        addItemType(18, R.layout.item_today_plan_title);
        addItemType(19, R.layout.item_today_article_title);
        addItemType(12, R.layout.item_today_plan_update);
        addItemType(229, R.layout.item_today_plan_title);
        // Type 13 rows carry a hot resource and open through Utils.chooseToCourse with a
        // ResultBean, not through toPageWithTypeId.
        addItemType(13, R.layout.item_today_plan_hot);

        // Type 23 has a layout but nothing to bind, so its row shows exactly what the layout
        // inflates.
        addItemType(23, R.layout.item_tf_top_title);
        // Type 24 has its own finish-style sign layout. Its check-in text is colored rather than
        // enlarged.
        addItemType(24, R.layout.item_sign_today_task_finish);
        // Types 27 and 28 share item_tf_content. Type 27 binds a plan resource through
        // setPlanResView, while type 28 binds a special or column resource with a simple open
        // action.
        addItemType(27, R.layout.item_tf_content);
        // Types 29, 37 and 35 share this title layout. In convert each only sets the plan name and
        // attaches a listener to rl_tf_title.
        addItemType(29, R.layout.item_today_tf_article_title);
        addItemType(37, R.layout.item_today_tf_article_title);
        addItemType(35, R.layout.item_today_tf_article_title);
        addItemType(28, R.layout.item_tf_content);
        // Types 30 to 33 share this title layout and reuse the header strings of types 15, 18, 229
        // and 14, each paired with its own type number.
        addItemType(32, R.layout.item_today_tf_title);
        addItemType(30, R.layout.item_today_tf_title);
        addItemType(31, R.layout.item_today_tf_title);
        addItemType(33, R.layout.item_today_tf_title);
        // Type 34 is a spacer row whose height convert sets from the device height.
        addItemType(34, R.layout.item_today_null);
    }

    /**
     * Binds one row by item type. Type 23 binds nothing, and header types only set a title from
     * the string fields at the end of the class.
     */
    @Override
    protected void convert(BaseViewHolder helper, TodayMissionBean item) {
        // Every item type registered in the constructor has a case here. A case may use only the
        // view ids that exist in its type's layout, or getView returns nothing to bind.
        switch (item.getItemType()) {
            case 9:
                // Type 9 needs its object to be a check-in status bean. setSignItemView fills the
                // score text and the check-in button from it.
                setSignItemView(helper, item);
                break;
            case 14:
                // Header rows write one of the fixed strings declared near the end of the class.
                // Nothing from the item is read.
                helper.setText(R.id.title, study_plan);
                break;
            case 16:
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                // Shows the number done over the plan's resource count. For example, 3 done of 10
                // resources reads 3/10.
                helper.setText(R.id.plan_num, "" + item.getPlan_user_do() + "/" + item.getPlan_resource_num());
                // The anonymous listener captures this item, so each rebind installs a new
                // listener. A recycled view therefore opens the plan of the item it currently
                // shows.
                helper.setOnClickListener(R.id.rl_article_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opened with startActivity, so no result comes back here, unlike the
                        // publishing page opened with request code 103.
                        Intent intent = new Intent(mContext, StudyPlanActivity.class);
                        intent.putExtra("intent_study_plan_id", item.getStudy_plan());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 11:
                // Type 11 and type 27 both need the object to be a study-plan resource. Both hand
                // it to setPlanResView, with different view ids.
                StudyplanStatusBean.ResourceListBean dataBean = (StudyplanStatusBean.ResourceListBean) item.getObject();
                TextView titleView = helper.getView(R.id.tv_sign_item_study);
                TextView timeView = helper.getView(R.id.tv_sign_time_study);
                TextView itemTitle = helper.getView(R.id.tv_title_item_study);
                TextView tvBeforeResource = helper.getView(R.id.tvBeforeResource);
                // plan_container is the tappable row. setPlanResView installs or clears its
                // listener depending on the lock state.
                setPlanResView(titleView, tvBeforeResource, timeView, itemTitle,
                        helper.getView(R.id.plan_container), helper, dataBean, item);
                break;
            case 36:
                helper.setText(R.id.title, course);
                break;
            case 38:
                // A type 38 object must be a CourseStatusBean. update_time is the only time shown
                // on these rows.
                CourseStatusBean courseStatusBean = (CourseStatusBean) item.getObject();
                helper.setText(R.id.tv_title_item_study, courseStatusBean.getTitle());
                // update_time is in seconds and is scaled to milliseconds before formatting.
                helper.setText(R.id.tv_sign_time_study, "上次" + TimeUtils.getFormatTime(courseStatusBean.getUpdate_time() * 1000l, "yyyy.MM.dd   HH:mm") + "学过");
                // Only the tv_sign_item_study view is tappable on course rows, not the whole row
                // container.
                helper.setOnClickListener(R.id.tv_sign_item_study, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Course rows clear clickFinish while rows of type 28 set it; the host
                        // reads it through isClickFinish.
                        clickFinish = false;
                        // getDataBean builds a new bean on every tap with content type 2. Share
                        // data attached below therefore lives only for this navigation.
                        RecommendContentBean.DataBean dataBean = getDataBean(courseStatusBean);
                        ShareDataBean shareDataBean = dataBean.getShare_data();
                        // Share data is rebuilt when it is missing or has no title. The
                        // description falls back to the title. The picture prefers the big image,
                        // then the small one, then the default logo URL.
                        if (shareDataBean == null || TextUtils.isEmpty(shareDataBean.getShare_title())) {
                            shareDataBean = new ShareDataBean();
                            shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
                            shareDataBean.setShare_link(dataBean.getLink());
                            String share_picture = "http://assets.example/share-logo@3x.png";

                            if (!TextUtils.isEmpty(dataBean.getBig_image())) {
                                share_picture = dataBean.getBig_image();
                            } else if (!TextUtils.isEmpty(dataBean.getSmall_image())) {
                                share_picture = dataBean.getSmall_image();
                            }
                            shareDataBean.setShare_picture(share_picture);
                            shareDataBean.setShare_title(dataBean.getTitle());
                            // The rebuilt share data is attached to the bean, so the page opened
                            // below receives the generated title, description, link and picture.
                            dataBean.setShare_data(shareDataBean);
                        }
                        // The read-mark callback is empty, and navigation follows immediately
                        // without waiting for it.
                        updateRead(dataBean);
                        // The opened page is chosen by the type that getDataBean fixed at 2.
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                    }
                });

                break;
            case 15:
                // The column header string is also used by type 30 on the tf title layout.
                helper.setText(R.id.title, column);
                break;

            case 17:
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                // Clearing plan_num keeps a recycled view of this shared layout from showing a
                // count left by a type 16 row.
                helper.setText(R.id.plan_num, "");
                helper.setOnClickListener(R.id.rl_article_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens with fixed content type 17 and only the item's resource id; no
                        // share data is set.
                        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        // The resource id is passed as a String in resource_id here. Type 19
                        // instead passes it through setId.
                        dataBean.setResource_id(String.valueOf(item.getResource_id()));
                        dataBean.setType(17);
                        // The content type passed is 17, the same number as this row's item type.
                        // Type 19 rows pass 15.
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());

                    }
                });
                break;

            case 10:
                // A type 10 object must be a column resource, or this cast throws
                // ClassCastException.
                ColumnStatusBean.ResourceListBean coulmeRes = (ColumnStatusBean.ResourceListBean) item.getObject();
                helper.setText(R.id.tv_title_item_study, coulmeRes.getTitle());
                // publish_time is shown exactly as received, with no formatting. Course rows, by
                // contrast, format update_time.
                helper.setText(R.id.tv_sign_time_study, coulmeRes.getPublish_time());
                helper.setOnClickListener(R.id.special_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The task is reported before navigation. Here the second argument is the
                        // parent id, while hot resources pass their resource type.
                        postTodayTask(coulmeRes.getId(), coulmeRes.getParent_id(), item.getTaskType(), helper);
                        // A new ShareDataBean is filled field by field from the resource's share
                        // data, so changes made by the opened page do not reach the resource bean.
                        ShareDataBean shareDataBean = new ShareDataBean();
                        if (coulmeRes.getShare_data() != null) {
                            shareDataBean.setShare_desc(coulmeRes.getShare_data().getShare_desc());
                            shareDataBean.setShare_link(coulmeRes.getShare_data().getShare_link());
                            shareDataBean.setShare_picture(coulmeRes.getShare_data().getShare_picture());
                            shareDataBean.setShare_title(coulmeRes.getShare_data().getShare_title());
                        }
                        // The DataBean collects the column resource's fields so that
                        // toPageWithTypeId can open it by its own type.
                        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        dataBean.setShare_data(shareDataBean);
                        dataBean.setLink(coulmeRes.getLink());
                        dataBean.setAbout(coulmeRes.getAbout());
                        dataBean.setBig_image(coulmeRes.getBig_image());
                        // Navigation uses resource_id, not the row id sent to postTodayTask. When
                        // the source has no share data, an empty ShareDataBean is still attached,
                        // so share_data on this bean is never null.
                        dataBean.setId(coulmeRes.getResource_id());
                        // Title, description, detail and media data all come from the same column
                        // resource.
                        dataBean.setTitle(coulmeRes.getTitle());
                        dataBean.setParent_id(coulmeRes.getParent_id());
                        dataBean.setDesc(coulmeRes.getDesc());
                        dataBean.setResource_way(coulmeRes.getResource_way());
                        dataBean.setRecommend_reason(coulmeRes.getRecommend_reason());
                        dataBean.setDetail(coulmeRes.getDetail());
                        dataBean.setType(coulmeRes.getType());
                        dataBean.setTrack_data(coulmeRes.getTrack_data());
                        dataBean.setAlbum_data(coulmeRes.getAlbum_data());
                        dataBean.setResource_id(coulmeRes.getResource_id() + "");
                        dataBean.setAudio_data(coulmeRes.getAudio_data());
                        // The page opened depends on the column resource's own type field, not on
                        // the row's item type.
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                    }
                });
                break;
            case 18:
                // The special header string is also used by type 31 on the tf title layout.
                helper.setText(R.id.title, special);
                break;
            case 19:
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                helper.setOnClickListener(R.id.rl_article_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens with fixed content type 15 and only the item's resource id; no
                        // share data is set.
                        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        // Only the id and a fixed type are set. Type 17, by contrast, sets only
                        // resource_id.
                        dataBean.setId(item.getResource_id());
                        dataBean.setType(15);
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                    }
                });
                break;

            case 12:
                // A type 12 object must be a special resource. Apart from the bean class, the flow
                // matches type 10.
                SpecialStatusBean.ResourceListBean speciaRes = (SpecialStatusBean.ResourceListBean) item.getObject();
                helper.setText(R.id.tv_title_item_study, speciaRes.getTitle());
                helper.setText(R.id.tv_sign_time_study, speciaRes.getPublish_time());
                helper.setOnClickListener(R.id.special_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The task report and the navigation start from the same tap. Navigation
                        // does not wait for the report's response.
                        postTodayTask(speciaRes.getId(), speciaRes.getParent_id(), item.getTaskType(), helper);
                        ShareDataBean shareDataBean = new ShareDataBean();
                        if (speciaRes.getShare_data() != null) {
                            shareDataBean.setShare_desc(speciaRes.getShare_data().getShare_desc());
                            shareDataBean.setShare_link(speciaRes.getShare_data().getShare_link());
                            shareDataBean.setShare_picture(speciaRes.getShare_data().getShare_picture());
                            shareDataBean.setShare_title(speciaRes.getShare_data().getShare_title());
                        }
                        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                        dataBean.setShare_data(shareDataBean);
                        dataBean.setAbout(speciaRes.getAbout());
                        dataBean.setBig_image(speciaRes.getBig_image());
                        dataBean.setId(speciaRes.getResource_id());
                        dataBean.setTitle(speciaRes.getTitle());
                        dataBean.setParent_id(speciaRes.getParent_id());
                        dataBean.setLink(speciaRes.getLink());
                        dataBean.setDesc(speciaRes.getDesc());
                        dataBean.setResource_way(speciaRes.getResource_way());
                        dataBean.setRecommend_reason(speciaRes.getRecommend_reason());
                        dataBean.setDetail(speciaRes.getDetail());
                        dataBean.setType(speciaRes.getType());
                        dataBean.setTrack_data(speciaRes.getTrack_data());
                        dataBean.setAlbum_data(speciaRes.getAlbum_data());
                        dataBean.setResource_id(speciaRes.getResource_id() + "");
                        dataBean.setAudio_data(speciaRes.getAudio_data());
                        Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                    }
                });
                break;

            case 229:
                helper.setText(R.id.title, hot_res);
                break;
            case 13:
                // A type 13 object must be a hot resource, or this cast throws ClassCastException.
                MostHotStatusBean.ResourceListBean mostBean = (MostHotStatusBean.ResourceListBean) item.getObject();
                helper.setText(R.id.tv_title_item_study, mostBean.getTitle());

                // The whole hot container is the tap target, while types 10 and 12 use
                // special_container.
                helper.setOnClickListener(R.id.ll_hot_container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postTodayTask(mostBean.getId(), mostBean.getResource_type(), item.getTaskType(), helper);

                        // Hot rows open through a ResultBean, which holds share fields directly on
                        // the bean instead of inside a ShareDataBean.
                        ResultBean resultBean = new ResultBean();
                        resultBean.setId(Integer.valueOf(mostBean.getResource_id()));
                        resultBean.setShare_desc(mostBean.getShare_desc());
                        resultBean.setShare_picture(mostBean.getShare_picture());
                        resultBean.setShare_status(mostBean.getShare_status());
                        resultBean.setShare_title(mostBean.getShare_title());
                        resultBean.setTitle(mostBean.getTitle());
                        resultBean.setEnrolled(mostBean.isEnrolled());
                        // Both link and source_link take the resource's source_link, so the target
                        // sees the same address in either field.
                        resultBean.setLink(mostBean.getSource_link());
                        resultBean.setSource_link(mostBean.getSource_link());
                        resultBean.setArticle(mostBean.getArticle());
                        resultBean.setResource_type(mostBean.getResource_type());
                        resultBean.set_subscription(mostBean.get_subscription());
                        Utils.chooseToCourse(mContext, resultBean);
                    }
                });
                break;
            case 23:
                // Nothing is bound for type 23, so a recycled view shows only its layout's static
                // content.
                break;

            case 24:
                // Type 24 reads the same check-in bean class as type 9 but styles the day count by
                // color instead of by size.
                setTFSignItemView(helper, item);
                break;
            case 27:
                // Type 27 binds the same plan resource as type 11, using the tf_content ids: title
                // as the resource title and tv_sigin as the check-in button.
                StudyplanStatusBean.ResourceListBean dataBean1 = (StudyplanStatusBean.ResourceListBean) item.getObject();
                TextView titleView1 = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView tvSignView = helper.getView(R.id.tv_sigin);
                // Passing null for the hint view makes setPlanResView skip setBeforeCheck for this
                // type in both the locked and unlocked states.
                setPlanResView(tvSignView, null, time, titleView1,
                        helper.getView(R.id.plan_container), helper, dataBean1, item);
                break;
            case 29:
                // These three tf title types show the plan name from the mission item. Their tap
                // listeners run no code.
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                helper.setOnClickListener(R.id.rl_tf_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case 37:
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                helper.setOnClickListener(R.id.rl_tf_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case 35:
                helper.setText(R.id.tv_plan_title, item.getPlan_name());
                helper.setOnClickListener(R.id.rl_tf_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case 28:
                Object dataBeanObj = item.getObject();

                // The row object can be a special or a column resource, and both branches build
                // the same DataBean. Any other object type leaves the row's title and listener
                // unchanged.
                if (dataBeanObj instanceof SpecialStatusBean.ResourceListBean) {
                    SpecialStatusBean.ResourceListBean speciaRes1 = (SpecialStatusBean.ResourceListBean) dataBeanObj;
                    // Both branches show the plan name from the mission item, not the resource's
                    // own title.
                    helper.setText(R.id.title, item.getPlan_name());
                    helper.setOnClickListener(R.id.plan_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickFinish = true;
                            ShareDataBean shareDataBean = new ShareDataBean();
                            if (speciaRes1.getShare_data() != null) {
                                shareDataBean.setShare_desc(speciaRes1.getShare_data().getShare_desc());
                                shareDataBean.setShare_link(speciaRes1.getShare_data().getShare_link());
                                shareDataBean.setShare_picture(speciaRes1.getShare_data().getShare_picture());
                                shareDataBean.setShare_title(speciaRes1.getShare_data().getShare_title());
                            }
                            RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                            dataBean.setShare_data(shareDataBean);
                            dataBean.setAbout(speciaRes1.getAbout());
                            dataBean.setBig_image(speciaRes1.getBig_image());
                            dataBean.setId(speciaRes1.getResource_id());
                            dataBean.setTitle(speciaRes1.getTitle());
                            dataBean.setParent_id(speciaRes1.getParent_id());
                            dataBean.setLink(speciaRes1.getLink());
                            dataBean.setDesc(speciaRes1.getDesc());
                            dataBean.setResource_way(speciaRes1.getResource_way());
                            dataBean.setRecommend_reason(speciaRes1.getRecommend_reason());
                            dataBean.setDetail(speciaRes1.getDetail());
                            dataBean.setType(speciaRes1.getType());
                            dataBean.setTrack_data(speciaRes1.getTrack_data());
                            dataBean.setAlbum_data(speciaRes1.getAlbum_data());
                            dataBean.setResource_id(speciaRes1.getResource_id() + "");
                            dataBean.setAudio_data(speciaRes1.getAudio_data());
                            Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                        }
                    });

                } else if (dataBeanObj instanceof ColumnStatusBean.ResourceListBean) {
                    ColumnStatusBean.ResourceListBean speciaRes1 = (ColumnStatusBean.ResourceListBean) dataBeanObj;
                    helper.setText(R.id.title, item.getPlan_name());
                    helper.setOnClickListener(R.id.plan_container, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickFinish = true;
                            ShareDataBean shareDataBean = new ShareDataBean();
                            if (speciaRes1.getShare_data() != null) {
                                shareDataBean.setShare_desc(speciaRes1.getShare_data().getShare_desc());
                                shareDataBean.setShare_link(speciaRes1.getShare_data().getShare_link());
                                shareDataBean.setShare_picture(speciaRes1.getShare_data().getShare_picture());
                                shareDataBean.setShare_title(speciaRes1.getShare_data().getShare_title());
                            }
                            RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                            dataBean.setShare_data(shareDataBean);
                            dataBean.setAbout(speciaRes1.getAbout());
                            dataBean.setBig_image(speciaRes1.getBig_image());
                            dataBean.setId(speciaRes1.getResource_id());
                            dataBean.setTitle(speciaRes1.getTitle());
                            dataBean.setParent_id(speciaRes1.getParent_id());
                            dataBean.setLink(speciaRes1.getLink());
                            dataBean.setDesc(speciaRes1.getDesc());
                            dataBean.setResource_way(speciaRes1.getResource_way());
                            dataBean.setRecommend_reason(speciaRes1.getRecommend_reason());
                            dataBean.setDetail(speciaRes1.getDetail());
                            dataBean.setType(speciaRes1.getType());
                            dataBean.setTrack_data(speciaRes1.getTrack_data());
                            dataBean.setAlbum_data(speciaRes1.getAlbum_data());
                            dataBean.setResource_id(speciaRes1.getResource_id() + "");
                            dataBean.setAudio_data(speciaRes1.getAudio_data());
                            Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                        }
                    });
                }

                break;
            case 30:
                // Types 30 to 33 write the same header strings as 15, 18, 229 and 14, into the tf
                // title layout.
                helper.setText(R.id.title, column);
                break;
            case 32:
                helper.setText(R.id.title, hot_res);
                break;
            case 31:
                helper.setText(R.id.title, special);
                break;
            case 33:
                helper.setText(R.id.title, study_plan);
                break;
            case 34:
                // The spacer's existing layout params are edited in place and then set back with
                // setLayoutParams, which asks the view to lay out again at the new height.
                LinearLayout llNull = helper.getView(R.id.ll_null);
                ViewGroup.LayoutParams layoutParams = llNull.getLayoutParams();
                // The spacer height is computed once and reused on every later bind: device height
                // minus 200dp in pixels. Example: a 1920px device where 200dp is 600px gives
                // 1320px. Writing the layout params on each bind keeps a recycled spacer at this
                // height.
                if(height_null == 0) {
                    height_null = SystemUtils.getDeviceHeight() - Utils.dip2px(mContext,200);
                    layoutParams.height = height_null;
                    llNull.setLayoutParams(layoutParams);
                }else{
                    layoutParams.height = height_null;
                    llNull.setLayoutParams(layoutParams);
                }
                break;
        }
    }

    /***
     *签到item
     * @param helper
     * @param item
     */
    private void setSignItemView(BaseViewHolder helper, TodayMissionBean item) {
        // Item type 9 carries a CheckinStatusBean. The string resource is formatted with
        // continues_days.
        TodayTaskBean.CheckinStatusBean checkStatusBean = (TodayTaskBean.CheckinStatusBean) item.getObject();
        // Strings and colors are read through the static HomeActivity.instance rather than
        // mContext, so that instance must be set when sign rows bind.
        String strtemp = String.format(HomeActivity.instance.getResources().getString(R.string.today_task_sign_tf), checkStatusBean.getContinues_days());
        // The spans are laid on a SpannableString of the formatted text, and the whole styled
        // string goes into has_get_score.
        SpannableString spannableString = new SpannableString(strtemp);
        // The first 5 characters and the last 2 are 14sp, and everything between is 30sp. So the
        // formatted string must be at least 7 characters long. For a 12-character result the large
        // span covers indices 5 to 9. A shorter string puts an end index before its start, and
        // setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_3)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sizes come from this class's sp2px, so they follow the user's font scale from
        // HomeActivity's display metrics.
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(14)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_3)), 5, strtemp.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(30)), 5, strtemp.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_3)), strtemp.length() - 2, strtemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(14)), strtemp.length() - 2, strtemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.has_get_score, spannableString);
        // Once checked in, the listener is removed so a recycled row does not keep opening the
        // sign page.
        if (checkStatusBean.isHas_checkin()) {
            // Checked-in rows show fixed text and lose their listener. Unchecked rows get a new
            // listener on every bind.
            helper.setText(R.id.tv_sign_item_study, "已打卡");
            helper.getView(R.id.tv_sign_item_study).setOnClickListener(null);
        } else {
            helper.setText(R.id.tv_sign_item_study, "打卡");
            helper.getView(R.id.tv_sign_item_study).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the sign page with Urls.SIGN_URL under the webview URL extra. Because
                    // startActivity is used, no result returns to this adapter.
                    Intent intent = new Intent(mContext, MySignActivity.class);
                    intent.putExtra("intent_key_webview_url", Urls.SIGN_URL);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Fills a type 24 row from the same check-in bean and format string as setSignItemView. Every
     * run is 14sp, and only the day count, with the character after it, is colored color_1982FF.
     * The rest stays color_3.
     */
    private void setTFSignItemView(BaseViewHolder helper, TodayMissionBean item) {
        TodayTaskBean.CheckinStatusBean checkStatusBean = (TodayTaskBean.CheckinStatusBean) item.getObject();
        // This is the same format string as type 9, so both row kinds show the same text and
        // differ only in styling.
        String strtemp = String.format(HomeActivity.instance.getResources().getString(R.string.today_task_sign_tf), checkStatusBean.getContinues_days());
        // The blue span runs from index 5 to end, and since end = length - tfStr it equals 5 +
        // digit count of continues_days + 1. With 12 days, end = 5 + 2 + 1 = 8, so indices 5 to 7
        // are color_1982FF and everything after stays color_3. This assumes the formatted day
        // count starts at index 5.
        int tfStr = strtemp.length() - 5 - String.valueOf(checkStatusBean.getContinues_days()).length() - 1;
        // Another example: with 3 days, end works out to 5 + 1 + 1 = 7, whatever the total string
        // length.
        int end = strtemp.length() - tfStr;
        SpannableString spannableString = new SpannableString(strtemp);
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_3)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(14)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only this run uses color_1982FF. The runs before and after keep color_3.
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_1982FF)), 5, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(14)), 5, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(HomeActivity.instance.getResources().getColor(R.color.color_3)), end, strtemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(14)), end, strtemp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.has_get_score, spannableString);
        // The checked-in case matches setSignItemView: fixed text and no listener on the button.
        if (checkStatusBean.isHas_checkin()) {
            helper.setText(R.id.tv_sign_item_study, "已打卡");
            helper.getView(R.id.tv_sign_item_study).setOnClickListener(null);
        } else {
            helper.setText(R.id.tv_sign_item_study, "打卡");
            helper.getView(R.id.tv_sign_item_study).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    /***
     * 学习计划资源和课程设置相同
     * @param titleView
     * @param tvBeforeResource
     * @param time
     * @param itemTitle
     * @param containerView
     * @param helper
     */
    @SuppressLint("SetTextI18n")
    private void setPlanResView(TextView titleView, TextView tvBeforeResource, TextView time, TextView itemTitle, View containerView, BaseViewHolder helper, StudyplanStatusBean.ResourceListBean dataBean, TodayMissionBean item) {
        // Plan start and end come from the mission item and are compared with
        // System.currentTimeMillis, so they are milliseconds.
        long startTime = item.getPlan_starttime();
        // When the plan window is checked, both times go to isUnStartOrStop, which gives zero
        // bounds no special value.
        long endTime = item.getPlan_endtime();

        // itemTitle is forced visible on every bind, so a recycled row never keeps it hidden.
        itemTitle.setVisibility(View.VISIBLE);
        // Is_lock_up 0 is the interactive state. Any other value takes the locked branch, which
        // shows the lock icon and clears the container's click listener.
        if (dataBean.getIs_lock_up() == 0) {
            //end time
            if (dataBean.getCheckin_start_time() > 0 && dataBean.getCheckin_end_time() > 0) {
                // Check-in times are compared with System.currentTimeMillis and formatted without
                // scaling, so they are milliseconds. set_resource_show_time below is multiplied by
                // 1000, so it is seconds.
                String endTim = timeToString(dataBean.getCheckin_end_time());
                // Visibility is restored here because both the else branch below and the locked
                // state can hide this view on a recycled row.
                time.setVisibility(View.VISIBLE);
                time.setText(endTim + "截止");
            } else {
                // The time line is hidden whenever either check-in bound is 0 or below, which is
                // also exactly when isEnrolment returns 3.
                time.setVisibility(View.GONE);
            }
            if (tvBeforeResource != null) {
                // Only type 11 passes a hint view. Type 27 passes null, so its rows never show the
                // prerequisite message.
                setBeforeCheck(tvBeforeResource, dataBean);
            }
            // Clears any lock icon a recycled row still carries from the locked branch.
            titleView.setCompoundDrawables(null, null, null, null);
            // The button state is chosen from four inputs: the review flag, the check-in activity
            // flag, the check-in window from isEnrolment, and the plan window from
            // isUnStartOrStop. Review or activity values other than 0 and 1 leave the button's
            // text, background and enabled state untouched.
            if (item.getIs_review_checkin() == 0) {//不需要审核
                // Review flag 0 and activity flag 0: the check-in window from isEnrolment decides
                // first, then the plan window from isUnStartOrStop.
                if (dataBean.getHas_checkin_activity() == 0) {//没有签到活动
                    switch (isEnrolment(getCurrentTime(), dataBean.getCheckin_start_time(), dataBean.getCheckin_end_time())) {
                        case 0://未到打卡时间
                            // Before the check-in window opens, the plain check-in label shows
                            // greyed and disabled.
                            titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                            titleView.setEnabled(false);
                            break;
                        case 1://在打卡时间内
                            // Inside the check-in window the plan window still decides. Only a
                            // running plan can enable the button.
                            switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                case 0://未开始
                                    titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                    titleView.setEnabled(false);
                                    break;
                                case 1://进行中
                                    titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                    // Even in a running plan, an unmet prerequisite keeps the
                                    // button grey and disabled. The same gate decides whether the
                                    // row itself opens.
                                    if(isBeforeSuccess(dataBean)){//普通正常是打卡
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_plan);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_F));
                                        titleView.setEnabled(true);
                                    }else{
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                    }
                                    break;
                                case 2://已结束
                                    // An ended plan shows study_fail_sign_plan, greyed and
                                    // disabled.
                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                    titleView.setEnabled(false);
                                    break;
                            }
                            break;
                        // Past the check-in window without review, the fail label is shown
                        // regardless of the plan window.
                        case 2://已结束
                            titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                            titleView.setEnabled(false);
                            break;
                        case 3://没有时间设置
                            // With no check-in window the plan window alone decides, with the same
                            // three outcomes as inside the window.
                            switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                case 0://未开始
                                    titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                    titleView.setEnabled(false);
                                    break;
                                case 1://进行中
                                    titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                    if(isBeforeSuccess(dataBean)){//普通正常是打卡
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_plan);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_F));
                                        titleView.setEnabled(true);
                                    }else{
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                    }
                                    break;
                                case 2://已结束
                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                    titleView.setEnabled(false);
                                    break;
                            }

                            break;

                    }
                } else if (dataBean.getHas_checkin_activity() == 1) {//有签到活动
                    // Without review, an existing activity shows the success label in color_4A90E2
                    // on bg_success_sign, disabled.
                    titleView.setText(mContext.getResources().getString(R.string.study_success_sign_plan));
                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_4A90E2));
                    titleView.setBackgroundResource(R.drawable.bg_success_sign);
                    titleView.setEnabled(false);
                }
            } else if (item.getIs_review_checkin() == 1) {//需要审核
                // With review required, the activity flag splits the cases again. Flag 0 is
                // handled here and flag 1 in the else-if further down.
                if (dataBean.getHas_checkin_activity() == 0) {//没有签到活动
                    // With review required and no activity, only activity status 3 styles the
                    // button. Any other status leaves it untouched.
                    if (dataBean.getCheckin_activity_status() == 3) {
                        // At status 3 the windows decide as in the no-review path, except that
                        // past the check-in window a running plan can still offer re-check-in.
                        switch (isEnrolment(getCurrentTime(), dataBean.getCheckin_start_time(), dataBean.getCheckin_end_time())) {
                            case 0://未到打卡时间
                                titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                titleView.setEnabled(false);
                                break;
                            // Inside the check-in window the outcomes match the no-review path:
                            // grey before the plan starts, gated by the prerequisite while it
                            // runs, fail after it ends.
                            case 1://在打卡时间内
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                    case 1://进行中
                                        titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                        if(isBeforeSuccess(dataBean)){//普通正常是打卡
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_plan);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F));
                                            titleView.setEnabled(true);
                                        }else{
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                }

                                break;
                            // Past the check-in window, a plan that has not started stays grey and
                            // an ended plan fails. A running plan is decided by the resource
                            // deadline below.
                            case 2://已结束
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                    case 1://进行中
                                        // In this branch the resource deadline from the mission
                                        // item decides whether re-check-in is still offered. A
                                        // deadline of 0 or below counts as none and behaves like
                                        // being within it.
                                        switch (isLatestSignTime(getCurrentTime(), item.getSet_resource_end_time())) {
                                            case 0://在截止里面
                                                // need_score_status 1 enables the yellow re-check-in
                                                // look. Any other value gives the fail label,
                                                // greyed.
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    // Marks the resource as a re-check-in.
                                                    // reDynamicDialog and the StudyPlanSource built
                                                    // later read this flag, so the row must be bound
                                                    // before its button is tapped. Nothing in this class
                                                    // sets the flag back to false.
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }
                                                break;
                                            case 1://已经截止
                                                // Past the resource deadline, re-check-in is closed
                                                // regardless of need_score_status.
                                                titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                titleView.setEnabled(false);
                                                break;
                                            case 2://没有截止时间
                                            default:
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }
                                                break;
                                        }


                                        break;
                                    // An ended plan fails here too, whatever the resource
                                    // deadline.
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                }
                                break;
                            case 3://没有时间设置
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                    case 1://进行中
                                        titleView.setText(mContext.getResources().getString(R.string.study_sign_plan));
                                        if(isBeforeSuccess(dataBean)){//普通正常是打卡
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_plan);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F));
                                            titleView.setEnabled(true);
                                        }else{
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                }

                                break;

                        }
                    }
                } else if (dataBean.getHas_checkin_activity() == 1) {//有签到活动
                    // Status 0 with an activity shows study_audit_sign_plan, greyed and disabled.
                    // Statuses other than 0, 1 and 2 leave the button as it was.
                    if (dataBean.getCheckin_activity_status() == 0) {
                        titleView.setText(mContext.getResources().getString(R.string.study_audit_sign_plan));
                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                        titleView.setEnabled(false);
                    } else if (dataBean.getCheckin_activity_status() == 1) {
                        // At status 1 every outcome is either the yellow re-check-in look or the
                        // fail label, chosen by need_score_status and the two windows.
                        switch (isEnrolment(getCurrentTime(), dataBean.getCheckin_start_time(), dataBean.getCheckin_end_time())) {
                            case 0://未到打卡时间
                                // In these states the yellow re-check-in look is shown but
                                // disabled. Only an in-progress plan enables it.
                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                    titleView.setEnabled(false);
                                } else {
                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                    titleView.setEnabled(false);
                                }
                                break;
                            case 1://在打卡时间内
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        // A plan that has not started shows the re-check-in look
                                        // but disabled. is_re_chick is set only in the enabled
                                        // re-check-in branches, never in these disabled ones.
                                        if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                            titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                            titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                            titleView.setEnabled(false);
                                        } else {
                                            titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 1://进行中
                                        // A running plan inside the check-in window enables
                                        // re-check-in without consulting the resource deadline.
                                        // Only the branches past the window or without a window
                                        // consult it.
                                        if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                            titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                            titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                            titleView.setEnabled(true);
                                            dataBean.setIs_re_chick(true);
                                        } else {
                                            titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                }

                                break;
                            case 2://已结束
                                // Past the check-in window, a running plan again depends on the
                                // resource deadline from isLatestSignTime.
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                            titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                            titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                            titleView.setEnabled(false);
                                        } else {
                                            titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 1://进行中
                                        switch (isLatestSignTime(getCurrentTime(), item.getSet_resource_end_time())) {
                                            case 0://在截止里面
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }
                                                break;
                                            case 1://已经截止
                                                titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                titleView.setEnabled(false);
                                                break;
                                            case 2://没有截止时间
                                            default:
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }
                                                break;
                                        }

                                        break;
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;

                                }
                                break;
                            case 3://没有时间设置
                                switch (isUnStartOrStop(getCurrentTime(), startTime, endTime)) {
                                    case 0://未开始
                                        if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                            titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                            titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                            titleView.setEnabled(false);
                                        } else {
                                            titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                            titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                            titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                            titleView.setEnabled(false);
                                        }
                                        break;
                                    case 1://进行中
                                        switch (isLatestSignTime(getCurrentTime(), item.getSet_resource_end_time())) {
                                            case 0://在截止里面
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }

                                                break;
                                            case 1://已经截止
                                                titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                titleView.setEnabled(false);
                                                break;
                                            case 2://没有截止时间
                                            default:
                                                if (dataBean.getNeed_score_status() == 1) {//可以重新打卡
                                                    titleView.setText(mContext.getResources().getString(R.string.study_re_sign_plan));
                                                    titleView.setBackgroundResource(R.drawable.bg_btn_yellow_big_cirle);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_F5A623));
                                                    titleView.setEnabled(true);
                                                    dataBean.setIs_re_chick(true);
                                                } else {
                                                    titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                                    titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                                    titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                                    titleView.setEnabled(false);
                                                }
                                                break;
                                        }

                                        break;
                                    case 2://已结束
                                        titleView.setText(mContext.getResources().getString(R.string.study_fail_sign_plan));
                                        titleView.setBackgroundResource(R.mipmap.iv_sign_gray);
                                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_9));
                                        titleView.setEnabled(false);
                                        break;
                                }

                                break;

                        }
                    } else if (dataBean.getCheckin_activity_status() == 2) {
                        // Status 2 shows the success label in color_00CF5A. The no-review success
                        // label uses color_4A90E2.
                        titleView.setText(mContext.getResources().getString(R.string.study_success_sign_plan));
                        titleView.setTextColor(mContext.getResources().getColor(R.color.color_00CF5A));
                        titleView.setBackgroundResource(R.drawable.bg_success_sign);
                        titleView.setEnabled(false);
                    }
                }
            }
            // An empty before-resource status is stored on the bean as "0". Status "0" opens the
            // resource directly. Any other status opens it only when isBeforeSuccess allows;
            // otherwise the tap does nothing.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(TextUtils.isEmpty(dataBean.getBefore_resource_check_status())){
                        dataBean.setBefore_resource_check_status("0");
                    }
                    // equals cannot see null here, because the empty check above has just stored
                    // "0".
                    if(dataBean.getBefore_resource_check_status().equals("0")) {
                        toResourceItem(item, dataBean);
                    }else{
                        // Example: status "1" with info code "3" opens the resource. Status "1"
                        // with missing info does nothing.
                        boolean canClick = isBeforeSuccess(dataBean);
                        if(canClick) {
                            toResourceItem(item, dataBean);
                        }
                    }
                }
            });
            // The check-in button opens nothing itself. It reports the click, and the server's
            // code chooses the dialog that follows. In the greyed states, setEnabled(false) above
            // keeps this listener from firing.
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same empty-to-"0" rule runs before reporting, so later steps that read
                    // this status see a value.
                    if(TextUtils.isEmpty(dataBean.getBefore_resource_check_status())){
                        dataBean.setBefore_resource_check_status("0");
                    }
                    dataBean.getBefore_resource_check_status();
                    // The report is sent on every enabled tap, including the re-check-in states
                    // where binding set is_re_chick.
                    postResourceClickStatus(item, dataBean);
                }
            });
        } else {//锁定中
            if (tvBeforeResource != null) {
                setBeforeCheck(tvBeforeResource, dataBean);
            }
            // A locked row shows the lock icon with no label on bg_success_sign, and the button
            // stays disabled.
            titleView.setText("");
            titleView.setBackgroundResource(R.drawable.bg_success_sign);
            titleView.setEnabled(false);
            // Clearing the listener stops a recycled row from opening the resource left over from
            // an unlocked bind.
            containerView.setOnClickListener(null);
            // setCompoundDrawables draws using the drawable's existing bounds, so bounds must be
            // set first or the icon has zero size.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.iv_lock_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
            // In the locked state a deadline only sets the text. The show-time block below has the
            // last word on visibility.
            if (dataBean.getCheckin_start_time() > 0 && dataBean.getCheckin_end_time() > 0) {
                String endTim = timeToString(dataBean.getCheckin_end_time());
                time.setText(endTim + "截止");
            } else {
                time.setVisibility(View.GONE);
            }

            // This block sets the final text and visibility of time in the locked state. A show
            // time replaces the deadline text set above. Without a show time the line is hidden
            // even if a deadline was set.
            if (dataBean.getSet_resource_show_time() > 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(String.format(mContext.getResources().getString(R.string.study_lock_time), DateUtil.timeToString(dataBean.getSet_resource_show_time() * 1000l, "yyyy.MM.dd HH:mm")));
            } else {
                time.setVisibility(View.GONE);
            }

        }

        // The resource title is set in both the locked and unlocked states.
        itemTitle.setText(dataBean.getSource_title());
    }

    /**
     * Opens a study-plan resource. It builds a DataBean carrying generated share text, the plan id
     * and a resource id chosen by source type, and passes the source type straight to the
     * four-argument toPageWithTypeId.
     */
    private void toResourceItem(TodayMissionBean item, StudyplanStatusBean.ResourceListBean dataBean) {
        // A new bean and share bean are built on each tap, so nothing from an earlier open carries
        // over.
        RecommendContentBean.DataBean dataBeanNew = new RecommendContentBean.DataBean();
        ShareDataBean shareDataBean = new ShareDataBean();
        // Both share texts are formatted from the plan name and the source title. The picture
        // falls back to the default logo when the plan has no image. Link and share link both use
        // source_select_id.
        String shareDesc = String.format(mContext.getResources().getString(R.string.share_study_plan_source_desc), item.getPlan_name(), dataBean.getSource_title());
        String picture = TextUtils.isEmpty(item.getPlan_img()) ? "http://assets.example/share-logo@3x.png" : item.getPlan_img();
        String shareTitle = String.format(mContext.getResources().getString(R.string.share_study_plan_source_title), dataBean.getSource_title(), item.getPlan_name());
        shareDataBean.setShare_desc(shareDesc);
        shareDataBean.setShare_picture(picture);
        shareDataBean.setShare_title(shareTitle);
        shareDataBean.setShare_link(dataBean.getSource_select_id());
        dataBeanNew.setShare_data(shareDataBean);
        // The id here is the plan id, not the resource id.
        dataBeanNew.setId(dataBean.getStudy_plan());
        // The same source_type is also passed separately as the navigation type below.
        dataBeanNew.setType(dataBean.getSource_type());
        dataBeanNew.setLink(dataBean.getSource_select_id());
        dataBeanNew.setTitle(dataBean.getSource_title());
        // Example: a source of type 31 uses source_other_id as its resource id, while type 2 uses
        // source_select_id.
        if (dataBean.getSource_type() == 2) {//课程使用select id
            dataBeanNew.setResource_id(dataBean.getSource_select_id());
        } else {//其他使用other id
            dataBeanNew.setResource_id(dataBean.getSource_other_id());
        }
        // Detail is set only when a summary exists.
        if (!TextUtils.isEmpty(dataBean.getSource_textsummary())) {
            dataBeanNew.setDetail(dataBean.getSource_textsummary());
        }
        // Enrollment and audio data are copied from the plan resource bean as stored. Nothing in
        // this method refreshes them.
        dataBeanNew.setEnrolled(dataBean.isEnrolled());//本地设置是否报名
        dataBeanNew.setAudio_data(dataBean.getAudio_data());//音频信息
        // Unlike the other rows, this uses the four-argument toPageWithTypeId with true as the
        // last argument.
        Utils.toPageWithTypeId(mContext, dataBeanNew, dataBean.getSource_type(), true);
    }

    /**
     * The hint is shown only when all of these hold: the status is non-empty and not "0", the info
     * exists, its code is non-empty and not "3", and its message is non-empty. A hidden hint does
     * not imply a clickable row: missing info or an empty code hides the hint, yet isBeforeSuccess
     * still returns false.
     */
    private void setBeforeCheck(TextView tvBeforeResource, StudyplanStatusBean.ResourceListBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getBefore_resource_check_status())) {
            String beforeResourceCheckStatus = dataBean.getBefore_resource_check_status();
            BeforeResourceInfo beforeResourceInfo = dataBean.getBefore_resource_info();
            // A status of "0" hides the hint before the info is looked at, so info on such a
            // resource is never shown.
            if (beforeResourceCheckStatus.equals("0")) {//不显示
                tvBeforeResource.setVisibility(View.GONE);
            } else {
                // Every branch sets visibility, so a recycled hint view never keeps a stale
                // visible state.
                if (beforeResourceInfo != null) {
                    if (!TextUtils.isEmpty(beforeResourceInfo.getCode())) {
                        if (beforeResourceInfo.getCode().equals("3")) {//不显示
                            tvBeforeResource.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(beforeResourceInfo.getMsg())) {
                                // Text is written only when the hint is shown, so a hidden view
                                // keeps whatever text it had before.
                                tvBeforeResource.setVisibility(View.VISIBLE);
                                tvBeforeResource.setText(beforeResourceInfo.getMsg());
                            } else {//不显示
                                tvBeforeResource.setVisibility(View.GONE);
                            }
                        }
                    } else {//不显示
                        tvBeforeResource.setVisibility(View.GONE);
                    }
                } else {//不显示
                    tvBeforeResource.setVisibility(View.GONE);
                }
            }
        } else {//不显示
            tvBeforeResource.setVisibility(View.GONE);
        }
    }

    /**
     * This is the gate for both the check-in button and opening the row. It returns true when the
     * status is empty or "0", or when before_resource_info has code "3". It returns false for any
     * other status whose info is missing, has an empty code, or has another code.
     */
    private boolean isBeforeSuccess(StudyplanStatusBean.ResourceListBean dataBean) {//是否可以点击
        // Uses the same branch order as setBeforeCheck, but code 3 means passable here while it
        // means hidden there. A hidden hint with code 3 therefore goes with a clickable row.
        if (!TextUtils.isEmpty(dataBean.getBefore_resource_check_status())) {
            String beforeResourceCheckStatus = dataBean.getBefore_resource_check_status();
            BeforeResourceInfo beforeResourceInfo = dataBean.getBefore_resource_info();
            // Status "0" allows the tap regardless of before_resource_info.
            if (beforeResourceCheckStatus.equals("0")) {//可以点击
                return true;
            } else {
                // Missing info blocks the tap for any status other than "0".
                if (beforeResourceInfo != null) {
                    if (!TextUtils.isEmpty(beforeResourceInfo.getCode())) {
                        if (beforeResourceInfo.getCode().equals("3")) {//可以点击
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } else {
            // An empty status counts as passable, which agrees with the tap listeners storing it
            // as "0".
            return true;
        }
    }


    /***
     * 显示重新打卡的弹出框
     * @param item
     * @param dataBean
     */
    private void reDynamicDialog(TodayMissionBean item, StudyplanStatusBean.ResourceListBean dataBean) {
        StudyPlanSource studyPlanSource = new StudyPlanSource();
        studyPlanSource.setId(dataBean.getId());
        studyPlanSource.setIs_re_chick(dataBean.isIs_re_chick());
        studyPlanSource.setAudio_is_complate(dataBean.getAudio_is_complate());
        studyPlanSource.setSet_is_complate(dataBean.getSet_is_complate());
        // The left button, text_ok, runs onLeft. The right button, text_cancel, runs onRight,
        // which has no code, so it only closes the dialog as PublicDialog handles it.
        PublicDialog dialog = new PublicDialog(mContext, R.style.DefaultDialog, new PublicDialog.InfoCallback() {
            @Override
            public void onLeft() {
                // Confirming continues only when the re-check-in is affordable, which matches the
                // message chosen below. When need exceeds total, confirming has no action here.
                if (dataBean.isIs_re_chick()) {
                    if (dataBean.getNeed_score() <= item.getTotal_score()) {
                        resourceOrMusicDynamic(item, dataBean);
                    }
                } else {
                    // When the resource is not a re-check-in, confirming always continues to
                    // resourceOrMusicDynamic.
                    resourceOrMusicDynamic(item, dataBean);
                }

            }

            @Override
            public void onRight() {

            }

            @Override
            public void show() {

            }
        });
        // Three messages are possible. If this is not a re-check-in, study_source_sign is used.
        // For a re-check-in, need_score at most total_score gives study_can_re_score, otherwise
        // study_re_score; both are formatted with need and total. Example: need 20 with total 50
        // picks study_can_re_score; need 60 with total 50 picks study_re_score.
        String str = dataBean.isIs_re_chick() ?
                dataBean.getNeed_score() <= item.getTotal_score() ? String.format(mContext.getResources().getString(R.string.study_can_re_score), dataBean.getNeed_score(), item.getTotal_score()) :
                        String.format(mContext.getResources().getString(R.string.study_re_score), dataBean.getNeed_score(), item.getTotal_score()) : mContext.getResources().getString(R.string.study_source_sign);
        // The message text follows is_re_chick, which setPlanResView wrote during binding. The row
        // must have been bound in a re-check-in state for the score messages to appear.
        dialog.setStrMsg(str);
        // Labels come from string resources, so they follow the app's locale.
        dialog.setStrLeft(mContext.getResources().getString(R.string.text_ok));
        dialog.setStrRight(mContext.getResources().getString(R.string.text_cancel));
        dialog.show();
    }


    /**
     * Builds a JSON body holding the plan id under study_plan and the resource id under
     * checkin_source, then posts it through the user API on the schedulers from
     * RxUtils.applySchedulers.
     */
    private void postResourceClickStatus(TodayMissionBean item, StudyplanStatusBean.ResourceListBean dataBean) {
        // A JSONException from put is only printed. The request still goes out with whatever
        // fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            // study_plan comes from the resource bean, not from the mission item.
            jsonObject.put("study_plan", dataBean.getStudy_plan());
            jsonObject.put("checkin_source", dataBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as application/json with UTF-8, using the OkHttp 3 create overload that
        // takes the MediaType first.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The dialog shown depends on the server code. 10009 opens the re-check-in dialog. 10011
        // opens a tip dialog that can lead to it. Any other code, or an empty one, shows the
        // server message with one button. A null bean shows nothing.
        RequestUtil.getUserApi().postResourceClickStatus(body)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<ResultMsgBean>(mContext, true) {
                    @Override
                    public void onSuccess(ResultMsgBean bean) {
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.getCode())) {
                                if (bean.getCode().equals("10009")) {//再次打卡弹出框
                                    reDynamicDialog(item, dataBean);
                                } else if (bean.getCode().equals("10011")) {//提示弹出框
                                    tipDialog(bean, item, dataBean);
                                } else {
                                    dialogOne(bean);
                                }
                            } else {
                                dialogOne(bean);
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        // Failure shows errMsg as a toast after the base observer's own onFailure
                        // has run. No dialog opens.
                        ToastUtils.toast(mContext, errMsg);
                    }

                });
    }

    /**
     * Besides its 10011 path, this builds a plain OK/Cancel layout for any other code. The right
     * button has no action in either layout.
     */
    private void tipDialog(ResultMsgBean resultMsgBean, TodayMissionBean item, StudyplanStatusBean.ResourceListBean dataBean) {
        // The same PublicDialog class as reDynamicDialog. Here the left button continues and the
        // right has no code.
        PublicDialog dialog = new PublicDialog(mContext, R.style.DefaultDialog, new PublicDialog.InfoCallback() {
            @Override
            public void onLeft() {
                // Continuing from the tip leads to the same re-check-in dialog as code 10009.
                if (resultMsgBean != null && resultMsgBean.getCode().equals("10011")) {
                    reDynamicDialog(item, dataBean);
                }

            }

            @Override
            public void onRight() {

            }

            @Override
            public void show() {

            }
        });
        // getCode and getMessage are called without checks. This method is only reached from
        // postResourceClickStatus after the code was found non-empty and equal to 10011.
        String str = resultMsgBean.getMessage();
        if (resultMsgBean.getCode().equals("10011")) {
            // Only a message containing this exact prefix gets the styled layout. Any other 10011
            // message is shown as plain text with the same two buttons.
            if (str.contains("您的音频未听完，现在打卡后需要花")) {
                // The message is split into three styled runs. The fixed prefix is 15sp, the
                // middle up to 14 characters before the end is 21sp in color_F8935D, and the last
                // 14 characters are 15sp. The message must be at least the prefix length plus 14
                // characters long. Otherwise the middle span ends before it starts and setSpan
                // throws.
                SpannableString spannableString = new SpannableString(str);
                // The prefix is 16 characters, and its length sets where the first span ends. The
                // message must contain it exactly to take this path.
                String str1 = "您的音频未听完，现在打卡后需要花";
                int str1Len = str1.length();
                int str1Color = mContext.getResources().getColor(R.color.color_2);
                // Sizes here use Utils.sp2px with mContext, not the class's sp2px that reads
                // HomeActivity.instance.
                int str1Size = Utils.sp2px(mContext, 15);

                int str2Color = mContext.getResources().getColor(R.color.color_F8935D);
                int str2Size = Utils.sp2px(mContext, 21);

                // 末尾 14 个字符为第三段
                int str2Len = str.length() - 14;
                int str3Color = mContext.getResources().getColor(R.color.color_2);
                int str3Size = Utils.sp2px(mContext, 15);
                spannableString.setSpan(new ForegroundColorSpan(str1Color), 0, str1Len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(str1Size), 0, str1Len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: a 36-character message gives spans 0 to 16 at 15sp, 16 to 22 at 21sp in
                // color_F8935D, and 22 to 36 at 15sp.
                spannableString.setSpan(new ForegroundColorSpan(str2Color), str1Len, str2Len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(str2Size), str1Len, str2Len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(str3Color), str2Len, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(str3Size), str2Len, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.setStrSpan(spannableString);
            } else {
                dialog.setStrMsg(str);
            }
            // The left button, text_continue_clock_in, leads to reDynamicDialog. The right button,
            // text_back_listen, has no code.
            dialog.setStrLeft(mContext.getResources().getString(R.string.text_continue_clock_in));
            dialog.setBgLeft(R.mipmap.bg_cancel_gray);
            dialog.setTvLeftColor(mContext.getResources().getColor(R.color.color_787878));

            dialog.setStrRight(mContext.getResources().getString(R.string.text_back_listen));
            dialog.setBgRight(R.mipmap.bg_ok_green);
            dialog.setTvRightColor(mContext.getResources().getColor(R.color.color_F));
        } else {
            // Other codes show the message as plain text with text_ok and text_cancel. onLeft then
            // does nothing, because the code is not 10011.
            dialog.setStrMsg(str);
            dialog.setStrLeft(mContext.getResources().getString(R.string.text_ok));
            dialog.setStrRight(mContext.getResources().getString(R.string.text_cancel));
        }

        // Styling is fully applied before show, so the dialog appears with its final text and
        // buttons.
        dialog.show();
    }

    /**
     * Shows the server message with a single OK button; the button callback has no action.
     */
    private void dialogOne(ResultMsgBean bean) {
        // PublicOneDialog has a single button, used for every reply code other than 10009 and
        // 10011, including an empty code.
        PublicOneDialog dialog = new PublicOneDialog(mContext, R.style.DefaultDialog, new PublicOneDialog.InfoCallback() {
            @Override
            public void onButtonClick() {

            }

            @Override
            public void show() {

            }
        });
        // The server's message is shown as received, with no styling.
        dialog.setStrMsg(bean.getMessage());
        dialog.setStrButton(mContext.getResources().getString(R.string.text_ok));
        dialog.show();
    }


    /***
     * 点击之前调用资源还是音频接口
     * @param item
     * @param dataBean
     */
    private void resourceOrMusicDynamic(TodayMissionBean item, StudyplanStatusBean.ResourceListBean dataBean) {
        //31:为音频
        if (dataBean.getSource_type() == 31) {
            // For this source type the audio completion state is fetched first, so the next step
            // uses the current audio_is_complate.
            getResourceStatus(item, dataBean);
        } else {
            // All other source types continue with the completion state already stored on the
            // bean.
            toPublicDynamic(item, dataBean);
        }
    }


    /***
     * 直接打卡或跳动态发布页面
     */
    private void toPublicDynamic(TodayMissionBean item, StudyplanStatusBean.ResourceListBean data) {
        // An empty review status is stored on the bean as "0". Only "2" checks in directly through
        // publishDynamicsToNet; every other value opens the publishing page.
        if (TextUtils.isEmpty(data.getReview_checkin_status())) {
            // Writing "0" back keeps the equals call below away from null.
            data.setReview_checkin_status("0");
        }
        // Example: status "2" posts the check-in at once. Statuses "0" or "1" open the publishing
        // page.
        if (data.getReview_checkin_status().equals("2")) {
            //请求接口
            publishDynamicsToNet(item, data);
        } else {
            // The StudyPlanSource copies the re-check-in flag and the completion states. Binding
            // and the audio-status fetch before this point decide what the page receives.
            StudyPlanSource studyPlanSource = new StudyPlanSource();
            studyPlanSource.setId(data.getId());
            studyPlanSource.setIs_re_chick(data.isIs_re_chick());
            studyPlanSource.setAudio_is_complate(data.getAudio_is_complate());
            studyPlanSource.setSet_is_complate(data.getSet_is_complate());
            studyPlanSource.setSource_type(data.getSource_type());
            Intent intent = new Intent(mContext, PublishingDynamicsActivity.class);
            // The plan extras are sent only for a positive plan id. With 0, the page opens without
            // the resource or the word limit.
            if (data.getStudy_plan() > 0) {
                // A plan id of 0 or below sends no extras. The publishing page then opens with
                // none of the plan, the resource or the word limit.
                intent.putExtra("intent_study_plan_id", data.getStudy_plan());
                intent.putExtra("intent_study_plan_resource", studyPlanSource);
                intent.putExtra("intent_study_dynamic_word_limit", item.getNum_activity_limit());
            }
            // The result for request code 103 goes to the host activity's onActivityResult, not to
            // this adapter.
            mContext.startActivityForResult(intent, 103);
        }
    }

    /**
     * Used only for audio sources. It fetches the completion state by source_other_id and then
     * always moves on to toPublicDynamic, except when success returns a null bean.
     */
    private void getResourceStatus(TodayMissionBean item, StudyplanStatusBean.ResourceListBean data) {
        // Uses RequestUtil.getInstance, while postResourceClickStatus uses RequestUtil.getUserApi
        // with an Rx chain.
        RequestUtil.getInstance().getResourceStatus(data.getSource_other_id(), new BaseObserver<ResourceStatusBean>(mContext) {
            @Override
            public void onSuccess(ResourceStatusBean bean) {
                // On failure the flow still continues with the completion state already on the
                // bean. A null bean on success ends the flow with nothing shown.
                if (bean != null) {
                    // An empty is_complate leaves the stored completion state as it was.
                    if (!TextUtils.isEmpty(bean.getIs_complate())) {
                        data.setAudio_is_complate(bean.getIs_complate());
                    }
                    toPublicDynamic(item, data);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                toPublicDynamic(item, data);
            }
        });
    }


    /***
     * 直接打卡
     *
     * @param item
     * @param data
     */
    private void publishDynamicsToNet(TodayMissionBean item, StudyplanStatusBean.ResourceListBean data) {
        StudyPlanSource studyPlanSource = new StudyPlanSource();
        studyPlanSource.setId(data.getId());
        studyPlanSource.setIs_re_chick(data.isIs_re_chick());
        studyPlanSource.setAudio_is_complate(data.getAudio_is_complate());
        studyPlanSource.setSet_is_complate(data.getSet_is_complate());
        studyPlanSource.setSource_type(data.getSource_type());
        // Carries the same StudyPlanSource fields the publishing page receives, including source
        // type, together with the plan id and user id.
        ExternalFactory.getInstance()
                .createFeedback()
                .publishDynamics(UserUtils.getRequestTokenHeader(), studyPlanSource, "", "",
                        String.valueOf(data.getStudy_plan()), "1", "0", "", SPUserUtils.getInstance().getUserId(), null,
                        new AbsFeedbackData() {
                            @Override
                            public void pulishDynamicsSuc(final boolean dynamicIsSuc, final DynamicsBean data) {
                                // Every callback shows a toast, and success may call the refresh
                                // listener, so each posts its work to the UI thread. The list
                                // refresh runs only when a DynamicsBean came back.
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null DynamicsBean shows no toast and skips the
                                        // refresh, so the user gets no feedback on that path.
                                        if (data != null) {
                                            if (onRefreshClickListener != null) {
                                                onRefreshClickListener.onRefreshClick();
                                            }
                                            // The toast shows the message from the returned bean,
                                            // after the refresh listener has been called.
                                            ToastUtils.toast(mContext, data.getMsg());
                                        }
                                    }
                                });
                            }

                            @Override
                            public void getErrData(int errorcode, String errorMsg, final String errorShow) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The error, parser-error and exception callbacks all show
                                        // the same publish_dynamtics_fail string and ignore the
                                        // server's text.
                                        ToastUtils.toast(mContext, R.string.publish_dynamtics_fail);

                                    }
                                });
                            }

                            @Override
                            public void getParserErrData(int parserErrorCode, String parserAllErrorMsg, final String errorShow) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ToastUtils.toast(mContext, R.string.publish_dynamtics_fail);

                                    }
                                });
                            }

                            @Override
                            public void getExceptionData(int exceptionCode, String exceptionMsg, final String exceptionShow) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ToastUtils.toast(mContext, R.string.publish_dynamtics_fail);

                                    }
                                });
                            }
                        });
    }

    private String timeToString(long time) {
        // The input is milliseconds. Formatting uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // binds.
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Uses HomeActivity.instance's metrics, so it needs that instance to be set, just as
     * setSignItemView does.
     */
    private int sp2px(float spValue) {
        // Rounds to the nearest pixel: 14sp at scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        final float fontScale = HomeActivity.instance.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /***
     * 获取当前时间 时间戳
     *
     * @return
     */
    private long getCurrentTime() {
        // Each switch level calls this separately, so nested checks can see slightly later
        // instants.
        return System.currentTimeMillis();
    }

    /**
     * Returns 0 before the check-in window, 1 from start to end inclusive, 2 after it, and 3 when
     * either bound is 0 or below. Example with start 1000 and end 2000: now 999 gives 0, now 2000
     * gives 1, now 2001 gives 2.
     */
    private int isEnrolment(long currentTime, long starTime, long endTime) {
        // Both bounds must be positive to count as a window. A positive start with end 0 returns
        // 3, the same as no window at all.
        if (starTime > 0 && endTime > 0) {
            if (currentTime < starTime) {//未到打卡时间
                return 0;
            } else if (currentTime <= endTime) {//在打卡时间内
                return 1;
            } else {//已结束
                return 2;
            }
        } else {//没有时间设置
            return 3;
        }
    }

    /**
     * Returns 0 up to and including endTime, 1 after it, and 2 when endTime is 0 or below. The
     * callers handle 2 exactly like 0.
     */
    private int isLatestSignTime(long currentTime, long endTime) {
        // Example with end 2000: now 2000 gives 0, now 2001 gives 1, and an end of 0 gives 2.
        if (endTime > 0) {//设置了截止时间
            if (currentTime <= endTime) {//在截止时间里面
                return 0;
            } else {//已经截止
                return 1;
            }
        } else {//没有设置截止时间
            return 2;
        }
    }

    /***
     * 是否在进行中
     *
     * @param currentTime
     * @param startTime
     * @param stopTime
     * @return
     */
    private int isUnStartOrStop(long currentTime, long startTime, long stopTime) {
        // Unlike isEnrolment, zero bounds get no special value here. With start and stop both 0,
        // any positive current time returns 2, so a plan without times reads as ended.
        if (currentTime < startTime) {//未开始
            // Example with start 1000 and stop 2000: now 500 gives 0, now 2000 gives 1, now 2500
            // gives 2.
            return 0;
        } else if (currentTime <= stopTime) {//进行中
            return 1;
        } else {//已结束
            return 2;
        }
    }

    // 提交今日任务
    private void postTodayTask(int resourceId, int resourceInfo, int taskType, final BaseViewHolder holder) {
        // Records the row position on TodayMissionActivity before posting. Other host activities
        // skip this step.
        if (mContext instanceof TodayMissionActivity) {
            ((TodayMissionActivity) mContext).setClickPosition(holder.getLayoutPosition());
        }
        // postBean is replaced on every tap and exposed through getPostBean, so it holds the last
        // submitted task. The response is only logged.
        postBean = new TodayPostBean();
        // resource_info carries the parent id for column and special rows and the resource type
        // for hot rows.
        postBean.setResource_id(resourceId);
        postBean.setResource_info(resourceInfo);
        postBean.setTask_type(taskType);
        // Gson turns the bean into the JSON text passed as the request payload.
        Gson gson = new Gson();
        // Uses the access token header, while publishDynamicsToNet and updateRead use the request
        // token header.
        ExternalFactory.getInstance()
                .createStudyStatusReq()
                .postTodayTask(UserUtils.getAccessTokenHeader(), gson.toJson(postBean), null,
                        new AbsStudyStatusReqData() {
                            @Override
                            public void postTodayTaskSuc(final TodayPostTaskSucBean bean) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null reply is ignored. A non-null one is only logged
                                        // with tag TAG, and the row does not change.
                                        if (bean != null) {
                                            Log.i("TAG", bean.toString());
                                        }

                                    }
                                });
                            }
                        });
    }

    /**
     * Header texts written by convert: special for 18 and 31, column for 15 and 30, hot_res for
     * 229 and 32, study_plan for 14 and 33, and course for 36 only.
     */
    private String special = "通栏";
    private String column = "订阅专栏";
    private String hot_res = "最热资源";
    private String study_plan = "学习项目";
    private String course = "课程";

    /**
     * Returns the last task a row reported, or null before any report unless setPostBean supplied
     * one.
     */
    public TodayPostBean getPostBean() {
        return postBean;
    }

    /**
     * A replacement made here lasts only until the next report from a type 10, 12 or 13 row.
     */
    public void setPostBean(TodayPostBean postBean) {
        this.postBean = postBean;
    }

    /**
     * Course rows map to content type 2 and use the course url as both resource id and link.
     */
    private RecommendContentBean.DataBean getDataBean(CourseStatusBean courseStatusBean) {
        RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
        dataBean.setResource_id(courseStatusBean.getUrl() + "");
        dataBean.setLink(courseStatusBean.getUrl() + "");
        dataBean.setTitle(courseStatusBean.getTitle());
        // Content type 2 decides which page toPageWithTypeId opens for every course row.
        dataBean.setType(2);
        return dataBean;
    }

    /**
     * Marks content read by the bean's id through the recommend request API with the request token
     * header.
     */
    private void updateRead(RecommendContentBean.DataBean dataBean) {
        ExternalFactory.getInstance().createRecommendReq().updateRecommendRead(UserUtils.getRequestTokenHeader(), dataBean.getId(),
                null, new AbsRecommendReqData() {
                    @Override
                    public void updateRead(boolean isSuccess, String errMsg) {

                    }
                });
    }

    /**
     * Called after a direct check-in returns data, so the host can reload the list.
     */
    public interface OnRefreshClickListener {
        /**
         * Called on the UI thread from publishDynamicsToNet, before its toast.
         */
        void onRefreshClick();
    }

    /**
     * Passing null stops refresh callbacks. The only caller checks for null first.
     */
    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }
}
