/*
 * Drives a RecyclerView of recommended content items, drawing every row in one of six layouts
 * chosen for the whole list by setViewType, or a single placeholder row when there is no data.
 * Callers append pages with setLookMoreList, empty the list with clearList and pick the
 * placeholder with setEmpty. The list, the style and the placeholder choice live in fields that
 * are read again each time RecyclerView asks for a count, a type or a binding, so every change
 * must be followed by a notify call. onCreateViewHolder inflates the layout for the returned view
 * type, and onBindViewHolder passes the holder to one bind method per style. Styles one to four
 * switch on the item's numeric type and show exactly one content section, style five binds every
 * type the same way, and style six fills its four fixed rows. Each bound row also gets share data
 * stored on its bean and a click listener that sends a read mark and then calls
 * Utils.toPageWithTypeId.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表设置Adapter
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The style types run from 1 to 6, one above the mViewType value that selects each, so
     * mViewType 2 gives 3. The two placeholder types, 100 and 101, are far from them. RecyclerView
     * only needs all eight values to differ, because it keeps a separate pool of recycled holders
     * for each view type and never hands a holder of one type to another.
     */
    private static final int TYPE_RECOMMEND_STYLE_ONE = 1;
    private static final int TYPE_RECOMMEND_STYLE_TWO = 2;
    private static final int TYPE_RECOMMEND_STYLE_THREE = 3;
    private static final int TYPE_RECOMMEND_STYLE_FOUR = 4;
    private static final int TYPE_RECOMMEND_STYLE_FIVE = 5;
    /**
     * Pairs with the item_recommend_style_sex layout, ItemViewHolderSex and setItemViewSex, and is
     * returned when mViewType is 5.
     */
    private static final int TYPE_RECOMMEND_STYLE_SEX = 6;
    /**
     * Returned only when the list is empty and empty is nonzero. It inflates
     * layout_empty_subscribe and is the only placeholder type that onBindViewHolder writes into.
     */
    private static final int TYPE_EMPTY = 100;
    /**
     * Returned when the list is empty and empty is 0. As an int field, empty starts at 0, so a new
     * adapter shows this placeholder until setEmpty picks the other one.
     */
    private static final int TYPE_EMPTY_DEFAULT = 101;
    /**
     * Used for string resources while binding and passed to Utils.toPageWithTypeId from every
     * click listener. The constructor is the only place that assigns it, so the adapter holds this
     * context for as long as it exists.
     */
    private Context mContext;

    /**
     * 0 selects the initial placeholder when the list is empty, and any other value the
     * subscribe-empty placeholder. It has no effect while there are rows.
     */
    private int empty;

    /**
     * The context is kept for string resources and for opening detail pages when a row is clicked.
     */
    public RecommendListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Switching between 0 and a nonzero value changes the placeholder's view type. RecyclerView
     * has to be told, for example with notifyDataSetChanged, before it will inflate the other
     * placeholder layout. setEmptyView also reads the value when the subscribe placeholder is next
     * bound.
     */
    public void setEmpty(int empty) {
        this.empty = empty;
    }

    /**
     * Values 0 to 5 pick styles one to six, and anything else is treated as style one.
     */
    private int mViewType = 0;
    /**
     * The list is owned by the adapter. setLookMoreList copies the caller's elements in, so later
     * adds or removes on the caller's list do not reach it.
     */
    private List<RecommendContentBean.DataBean> currentDataList = new ArrayList<>();


    /**
     * Appends to the current rows instead of replacing them. Null or empty input is ignored, and
     * duplicates are not filtered. The caller has to notify the adapter for the new rows to
     * appear.
     */
    public void setLookMoreList(List<RecommendContentBean.DataBean> dataList) {
        // The null check matters because ArrayList.addAll throws on a null collection. From a
        // filled list the new rows sit at the end: 10 existing rows plus 5 new ones land at
        // positions 10 to 14, which matches notifyItemRangeInserted(10, 5). From an empty list the
        // count goes from 1 placeholder row to 5 item rows, and position 0 changes from
        // placeholder to item, so an insert notification alone would predict 6 rows.
        // notifyDataSetChanged describes that change correctly.
        if (dataList != null && dataList.size() > 0) {
            currentDataList.addAll(dataList);
        }
    }

    /**
     * Empties the rows, after which getItemCount reports the single placeholder row. The caller
     * must notify the adapter for the change to show.
     */
    public void clearList() {
        // The declaration is the only place currentDataList is assigned, so the null test here
        // never fails and the size test only skips clearing a list that is already empty. Going
        // from 10 rows to none drops the count from 10 to 1, and the remaining row changes from an
        // item type to a placeholder type. notifyDataSetChanged covers both changes.
        if (currentDataList != null && currentDataList.size() > 0) {
            currentDataList.clear();
        }
    }

    /**
     * Takes effect on the next getItemViewType call. Since all rows share one type, the adapter
     * has to be refreshed for rows already on screen to switch style.
     */
    public void setViewType(int viewType) {
        // No range check is made here. A value outside 0 to 5 is stored as given and is turned
        // into style one only when getItemViewType reads it.
        this.mViewType = viewType;
    }

    @Override
    public int getItemCount() {
        // With no data the adapter still reports one row. RecyclerView then asks for position 0
        // and gets the empty placeholder rather than showing a blank list.
        if (currentDataList != null && currentDataList.size() > 0) {
            return currentDataList.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type. The style comes from mViewType, not from the position
        // or the item.
        if (currentDataList != null && currentDataList.size() > 0) {
            // Example: after setViewType(3), every row reports TYPE_RECOMMEND_STYLE_FOUR, which is
            // 4, and onCreateViewHolder inflates item_recommend_style_four for it. After
            // setViewType(9) every row reports style one.
            if (mViewType == 0) {
                return TYPE_RECOMMEND_STYLE_ONE;
            } else if (mViewType == 1) {
                return TYPE_RECOMMEND_STYLE_TWO;
            } else if (mViewType == 2) {
                return TYPE_RECOMMEND_STYLE_THREE;
            } else if (mViewType == 3) {
                return TYPE_RECOMMEND_STYLE_FOUR;
            } else if (mViewType == 4) {
                return TYPE_RECOMMEND_STYLE_FIVE;
            }else if (mViewType == 5) {
                return TYPE_RECOMMEND_STYLE_SEX;
            }
            // Any mViewType outside 0 to 5 falls back to style one.
            return TYPE_RECOMMEND_STYLE_ONE;
        } else {
            // The empty flag only matters here, when there is no data. A value of 0 picks the
            // initial placeholder, and any other value picks the subscribe-empty layout.
            if (empty == 0) {
                return TYPE_EMPTY_DEFAULT;
            } else {
                return TYPE_EMPTY;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns the eight types handled below, so holder is always assigned
        // for types this adapter produces.
        switch (viewType) {
            case TYPE_RECOMMEND_STYLE_ONE:
                // Inflating against parent with attachToRoot false gives the item its parent's
                // layout params while leaving attachment to RecyclerView.
                View inflateViewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_one, parent, false);
                // ItemViewHolderOne's constructor is private, but the adapter can still call it
                // because the holder is a class nested inside the adapter, and Java lets the
                // enclosing class reach private members of its nested classes.
                holder = new ItemViewHolderOne(inflateViewOne);
                break;
            // Each holder's constructor finds all of its section containers and rows by id once.
            // After that, binding only reads fields and never searches the view tree again, even
            // when a holder is reused for hundreds of rows.
            case TYPE_RECOMMEND_STYLE_TWO:
                View inflateViewTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_two, parent, false);
                holder = new ItemViewHolderTwo(inflateViewTwo);
                break;
            case TYPE_RECOMMEND_STYLE_THREE:
                View inflateViewThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_three, parent, false);
                holder = new ItemViewHolderThree(inflateViewThree);
                break;
            case TYPE_RECOMMEND_STYLE_FOUR:
                View inflateViewFour = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_four, parent, false);
                holder = new ItemViewHolderFour(inflateViewFour);
                break;
            case TYPE_RECOMMEND_STYLE_FIVE:
                View inflateViewFive = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_five, parent, false);
                holder = new ItemViewHolderFive(inflateViewFive);
                break;
            case TYPE_RECOMMEND_STYLE_SEX:
                View inflateViewSex = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_style_sex, parent, false);
                holder = new ItemViewHolderSex(inflateViewSex);
                break;
            // The subscribe placeholder is the only placeholder with a view the adapter fills.
            // EmptyViewHolder finds tv_empty_subscribe, and setEmptyView writes its text on each
            // bind.
            case TYPE_EMPTY:
                View inflateViewEmpty = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_subscribe, parent, false);
                holder = new EmptyViewHolder(inflateViewEmpty);
                break;
            // The initial placeholder is inflated and wrapped as it is. Its holder keeps no view
            // references because nothing in it is ever written.
            case TYPE_EMPTY_DEFAULT:
                View inflateViewEmptyInitial = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_initial, parent, false);
                holder = new EmptyInitialViewHolder(inflateViewEmptyInitial);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderFour, int position) {
        // The casts below rely on the holder having been created for this same type. The list and
        // mViewType must not change without notifying the adapter, or a holder of another class
        // could arrive here.
        int viewType = getItemViewType(position);
        // The type is worked out again from the current list, mViewType and empty rather than read
        // back with holderFour.getItemViewType(). The two agree only while every change since the
        // holder was created has been notified.
        switch (viewType) {
            case TYPE_RECOMMEND_STYLE_ONE:
                // Each bind method receives the adapter position and indexes currentDataList with
                // it directly, after a size check of its own.
                setItemViewOne(position, (ItemViewHolderOne) holderFour);
                break;
            case TYPE_RECOMMEND_STYLE_TWO:
                setItemViewTwo(position, (ItemViewHolderTwo) holderFour);
                break;
            case TYPE_RECOMMEND_STYLE_THREE:
                setItemViewThree(position, (ItemViewHolderThree) holderFour);
                break;
            case TYPE_RECOMMEND_STYLE_FOUR:
                setItemViewFour(position, (ItemViewHolderFour) holderFour);
                break;
            case TYPE_RECOMMEND_STYLE_FIVE:
                setItemViewFive(position, (ItemViewHolderFive) holderFour);
                break;
            case TYPE_RECOMMEND_STYLE_SEX:
                setItemViewSex(position, (ItemViewHolderSex) holderFour);
                break;
            // TYPE_EMPTY_DEFAULT has no case because its layout has no views to bind.
            case TYPE_EMPTY:
                setEmptyView((EmptyViewHolder) holderFour);
                break;
        }
    }

    /**
     * Reads the text from mContext's resources on every bind. The holder keeps only the TextView,
     * so the shown text always comes from the current resources.
     */
    private void setEmptyView(EmptyViewHolder holder){
        if (empty != 2){
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        }else {
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        }
    }

    /**
     * Binds one item in style one in a fixed order: share data onto the bean, then the image, then
     * the shared reason row, then the one section chosen by the item type, and last a click
     * listener that captures the same bean object.
     */
    private void setItemViewOne(int position, ItemViewHolderOne holderOne) {
        // The size check guards only against an empty list. Removing items without a notify can
        // still leave RecyclerView asking for a position past the end, and get then throws
        // IndexOutOfBoundsException. Every removal therefore needs a notify before the next layout
        // pass.
        if (currentDataList.size() > 0) {
            // The position is always in range here. The style types are only returned for a
            // non-empty list, and the item count then equals the list size.
            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            // Share data is filled in on the bean before the click listener captures it, so the
            // bean handed to toPageWithTypeId already carries it.
            setShareData(dataBean);

            // The image always comes from big_image. Style one loads it with the rectangle options
            // from BaseOptions, styles two and four use the self-paced options, style three the
            // vertical ones and style five the square ones. Style six loads no image.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holderOne.ivRecommend, BaseOptions.getInstance().getRectangleImgOptions());
            // Set before the type switch, so the reason row follows the same rule for every type:
            // shown only with a non-empty reason.
            setViewVisibility(holderOne.tvReasons, dataBean.getRecommend_reason());
            // The text is set even when the row is hidden, so the view always holds this item's
            // reason and never one left from an earlier binding.
            holderOne.tvReasons.setText(dataBean.getRecommend_reason());
            // Holders are reused across items of different types. Each case therefore sets the
            // visibility of every section, leaving exactly one visible, so nothing from an earlier
            // item shows through.
            switch (dataBean.getType()) {
                case 2:
                    //course
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    // Each type's label text comes from its own string resource. In this style
                    // every case except link and unlisted types makes the label visible and sets
                    // its text.
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                    holderOne.course.setVisibility(View.VISIBLE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // The teacher row is visible when either staff or org is non-empty, and hidden
                    // only when both are empty.
                    if (!TextUtils.isEmpty(dataBean.getStaff())) {
                        holderOne.courseTeacher.setVisibility(View.VISIBLE);
                        // The staff check runs first, so any non-empty staff picks the
                        // two-argument format, and org is passed as the second argument even when
                        // org is empty. Example: staff present and org empty still gives the
                        // combined format. Staff empty and org present gives the company-only
                        // format. Both empty hides the row.
                        holderOne.courseTeacher.setText(String.format(mContext.getResources().getString(R.string.recommend_list_teacher_and_company), dataBean.getStaff(), dataBean.getOrg()));
                    } else if (!TextUtils.isEmpty(dataBean.getOrg())) {
                        holderOne.courseTeacher.setVisibility(View.VISIBLE);
                        holderOne.courseTeacher.setText(String.format(mContext.getResources().getString(R.string.recommend_list_company), dataBean.getOrg()));
                    } else {
                        holderOne.courseTeacher.setVisibility(View.GONE);
                    }
                    // Visibility follows the raw source and start_time fields, not the formatted
                    // text set below. An empty source or start time therefore hides its row before
                    // any formatting takes place.
                    setViewVisibility(holderOne.courseSource, dataBean.getSource());
                    setViewVisibility(holderOne.courseState, dataBean.getStart_time());
                    // Max lines belongs to the reused TextView, so it is set on every bind.
                    // courseTitle always gets one line in this method, while the know, periodical
                    // and special titles get two.
                    holderOne.courseTitle.setMaxLines(1);
                    holderOne.courseTitle.setText(dataBean.getTitle());
                    holderOne.courseSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    // The start time is shown as it came, without formatting. In this style only
                    // study rows pass a start time through getTime.
                    holderOne.courseState.setText(dataBean.getStart_time());
                    break;
                case 5:
                    //book
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_book));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.VISIBLE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // The know section serves books, type 10, type 12, albums and unlisted types,
                    // and each of them sets knowSource's visibility itself. That way a reused
                    // holder never keeps a source row shown or hidden by an earlier item. Books
                    // base the row on staff and format it as an author, while the others use
                    // source or the album's track count.
                    setViewVisibility(holderOne.knowSource, dataBean.getStaff());
                    holderOne.knowTitle.setMaxLines(2);
                    holderOne.knowTitle.setText(dataBean.getTitle());
                    holderOne.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    break;
                case 9:
                    //move
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_move));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    // Move rows show the study section. Its title, subtitle and time rows are
                    // shared with study and activity rows, which is why each of those cases sets
                    // all of them.
                    holderOne.study.setVisibility(View.VISIBLE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // Move rows share the study section but hide name and count. Study and
                    // activity rows set these two explicitly as well, so a reused holder gets the
                    // right state either way.
                    holderOne.studyName.setVisibility(View.GONE);
                    holderOne.studyCount.setVisibility(View.GONE);
                    // The subtitle follows about and the time follows update_time. Each row is
                    // hidden on its own when its field is empty, while setText below still writes
                    // the value.
                    setViewVisibility(holderOne.studySubTitle, dataBean.getAbout());
                    setViewVisibility(holderOne.studyTime, dataBean.getUpdate_time());
                    holderOne.studyTitle.setMaxLines(1);
                    holderOne.studyTitle.setText(dataBean.getTitle());
                    holderOne.studySubTitle.setText(dataBean.getAbout());
                    // The update time is put into the general time format as it is. Only study
                    // start times go through getTime to lose a month's leading zero.
                    holderOne.studyTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    break;
                case 10:
                    //知道bai
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.VISIBLE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);

                    // Type 10 and type 12 bind the know section the same way and differ only in
                    // the label string they show.
                    setViewVisibility(holderOne.knowSource, dataBean.getSource());
                    holderOne.knowTitle.setMaxLines(2);
                    holderOne.knowTitle.setText(dataBean.getTitle());
                    holderOne.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 11:
                    //periodical
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // Author and source are first made visible because link, test and
                    // questionnaire rows hide them in this holder. The checks below then hide
                    // either one if its text is empty.
                    holderOne.periodicalAuthor.setVisibility(View.VISIBLE);
                    holderOne.periodicalSource.setVisibility(View.VISIBLE);
                    setViewVisibility(holderOne.periodicalAuthor, dataBean.getStaff());
                    setViewVisibility(holderOne.periodicalSource, dataBean.getSource());
                    // The periodical title allows two lines. Author and source below take staff
                    // and source through the author and source formats, after the visibility
                    // checks above.
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    holderOne.periodicalAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderOne.periodicalSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 12:
                    //知道
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.VISIBLE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);

                    setViewVisibility(holderOne.knowSource, dataBean.getSource());
                    holderOne.knowTitle.setMaxLines(2);
                    holderOne.knowTitle.setText(dataBean.getTitle());
                    holderOne.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                // Types 14 and 18 fall into one branch. It matches the periodical binding apart
                // from the article label.
                case 14:
                case 18:
                    //article
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    holderOne.periodicalAuthor.setVisibility(View.VISIBLE);
                    holderOne.periodicalSource.setVisibility(View.VISIBLE);
                    setViewVisibility(holderOne.periodicalAuthor, dataBean.getStaff());
                    setViewVisibility(holderOne.periodicalSource, dataBean.getSource());
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    holderOne.periodicalAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderOne.periodicalSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 15:
                    //special
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_special));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.VISIBLE);
                    // The special section has only a title, limited to two lines. Nothing else
                    // inside it is touched.
                    holderOne.specialTitle.setMaxLines(2);
                    holderOne.specialTitle.setText(dataBean.getTitle());
                    break;
                case 17:
                    //column
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.VISIBLE);
                    holderOne.special.setVisibility(View.GONE);

                    // In this style only column rows show this section. Each of its three rows is
                    // hidden on its own when its field is empty. desc is written into columnDesc,
                    // the view looked up by the update id in the holder.
                    setViewVisibility(holderOne.columnSubTitle, dataBean.getAbout());
                    setViewVisibility(holderOne.columnDesc, dataBean.getDesc());
                    setViewVisibility(holderOne.columnTime, dataBean.getUpdate_time());
                    holderOne.columnTitle.setMaxLines(1);
                    holderOne.columnTitle.setText(dataBean.getTitle());
                    holderOne.columnSubTitle.setText(dataBean.getAbout());
                    holderOne.columnDesc.setText(dataBean.getDesc());
                    holderOne.columnTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    break;
                case 19:
                    //link
                    holderOne.tvType.setVisibility(View.GONE);
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // Link rows hide author and source. The other periodical-style cases turn both
                    // back on before their own checks.
                    holderOne.periodicalAuthor.setVisibility(View.GONE);
                    holderOne.periodicalSource.setVisibility(View.GONE);
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    break;
                case 20:
                    //study
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_study));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.VISIBLE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // Both rows start visible so that the checks below alone decide their final
                    // state. For example, with staff empty and student_num set, only the count row
                    // stays visible.
                    holderOne.studyName.setVisibility(View.VISIBLE);
                    holderOne.studyCount.setVisibility(View.VISIBLE);
                    setViewVisibility(holderOne.studySubTitle, dataBean.getAbout());
                    setViewVisibility(holderOne.studyTime, dataBean.getStart_time());
                    setViewVisibility(holderOne.studyName, dataBean.getStaff());
                    setViewVisibility(holderOne.studyCount, dataBean.getStudent_num());
                    holderOne.studyTitle.setMaxLines(1);
                    holderOne.studyTitle.setText(dataBean.getTitle());
                    holderOne.studySubTitle.setText(dataBean.getAbout());
                    // The start time is passed through getTime, so "09月05日-10月01日" is shown as
                    // "9月05日-10月01日" inside the schedule format.
                    holderOne.studyTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_schedule_time), getTime(dataBean.getStart_time())));
                    // The initiator row shows staff through its own format, and the count row
                    // shows student_num through the num format.
                    holderOne.studyName.setText(String.format(mContext.getResources().getString(R.string.recommend_list_initiator), dataBean.getStaff()));
                    holderOne.studyCount.setText(String.format(mContext.getResources().getString(R.string.recommend_list_num), dataBean.getStudent_num()));
                    break;
                case 31: {
                    //myself   声音收藏
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.text_music_oneself));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);

                    holderOne.periodicalAuthor.setVisibility(View.VISIBLE);
                    holderOne.periodicalSource.setVisibility(View.VISIBLE);
                    MusicBean audio_data = dataBean.getAudio_data();
                    // audio_play_num and audio_time are read with Utils.parseInteger, so one that
                    // is missing or not a number counts as 0.
                    if (audio_data != null) {
                        //播放次数
                        setViewVisibility(holderOne.periodicalAuthor, Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num())));
                        //时长
                        if (!TextUtils.isEmpty(audio_data.getAudio_time())) {
                            // Reached only with a non-empty audio_time.
                            setViewVisibility(holderOne.periodicalSource, Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            // The same audio_time string is parsed again for the text. Both parses
                            // see the same input, so the visible row and its text agree. Example:
                            // "125" parses to 125, which goes to Utils.timeParse for both the
                            // check and the text.
                            String s = String.format("时长：%s", Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            holderOne.periodicalSource.setText(s);
                        } else {
                            // An empty duration hides the duration row instead of parsing it.
                            holderOne.periodicalSource.setVisibility(View.GONE);
                        }
                        holderOne.periodicalTitle.setMaxLines(2);
                        holderOne.periodicalTitle.setText(dataBean.getTitle());
                        // The play count is formatted again from the raw string rather than
                        // reusing the value checked above. Both come from the same parseInteger
                        // and formatPlayCount calls on the same input, so they match.
                        holderOne.periodicalAuthor.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num()))));
                    } else {
                        // Without audio data the play-count and duration rows are hidden, and
                        // only the title is shown.
                        holderOne.periodicalAuthor.setVisibility(View.GONE);
                        holderOne.periodicalSource.setVisibility(View.GONE);
                        holderOne.periodicalTitle.setMaxLines(2);
                        holderOne.periodicalTitle.setText(dataBean.getTitle());
                    }
                }
                break;
                case 21: {
                    //album   喜马拉雅专辑
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.text_album));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.VISIBLE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    // getAlbum_data() is used without a null check, so type 21 items are expected
                    // to carry album data.
                    Album album_data = dataBean.getAlbum_data();
                    // String.valueOf of the track count is never empty, so knowSource is always
                    // shown for albums, even for a count of zero.
                    setViewVisibility(holderOne.knowSource, String.valueOf(album_data.getIncludeTrackCount()));
                    holderOne.knowTitle.setMaxLines(2);
                    holderOne.knowTitle.setText(dataBean.getTitle());
                    // Example: an album with 12 tracks passes "12" into the album-count format. An
                    // album with 0 tracks passes "0", and the row stays visible.
                    String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));
                    holderOne.knowSource.setText(albumCount);
                }
                break;
                case 22: {
                    //track  喜马拉雅音频
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.text_track));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);

                    holderOne.periodicalAuthor.setVisibility(View.VISIBLE);
                    holderOne.periodicalSource.setVisibility(View.VISIBLE);
                    // Track data is used without a check, so type 22 items are expected to carry
                    // it. Only its album may be absent.
                    Track track_data = dataBean.getTrack_data();
                    // Without an album the author row is hidden and its text is left as it was.
                    if (track_data.getAlbum() != null) {
                        setViewVisibility(holderOne.periodicalAuthor, track_data.getAlbum().getAlbumTitle());
                    } else {
                        holderOne.periodicalAuthor.setVisibility(View.GONE);
                    }
                    // Visibility follows the string Utils.timeParse returns for the duration, and
                    // the same call fills the text below, so the check and the text use the same
                    // value.
                    setViewVisibility(holderOne.periodicalSource, Utils.timeParse(track_data.getDuration()));
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    // The album is checked again because setText also dereferences it.
                    if (track_data.getAlbum() != null) {
                        holderOne.periodicalAuthor.setText(track_data.getAlbum().getAlbumTitle());
                    }
                    holderOne.periodicalSource.setText(Utils.timeParse(track_data.getDuration()));
                }
                break;
                case 24:
                    //ACTIVITY
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    // Activity rows bind exactly like move rows, with the activity-task label
                    // instead of the move label.
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_activity_task));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.VISIBLE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    holderOne.studyName.setVisibility(View.GONE);
                    holderOne.studyCount.setVisibility(View.GONE);
                    setViewVisibility(holderOne.studySubTitle, dataBean.getAbout());
                    setViewVisibility(holderOne.studyTime, dataBean.getUpdate_time());
                    holderOne.studyTitle.setMaxLines(1);
                    holderOne.studyTitle.setText(dataBean.getTitle());
                    holderOne.studySubTitle.setText(dataBean.getAbout());
                    holderOne.studyTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    break;
                // Type 27 rows show the periodical section with only the title. Author and source
                // are hidden here, so the later periodical-style cases that need them turn them
                // back on first.
                case 27:
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_test_volume));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    holderOne.periodicalAuthor.setVisibility(View.GONE);
                    holderOne.periodicalSource.setVisibility(View.GONE);
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    break;
                case 32:
                    //questionnaire
                    holderOne.tvType.setVisibility(View.VISIBLE);
                    // Questionnaire rows bind the same way as type 27 and differ only in the
                    // label.
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_questionnaire));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.GONE);
                    holderOne.periodical.setVisibility(View.VISIBLE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);
                    holderOne.periodicalAuthor.setVisibility(View.GONE);
                    holderOne.periodicalSource.setVisibility(View.GONE);
                    holderOne.periodicalTitle.setMaxLines(2);
                    holderOne.periodicalTitle.setText(dataBean.getTitle());
                    break;
                default:
                    // Types not listed above get the know section with title and source. The type
                    // label is hidden even though its text is set.
                    holderOne.tvType.setVisibility(View.GONE);
                    holderOne.tvType.setText(mContext.getResources().getString(R.string.recommend_list_other));
                    holderOne.course.setVisibility(View.GONE);
                    holderOne.know.setVisibility(View.VISIBLE);
                    holderOne.periodical.setVisibility(View.GONE);
                    holderOne.study.setVisibility(View.GONE);
                    holderOne.column.setVisibility(View.GONE);
                    holderOne.special.setVisibility(View.GONE);

                    // Unlisted types reuse the know section with the source format, the same as
                    // type 12, but with no visible label.
                    setViewVisibility(holderOne.knowSource, dataBean.getSource());
                    holderOne.knowTitle.setMaxLines(2);
                    holderOne.knowTitle.setText(dataBean.getTitle());
                    holderOne.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));

                    break;
            }

            // The listener is replaced on every bind so that it captures this row's bean rather
            // than one from an earlier binding of the same holder. The read mark is sent before
            // navigating, and its result is not waited for.
            holderOne.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    // The same captured bean is passed on with its type after updateRead has been
                    // called for it. It already carries the share data stored by setShareData
                    // during this bind.
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }
    }

    /**
     * 设置阅读记录
     *
     * @param dataBean
     */
    private void updateRead(RecommendContentBean.DataBean dataBean) {
        // The callback ignores both success and message, so the outcome of the update has no
        // effect on the list.
        ExternalFactory.getInstance().createRecommendReq().updateRecommendRead(UserUtils.getRequestTokenHeader(), dataBean.getId(), null, new AbsRecommendReqData() {
            // The request above sends UserUtils' token header, the item's id and null as its third
            // argument. This override is the only callback it is given, and the click handler
            // moves on to navigation as soon as the request call returns.
            @Override
            public void updateRead(boolean success, String message) {

            }
        });
    }

    /**
     * Formats a start time that may be a single date or a range "A-B", stripping the month's
     * leading zero on each side. Example: "09月05日-10月01日" becomes "9月05日-10月01日". Null or empty
     * input is returned as it came.
     */
    private String getTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            // String.split drops trailing empty strings, so "09月05日-" gives one part and is
            // treated as a single date, losing its hyphen. "-10月01日" gives an empty first part and
            // comes back as "-10月01日", because setFirstTime returns the empty part unchanged.
            String[] split = time.split("-");
            // Only the first two parts survive: with more than one "-", anything after the second
            // part is dropped from the result.
            if (split.length > 1) {
                // Example: "01月10日-02月03日" splits into "01月10日" and "02月03日". These become "1月10日"
                // and "2月03日" and are joined with a single "-".
                time = setFirstTime(split[0]) + "-" + setFirstTime(split[1]);
            } else {
                // Without a "-", split returns the whole string as its only element, so a single
                // date is handled here.
                time = setFirstTime(split[0]);
            }
        }
        // Null or empty input is returned untouched, so the callers' format strings receive that
        // same null or empty value.
        return time;
    }

    /**
     * Drops the leading zero from a month and keeps the rest of the text as it is. Null or empty
     * input, a month without a leading zero and text without "月" come back unchanged.
     */
    private String setFirstTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            // The expected form is month, "月", then the rest. split1[1] is the part after the
            // first "月" and is joined back unchanged.
            String[] split1 = time.split("月", 2);
            // Without a "月", split returns the whole text as its only element, so month is the
            // whole string. The length check then stops the rewrite even when the text starts with
            // 0, and "0905" stays "0905".
            String month = split1[0];
            if (split1.length > 1 && month.startsWith("0")) {
                // "09月05日" becomes "9月05日"; "9月05日" and "10月01日" are returned as written.
                String day = month.substring(1);
                // day holds the month digits after the first character, so only one zero is
                // removed: "00月1日" becomes "0月1日".
                time = day + "月" + split1[1];
            }
        }
        return time;
    }

    /**
     * Shows the text view and its separator line together when content is non-empty. Null or empty
     * content hides both.
     */
    private void setViewVisibility(TextView view, View line, String content) {
        // The row and its separator always end in the same state after this call. Only a later
        // call on the same separator can change the line afterwards.
        if (!TextUtils.isEmpty(content)) {
            view.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Non-empty content shows the view, while null or empty content hides it.
     */
    private void setViewVisibility(TextView view, String content) {
        // The overload that runs is fixed at compile time by the static type of the last argument.
        // A String field such as source or about lands here and is judged only by emptiness.
        if (!TextUtils.isEmpty(content)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Numeric variant: only a count above zero shows the view, and zero or a negative count hides
     * it.
     */
    private void setViewVisibility(TextView view, int num) {
        // A getter that returns an int lands here instead of on the String check, so zero and
        // negative counts hide the view while 1 and above show it.
        if (num > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Numeric variant with a separator: both are shown only for a count above zero.
     */
    private void setViewVisibility(TextView view, View line, int num) {
        // Used where a count row has a separator beside it. A later call that shares the same
        // separator can still change the line.
        if (num > 0) {
            view.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one item in style two. Unlike style one it has a separate move section, no shared
     * reason row, and separator lines that follow the rows they border.
     */
    private void setItemViewTwo(int position, ItemViewHolderTwo holderTwo) {
        if (currentDataList.size() > 0) {
            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            setShareData(dataBean);
            // Style two has no shared reason row. Each section has its own reasons view, filled
            // inside each case.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holderTwo.ivRecommend, BaseOptions.getInstance().getSelfPacedOptions());

            // As in style one, every case sets all seven sections so a reused holder shows only
            // the one matching this item's type.
            switch (dataBean.getType()) {
                case 2:
                    //course
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                    holderTwo.course.setVisibility(View.VISIBLE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.courseTeacher, holderTwo.lineTeacher, dataBean.getStaff());
                    // courseTeacher and courseCompany share lineTeacher, so the second call
                    // decides the line: it follows org, not staff. The next pair works the same
                    // way, and lineState ends up following source.
                    setViewVisibility(holderTwo.courseCompany, holderTwo.lineTeacher, dataBean.getOrg());
                    setViewVisibility(holderTwo.courseState, holderTwo.lineState, dataBean.getStart_time());
                    setViewVisibility(holderTwo.courseSource, holderTwo.lineState, dataBean.getSource());

                    holderTwo.courseTitle.setText(dataBean.getTitle());
                    // Teacher and company are separate rows here, each with its own format, rather
                    // than the combined format style one uses.
                    holderTwo.courseTeacher.setText(String.format(mContext.getResources().getString(R.string.recommend_list_teacher), dataBean.getStaff()));
                    holderTwo.courseCompany.setText(String.format(mContext.getResources().getString(R.string.recommend_list_company), dataBean.getOrg()));
                    holderTwo.courseState.setText(String.format(mContext.getResources().getString(R.string.recommend_list_state), dataBean.getStart_time()));
                    holderTwo.courseSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    // Each section has its own reasons view, so the reason goes into whichever one
                    // this case shows.
                    holderTwo.courseReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 5:
                    //book
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_book));

                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    // Book rows hide knowSource when staff is empty. The know section has no
                    // separator, so the single-view overload is used.
                    setViewVisibility(holderTwo.knowSource, dataBean.getStaff());

                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 9:
                    //move
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_move));

                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.VISIBLE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.moveSubTitle, dataBean.getAbout());
                    // Style two shows publish_time for move rows, where style one uses
                    // update_time.
                    setViewVisibility(holderTwo.moveTime, dataBean.getPublish_time());

                    holderTwo.moveTitle.setText(dataBean.getTitle());
                    holderTwo.moveSubTitle.setText(dataBean.getAbout());
                    holderTwo.moveTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getPublish_time()));
                    holderTwo.moveReasons.setText(dataBean.getRecommend_reason());

                    break;
                case 10:
                    //知道bai
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    // As in style one, type 10 differs from type 12 only in its label.
                    setViewVisibility(holderTwo.knowSource, dataBean.getSource());
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 11:
                    //periodical
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.VISIBLE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.periodicalAuthor, holderTwo.lineAuthor, dataBean.getStaff());
                    // Author and source both toggle lineAuthor, so the separator's final state
                    // follows the source check.
                    setViewVisibility(holderTwo.periodicalSource, holderTwo.lineAuthor, dataBean.getSource());
                    holderTwo.periodicalTitle.setText(dataBean.getTitle());
                    holderTwo.periodicalAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderTwo.periodicalSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    holderTwo.periodicalReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 12:
                    //知道
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.knowSource, dataBean.getSource());

                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 14:
                case 18:
                    //article
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.VISIBLE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.periodicalAuthor, holderTwo.lineAuthor, dataBean.getStaff());
                    // As for periodicals, lineAuthor ends up following source because that call
                    // comes second.
                    setViewVisibility(holderTwo.periodicalSource, holderTwo.lineAuthor, dataBean.getSource());

                    holderTwo.periodicalTitle.setText(dataBean.getTitle());
                    holderTwo.periodicalAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderTwo.periodicalSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    holderTwo.periodicalReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 15:
                    //special
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_special));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.VISIBLE);

                    // Special rows set only the title. The special section has no reasons view in
                    // this holder.
                    holderTwo.specialTitle.setText(dataBean.getTitle());
                    break;
                case 17:
                    //column
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.VISIBLE);
                    holderTwo.special.setVisibility(View.GONE);

                    // Each column row is hidden on its own when its field is empty.
                    // columnDescTitle is the view looked up by the update id, and it receives
                    // desc.
                    setViewVisibility(holderTwo.columnSubTitle, dataBean.getAbout());
                    setViewVisibility(holderTwo.columnDescTitle, dataBean.getDesc());
                    setViewVisibility(holderTwo.columnTime, dataBean.getUpdate_time());

                    holderTwo.columnTitle.setText(dataBean.getTitle());
                    holderTwo.columnSubTitle.setText(dataBean.getAbout());
                    holderTwo.columnDescTitle.setText(dataBean.getDesc());
                    holderTwo.columnTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    // Only the column reasons are held to one line in this style.
                    holderTwo.columnReasons.setMaxLines(1);
                    holderTwo.columnReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 19:
                    //link
                    holderTwo.tvType.setVisibility(View.GONE);
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    // Link rows reuse the know section, with the source row hidden and the title
                    // and reasons kept.
                    holderTwo.knowSource.setVisibility(View.GONE);
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 20:
                    //study
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_study));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.VISIBLE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    // The study time depends only on start_time. The subtitle check runs last but
                    // touches no shared view, so its order has no effect.
                    setViewVisibility(holderTwo.studyTime, dataBean.getStart_time());
                    // Name and count share lineCount, so the line ends up following student_num,
                    // which is checked second.
                    setViewVisibility(holderTwo.studyName, holderTwo.lineCount, dataBean.getStaff());
                    setViewVisibility(holderTwo.studyCount, holderTwo.lineCount, dataBean.getStudent_num());
                    setViewVisibility(holderTwo.studySubTitle, dataBean.getAbout());

                    holderTwo.studyTitle.setText(dataBean.getTitle());
                    holderTwo.studySubTitle.setText(dataBean.getAbout());
                    holderTwo.studyTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_schedule_time), getTime(dataBean.getStart_time())));
                    holderTwo.studyName.setText(String.format(mContext.getResources().getString(R.string.recommend_list_initiator), dataBean.getStaff()));
                    // The count row uses the people_partake format here, while style one uses the
                    // num format for the same field.
                    holderTwo.studyCount.setText(String.format(mContext.getResources().getString(R.string.recommend_list_people_partake), dataBean.getStudent_num()));
                    holderTwo.studyReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 31: {
                    //myself   声音收藏
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.text_music_oneself));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.VISIBLE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);
                    MusicBean audio_data = dataBean.getAudio_data();
                    // The play count is parsed as a number, 0 when it is not one. An empty
                    // audio_time hides the duration row instead.
                    if (audio_data != null) {
                        //播放次数
                        setViewVisibility(holderTwo.periodicalAuthor, holderTwo.lineAuthor, Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num())));
                        //时长
                        if (!TextUtils.isEmpty(audio_data.getAudio_time())) {
                            // With a non-empty audio_time this call is the last one to set
                            // lineAuthor, so the separator follows the duration text, not the play
                            // count.
                            setViewVisibility(holderTwo.periodicalSource, holderTwo.lineAuthor, Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            String s = String.format("时长：%s", Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            holderTwo.periodicalSource.setText(s);
                        } else {
                            // audio_time is empty on this path, so this call hides
                            // periodicalSource and lineAuthor together.
                            setViewVisibility(holderTwo.periodicalSource, holderTwo.lineAuthor, audio_data.getAudio_time());
                        }
                        holderTwo.periodicalTitle.setText(dataBean.getTitle());
                        holderTwo.periodicalAuthor.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num()))));
                        holderTwo.periodicalReasons.setText(dataBean.getRecommend_reason());
                    } else {
                        // Without audio data no visibility call runs for either row, so the
                        // separator is hidden directly as well.
                        holderTwo.periodicalAuthor.setVisibility(View.GONE);
                        holderTwo.periodicalSource.setVisibility(View.GONE);
                        holderTwo.lineAuthor.setVisibility(View.GONE);
                        holderTwo.periodicalTitle.setText(dataBean.getTitle());
                        holderTwo.periodicalReasons.setText(dataBean.getRecommend_reason());
                    }
                }
                break;
                case 21: {
                    //album   喜马拉雅专辑
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.text_album));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);
                    Album album_data = dataBean.getAlbum_data();
                    // As in style one, String.valueOf of the count is never empty, so the track
                    // count row is always shown.
                    setViewVisibility(holderTwo.knowSource, String.valueOf(album_data.getIncludeTrackCount()));
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));
                    holderTwo.knowSource.setText(albumCount);
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                }
                break;
                case 22: {
                    //track  喜马拉雅音频
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.text_track));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.VISIBLE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    // Track data is read without a check, and only its album is tested: once
                    // before the visibility call and once before the text.
                    Track track_data = dataBean.getTrack_data();
                    if (track_data.getAlbum() != null) {
                        // When the album is absent, only the author text is hidden below.
                        // lineAuthor is then decided by the duration call alone.
                        setViewVisibility(holderTwo.periodicalAuthor,holderTwo.lineAuthor,  track_data.getAlbum().getAlbumTitle());
                    } else {
                        holderTwo.periodicalAuthor.setVisibility(View.GONE);
                    }
                    // lineAuthor's final state follows the duration text, since this call runs
                    // after the author check.
                    setViewVisibility(holderTwo.periodicalSource, holderTwo.lineAuthor,Utils.timeParse(track_data.getDuration()));
                    holderTwo.periodicalTitle.setText(dataBean.getTitle());
                    if (track_data.getAlbum() != null) {
                        holderTwo.periodicalAuthor.setText(track_data.getAlbum().getAlbumTitle());
                    }
                    holderTwo.periodicalSource.setText(Utils.timeParse(track_data.getDuration()));
                    holderTwo.periodicalReasons.setText(dataBean.getRecommend_reason());
                }
                break;
                case 24:
                    //ACTIVITY
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_activity_task));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.GONE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.VISIBLE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);
                    // Activity rows use the move section and publish_time, matching move rows
                    // apart from the label.
                    setViewVisibility(holderTwo.moveSubTitle, dataBean.getAbout());
                    setViewVisibility(holderTwo.moveTime, dataBean.getPublish_time());
                    holderTwo.moveTitle.setText(dataBean.getTitle());
                    holderTwo.moveSubTitle.setText(dataBean.getAbout());
                    holderTwo.moveTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getPublish_time()));
                    holderTwo.moveReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 27:
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_test_volume));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);
                    // Test rows reuse the know section without a source row.
                    holderTwo.knowSource.setVisibility(View.GONE);
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                case 32:
                    //questionnaire
                    holderTwo.tvType.setVisibility(View.VISIBLE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_questionnaire));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);
                    // Questionnaire rows also reuse the know section without a source row.
                    holderTwo.knowSource.setVisibility(View.GONE);
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
                default:
                    // Unlisted types get the know section with the source format and no visible
                    // label.
                    holderTwo.tvType.setVisibility(View.GONE);
                    holderTwo.tvType.setText(mContext.getResources().getString(R.string.recommend_list_other));
                    holderTwo.course.setVisibility(View.GONE);
                    holderTwo.know.setVisibility(View.VISIBLE);
                    holderTwo.periodical.setVisibility(View.GONE);
                    holderTwo.study.setVisibility(View.GONE);
                    holderTwo.move.setVisibility(View.GONE);
                    holderTwo.column.setVisibility(View.GONE);
                    holderTwo.special.setVisibility(View.GONE);

                    setViewVisibility(holderTwo.knowSource, dataBean.getSource());
                    holderTwo.knowTitle.setText(dataBean.getTitle());
                    holderTwo.knowSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    holderTwo.knowReasons.setText(dataBean.getRecommend_reason());
                    break;
            }

            // The click handling is the same as in style one: the read mark is sent first, then
            // navigation with the bean captured for this bind.
            holderTwo.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }
    }

    /**
     * Binds one item in style three. Besides the five sections there are two bottom rows shared by
     * all types, which carry source, time, count or duration depending on the type.
     */
    private void setItemViewThree(int position, ItemViewHolderThree holderThree) {
        if (currentDataList.size() > 0) {

            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            setShareData(dataBean);
            // Style three loads big_image with the vertical options.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holderThree.ivRecommend, BaseOptions.getInstance().getVerticalOptions());

            setViewVisibility(holderThree.tvReasons, dataBean.getRecommend_reason());
            holderThree.tvReasons.setText(dataBean.getRecommend_reason());
            // Every case sets all five sections, and also decides bottomLeft and bottomRight,
            // because these two rows are shared by all types.
            switch (dataBean.getType()) {
                case 2:
                    //course
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                    holderThree.course.setVisibility(View.VISIBLE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    // Teacher and company rows are each hidden on their own when staff or org is
                    // empty.
                    setViewVisibility(holderThree.courseTeacher, dataBean.getStaff());
                    setViewVisibility(holderThree.courseCompany, dataBean.getOrg());
                    // Course rows show source at bottom left and start time at bottom right. Every
                    // other case sets or hides both rows itself.
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());
                    setViewVisibility(holderThree.bottomRight, dataBean.getStart_time());

                    holderThree.courseTitle.setMaxLines(2);
                    holderThree.courseTitle.setText(dataBean.getTitle());
                    holderThree.courseTeacher.setText(String.format(mContext.getResources().getString(R.string.recommend_list_teacher), dataBean.getStaff()));
                    holderThree.courseCompany.setText(String.format(mContext.getResources().getString(R.string.recommend_list_company), dataBean.getOrg()));
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    // bottomRight shows the raw start time, without formatting.
                    holderThree.bottomRight.setText(dataBean.getStart_time());
                    break;
                case 5:
                    //book
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_book));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    // Bottom right is hidden for books, since only course and study rows use it.
                    holderThree.bottomRight.setVisibility(View.GONE);

                    // Book rows fill author, desc and the bottom-left source, and each row is
                    // hidden when its field is empty.
                    setViewVisibility(holderThree.knowAuthor, dataBean.getStaff());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 9:
                    //move
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_move));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    // Move rows put the about text into the author slot of the know section and
                    // the publish time at bottom left.
                    setViewVisibility(holderThree.knowAuthor, dataBean.getAbout());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getPublish_time());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowAuthor.setText(dataBean.getAbout());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getPublish_time()));
                    break;
                case 10:
                    //知道bai
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    // Both of these types have no author line, so it is hidden explicitly in case
                    // a previous item showed one.
                    holderThree.knowAuthor.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 11:
                    //periodical
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    // Periodical, book and article rows are the types here that put staff into the
                    // author format. The other know-section types put other text in that slot or
                    // hide it.
                    setViewVisibility(holderThree.knowAuthor, dataBean.getStaff());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 12:
                    //知道
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    holderThree.knowAuthor.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    // Type 12 checks bottomLeft before knowDesc. The two views are independent, so
                    // the order has no effect.
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 14:
                case 18:
                    //article
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    setViewVisibility(holderThree.knowAuthor, dataBean.getStaff());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 15:
                    //special
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_special));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.VISIBLE);

                    // Special rows show only a title, so both bottom rows are hidden.
                    holderThree.bottomLeft.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    holderThree.specialTitle.setMaxLines(2);
                    holderThree.specialTitle.setText(dataBean.getTitle());
                    break;
                case 17:
                    //column
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.VISIBLE);
                    // Column rows have no bottom-right value. bottomLeft carries the update time.
                    holderThree.bottomRight.setVisibility(View.GONE);

                    setViewVisibility(holderThree.columnSubTitle, dataBean.getAbout());
                    setViewVisibility(holderThree.columnDescTitle, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getUpdate_time());

                    holderThree.columnTitle.setMaxLines(2);
                    holderThree.columnTitle.setText(dataBean.getTitle());
                    holderThree.columnSubTitle.setText(dataBean.getAbout());
                    holderThree.columnDescTitle.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    break;
                case 19:
                    //link
                    holderThree.tvType.setVisibility(View.GONE);
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.VISIBLE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    holderThree.bottomLeft.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    holderThree.linkTitle.setMaxLines(2);
                    holderThree.linkTitle.setText(dataBean.getTitle());
                    break;
                case 20:
                    //study
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_study));
                    holderThree.course.setVisibility(View.VISIBLE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    // Study rows reuse the course section. about goes in the teacher slot and the
                    // initiator in the company slot, with start time and head count along the
                    // bottom.
                    setViewVisibility(holderThree.courseTeacher, dataBean.getAbout());
                    setViewVisibility(holderThree.courseCompany, dataBean.getStaff());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getStart_time());
                    // bottomRight's visibility follows student_num, and its text below uses the
                    // num format.
                    setViewVisibility(holderThree.bottomRight, dataBean.getStudent_num());

                    holderThree.courseTitle.setMaxLines(2);
                    holderThree.courseTitle.setText(dataBean.getTitle());
                    holderThree.courseTeacher.setText(dataBean.getAbout());
                    holderThree.courseCompany.setText(String.format(mContext.getResources().getString(R.string.recommend_list_initiator), dataBean.getStaff()));
                    // Unlike the other styles, the study start time here uses the plain time
                    // format, after getTime has removed the month's leading zero.
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), getTime(dataBean.getStart_time())));
                    holderThree.bottomRight.setText(String.format(mContext.getResources().getString(R.string.recommend_list_num), dataBean.getStudent_num()));
                    break;
                case 31: {
                    //myself   声音收藏
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.text_music_oneself));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    // Audio rows here show play count and duration inside the know section, so
                    // both bottom rows are hidden.
                    holderThree.bottomLeft.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);
                    MusicBean audio_data = dataBean.getAudio_data();
                    // A play count that is not a number counts as 0. An empty duration hides its
                    // row instead of being parsed.
                    if (audio_data != null) {
                        //播放次数
                        setViewVisibility(holderThree.knowAuthor, Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num())));
                        //时长
                        if (!TextUtils.isEmpty(audio_data.getAudio_time())) {
                            // In this case knowDesc carries the duration instead of the bean's
                            // desc.
                            setViewVisibility(holderThree.knowDesc, Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            String s = String.format("时长：%s", Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                            holderThree.knowDesc.setText(s);
                        } else {
                            holderThree.knowDesc.setVisibility(View.GONE);
                        }
                        holderThree.knowTitle.setMaxLines(2);
                        holderThree.knowTitle.setText(dataBean.getTitle());
                        holderThree.knowAuthor.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num()))));
                    } else {
                        // With no audio data both detail rows are hidden and only the title is
                        // shown.
                        holderThree.knowAuthor.setVisibility(View.GONE);
                        holderThree.knowDesc.setVisibility(View.GONE);
                        holderThree.knowTitle.setMaxLines(2);
                        holderThree.knowTitle.setText(dataBean.getTitle());
                    }
                }
                break;
                case 21: {
                    //album   喜马拉雅专辑
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.text_album));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);
                    Album album_data = dataBean.getAlbum_data();
                    // Album rows have no author line. Desc goes in the desc slot and the track
                    // count at bottom left.
                    holderThree.knowAuthor.setVisibility(View.GONE);
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    // The track count text is never empty, so bottom left is always shown for
                    // albums.
                    setViewVisibility(holderThree.bottomLeft, String.valueOf(album_data.getIncludeTrackCount()));
                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));
                    holderThree.bottomLeft.setText(albumCount);
                }
                break;
                case 22: {
                    //track  喜马拉雅音频
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.text_track));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);
                    // Track data is read without a check. Only its album is tested, once for
                    // visibility and once for the text.
                    Track track_data = dataBean.getTrack_data();
                    if (track_data.getAlbum() != null) {
                        // The album title takes the author slot when there is one. The duration
                        // goes at bottom left.
                        setViewVisibility(holderThree.knowAuthor, track_data.getAlbum().getAlbumTitle());
                    } else {
                        holderThree.knowAuthor.setVisibility(View.GONE);
                    }
                    // Unlike styles one and two, track rows here also show the bean's desc in the
                    // desc row.
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, Utils.timeParse(track_data.getDuration()));
                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    if (track_data.getAlbum() != null) {
                        holderThree.knowAuthor.setText(track_data.getAlbum().getAlbumTitle());
                    }
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(Utils.timeParse(track_data.getDuration()));
                }
                break;
                case 24:
                    //ACTIVITY
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_activity_task));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);
                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    // Activity rows match move rows here: about in the author slot, desc in the
                    // desc row, and the publish time at bottom left.
                    setViewVisibility(holderThree.knowAuthor, dataBean.getAbout());
                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getPublish_time());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowAuthor.setText(dataBean.getAbout());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getPublish_time()));
                    break;
                case 27:
                    // Type 27 rows use the link section with only a title and both bottom rows
                    // hidden. Questionnaire rows bind the same way.
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_test_volume));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.VISIBLE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomLeft.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);
                    holderThree.linkTitle.setMaxLines(2);
                    holderThree.linkTitle.setText(dataBean.getTitle());
                    break;
                case 32:
                    //questionnaire
                    holderThree.tvType.setVisibility(View.VISIBLE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_questionnaire));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.GONE);
                    holderThree.link.setVisibility(View.VISIBLE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);
                    holderThree.bottomLeft.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);
                    holderThree.linkTitle.setMaxLines(2);
                    holderThree.linkTitle.setText(dataBean.getTitle());
                    break;
                default:
                    // Unlisted types get the know section without an author, with desc and a
                    // bottom-left source.
                    holderThree.tvType.setVisibility(View.GONE);
                    holderThree.tvType.setText(mContext.getResources().getString(R.string.recommend_list_other));
                    holderThree.course.setVisibility(View.GONE);
                    holderThree.know.setVisibility(View.VISIBLE);

                    holderThree.link.setVisibility(View.GONE);
                    holderThree.column.setVisibility(View.GONE);
                    holderThree.special.setVisibility(View.GONE);

                    holderThree.knowAuthor.setVisibility(View.GONE);
                    holderThree.bottomRight.setVisibility(View.GONE);

                    setViewVisibility(holderThree.knowDesc, dataBean.getDesc());
                    setViewVisibility(holderThree.bottomLeft, dataBean.getSource());

                    holderThree.knowTitle.setMaxLines(2);
                    holderThree.knowTitle.setText(dataBean.getTitle());
                    holderThree.knowDesc.setText(dataBean.getDesc());
                    holderThree.bottomLeft.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
            }

            holderThree.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }

    }

    /**
     * Binds one item in style four. Most cases only set texts. Inside the sections, visibility is
     * managed only for periodicalSource and studyCount, because some types hide them.
     */
    private void setItemViewFour(int position, ItemViewHolderFour holderFour) {
        if (currentDataList.size() > 0) {
            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            setShareData(dataBean);
            // Style four uses the self-paced options, like style two.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holderFour.ivRecommend, BaseOptions.getInstance().getSelfPacedOptions());
            setViewVisibility(holderFour.tvReasons, dataBean.getRecommend_reason());
            holderFour.tvReasons.setText(dataBean.getRecommend_reason());
            // Every case sets all seven sections. Rows inside a section are mostly filled without
            // hiding empty ones, except where noted below.
            switch (dataBean.getType()) {
                case 2:
                    //course
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                    holderFour.course.setVisibility(View.VISIBLE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.courseTitle.setText(dataBean.getTitle());
                    // With a staff name, the teacher row combines staff and org in one format.
                    // Otherwise it shows org alone.
                    if (!TextUtils.isEmpty(dataBean.getStaff())) {
                        holderFour.courseTeacher.setText(String.format(mContext.getResources().getString(R.string.recommend_list_teacher_company), dataBean.getStaff(), dataBean.getOrg()));
                    } else {
                        holderFour.courseTeacher.setText(dataBean.getOrg());
                    }
                    // Source and start time are written as raw fields with no format. These rows
                    // are never hidden in this method, so an empty value leaves them blank.
                    holderFour.courseSource.setText(dataBean.getSource());
                    holderFour.courseState.setText(dataBean.getStart_time());
                    break;
                case 5:
                    //book
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_book));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Book rows hide the source row. The other cases that use this section make it
                    // visible again, since a reused holder may still have it hidden.
                    holderFour.periodicalSource.setVisibility(View.GONE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    // The author row shows staff as it is, without the author format.
                    holderFour.periodicalAuthor.setText(dataBean.getStaff());
                    break;
                case 9:
                    //move
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_move));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Turned back on because a book row bound earlier to this holder may have
                    // hidden it.
                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    // Move rows put about in the author row and publish_time in the source row.
                    holderFour.periodicalAuthor.setText(dataBean.getAbout());
                    holderFour.periodicalSource.setText(dataBean.getPublish_time());
                    break;
                case 10:
                    //知道bai
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.VISIBLE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Type 10 sets its label text after the section visibility. The views are
                    // separate, so the order has no effect.
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                    // knowSource gets the raw source. The know section's rows are never hidden in
                    // this method.
                    holderFour.knowTitle.setText(dataBean.getTitle());
                    holderFour.knowSource.setText(dataBean.getSource());
                    break;
                case 11:
                    //periodical
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    holderFour.periodicalAuthor.setText(dataBean.getStaff());
                    holderFour.periodicalSource.setText(dataBean.getSource());
                    break;
                case 12:
                    //知道
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.VISIBLE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.knowTitle.setText(dataBean.getTitle());
                    holderFour.knowSource.setText(dataBean.getSource());
                    break;
                case 14:
                case 18:
                    //article
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    holderFour.periodicalAuthor.setText(dataBean.getStaff());
                    holderFour.periodicalSource.setText(dataBean.getSource());
                    break;
                case 15:
                    //special
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_special));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.VISIBLE);

                    holderFour.specialTitle.setText(dataBean.getTitle());
                    break;
                case 17:
                    //column
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.VISIBLE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Column rows write all four texts as they are, with no visibility checks.
                    // columnDescTitle receives desc.
                    holderFour.columnTitle.setText(dataBean.getTitle());
                    holderFour.columnSubTitle.setText(dataBean.getAbout());
                    holderFour.columnDescTitle.setText(dataBean.getDesc());
                    holderFour.columnTime.setText(dataBean.getUpdate_time());
                    break;
                case 19:
                    //link
                    holderFour.tvType.setVisibility(View.GONE);
                    // Link rows set the link label while hiding it, so the text is there but not
                    // seen.
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_link));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.VISIBLE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.linkTitle.setText(dataBean.getTitle());
                    break;
                case 20:
                    //study
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_study));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.VISIBLE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Study rows decide the count row from student_num. Track rows hide it, so
                    // both cases set it.
                    setViewVisibility(holderFour.studyCount, dataBean.getStudent_num());

                    holderFour.studyTitle.setText(dataBean.getTitle());
                    holderFour.studySubTitle.setText(dataBean.getAbout());
                    // The start time goes through getTime but not through the schedule format.
                    // Example: "01月10日" is shown as "1月10日" on its own.
                    holderFour.studyTime.setText(getTime(dataBean.getStart_time()));
                    // studyName shows staff without the initiator format that other styles use.
                    holderFour.studyName.setText(dataBean.getStaff());
                    holderFour.studyCount.setText(String.format(mContext.getResources().getString(R.string.recommend_list_num), dataBean.getStudent_num()));
                    break;
                case 21: {
                    //album   喜马拉雅专辑
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.text_album));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);
                    Album album_data = dataBean.getAlbum_data();
                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    // Album rows show the album's play count in the author slot and its track
                    // count in the source slot.
                    String trackNum = String.format(mContext.getResources().getString(R.string.recommend_track_num), Utils.formatPlayCount(album_data.getPlayCount()));
                    holderFour.periodicalAuthor.setText(trackNum);
                    // Example: 12 tracks gives "12" in the album-count format, which goes to the
                    // source row. The album's play count fills the author row above.
                    String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));
                    holderFour.periodicalSource.setText(albumCount);
                }
                break;
                case 22: {
                    //track  喜马拉雅音频
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.text_track));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.VISIBLE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Track rows hide the count row because they show no head count. Study rows
                    // turn it on again when student_num is above zero.
                    holderFour.studyCount.setVisibility(View.GONE);
                    Track track_data = dataBean.getTrack_data();
                    holderFour.studyTitle.setText(dataBean.getTitle());
                    if (track_data.getAlbum() != null) {
                        holderFour.studySubTitle.setText(track_data.getAlbum().getAlbumTitle());
                    } else {
                        // Cleared when there is no album, so a reused holder does not show the
                        // previous item's subtitle.
                        holderFour.studySubTitle.setText("");
                    }
                    holderFour.studyTime.setText(Utils.timeParse(track_data.getDuration()));
                    // For tracks, the duration goes in the time slot and the play count in the
                    // name slot.
                    String trackNum = String.format(mContext.getResources().getString(R.string.recommend_track_num), Utils.formatPlayCount(track_data.getPlayCount()));
                    holderFour.studyName.setText(trackNum);
                }
                break;
                case 24:
                    //ACTIVITY
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_activity_task));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    holderFour.periodicalTitle.setText(dataBean.getTitle());
                    // Activity rows bind like move rows: about as the author and publish_time as
                    // the source.
                    holderFour.periodicalAuthor.setText(dataBean.getAbout());
                    holderFour.periodicalSource.setText(dataBean.getPublish_time());
                    break;
                case 27:
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_test_volume));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.VISIBLE);
                    holderFour.special.setVisibility(View.GONE);
                    // Type 27 rows show only a title in the link section.
                    holderFour.linkTitle.setText(dataBean.getTitle());
                    break;
                case 31: {
                    //myself   声音收藏
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.text_music_oneself));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.VISIBLE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Made visible for the same reason as other periodical-style rows: a book row
                    // may have hidden it in this holder.
                    holderFour.periodicalSource.setVisibility(View.VISIBLE);
                    MusicBean audio_data = dataBean.getAudio_data();
                    // Play count and duration are parsed as numbers; one that is not counts as 0.
                    if (audio_data != null) {
                        holderFour.periodicalTitle.setText(dataBean.getTitle());
                        // These two labels are literal format strings in the code rather than
                        // string resources, unlike most texts in this method.
                        holderFour.periodicalAuthor.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num()))));
                        String s = String.format("时长：%s", Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                        holderFour.periodicalSource.setText(s);
                    }
                }
                break;
                case 32:
                    //questionnaire
                    holderFour.tvType.setVisibility(View.VISIBLE);
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_questionnaire));
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.GONE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    // Questionnaire rows bind like type 27, with their own label.
                    holderFour.link.setVisibility(View.VISIBLE);
                    holderFour.special.setVisibility(View.GONE);

                    holderFour.linkTitle.setText(dataBean.getTitle());
                    break;

                default:
                    holderFour.tvType.setVisibility(View.GONE);
                    holderFour.course.setVisibility(View.GONE);
                    holderFour.know.setVisibility(View.VISIBLE);
                    holderFour.periodical.setVisibility(View.GONE);
                    holderFour.study.setVisibility(View.GONE);
                    holderFour.column.setVisibility(View.GONE);
                    holderFour.link.setVisibility(View.GONE);
                    holderFour.special.setVisibility(View.GONE);

                    // Unlisted types set the other label while it stays hidden, and show the title
                    // and raw source in the know section.
                    holderFour.tvType.setText(mContext.getResources().getString(R.string.recommend_list_other));
                    holderFour.knowTitle.setText(dataBean.getTitle());
                    holderFour.knowSource.setText(dataBean.getSource());
                    break;
            }

            holderFour.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }

    }

    /**
     * 设置分享数据
     */
    private void setShareData(RecommendContentBean.DataBean dataBean) {
        // Existing share data is kept unless it is missing or has an empty title. Otherwise a new
        // one is built and stored on the bean, so later binds of the same bean skip this step.
        if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
            // A new ShareDataBean is built from the item's own fields: description, link, a
            // picture and the title.
            ShareDataBean data = new ShareDataBean();
            // An empty desc falls back to the title.
            data.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
            // The item's link becomes the share link with no check.
            data.setShare_link(dataBean.getLink());
            // Starts as a fixed default picture and is replaced below when the item has an image
            // of its own.
            String share_picture = "http://images.example/app-logo-big@3x.png";
            // The picture prefers big_image, then small_image, and keeps the default above only
            // when both are empty.
            if (TextUtils.isEmpty(dataBean.getBig_image())) {
                if (!TextUtils.isEmpty(dataBean.getSmall_image())) {
                    share_picture = dataBean.getSmall_image();
                }
            } else {
                share_picture = dataBean.getBig_image();
            }

            data.setShare_picture(share_picture);
            data.setShare_title(dataBean.getTitle());
            // Storing the result on the bean makes the check above fail on later binds, as long as
            // the title is non-empty. An item with an empty title gets an empty share title, so
            // its share data is rebuilt on every bind.
            dataBean.setShare_data(data);
        }
    }

    /**
     * Style five shows only the image and title, with no per-type switch: every type binds the
     * same way.
     */
    private void setItemViewFive(int position, ItemViewHolderFive holderFive) {
        if (currentDataList.size() > 0) {
            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            setShareData(dataBean);
            // Style five uses the square options. It sets no type label, no reason and no section.
            ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holderFive.ivRecommend, BaseOptions.getInstance().getSquareOptions());
            holderFive.title.setText(dataBean.getTitle());
            // The click handling is the same as in the other styles: read mark first, then
            // navigation with the captured bean.
            holderFive.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }

    }

    private void setItemViewSex(int position, ItemViewHolderSex holderSex) {
        if (currentDataList.size() > 0) {
            final RecommendContentBean.DataBean dataBean = currentDataList.get(position);
            // Style six loads no image. Only share data and texts are set.
            setShareData(dataBean);
            // Style six has one fixed set of rows. Each case sets the visibility of sub, time and
            // source itself, so a reused holder does not keep the previous item's choice.
            switch (dataBean.getType()) {
                case 2:
                    //course
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(String.format(mContext.getResources().getString(R.string.recommend_list_teacher_and_company), dataBean.getStaff(), dataBean.getOrg()));
                    holderSex.tvTime.setText(dataBean.getStart_time());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 5:
                    //book
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    // Book rows have no time, so that row is hidden. sub carries the author
                    // format.
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 9:
                    //move
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    // Move rows show about as sub and the update time, while their source is the
                    // fixed user-share label.
                    holderSex.tvSub.setText(dataBean.getAbout());
                    holderSex.tvTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    // Move rows show a fixed user-share label as their source instead of the
                    // bean's source field.
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), mContext.getResources().getString(R.string.text_user_share)));
                    break;
                case 10:
                    //知道bai
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    // Type 10 and unlisted types are the only cases here that hide the source row
                    // when source is empty.
                    setViewVisibility(holderSex.tvSource, dataBean.getSource());

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    // desc is rendered as HTML for this type, not as plain text.
                    holderSex.tvSub.setText(Html.fromHtml(TextUtils.isEmpty(dataBean.getDesc()) ? "" : dataBean.getDesc()));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 11:
                    //periodical
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 12:
                    //知道
                    holderSex.tvSub.setVisibility(View.GONE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 14:
                case 18:
                    //article
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), dataBean.getStaff()));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
                case 15:
                    //special
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    // Special rows hide time and source, but keep sub visible and empty.
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.GONE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    // The text is cleared so a reused holder does not show the previous item's
                    // subtitle, while the row itself stays visible.
                    holderSex.tvSub.setText("");
                    break;
                case 17:
                    //column
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(dataBean.getAbout());
                    // Column rows reuse the fixed rows: desc goes in the time row and the update
                    // time in the source row.
                    holderSex.tvTime.setText(dataBean.getDesc());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    break;
                case 19:
                    //link
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    // Link rows hide time and source and keep sub visible but empty.
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.GONE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText("");
                    break;
                case 20:
                    //study
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(dataBean.getAbout());
                    // Study rows put the start time through getTime and the schedule format, and
                    // show staff in the source row with the initiator format.
                    holderSex.tvTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_schedule_time), getTime(dataBean.getStart_time())));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_initiator), dataBean.getStaff()));
                    break;
                case 21: {
                    //album   喜马拉雅专辑
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    // Album rows have no time. The track count goes in sub.
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);
                    Album album_data = dataBean.getAlbum_data();
                    String albumCount = String.format(mContext.getResources().getString(R.string.recommend_album_count), String.valueOf(album_data.getIncludeTrackCount()));

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(albumCount);
                    // The name from the text_xi_ma resource is put into the source format. Track
                    // rows below do the same.
                    String simpleName = mContext.getResources().getString(R.string.text_xi_ma);
                    // Album and track rows show a source name taken from resources, not from the
                    // bean.
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), simpleName));
                }
                break;
                case 22: {
                    //track  喜马拉雅音频
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    // Track rows show the album title, the duration and the resource source name.
                    // Only the album is checked for null.
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    Track track_data = dataBean.getTrack_data();
                    holderSex.tvTitle.setText(dataBean.getTitle());
                    if (track_data.getAlbum() != null) {
                        holderSex.tvSub.setText(track_data.getAlbum().getAlbumTitle());
                    } else {
                        // Cleared when there is no album, so a reused holder shows no earlier
                        // subtitle.
                        holderSex.tvSub.setText("");
                    }
                    holderSex.tvTime.setText(Utils.timeParse(track_data.getDuration()));
                    String simpleName = mContext.getResources().getString(R.string.text_xi_ma);
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), simpleName));
                }
                break;
                case 24:
                    //ACTIVITY
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSub.setText(dataBean.getAbout());
                    holderSex.tvTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), dataBean.getUpdate_time()));
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), mContext.getResources().getString(R.string.text_user_share)));
                    break;
                case 27:
                    // Type 27 rows show the title and the user-share source label only.
                    holderSex.tvSub.setVisibility(View.GONE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), mContext.getResources().getString(R.string.text_user_share)));
                    break;
                case 31: {
                    //myself   声音收藏
                    holderSex.tvSub.setVisibility(View.VISIBLE);
                    holderSex.tvTime.setVisibility(View.VISIBLE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    MusicBean audio_data = dataBean.getAudio_data();
                    // As in the other styles, both audio fields are parsed as numbers, 0 when
                    // they are not.
                    if (audio_data != null) {
                        holderSex.tvTitle.setText(dataBean.getTitle());
                        holderSex.tvSub.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(audio_data.getAudio_play_num()))));
                        String s = String.format("时长：%s", Utils.timeParse(Utils.parseInteger(audio_data.getAudio_time())));
                        holderSex.tvTime.setText(s);
                    }
                    // This is set outside the null check, so the source label shows even without
                    // audio data.
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), mContext.getResources().getString(R.string.text_user_share)));
                }
                break;
                case 32:
                    //questionnaire
                    holderSex.tvSub.setVisibility(View.GONE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    holderSex.tvSource.setVisibility(View.VISIBLE);

                    // Questionnaire rows match type 27: the title and the user-share source.
                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), mContext.getResources().getString(R.string.text_user_share)));
                    break;
                default:
                    holderSex.tvSub.setVisibility(View.GONE);
                    holderSex.tvTime.setVisibility(View.GONE);
                    // Unlisted types show only the title and, when it is non-empty, the source.
                    setViewVisibility(holderSex.tvSource, dataBean.getSource());

                    holderSex.tvTitle.setText(dataBean.getTitle());
                    holderSex.tvSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), dataBean.getSource()));
                    break;
            }

            holderSex.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRead(dataBean);
                    Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
                }
            });
        }

    }

    /**
     * Holder for the subscribe-empty placeholder. Only its text view is bound.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once in the constructor and written by setEmptyView on each bind.
         */
        private TextView tvEmpty;

        /**
         * The holders are inner, non-static classes, so each one keeps a reference to the adapter.
         * They only find views and use no adapter state.
         */
        EmptyViewHolder(View inflate) {
            super(inflate);
            tvEmpty = inflate.findViewById(R.id.tv_empty_subscribe);
        }
    }

    /**
     * Holder for the initial placeholder. The layout is shown as inflated, and nothing is bound.
     */
    private class EmptyInitialViewHolder extends RecyclerView.ViewHolder {

        EmptyInitialViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * Holder for style one: a type label, a shared reason row, an image and six alternative
     * sections, of which each bind shows exactly one.
     */
    private class ItemViewHolderOne extends RecyclerView.ViewHolder {
        /**
         * Set to the inflated root in the constructor. The bind method attaches the click listener
         * to it.
         */
        View parent;
        TextView tvReasons;
        TextView tvType;
        View course;
        View know;
        View periodical;
        View study;
        View column;
        View special;
        ImageView ivRecommend;
        TextView courseTitle;
        TextView courseTeacher;
        TextView courseSource;
        TextView courseState;
        TextView knowTitle;
        TextView knowSource;
        TextView periodicalTitle;
        TextView periodicalAuthor;
        TextView periodicalSource;
        TextView studyTitle;
        TextView studySubTitle;
        TextView studyTime;
        TextView studyName;
        TextView studyCount;
        TextView columnTitle;
        TextView columnSubTitle;
        TextView columnDesc;
        TextView columnTime;
        TextView specialTitle;


        private ItemViewHolderOne(View inflateView) {
            super(inflateView);
            // parent is the whole item view, so a click anywhere on the row reaches the listener
            // set on bind.
            parent = inflateView;
            // Each view is found once by its id. The ids carry a style-one suffix that matches
            // this holder's layout.
            tvReasons = inflateView.findViewById(R.id.tv_reasons_one);
            tvType = inflateView.findViewById(R.id.tv_type_one);
            course = inflateView.findViewById(R.id.layout_course_style_one);
            know = inflateView.findViewById(R.id.layout_know_style_one);
            periodical = inflateView.findViewById(R.id.layout_periodical_style_one);
            study = inflateView.findViewById(R.id.layout_study_style_one);
            column = inflateView.findViewById(R.id.layout_column_style_one);

            special = inflateView.findViewById(R.id.layout_special_style_one);

            ivRecommend = inflateView.findViewById(R.id.iv_recommend_style_one);
            courseTitle = inflateView.findViewById(R.id.tv_title_style_one_course);
            courseTeacher = inflateView.findViewById(R.id.tv_teacher_style_one);
            courseSource = inflateView.findViewById(R.id.tv_source_style_one);
            courseState = inflateView.findViewById(R.id.tv_course_state_style_one);
            knowTitle = inflateView.findViewById(R.id.tv_title_style_one_know);
            knowSource = inflateView.findViewById(R.id.tv_source_style_one_know);
            periodicalTitle = inflateView.findViewById(R.id.tv_title_style_one_periodical);
            periodicalAuthor = inflateView.findViewById(R.id.tv_author_style_one_periodical);
            periodicalSource = inflateView.findViewById(R.id.tv_source_style_one_periodical);
            studyTitle = inflateView.findViewById(R.id.tv_title_style_one_study);
            studySubTitle = inflateView.findViewById(R.id.tv_subtitle_style_one_study);
            studyTime = inflateView.findViewById(R.id.tv_time_style_one_study);
            studyName = inflateView.findViewById(R.id.tv_name_style_one_study);
            studyCount = inflateView.findViewById(R.id.tv_count_style_one_study);
            columnTitle = inflateView.findViewById(R.id.tv_title_style_one_column);
            columnSubTitle = inflateView.findViewById(R.id.tv_subtitle_style_one_column);
            // columnDesc is the view with the update id. setItemViewOne writes the column desc
            // into it.
            columnDesc = inflateView.findViewById(R.id.tv_update_style_one_column);
            columnTime = inflateView.findViewById(R.id.tv_time_style_one_column);
            specialTitle = inflateView.findViewById(R.id.tv_title_style_one_special);
        }
    }

    /**
     * Holder for style two: seven alternative sections, each with its own reasons view, plus
     * separator lines that are shown or hidden along with the rows next to them.
     */
    private class ItemViewHolderTwo extends RecyclerView.ViewHolder {
        View parent;
        TextView tvType;
        ImageView ivRecommend;
        View course;
        View know;
        View periodical;
        View study;
        View move;
        View column;
        View special;
        TextView courseTitle;
        TextView courseTeacher;
        TextView courseSource;
        TextView courseState;
        TextView courseCompany;
        TextView courseReasons;
        View lineTeacher;
        View lineState;
        TextView knowTitle;
        TextView knowSource;
        TextView knowReasons;
        TextView periodicalTitle;
        TextView periodicalAuthor;
        TextView periodicalSource;
        TextView periodicalReasons;
        /**
         * Besides the author and source calls, the audio-collection case also hides this separator
         * directly when there is no audio data.
         */
        View lineAuthor;
        TextView studyTitle;
        TextView studySubTitle;
        TextView studyTime;
        TextView studyName;
        TextView studyCount;
        TextView studyReasons;
        View lineCount;
        TextView columnTitle;
        TextView columnSubTitle;
        TextView columnDescTitle;
        TextView columnTime;
        TextView columnReasons;
        TextView moveTitle;
        TextView moveSubTitle;
        TextView moveTime;
        TextView moveReasons;
        TextView specialTitle;


        private ItemViewHolderTwo(View inflateView) {
            super(inflateView);
            parent = inflateView;
            course = inflateView.findViewById(R.id.layout_course_style_two);
            know = inflateView.findViewById(R.id.layout_know_style_two);
            periodical = inflateView.findViewById(R.id.layout_periodical_style_two);
            study = inflateView.findViewById(R.id.layout_study_style_two);
            move = inflateView.findViewById(R.id.layout_move_style_two);
            column = inflateView.findViewById(R.id.layout_column_style_two);
            special = inflateView.findViewById(R.id.layout_special_style_two);

            // tvType is found by the unsuffixed tv_type id, while the other holders use ids with a
            // style suffix.
            tvType = inflateView.findViewById(R.id.tv_type);
            ivRecommend = inflateView.findViewById(R.id.iv_recommend_style_two);
            courseTitle = inflateView.findViewById(R.id.tv_title_style_two_course);
            courseTeacher = inflateView.findViewById(R.id.tv_teacher_style_two_course);
            courseSource = inflateView.findViewById(R.id.tv_source_style_two_course);
            courseState = inflateView.findViewById(R.id.tv_state_style_two_course);
            courseCompany = inflateView.findViewById(R.id.tv_company_style_two_course);
            courseReasons = inflateView.findViewById(R.id.tv_reasons_style_two_course);
            lineTeacher = inflateView.findViewById(R.id.view_line_teacher_two_course);
            lineState = inflateView.findViewById(R.id.view_line_state_two_course);
            knowTitle = inflateView.findViewById(R.id.tv_title_style_two_know);
            knowSource = inflateView.findViewById(R.id.tv_source_style_two_know);
            knowReasons = inflateView.findViewById(R.id.tv_reasons_style_two_know);
            periodicalTitle = inflateView.findViewById(R.id.tv_title_style_two_periodical);
            periodicalAuthor = inflateView.findViewById(R.id.tv_author_style_two_periodical);
            periodicalSource = inflateView.findViewById(R.id.tv_source_style_two_periodical);
            periodicalReasons = inflateView.findViewById(R.id.tv_reasons_style_two_periodical);
            lineAuthor = inflateView.findViewById(R.id.view_line_author_two_periodical);
            studyTitle = inflateView.findViewById(R.id.tv_title_style_two_study);
            studySubTitle = inflateView.findViewById(R.id.tv_subtitle_style_two_study);
            studyTime = inflateView.findViewById(R.id.tv_time_style_two_study);
            studyName = inflateView.findViewById(R.id.tv_name_style_two_study);
            studyCount = inflateView.findViewById(R.id.tv_count_style_two_study);
            studyReasons = inflateView.findViewById(R.id.tv_reasons_style_two_study);
            lineCount = inflateView.findViewById(R.id.view_line_count_two_study);
            columnTitle = inflateView.findViewById(R.id.tv_title_style_two_column);
            columnSubTitle = inflateView.findViewById(R.id.tv_subtitle_style_two_column);
            // columnDescTitle is the view with the update id, and it receives the column desc.
            columnDescTitle = inflateView.findViewById(R.id.tv_update_style_two_column);
            columnTime = inflateView.findViewById(R.id.tv_time_style_two_column);
            columnReasons = inflateView.findViewById(R.id.tv_reasons_style_two_column);
            moveTitle = inflateView.findViewById(R.id.tv_title_style_two_move);
            moveSubTitle = inflateView.findViewById(R.id.tv_subtitle_style_two_move);
            moveTime = inflateView.findViewById(R.id.tv_time_style_two_move);
            moveReasons = inflateView.findViewById(R.id.tv_reasons_style_two_move);

            specialTitle = inflateView.findViewById(R.id.tv_title_style_two_special);
        }
    }

    /**
     * Holder for style three: five alternative sections plus two bottom rows that every type sets
     * or hides.
     */
    private class ItemViewHolderThree extends RecyclerView.ViewHolder {
        View parent;
        TextView tvReasons;
        TextView tvType;
        View course;
        View know;
        View link;
        View column;
        View special;
        ImageView ivRecommend;
        TextView bottomLeft;
        TextView bottomRight;
        TextView courseTitle;
        TextView courseTeacher;
        TextView courseCompany;
        TextView knowTitle;
        TextView knowAuthor;
        TextView knowDesc;
        TextView columnTitle;
        TextView columnSubTitle;
        TextView columnDescTitle;
        TextView linkTitle;
        TextView specialTitle;

        private ItemViewHolderThree(View inflateView) {
            super(inflateView);
            parent = inflateView;
            tvReasons = inflateView.findViewById(R.id.tv_reasons_three);
            tvType = inflateView.findViewById(R.id.tv_type_three);
            course = inflateView.findViewById(R.id.layout_course_style_three);
            know = inflateView.findViewById(R.id.layout_know_style_three);
            link = inflateView.findViewById(R.id.layout_link_style_three);
            column = inflateView.findViewById(R.id.layout_column_style_three);
            special = inflateView.findViewById(R.id.layout_special_style_three);
            ivRecommend = inflateView.findViewById(R.id.iv_recommend_style_three);
            bottomLeft = inflateView.findViewById(R.id.tv_left_style_three);
            bottomRight = inflateView.findViewById(R.id.tv_right_style_three);
            courseTitle = inflateView.findViewById(R.id.tv_title_style_three_course);
            courseTeacher = inflateView.findViewById(R.id.tv_teacher_style_three_course);
            courseCompany = inflateView.findViewById(R.id.tv_company_style_three_course);
            knowTitle = inflateView.findViewById(R.id.tv_title_style_three);
            knowAuthor = inflateView.findViewById(R.id.tv_author_style_three);
            knowDesc = inflateView.findViewById(R.id.tv_desc_style_three);
            columnTitle = inflateView.findViewById(R.id.tv_title_style_three_column);
            columnSubTitle = inflateView.findViewById(R.id.tv_subtitle_style_three_column);
            columnDescTitle = inflateView.findViewById(R.id.tv_update_style_three_column);
            // tv_title_style_link is the same id name that ItemViewHolderFour uses. Each holder
            // searches only its own inflated view, so the two lookups never meet.
            linkTitle = inflateView.findViewById(R.id.tv_title_style_link);
            specialTitle = inflateView.findViewById(R.id.tv_title_style_three_special);
        }
    }

    /**
     * Holder for style four: a type label, a reason row, an image and seven alternative sections.
     */
    private class ItemViewHolderFour extends RecyclerView.ViewHolder {
        View parent;
        TextView tvType;
        TextView tvReasons;
        View course;
        View know;
        View periodical;
        View study;
        View column;
        View link;
        View special;
        ImageView ivRecommend;
        TextView courseTitle;
        TextView courseTeacher;
        TextView courseSource;
        TextView courseState;
        TextView knowTitle;
        TextView knowSource;
        TextView periodicalTitle;
        TextView periodicalAuthor;
        TextView periodicalSource;
        TextView studyTitle;
        TextView studySubTitle;
        TextView studyTime;
        TextView studyName;
        TextView studyCount;
        TextView columnTitle;
        TextView columnSubTitle;
        TextView columnDescTitle;
        TextView columnTime;
        TextView linkTitle;
        TextView specialTitle;

        private ItemViewHolderFour(View inflateView) {
            super(inflateView);
            parent = inflateView;
            tvReasons = inflateView.findViewById(R.id.tv_reasons_four);
            course = inflateView.findViewById(R.id.layout_course_style_four);
            know = inflateView.findViewById(R.id.layout_know_style_four);
            periodical = inflateView.findViewById(R.id.layout_periodical_style_four);
            study = inflateView.findViewById(R.id.layout_study_style_four);
            column = inflateView.findViewById(R.id.layout_column_style_four);
            link = inflateView.findViewById(R.id.layout_link_style_four);
            special = inflateView.findViewById(R.id.layout_special_style_four);
            ivRecommend = inflateView.findViewById(R.id.iv_recommend_style_four);
            tvType = inflateView.findViewById(R.id.tv_type_four);
            courseTitle = inflateView.findViewById(R.id.tv_title_style_four_course);
            courseTeacher = inflateView.findViewById(R.id.tv_teacher_style_four_course);
            courseSource = inflateView.findViewById(R.id.tv_source_style_four_course);
            courseState = inflateView.findViewById(R.id.tv_state_style_four_course);
            knowTitle = inflateView.findViewById(R.id.tv_title_style_four_know);
            knowSource = inflateView.findViewById(R.id.tv_source_style_four_know);
            periodicalTitle = inflateView.findViewById(R.id.tv_title_style_four_periodical);
            periodicalAuthor = inflateView.findViewById(R.id.tv_author_style_four_periodical);
            periodicalSource = inflateView.findViewById(R.id.tv_source_style_four_periodical);
            studyTitle = inflateView.findViewById(R.id.tv_title_style_four_study);
            studySubTitle = inflateView.findViewById(R.id.tv_subtitle_style_four_study);
            studyTime = inflateView.findViewById(R.id.tv_time_style_four_study);
            studyName = inflateView.findViewById(R.id.tv_name_style_four_study);
            studyCount = inflateView.findViewById(R.id.tv_count_style_four_study);
            columnTitle = inflateView.findViewById(R.id.tv_title_style_four_column);
            columnSubTitle = inflateView.findViewById(R.id.tv_subtitle_style_four_column);
            columnDescTitle = inflateView.findViewById(R.id.tv_update_style_four_column);
            columnTime = inflateView.findViewById(R.id.tv_time_style_four_column);
            // The same id name as style three's link title. The lookup stays inside this holder's
            // own layout.
            linkTitle = inflateView.findViewById(R.id.tv_title_style_link);
            specialTitle = inflateView.findViewById(R.id.tv_title_style_four_special);
        }
    }

    /**
     * Holder for style five: just the image and the title.
     */
    private class ItemViewHolderFive extends RecyclerView.ViewHolder {
        View parent;
        ImageView ivRecommend;
        TextView title;

        private ItemViewHolderFive(View inflateView) {
            super(inflateView);
            parent = inflateView;
            title = inflateView.findViewById(R.id.tv_title_style_five);
            ivRecommend = inflateView.findViewById(R.id.iv_recommend_style_five);
        }
    }

    /**
     * Holder for style six: four fixed text rows and no image. Each type decides what goes into
     * sub, time and source.
     */
    private class ItemViewHolderSex extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle;
        TextView tvSub;
        TextView tvTime;
        TextView tvSource;

        private ItemViewHolderSex(View inflateView) {
            super(inflateView);
            parent = inflateView;
            // The four rows are found by camel-case ids, unlike the underscore ids the other
            // holders use.
            tvTitle = inflateView.findViewById(R.id.tvSexTitle);
            tvSub = inflateView.findViewById(R.id.tvSexSub);
            tvTime = inflateView.findViewById(R.id.tvSexTime);
            tvSource = inflateView.findViewById(R.id.tvSexSource);
        }
    }

}
