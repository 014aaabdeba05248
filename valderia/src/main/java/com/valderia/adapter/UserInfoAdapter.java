/*
 * Shows a RecyclerView list of school resource entries. Each SchoolSourceBean's resource type
 * picks one of eleven content blocks inside a single item layout. When there is no data, the list
 * shows one empty-state row instead. onBindViewHolder sends each row to setItemView, which hides
 * every block except the chosen one, fills that block, and wires taps that open detail screens or
 * web pages. It then fills the shared footer with time, likes, enrolment and delete, and footer
 * taps go out through OnItemClickListener. For dynamic entries, the shared AudioRecoderUtils
 * instance plays voice clips; lastPlayPosition, isVisible, isSwitch and each StudyDynamic's play
 * state decide which row shows live progress.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.AlbumDetailActivity;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.ui.NoteActivity;
import com.valderia.ui.ShowWebImageActivity;
import com.valderia.ui.TrackPlayActivity;
import com.valderia.ui.UserInfoActivity;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.BaseOptions;
import com.valderia.util.DateUtil;
import com.valderia.util.ToolUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.util.XiMaUtile;
import com.valderia.view.XTCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.BaiKeParseJsonBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.DynamicUser;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SchoolSourceBean;
import com.peldavan.net.bean.SchoolUserBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.UserBean;
import com.peldavan.utils.ToastUtils;

import global.Urls;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SubstringUtils;
import gallanix.utils.SystemUtils;

/**
 * Rows are TYPE_LIST rows read from listData, or a single TYPE_EMPTY row. The row count also
 * depends on schoolUserBean's follow flag, so callers must notify after changing either the list
 * or that bean.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources, toasts and starting activities. The multi-image branch of dynamic rows
     * casts it to Activity, so the adapter must be built with an Activity whenever such rows can
     * be bound.
     */
    private Context mContext;
    /**
     * Starts as an empty list, and setListData ignores null, so the adapter's own code never sets
     * it to null. Adapter positions index it directly.
     */
    private ArrayList<SchoolSourceBean> listData;
    /**
     * May stay null. Every footer tap checks it before calling, so footer taps do nothing until
     * setOnItemClickListener is called.
     */
    private OnItemClickListener listener;
    /**
     * Read only when listData is empty. Zero keeps the single row as a list row; any other value
     * makes it the empty-state row.
     */
    private int empty;
    /**
     * When set and its follow flag is false, getItemCount shows at most three rows. When null,
     * every item is shown.
     */
    private SchoolUserBean schoolUserBean;

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Changing one requires no other edits, as long as the two stay different.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_LIST = 1;

    //播放音频专用
    private AudioRecoderUtils audioRecoderUtils;
    /**
     * Adapter position of the row that owns the current clip. Every player callback reads this
     * row's bean and redraws it. It starts at 0, so callbacks that arrive before any play tap act
     * on row 0.
     */
    private int lastPlayPosition = 0;
    /**
     * True when lastPlayPosition lies inside the completely visible range last passed to
     * setVisible. Every play tap also sets it true. It gates onUpdate's live redraws and the
     * live-progress branch in setItemView.
     */
    private boolean isVisible = false;
    /**
     * Written on each play tap. True when the tap moved playback to a different row than
     * lastPlayPosition, false when it hit the same row. A true value makes a pause or resume tap
     * stop the player instead.
     */
    private boolean isSwitch = false;

    /**
     * Takes the shared player, gives it this context, and registers callbacks. The callbacks turn
     * player events into play states on the bean at lastPlayPosition and redraw that row, so the
     * bound views follow the audio.
     */
    public UserInfoAdapter(Context context) {
        listData = new ArrayList<>();
        mContext = context;
        audioRecoderUtils = AudioRecoderUtils.getInstance();
        audioRecoderUtils.setContext(context);
        audioRecoderUtils.setPlayStatusUpdateListener(new AudioRecoderUtils.OnPlayStatusUpdateListener() {

            @Override
            public void playStart(int totalTime) {
                audioRecoderUtils.setTotalTime(totalTime);
                notifyItemChanged(lastPlayPosition);
            }

            @Override
            public void onUpdate(int currentPro) {
                audioRecoderUtils.setCurrentPro(currentPro);
                if (isVisible) {
                    audioRecoderUtils.refreshViewUpdate(currentPro);
                }
            }

            @Override
            public void onPlayComplete() {
                if (listData == null || listData.size() <= lastPlayPosition) {
                    return;
                }

                // lastPlayPosition is used as an index into listData. A list replaced by a shorter
                // one may no longer hold it, which the check above skips.
                SchoolSourceBean bean = listData.get(lastPlayPosition);
                Object dataObject = bean.getDetail_info();
                // Only dynamic entries carry a play state. When the row at lastPlayPosition holds
                // another detail class, nothing is changed or redrawn.
                if (dataObject instanceof StudyDynamic) {
                    StudyDynamic dynamic = (StudyDynamic) dataObject;
                    // State 23 makes the next bind call refreshViewComplete, which shows the play
                    // icon, resets progress to 0 and shows the start time text.
                    dynamic.setPlayState(23);
                    notifyItemChanged(lastPlayPosition);
                }
            }

            @Override
            public void onPlayPause() {
                if (listData == null || listData.size() <= lastPlayPosition) {
                    return;
                }

                SchoolSourceBean bean = listData.get(lastPlayPosition);
                Object dataObject = bean.getDetail_info();
                if (dataObject instanceof StudyDynamic) {
                    StudyDynamic dynamic = (StudyDynamic) dataObject;
                    // State 24 makes the next bind call refreshViewPause, which redraws the bar
                    // from the player's stored current and total times.
                    dynamic.setPlayState(24);
                    notifyItemChanged(lastPlayPosition);
                }
            }

            @Override
            public void onContinuePlay() {
                if (listData == null || listData.size() <= lastPlayPosition) {
                    return;
                }

                SchoolSourceBean bean = listData.get(lastPlayPosition);
                Object dataObject = bean.getDetail_info();
                if (dataObject instanceof StudyDynamic) {
                    StudyDynamic dynamic = (StudyDynamic) dataObject;
                    // State 25 is bound like 22. Live progress is drawn only while isVisible, and
                    // the holder's playRl is handed to the player again.
                    dynamic.setPlayState(25);
                    notifyItemChanged(lastPlayPosition);
                }
            }

            @Override
            public void onError() {
                // The toast is shown before the bounds check, so it appears even when no row can
                // be updated.
                ToastUtils.toast(mContext, "播放出错");
                if (listData == null || listData.size() <= lastPlayPosition) {
                    return;
                }

                SchoolSourceBean bean = listData.get(lastPlayPosition);
                Object dataObject = bean.getDetail_info();
                if (dataObject instanceof StudyDynamic) {
                    StudyDynamic dynamic = (StudyDynamic) dataObject;
                    // An error leaves the row in state 23, so it looks the same as a clip that
                    // finished normally.
                    dynamic.setPlayState(23);
                    notifyItemChanged(lastPlayPosition);
                }
            }
        });
    }

    /**
     * Keeps the given list by reference and does not notify, so the caller must refresh the view
     * afterwards. Later changes to the caller's list show up at the next bind.
     */
    public void setListData(ArrayList<SchoolSourceBean> data) {
        if (data != null) {
            this.listData = data;
        }
    }

    /**
     * Only getItemCount reads this bean. Passing null removes the three-row cap.
     */
    public void setSchoolUserBean(SchoolUserBean bean) {
        this.schoolUserBean = bean;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    /**
     * Called with the layout manager's completely visible range. Example: with lastPlayPosition 4,
     * a range of 2 to 6 gives true, and a range of 7 to 9 gives false, which stops onUpdate
     * drawing progress.
     */
    public void setVisible(int firstCompletelyVisibleItemPosition,
                           int lastCompletelyVisibleItemPosition) {
        isVisible = lastPlayPosition >= firstCompletelyVisibleItemPosition
                && lastPlayPosition <= lastCompletelyVisibleItemPosition;
    }

    @Override
    public int getItemCount() {
        if (listData != null && listData.size() > 0) {
            if (schoolUserBean != null) {
                if (schoolUserBean.isUser_is_follow()) {
                    return listData.size();
                } else {
                    return listData.size() >= 3 ? 3 : listData.size();
                }
            } else {
                return listData.size();
            }
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (listData != null && listData.size() > 0)
            return TYPE_LIST;
        // With no data and empty 0, the lone row is a list row. setItemView then returns at its
        // first check without touching the holder.
        if (empty == 0) {
            return TYPE_LIST;
        }
        return TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_EMPTY:
                // Inflates into parent without attaching, so RecyclerView can add the view itself.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_empty_subscribe, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case TYPE_LIST:
                // One layout holds every content block; setItemView shows one of them per row.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_user_school_resource, parent, false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_EMPTY:
                setEmptyView((EmptyViewHolder) holder);
                break;
            case TYPE_LIST:
                setItemView(position, (ItemViewHolder) holder);
                break;
        }
    }

    private void setEmptyView(EmptyViewHolder holder) {
        if (empty == 2) {
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        } else {
            holder.tvEmpty.setText(mContext.getResources().getString(R.string.subscribe_str_empty));
        }
    }

    /**
     * Holders are recycled across types, so each case sets visibility on every content block and
     * on the title bar it uses. A block left alone would keep the previous row's state. After the
     * type switch, the footer (time, likes, enrolment, delete) is filled the same way for every
     * type.
     */
    private void setItemView(final int position, final ItemViewHolder viewHolder) {
        if (listData == null || listData.size() <= 0)
            return;
        // The position stays within listData, because when data is present getItemCount never
        // exceeds listData.size().
        final SchoolSourceBean sourceBean = listData.get(position);
        // Each case casts getDetail_info to the class that matches the resource type, as
        // isNullResource does. A detail object of another class throws ClassCastException during
        // binding.
        switch (sourceBean.getResource_type()) {
            case 2:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_course));
                // Course rows show the title bar and hide the add control. The verify tag is
                // hidden first and turned back on below only when the course is verified.
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.VISIBLE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                // The image, text and click are set only when isNullResource finds a course with a
                // non-empty id.
                if (!isNullResource(sourceBean)) {
                    final CourseResultBean courseBean = (CourseResultBean) sourceBean
                            .getDetail_info();

                    ImageLoader.getInstance().displayImage(courseBean.getPicture(), viewHolder
                            .ivCourse, BaseOptions.getInstance().getCourseImgOptions());

                    viewHolder.tvTitle.setText(courseBean.getTitle());
                    // The start time is inserted into the text_course_status format, and the org
                    // and platform go into their own format strings.
                    viewHolder.tvCourseStatus.setText(String.format(mContext.getResources()
                            .getString(R.string.text_course_status), courseBean
                            .getCourse_start_time()));
                    viewHolder.tvCourseOrg.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_company), courseBean.getOrg()));
                    if (courseBean.getStaffsBeenList() != null && courseBean.getStaffsBeenList()
                            .size() > 0) {
                        viewHolder.tvCourseTeacher.setVisibility(View.VISIBLE);
                        String name;
                        // With more than one staff entry, only the first name is shown, followed
                        // by 等. For example, staff A and B give A等, and staff A alone gives A.
                        if (courseBean.getStaffsBeenList().size() > 1) {
                            name = courseBean.getStaffsBeenList().get(0).getName() + "等";
                        } else {
                            name = courseBean.getStaffsBeenList().get(0).getName();
                        }
                        viewHolder.tvCourseTeacher.setText(String.format(mContext.getResources()
                                .getString(R.string.text_course_teacher), name));
                    } else {
                        viewHolder.tvCourseTeacher.setVisibility(View.GONE);
                    }
                    viewHolder.tvCourseSource.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_source), courseBean
                            .getPlatform_zh()));

                    // Only a value of exactly 1 shows the verify tag; 0 or any other value hides
                    // it.
                    if (courseBean.getVerified_active() == 1) {
                        viewHolder.tvVerify.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvVerify.setVisibility(View.GONE);
                    }

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the selection with type 2, the course id and its title, then
                            // opens the detail screen with the same id under intent_key_course_id.
                            Utils.postSelectedResource(mContext, String.valueOf
                                    (2), courseBean.getId(), courseBean
                                    .getTitle());
                            Intent intent = new Intent(mContext, CourseDetailActivity.class);
                            intent.putExtra("intent_key_course_id", courseBean.getId());
                            mContext.startActivity(intent);

                        }
                    });
                }
                break;
            case 14:
            // Types 14 and 18 share one block and one click path. The original type is stored with
            // setType and passed to toPageWithTypeId, so the two stay distinct downstream.
            case 18:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_article));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.VISIBLE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // The article is only reached after isNullResource confirms a non-empty url,
                    // which the click below uses as both link and share link.
                    final ArticleBean articleBean = (ArticleBean) sourceBean.getDetail_info();
                    ImageLoader.getInstance().displayImage(articleBean.getPicture(), viewHolder
                            .ivArticle, BaseOptions.getInstance().getVerticalOptions());

                    // Titles and descriptions pass through Html.fromHtml, so tags in the text
                    // render as styling rather than showing as raw markup.
                    viewHolder.tvTitle.setText(Html.fromHtml(articleBean.getTitle()));
                    // INVISIBLE keeps the line's space when the time is empty. The format is still
                    // applied, so an empty time shows the template with an empty value.
                    if (TextUtils.isEmpty(articleBean.getPublish_time())) {
                        viewHolder.tvArticleTime.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.tvArticleTime.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tvArticleTime.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_time), articleBean
                            .getPublish_time()));
                    // An empty author collapses the line with GONE, unlike time and source, which
                    // keep their space.
                    if (TextUtils.isEmpty(articleBean.getAuthor())) {
                        viewHolder.tvArticleAuthor.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvArticleAuthor.setVisibility(View.VISIBLE);
                        viewHolder.tvArticleAuthor.setText(String.format(mContext.getResources()
                                .getString(R.string.recommend_list_author), articleBean
                                .getAuthor()));
                    }
                    viewHolder.tvArticleDesc.setText(Html.fromHtml(articleBean.get_subscription()));
                    // An empty source hides the line but keeps its space, as with the time line
                    // above.
                    if (TextUtils.isEmpty(articleBean.getSource())) {
                        viewHolder.tvArticleSource.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.tvArticleSource.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tvArticleSource.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_source), articleBean.getSource()));

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening requires a network connection. Without one, a short
                            // net_error toast shows and nothing opens.
                            if (SystemUtils.checkAllNet(mContext)) {
                                RecommendContentBean.DataBean articleDataBean = new
                                        RecommendContentBean.DataBean();
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_desc(articleBean.get_subscription());
                                shareDataBean.setShare_link(articleBean.getUrl());
                                // A missing picture falls back to a fixed default image URL for
                                // sharing.
                                shareDataBean.setShare_picture(TextUtils.isEmpty(articleBean
                                        .getPicture()) ? "http://static.example/logo-big@3x.png" : articleBean
                                        .getPicture());
                                shareDataBean.setShare_title(articleBean.getShare_title());
                                articleDataBean.setShare_data(shareDataBean);
                                // The enrolment flag comes from the wrapper bean, not the article,
                                // so the opened page gets the same flag the footer's add control
                                // uses.
                                articleDataBean.setEnrolled(sourceBean.isEnrolled());
                                articleDataBean.setArticle_type(articleBean.getArticle_type());
                                articleDataBean.setLink(articleBean.getUrl());
                                articleDataBean.setTitle(articleBean.getTitle());
                                articleDataBean.setDetail(articleBean.get_subscription());
                                articleDataBean.setId(articleBean.getId());
                                articleDataBean.setResource_id(String.valueOf(articleBean.getId
                                        ()));
                                articleDataBean.setType(sourceBean.getResource_type());
                                // The wrapper's resource type is passed again alongside the bean,
                                // so 14 and 18 reach the helper unchanged.
                                Utils.toPageWithTypeId(mContext, articleDataBean, sourceBean
                                        .getResource_type());
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 11:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_periodical));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.VISIBLE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // The periodical is reached only when Utils.getStrUrl gives a non-empty url
                    // for it, as isNullResource checks.
                    final PeriodicalBean periodicalBean = (PeriodicalBean) sourceBean
                            .getDetail_info();

                    viewHolder.tvTitle.setText(Html.fromHtml(periodicalBean.getTitle()));
                    // Author and date lines keep their space when empty, the same as the article
                    // time line.
                    if (TextUtils.isEmpty(periodicalBean.getBasic_creator())) {
                        viewHolder.tvPeriodicalAuthor.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.tvPeriodicalAuthor.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tvPeriodicalAuthor.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_author), periodicalBean
                            .getBasic_creator()));
                    if (TextUtils.isEmpty(periodicalBean.getBasic_date_time())) {
                        viewHolder.tvPeriodicalTime.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolder.tvPeriodicalTime.setVisibility(View.VISIBLE);
                    }
                    // The date string is parsed as HTML before formatting, so markup in it is
                    // stripped out of the shown time.
                    viewHolder.tvPeriodicalTime.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_time), Html.fromHtml
                            (periodicalBean.getBasic_date_time())));
                    viewHolder.tvPeriodicalDesc.setText(Html.fromHtml(periodicalBean
                            .getBasic_description()));
                    // The cover uses the vertical image options, the same as articles and books.
                    ImageLoader.getInstance().displayImage(periodicalBean.getBasic_cover_url(),
                            viewHolder.ivPeriodical, BaseOptions.getInstance()
                                    .getVerticalOptions());

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemUtils.checkAllNet(mContext)) {
                                ResourcePostStudyBean resourcePostStudyBean = new
                                        ResourcePostStudyBean();
                                resourcePostStudyBean.setBasic_publisher(periodicalBean
                                        .getBasic_publisher());
                                // Carries the periodical's fields into a post-study record with
                                // resource type 11 and source 1, plus the wrapper's enrolment
                                // flag.
                                resourcePostStudyBean.setResourceType(11);
                                resourcePostStudyBean.setSource(1);
                                resourcePostStudyBean.setTitle(periodicalBean.getTitle());
                                resourcePostStudyBean.setUrl(periodicalBean.getUrl());
                                resourcePostStudyBean.setBasic_cover_url(periodicalBean
                                        .getBasic_cover_url());
                                resourcePostStudyBean.setBasic_creator(periodicalBean
                                        .getBasic_creator());
                                resourcePostStudyBean.setBasic_date_time(periodicalBean
                                        .getBasic_date_time());
                                resourcePostStudyBean.setBasic_description(periodicalBean
                                        .getBasic_description());
                                resourcePostStudyBean.setBasic_page(periodicalBean.getBasic_page
                                        ());
                                resourcePostStudyBean.setBasic_source_name(periodicalBean
                                        .getBasic_source_name());
                                resourcePostStudyBean.setEnrolled(sourceBean.isEnrolled());
                                resourcePostStudyBean.setBasic_title_url(periodicalBean
                                        .getBasic_title_url());
                                resourcePostStudyBean.setBasic_url(periodicalBean.getBasic_url());
                                // newUrl is built from basic_url and url by Utils.getStrUrl.
                                // isNullResource uses the same call, so this handler exists only
                                // when newUrl is non-empty.
                                String newUrl = Utils.getStrUrl(periodicalBean.getBasic_url(),
                                        periodicalBean.getUrl());
                                ShareDataBean shareDataBean = new ShareDataBean();
                                // The share description is the HTML description reduced to plain
                                // text.
                                shareDataBean.setShare_desc(Html.fromHtml(periodicalBean
                                        .getBasic_description()).toString());
                                shareDataBean.setShare_link(periodicalBean.getUrl());
                                shareDataBean.setShare_new_link(newUrl);
                                shareDataBean.setShare_picture(TextUtils.isEmpty(periodicalBean
                                        .getBasic_cover_url()) ? "http://static.example/logo-big@3x.png" :
                                        periodicalBean.getBasic_cover_url());
                                shareDataBean.setShare_title(periodicalBean.getTitle());
                                // An empty title falls back to the text_periodical string for the
                                // page title. Both the bean url and newUrl reach the web view.
                                Utils.toWebViewActivity(mContext, "", 11,
                                        TextUtils.isEmpty(periodicalBean.getTitle()) ? mContext
                                                .getString(R.string.text_periodical) :
                                                periodicalBean.getTitle(), periodicalBean.getUrl
                                                (), newUrl, shareDataBean,
                                        resourcePostStudyBean);
                                // The selection is reported after the page is started, keyed by
                                // type 11 and the periodical url.
                                Utils.postSelectedResource(mContext, String.valueOf
                                        (11), periodicalBean
                                        .getUrl(), periodicalBean.getTitle());
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 10:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_bai));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.VISIBLE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // These entries require a non-empty url, checked by isNullResource.
                    final BaiKeParseJsonBean baiKeBean = (BaiKeParseJsonBean) sourceBean
                            .getDetail_info();

                    // Title and content are set as plain text here, with no HTML parsing, unlike
                    // articles and periodicals.
                    viewHolder.tvTitle.setText(baiKeBean.getTitle());
                    viewHolder.tvBaiDesc.setText(baiKeBean.getContent());

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemUtils.checkAllNet(mContext)) {
                                ResourcePostStudyBean resourcePostStudyBean = new
                                        ResourcePostStudyBean();
                                // Type 10 is recorded with source 0. The share picture is always
                                // the default image, since this bean supplies none.
                                resourcePostStudyBean.setContent(baiKeBean.getContent());
                                resourcePostStudyBean.setResourceType(10);
                                resourcePostStudyBean.setSource(0);
                                resourcePostStudyBean.setTitle(baiKeBean.getTitle());
                                resourcePostStudyBean.setUrl(baiKeBean.getUrl());
                                resourcePostStudyBean.setEnrolled(sourceBean.isEnrolled());
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_title(baiKeBean.getTitle());
                                shareDataBean.setShare_desc(baiKeBean.getContent());
                                shareDataBean.setShare_link(baiKeBean.getUrl());
                                shareDataBean.setShare_picture("http://static.example/logo-big@3x.png");
                                // The id argument is an empty string here, as for periodicals.
                                Utils.toWebViewActivity(mContext, "", 10, baiKeBean
                                        .getTitle(), baiKeBean.getUrl(), shareDataBean,
                                        resourcePostStudyBean);
                                Utils.postSelectedResource(mContext, String.valueOf
                                        (10), baiKeBean
                                        .getUrl(), baiKeBean.getTitle());
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 12:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_know));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.VISIBLE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // Knowledge rows require a non-empty url, which the click below also parses
                    // for an id.
                    final KnowledgeBean knowledgeBean = (KnowledgeBean) sourceBean
                            .getDetail_info();

                    viewHolder.tvTitle.setText(Html.fromHtml(knowledgeBean.getTitle()));
                    // The source line is always the text_source_peldavan string, not a field of
                    // the bean.
                    viewHolder.tvKnowSource.setText(mContext.getResources().getString(R.string
                            .text_source_peldavan));
                    viewHolder.tvKnowDesc.setText(Html.fromHtml(knowledgeBean.getDesc()));

                    // The cover uses square image options, the same as albums.
                    ImageLoader.getInstance().displayImage(knowledgeBean.getCover_image(),
                            viewHolder.ivKnow, BaseOptions.getInstance().getSquareOptions());

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemUtils.checkAllNet(mContext)) {
                                // Takes the text between fragment/ and the next ?. For example, a
                                // url ending in fragment/abc?x=1 gives abc, which is inserted into
                                // XUETANG_KNOWLEDGE_URL.
                                String xueTangKnowledgeId = SubstringUtils.substringBetween
                                        (knowledgeBean.getUrl(), "fragment/", "?");
                                // The page URL carries the current access token. The share link
                                // below is the bean URL, without the token.
                                final String url = String.format(Urls.XUETANG_KNOWLEDGE_URL,
                                        xueTangKnowledgeId, UserUtils.getXTAccessToken());

                                ResourcePostStudyBean resourcePostStudyBean = new
                                        ResourcePostStudyBean();
                                // Recorded as resource type 12 with source 2, and the enroll count
                                // as an empty string.
                                resourcePostStudyBean.setResourceType(12);
                                resourcePostStudyBean.setSource(2);
                                resourcePostStudyBean.setTitle(knowledgeBean.getTitle());
                                resourcePostStudyBean.setUrl(knowledgeBean.getUrl());
                                resourcePostStudyBean.setCover_image(knowledgeBean.getCover_image
                                        ());
                                resourcePostStudyBean.setDesc(knowledgeBean.getDesc());
                                resourcePostStudyBean.setEnroll_num("");
                                resourcePostStudyBean.setEnrolled(sourceBean.isEnrolled());
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_title(knowledgeBean.getTitle());
                                shareDataBean.setShare_desc(Html.fromHtml
                                        (knowledgeBean.getDesc()).toString());
                                shareDataBean.setShare_link(knowledgeBean.getUrl());
                                // An empty cover falls back to the default share image.
                                shareDataBean.setShare_picture(TextUtils.isEmpty(knowledgeBean.getCover_image
                                        ()) ? "http://static.example/logo-big@3x.png" : knowledgeBean.getCover_image());
                                // Unlike types 10 and 11, the first argument is other_resource_id
                                // as text rather than an empty string.
                                Utils.toWebViewActivity(mContext, String.valueOf(knowledgeBean
                                        .getOther_resource_id()), 12,
                                        knowledgeBean.getTitle(), url, shareDataBean, resourcePostStudyBean);
                                Utils.postSelectedResource(mContext, String.valueOf
                                        (12), knowledgeBean
                                        .getUrl(), knowledgeBean.getTitle());
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 21:
                viewHolder.tvType.setText(mContext.getResources().getString(R.string.text_album));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.VISIBLE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // Albums count as present only when their id is above 0.
                    final Album album = (Album) sourceBean.getDetail_info();
                    ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), viewHolder
                            .ivAlbum, BaseOptions.getInstance().getSquareOptions());
                    // An album without a title falls back to the title of its last updated track.
                    // That fallback needs getLastUptrack to be non-null.
                    if (TextUtils.isEmpty(album.getAlbumTitle())) {
                        viewHolder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
                    } else {
                        viewHolder.tvTitle.setText(album.getAlbumTitle());
                    }
                    // The play count goes through Utils.formatPlayCount, while the track count is
                    // shown as a plain number.
                    viewHolder.tvAlbumPlayCount.setText(String.format(mContext.getResources()
                            .getString(R.string.text_play_count), Utils.formatPlayCount(album
                            .getPlayCount())));
                    viewHolder.tvAlbumTrackNum.setText(String.format(mContext.getResources()
                            .getString(R.string.text_track_set_num), String.valueOf(album
                            .getIncludeTrackCount())));
                    // The source line always uses the text_xi_ma string, not a field of the album.
                    viewHolder.tvAlbumSource.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_source), mContext.getResources()
                            .getString(R.string.text_xi_ma)));

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemUtils.checkAllNet(mContext)) {
                                Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                                // The whole Album object goes in as an extra. putExtra only
                                // accepts it because the type is Parcelable or Serializable.
                                intent.putExtra("album", album);
                                mContext.startActivity(intent);
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 22:
                viewHolder.tvType.setText(mContext.getResources().getString(R.string.text_track));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // Tracks count as present only when their data id is above 0.
                    final Track track = (Track) sourceBean.getDetail_info();
                    // A missing track title falls back to the announcer's nickname. The album line
                    // below needs getAlbum to be non-null.
                    if (TextUtils.isEmpty(track.getTrackTitle())) {
                        viewHolder.tvTitle.setText(track.getAnnouncer().getNickname());
                    } else {
                        viewHolder.tvTitle.setText(track.getTrackTitle());
                    }
                    viewHolder.tvTrackAlbum.setText(String.format(mContext.getResources()
                            .getString(R.string.text_track_album), track.getAlbum().getAlbumTitle
                            ()));
                    viewHolder.tvTrackPlayCount.setText(String.format(mContext.getResources()
                            .getString(R.string.text_play_count), Utils.formatPlayCount(track
                            .getPlayCount
                            ())));
                    // The duration is converted to display text by Utils.timeParse before
                    // formatting.
                    viewHolder.tvTrackPlayLength.setText(String.format(mContext.getResources()
                            .getString(R.string.text_time_length), Utils.timeParse(track
                            .getDuration
                                    ())));
                    viewHolder.tvTrackSource.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_source), mContext.getResources()
                            .getString(R.string.text_xi_ma)));

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemUtils.checkAllNet(mContext)) {
                                Intent intent = new Intent(mContext, TrackPlayActivity.class);
                                // The player screen reads its queue from XiMaUtile, so a one-item
                                // list holding this track is set at index 0 before
                                // TrackPlayActivity starts.
                                List<Track> list = new ArrayList<>();
                                list.add(track);
                                XiMaUtile.getInstance().setList(list, 0);
                                mContext.startActivity(intent);
                            } else {
                                DefaultToast.makeText(mContext, mContext.getString(R.string
                                        .net_error), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                }
                break;
            case 26:
                viewHolder.tvType.setText(mContext.getResources().getString(R.string.note));
                // Notes hide the title bar, so the title, verify and add controls are not touched
                // in this case.
                viewHolder.rlTitle.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.VISIBLE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                // Cleared first because notes use their own child listeners. Otherwise a recycled
                // holder would keep a row click left from another type.
                viewHolder.parent.setOnClickListener(null);
                if (!isNullResource(sourceBean)) {
                    final NoteBean noteBean = (NoteBean) sourceBean.getDetail_info();
                    viewHolder.tvNoteTitle.setText(noteBean.getOther_resource_title());
                    viewHolder.tvNoteContent.setText(noteBean.getContent());
                    // The belong line appears only when the note has a recommend title; that line
                    // opens through Utils.toNoteClumn.
                    if (TextUtils.isEmpty(noteBean.getRecommend_title())) {
                        viewHolder.tvNoteBelong.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvNoteBelong.setVisibility(View.VISIBLE);
                        viewHolder.tvNoteBelong.setText(String.format(mContext.getResources()
                                .getString(R.string.text_note_belong), noteBean
                                .getRecommend_title()));
                    }
                    viewHolder.tvNoteTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A note on a type 11 resource opens through the periodical helper;
                            // any other type uses toPageWithNote.
                            if (noteBean.getOther_resource_type() == 11) {
                                Utils.toPageWiteNoteToPeridical(mContext, noteBean);
                            } else {
                                Utils.toPageWithNote(mContext, noteBean);
                            }
                        }
                    });
                    // The time view stays hidden even though its text is set below.
                    viewHolder.tvNoteTime.setVisibility(View.GONE);
                    viewHolder.tvNoteTime.setText(noteBean.getCreate_time());
                    viewHolder.tvNoteContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the note editor with the note id as text and school_to_note
                            // set to true.
                            Intent intent = new Intent(mContext, NoteActivity.class);
                            intent.putExtra("note_id", String.valueOf(noteBean
                                    .getId()));
                            intent.putExtra("school_to_note", true);
                            mContext.startActivity(intent);
                        }
                    });
                    viewHolder.tvNoteBelong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.toNoteClumn(mContext, noteBean);
                        }
                    });
                }
                break;
            case 17:
                // Columns show only their block and the title bar, with no fields bound and the
                // row click cleared. isNullResource has no case for 17, so the like control below
                // is hidden for these rows.
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_column));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.VISIBLE);
                viewHolder.viewBook.setVisibility(View.GONE);
                viewHolder.parent.setOnClickListener(null);
                break;
            case 5:
                viewHolder.tvType.setText(mContext.getResources().getString
                        (R.string.recommend_list_book));
                viewHolder.rlTitle.setVisibility(View.VISIBLE);
                viewHolder.tvVerify.setVisibility(View.GONE);
                viewHolder.viewRightAdd.setVisibility(View.GONE);
                viewHolder.ivRightAdd.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.GONE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.VISIBLE);

                if (!isNullResource(sourceBean)) {
                    // Books require a non-empty link, checked by isNullResource.
                    final EBookBean eBookBean = (EBookBean) sourceBean.getDetail_info();
                    viewHolder.tvTitle.setText(eBookBean.getTitle());
                    viewHolder.tvBookDesc.setText(eBookBean.getDescription());
                    // A missing press becomes an empty string, so the source format never shows
                    // null.
                    String press = TextUtils.isEmpty(eBookBean.getPress()) ? "" : eBookBean
                            .getPress();
                    viewHolder.tvBookSource.setText(String.format(mContext.getResources()
                            .getString(R.string.recommend_list_source), press) + "");
                    ImageLoader.getInstance().displayImage(eBookBean.getPicture(), viewHolder
                            .ivBook, BaseOptions.getInstance().getVerticalOptions());

                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(eBookBean.getLink())) {
                                return;
                            }
                            RecommendContentBean.DataBean articleData = new RecommendContentBean
                                    .DataBean();
                            ShareDataBean shareData = new ShareDataBean();
                            shareData.setShare_desc(eBookBean.getDescription());
                            shareData.setShare_link(eBookBean.getLink());
                            shareData.setShare_picture(TextUtils.isEmpty(eBookBean.getPicture()) ?
                                    "http://static.example/logo-big@3x.png" : eBookBean.getPicture());
                            shareData.setShare_title(eBookBean.getTitle());
                            articleData.setShare_data(shareData);
                            // Book pages get the wrapper's enrolment flag and a resource id equal
                            // to the book id as text.
                            articleData.setEnrolled(sourceBean.isEnrolled());
                            articleData.setLink(eBookBean.getLink());
                            articleData.setTitle(eBookBean.getTitle());
                            articleData.setDetail(eBookBean.getDescription());
                            articleData.setId(eBookBean.getId());
                            articleData.setResource_id(String.valueOf(eBookBean
                                    .getId()));
                            // Type 5 is written here as a constant; this case only runs for type
                            // 5.
                            articleData.setType(5);
                            Utils.toPageWithTypeId(mContext, articleData, 5);
                        }
                    });
                }
                break;
            //用户动态
            case 30:
                viewHolder.tvType.setText(mContext.getResources().getString(R.string
                        .study_plan_dynamic));
                // Dynamic rows hide the title bar and use their own name, avatar and detail views.
                viewHolder.rlTitle.setVisibility(View.GONE);

                viewHolder.viewCourse.setVisibility(View.GONE);
                viewHolder.viewKnow.setVisibility(View.GONE);
                viewHolder.viewAlbum.setVisibility(View.GONE);
                viewHolder.viewTrack.setVisibility(View.GONE);
                viewHolder.viewArticle.setVisibility(View.GONE);
                viewHolder.viewPeriodical.setVisibility(View.GONE);
                viewHolder.viewBai.setVisibility(View.GONE);
                viewHolder.viewDynamic.setVisibility(View.VISIBLE);
                viewHolder.viewNote.setVisibility(View.GONE);
                viewHolder.viewColumn.setVisibility(View.GONE);
                viewHolder.viewBook.setVisibility(View.GONE);

                if (!isNullResource(sourceBean)) {
                    // Dynamics count as present only when their id is above 0.
                    final StudyDynamic dataBean = (StudyDynamic) sourceBean.getDetail_info();
                    final DynamicUser user = dataBean.getUser();
                    // Name and avatar are bound only when the entry has a user.
                    if (user != null) {
                        String name = user.getName();
                        viewHolder.tvName.setText(name);
                        //头像特殊处理
                        if (!TextUtils.isEmpty(user.getAvatar())) {
                            ImageLoader.getInstance().displayImage(user.getAvatar(), viewHolder
                                    .ivUser, BaseOptions.getInstance().getAvatarOptions(), new
                                    SimpleImageLoadingListener() {

                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {
                                            super.onLoadingStarted(imageUri, view);
                                            viewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                            viewHolder.ivUser.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view,
                                                                    FailReason failReason) {
                                            super.onLoadingFailed(imageUri, view, failReason);
                                            viewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                            viewHolder.ivUser.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {
                                            super.onLoadingCancelled(imageUri, view);
                                            viewHolder.ivUserMu.setVisibility(View.VISIBLE);
                                            viewHolder.ivUser.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view,
                                                                      Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            viewHolder.ivUserMu.setVisibility(View.GONE);
                                            viewHolder.ivUser.setVisibility(View.VISIBLE);
                                        }
                                    });
                        } else {
                            viewHolder.ivUserMu.setVisibility(View.VISIBLE);
                            viewHolder.ivUser.setVisibility(View.GONE);
                        }
                    }
                    // Sign and top labels are always hidden in this list.
                    viewHolder.tvSignDynamic.setVisibility(View.GONE);
                    viewHolder.tvDynamicTop.setVisibility(View.GONE);
                    //动态
                    if (dataBean.getActivity_type() == 0) {
                        //动态
                        viewHolder.tvDetail.setVisibility(View.VISIBLE);

                        // Activity type 0 shows text and images and hides the voice bar. With
                        // check-in type 0 the text comes from setTvSpan; otherwise the plain
                        // publish content is shown.
                        if (dataBean.getActivity_checkin_type() == 0) {
                            setTvSpan(viewHolder.tvDetail, dataBean);
                        } else {
                            viewHolder.tvDetail.setText(dataBean.getPublish_content());
                        }

                        viewHolder.viewVoice.setVisibility(View.GONE);

                        // One image shows in ivDynamic. Two or more go to a three-column grid with
                        // a new DynamicImagesAdapter on every bind. With no images, both views are
                        // hidden.
                        if (dataBean.getPublish_img_list() != null && dataBean
                                .getPublish_img_list().size() > 0) {
                            if (dataBean.getPublish_img_list().size() == 1) {
                                viewHolder.ivDynamic.setVisibility(View.VISIBLE);
                                viewHolder.imgRcy.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(dataBean.getPublish_img_list()
                                        .get(0), viewHolder.ivDynamic, BaseOptions.getInstance()
                                        .getCourseImgOptions());
                            } else {
                                viewHolder.imgRcy.setVisibility(View.VISIBLE);
                                viewHolder.ivDynamic.setVisibility(View.GONE);

                                // Casting mContext to Activity requires the adapter to be built
                                // with an Activity.
                                DynamicImagesAdapter imagesAdapter = new DynamicImagesAdapter((Activity) mContext);
                                imagesAdapter.setListData(dataBean.getPublish_img_list());
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

                                viewHolder.imgRcy.setLayoutManager(gridLayoutManager);
                                viewHolder.imgRcy.setAdapter(imagesAdapter);
                                // Nested scrolling is off, so the inner grid does not take part in
                                // the outer list's scrolling.
                                viewHolder.imgRcy.setNestedScrollingEnabled(false);
                            }
                        } else {
                            viewHolder.imgRcy.setVisibility(View.GONE);
                            viewHolder.ivDynamic.setVisibility(View.GONE);
                        }

                    } else {
                        //签到
                        if (dataBean.getActivity_checkin_type() == 0) {
                            // In this branch setTvSpan never adds the publish content, because it
                            // requires activity type 0, so only the source title can appear.
                            viewHolder.tvDetail.setVisibility(View.VISIBLE);
                            setTvSpan(viewHolder.tvDetail, dataBean);
                        } else {
                            viewHolder.tvDetail.setVisibility(View.GONE);
                        }

                        // These entries never show images; only the voice bar is shown.
                        viewHolder.imgRcy.setVisibility(View.GONE);
                        viewHolder.ivDynamic.setVisibility(View.GONE);

                        viewHolder.viewVoice.setVisibility(View.VISIBLE);

                        //播放音频
                        int totalTime = 0;
                        // The clip length is parsed from text. Empty or non-numeric text leaves it
                        // 0, which sets the seek bar max to 0 in refreshViewPrepare.
                        try {
                            if (!TextUtils.isEmpty(dataBean.getActivity_content_long()))
                                totalTime = Integer.parseInt(dataBean.getActivity_content_long());
                        } catch (NumberFormatException nfException) {
                        }

                        // Draws the voice bar from the bean's stored state. 21 uses
                        // refreshViewPrepare, 22 and 25 use live player progress, 23 uses
                        // refreshViewComplete, and 24 uses refreshViewPause.
                        int playState = dataBean.getPlayState();
                        switch (playState) {
                            case 21:
                                refreshViewPrepare(viewHolder, totalTime);
                                break;
                            case 22:
                            case 25:
                                // Live states redraw only while the row is visible. Handing this
                                // holder's playRl to the player makes onUpdate draw into the view
                                // now showing this row.
                                if (isVisible) {
                                    audioRecoderUtils.setPlayView(viewHolder.playRl);
                                    refreshViewUpdate(viewHolder, audioRecoderUtils.getCurrentPro(),
                                            audioRecoderUtils.getTotalTime());
                                }
                                break;
                            case 23:
                                refreshViewComplete(viewHolder, totalTime);
                                break;
                            case 24:
                                refreshViewPause(viewHolder);
                                break;
                        }
                        // The handler reads the player's own state, not the bean's, to choose
                        // between start, pause and resume.
                        viewHolder.playTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Moving to another row sets this bean to 21, redraws the old row
                                // and makes this position the playing one; isSwitch records the
                                // move.
                                if (lastPlayPosition != position) {
                                    dataBean.setPlayState(21);
                                    notifyItemChanged(lastPlayPosition);
                                    lastPlayPosition = position;
                                    isSwitch = true;
                                } else {
                                    isSwitch = false;
                                }
                                isVisible = true;
                                // Player states 21 and 23 start this clip. 22 pauses and 24
                                // resumes, unless the tap switched rows, in which case the player
                                // stops and the handler returns without redrawing.
                                switch (audioRecoderUtils.getPlayState()) {
                                    case 21:
                                    case 23:
                                        dataBean.setPlayState(22);

                                        //开始播放
                                        audioRecoderUtils.setPlayView(viewHolder.playRl);
                                        // The publish content is what startPlay receives for this
                                        // entry.
                                        audioRecoderUtils.startPlay(dataBean.getPublish_content());

                                        int totalTime = 0;
                                        try {
                                            if (!TextUtils.isEmpty(dataBean.getActivity_content_long()))
                                                totalTime = Integer.valueOf(dataBean.getActivity_content_long());
                                        } catch (NumberFormatException e) {

                                        }
                                        // Draws zero progress against the parsed length right
                                        // away, before playStart reports the player's total.
                                        refreshViewUpdate(viewHolder, 0, totalTime);
                                        break;
                                    case 22:
                                        if (isSwitch) {
                                            audioRecoderUtils.stopPlay();
                                            return;
                                        }
                                        // Sets the bean to 24 before pausing, so the redraw below
                                        // uses refreshViewPause; onPlayPause sets the same value
                                        // again.
                                        dataBean.setPlayState(24);
                                        //暂停
                                        audioRecoderUtils.pausePlay();
                                        break;
                                    case 24:
                                        if (isSwitch) {
                                            audioRecoderUtils.stopPlay();
                                            return;
                                        }
                                        // Sets the bean back to 22 before resuming, so the redraw
                                        // below shows live progress.
                                        dataBean.setPlayState(22);
                                        //继续播放
                                        audioRecoderUtils.continuePlay();
                                        break;
                                }
                                // Redraws the playing row, which after a switch is this row.
                                notifyItemChanged(lastPlayPosition);
                            }
                        });
                    }
                    // Both avatar views open the user's profile with the id as text. The listeners
                    // are set even with no user, but then they do nothing.
                    viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //用户详情
                            if (user != null) {
                                Intent intent = new Intent(mContext, UserInfoActivity.class);
                                intent.putExtra("intent_user_id", String.valueOf
                                        (user.getId()));
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    viewHolder.ivUserMu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //用户详情
                            if (user != null) {
                                Intent intent = new Intent(mContext, UserInfoActivity.class);
                                intent.putExtra("intent_user_id", String.valueOf
                                        (user.getId()));
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    //查看大图
                    viewHolder.ivDynamic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getPublish_img_list() != null && dataBean
                                    .getPublish_img_list().size() > 0) {
                                // Only the single-image view opens the viewer, always at image 0
                                // with an empty url extra. The list is copied into a String array
                                // for the intent.
                                Intent intent = new Intent(mContext, ShowWebImageActivity.class);
                                String[] images = new String[dataBean.getPublish_img_list().size()];
                                intent.putExtra("images", dataBean.getPublish_img_list().toArray
                                        (images));
                                intent.putExtra("position", 0);
                                intent.putExtra("url", "");
                                mContext.startActivity(intent);
                            }
                        }
                    });

                    // An empty listener replaces any row click left from a recycled holder, so
                    // tapping the body of a dynamic row does nothing.
                    viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
                break;
        }

        // created_time is in seconds and is scaled to milliseconds before formatting; for example,
        // 1500000000 becomes 1500000000000. The long literal keeps the product from overflowing
        // int.
        String time = DateUtil.timeToString(sourceBean.getCreated_time() * 1000L, "yyyy.MM.dd HH:mm");
        viewHolder.tvTime.setText(time);

        //点赞
        if (isNullResource(sourceBean)) {
            // Entries that isNullResource rejects hide the like control, and that includes every
            // column row.
            viewHolder.viewFill.setVisibility(View.GONE);
        } else {
            viewHolder.viewFill.setVisibility(View.VISIBLE);
        }
        // The like icon follows isIs_like, and the count is shown as a plain number.
        if (sourceBean.isIs_like()) {
            viewHolder.ivFill.setBackgroundResource(R.mipmap.iv_fill_success);
        } else {
            viewHolder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
        }
        viewHolder.tvFillCount.setText(String.valueOf(sourceBean.getLike_count()));

        //添加权益
        if (sourceBean.isEnrolled()) {
            // An enrolled entry disables the add control and shows the added icon. The listener
            // below is still set, but a disabled view does not deliver clicks.
            viewHolder.viewRightAdd.setEnabled(false);
            viewHolder.ivRightAdd.setBackgroundResource(R.mipmap.iv_right_added);
        } else {
            viewHolder.viewRightAdd.setEnabled(true);
            viewHolder.ivRightAdd.setBackgroundResource(R.mipmap.iv_right_add);
        }
        // Footer taps report the position captured at this bind, the resource type and the wrapper
        // bean. Without a listener they do nothing.
        viewHolder.viewRightAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(position, sourceBean.getResource_type(), sourceBean);
                }
            }
        });

        //验证是否为同一人删除
        UserBean user = UserUtils.getUserInfo(mContext);
        // The delete control shows only when a stored user exists and that user's id equals the
        // entry's user value as text; for example, id 42 matches a getUser() of 42.
        if (user != null) {
            if (user.getUserID().equals(String.valueOf(sourceBean.getUser()))) {
                viewHolder.viewDel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewDel.setVisibility(View.GONE);
            }
        } else {
            viewHolder.viewDel.setVisibility(View.GONE);
        }
        viewHolder.viewDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelClick(position, sourceBean.getResource_type(), sourceBean);
                }
            }
        });

        //点赞
        viewHolder.viewFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFillClick(position, sourceBean.getResource_type(), sourceBean);
                }
            }
        });
    }

    /**
     * Returns true for a null bean, a null detail object, a missing key field, or any type not
     * listed, such as 17. The key field is an id for courses, notes, albums and dynamics, the data
     * id for tracks, and a url or link for the rest. Numeric ids must be above 0.
     */
    private boolean isNullResource(SchoolSourceBean sourceBean) {
        boolean result = true;
        if (sourceBean == null) {
            return result;
        }
        int type = sourceBean.getResource_type();
        if (type == 2) {
            CourseResultBean courseBean = (CourseResultBean) sourceBean.getDetail_info();
            result = courseBean == null || TextUtils.isEmpty(courseBean.getId());
        } else if (type == 12) {
            KnowledgeBean knowledgeBean = (KnowledgeBean) sourceBean.getDetail_info();
            result = knowledgeBean == null || TextUtils.isEmpty(knowledgeBean.getUrl());
        } else if (type == 10) {
            BaiKeParseJsonBean baiKeParseJsonBean = (BaiKeParseJsonBean) sourceBean.getDetail_info();
            result = baiKeParseJsonBean == null || TextUtils.isEmpty(baiKeParseJsonBean.getUrl());
        } else if (type == 11) {
            PeriodicalBean periodicalBean = (PeriodicalBean) sourceBean.getDetail_info();
            String newUrl = "";
            if (periodicalBean != null) {
                // This is the same url that the periodical click passes on as newUrl.
                newUrl = Utils.getStrUrl(periodicalBean.getBasic_url(), periodicalBean.getUrl());
            }
            result = periodicalBean == null || TextUtils.isEmpty(newUrl);
        } else if (type == 26) {
            NoteBean noteBean = (NoteBean) sourceBean.getDetail_info();
            result = noteBean == null || noteBean.getId() <= 0;
        } else if (type == 14 || type == 18) {
            ArticleBean articleBean = (ArticleBean) sourceBean.getDetail_info();
            result = articleBean == null || TextUtils.isEmpty(articleBean.getUrl());
        } else if (type == 21) {
            Album album = (Album) sourceBean.getDetail_info();
            result = album == null || album.getId() <= 0;
        } else if (type == 22) {
            Track track = (Track) sourceBean.getDetail_info();
            result = track == null || track.getDataId() <= 0;
        } else if (type == 30) {
            StudyDynamic studyDynamic = (StudyDynamic) sourceBean.getDetail_info();
            result = studyDynamic == null || studyDynamic.getId() <= 0;
        } else if (type == 5) {
            EBookBean eBookBean = (EBookBean) sourceBean.getDetail_info();
            result = eBookBean == null || TextUtils.isEmpty(eBookBean.getLink());
        }

        return result;
    }

    /**
     * Builds the detail text as the title between # signs in one colour, followed by the content
     * in another. Example: title Java with content hi gives #Java#hi, length 8; the first span
     * covers 0 to 6 and the second covers 6 to 8.
     */
    private void setTvSpan(TextView tvDetail, StudyDynamic dataBean) {
        String courseName = "";
        String detailContent = "";
        if (!TextUtils.isEmpty(dataBean.getSource_title())) {
            courseName = dataBean.getSource_title();
        }
        // Content is used only for activity type 0, so sign-in entries show at most the title.
        if (!TextUtils.isEmpty(dataBean.getPublish_content()) && dataBean.getActivity_type() == 0) {
            //动态
            detailContent = dataBean.getPublish_content();
        }

        if (!TextUtils.isEmpty(courseName)) {
            // Sets the highlight colour before the text, for LinkMovementMethod below.
            tvDetail.setHighlightColor(mContext.getResources().getColor(R.color.color_0));
            if (!TextUtils.isEmpty(detailContent)) {
                String contentAll = "#" + courseName + "#" + detailContent;
                SpannableString ss = new SpannableString(contentAll);
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.color_4A90E2)), 0, courseName.length() + 2, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.color_6
                )), courseName.length
                        () + 2, contentAll.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // With a title but no content, the whole #title# string gets the title colour.
                String contentAll = "#" + courseName + "#";
                SpannableString ss = new SpannableString(contentAll);
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.color_4A90E2)), 0, contentAll.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // With no title and no content, nothing is set and the view keeps its previous text.
            if (!TextUtils.isEmpty(detailContent)) {
                SpannableString ss = new SpannableString(detailContent);
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.color_6)), 0, detailContent.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
            }
        }
    }

    /**
     * Resets the voice bar to its start without changing the seek bar max.
     */
    private void refreshViewComplete(ItemViewHolder viewHolder, int totalTime) {
        viewHolder.totalTime.setText(ToolUtil.formatTime(totalTime));
        viewHolder.playImg.setImageResource(R.mipmap.ic_voice_play);
        viewHolder.seekBar.setProgress(0);
        viewHolder.startTimeTv.setText(mContext.getResources().getString(R.string.text_time_tv_start));
    }

    /**
     * Sets max to the parsed length and progress to 0, and shows the start time text.
     */
    private void refreshViewPrepare(ItemViewHolder viewHolder, int totalTime) {
        viewHolder.playImg.setImageResource(R.mipmap.ic_voice_play);
        viewHolder.totalTime.setText(ToolUtil.formatTime(totalTime));
        viewHolder.startTimeTv.setText(mContext.getResources().getString(R.string.text_time_tv_start));
        viewHolder.seekBar.setMax(totalTime);
        viewHolder.seekBar.setProgress(0);
    }

    /**
     * Max is set before progress, so the progress is not cut down to an earlier, smaller max.
     */
    private void refreshViewUpdate(ItemViewHolder viewHolder, int startPosition, int endPosition) {
        viewHolder.playImg.setImageResource(R.mipmap.ic_voice_pause);
        viewHolder.totalTime.setText(ToolUtil.formatTime(endPosition));
        viewHolder.seekBar.setMax(endPosition);
        viewHolder.seekBar.setProgress(startPosition);
        viewHolder.startTimeTv.setText(ToolUtil.formatTime(startPosition));
    }

    /**
     * Reads current and total times from the player, not the bean, so the bar shows the last
     * clip's stored position.
     */
    private void refreshViewPause(ItemViewHolder viewHolder) {
        viewHolder.playImg.setImageResource(R.mipmap.ic_voice_play);
        viewHolder.totalTime.setText(ToolUtil.formatTime(audioRecoderUtils.getTotalTime()));
        viewHolder.startTimeTv.setText(ToolUtil.formatTime(audioRecoderUtils.getCurrentPro()));
        viewHolder.seekBar.setMax(audioRecoderUtils.getTotalTime());
        viewHolder.seekBar.setProgress(audioRecoderUtils.getCurrentPro());
    }

    /**
     * Holds every block's views from item_user_school_resource. setItemView shows one block per
     * row; the column's image and text fields are looked up here but setItemView never sets their
     * content.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;

        //title
        View rlTitle;
        TextView tvTitle;
        TextView tvVerify;
        View viewRightAdd;
        ImageView ivRightAdd;
        TextView tvType;
        TextView tvTime;

        //点赞数和删除按钮
        View viewFill;
        TextView tvFillCount;
        ImageView ivFill;
        View viewDel;

        //课程
        View viewCourse;
        ImageView ivCourse;
        TextView tvCourseStatus;
        TextView tvCourseOrg;
        TextView tvCourseTeacher;
        TextView tvCourseSource;

        //知识点
        View viewKnow;
        ImageView ivKnow;
        TextView tvKnowDesc;
        TextView tvKnowSource;

        //喜马拉雅专辑
        View viewAlbum;
        ImageView ivAlbum;
        TextView tvAlbumPlayCount;
        TextView tvAlbumTrackNum;
        TextView tvAlbumSource;

        //喜马拉雅声音
        View viewTrack;
        TextView tvTrackAlbum;
        TextView tvTrackPlayCount;
        TextView tvTrackPlayLength;
        TextView tvTrackSource;

        //文章
        View viewArticle;
        ImageView ivArticle;
        TextView tvArticleTime;
        TextView tvArticleAuthor;
        TextView tvArticleDesc;
        TextView tvArticleSource;

        //期刊
        View viewPeriodical;
        ImageView ivPeriodical;
        TextView tvPeriodicalTime;
        TextView tvPeriodicalAuthor;
        TextView tvPeriodicalDesc;

        //百科
        View viewBai;
        TextView tvBaiDesc;

        //动态
        View viewDynamic;
        //voice
        View viewVoice;
        //head image
        XTCircleImageView ivUser;
        XTCircleImageView ivUserMu;
        //image content
        ImageView ivDynamic;
        //multiple images
        RecyclerView imgRcy;
        //name
        TextView tvName;
        //detail
        TextView tvDetail;
        TextView tvSignDynamic;
        TextView tvDynamicTop;
        //voice player
        TextView playTv;
        ImageView playImg;
        SeekBar seekBar;
        TextView startTimeTv;
        TextView totalTime;
        RelativeLayout playRl;

        //笔记
        View viewNote;
        TextView tvNoteTitle;
        TextView tvNoteContent;
        TextView tvNoteBelong;
        TextView tvNoteTime;

        //专栏
        View viewColumn;
        ImageView ivColumn;
        TextView tvColumnSub;
        TextView tvColumnDesc;
        TextView tvColumnTime;

        //新书
        View viewBook;
        ImageView ivBook;
        TextView tvBookDesc;
        TextView tvBookSource;

        ItemViewHolder(View itemView) {
            super(itemView);
            // parent is the whole item view; setItemView sets or clears row taps on it.
            parent = itemView;

            rlTitle = itemView.findViewById(R.id.rl_title_school_resource);
            tvTitle = itemView.findViewById(R.id.tv_title_school_resource);
            tvVerify = itemView.findViewById(R.id.tv_verify_school_resource);
            viewRightAdd = itemView.findViewById(R.id.ll_add_study_school_resource);
            ivRightAdd = itemView.findViewById(R.id.iv_add_school_resource);

            tvType = itemView.findViewById(R.id.tv_type_school_resource);
            tvTime = itemView.findViewById(R.id.tv_time_school_resource);

            viewFill = itemView.findViewById(R.id.ll_fill_school_resource);
            tvFillCount = itemView.findViewById(R.id.tv_fill_count_school_resource);
            ivFill = itemView.findViewById(R.id.iv_fill_school_resource);
            viewDel = itemView.findViewById(R.id.ll_del_school);

            viewCourse = itemView.findViewById(R.id.view_school_course);
            ivCourse = itemView.findViewById(R.id.iv_bg_school_course);
            tvCourseStatus = itemView.findViewById(R.id.tv_status_school_course);
            tvCourseOrg = itemView.findViewById(R.id.tv_org_school_course);
            tvCourseTeacher = itemView.findViewById(R.id.tv_teacher_school_course);
            tvCourseSource = itemView.findViewById(R.id.tv_source_school_course);

            viewKnow = itemView.findViewById(R.id.view_school_know);
            ivKnow = itemView.findViewById(R.id.iv_bg_school_know);
            tvKnowDesc = itemView.findViewById(R.id.tv_desc_school_know);
            tvKnowSource = itemView.findViewById(R.id.tv_source_school_know);


            viewAlbum = itemView.findViewById(R.id.view_school_album);
            ivAlbum = itemView.findViewById(R.id.iv_bg_school_album);
            tvAlbumPlayCount = itemView.findViewById(R.id.tv_play_count_school_album);
            tvAlbumTrackNum = itemView.findViewById(R.id.tv_track_num_school_album);
            tvAlbumSource = itemView.findViewById(R.id.tv_source_school_album);

            viewTrack = itemView.findViewById(R.id.view_school_track);
            tvTrackAlbum = itemView.findViewById(R.id.tv_album_school_track);
            tvTrackPlayCount = itemView.findViewById(R.id.tv_play_count_school_track);
            tvTrackPlayLength = itemView.findViewById(R.id.tv_play_length_school_track);
            tvTrackSource = itemView.findViewById(R.id.tv_source_school_track);

            viewArticle = itemView.findViewById(R.id.view_school_article);
            ivArticle = itemView.findViewById(R.id.iv_bg_school_article);
            tvArticleTime = itemView.findViewById(R.id.tv_time_school_article);
            tvArticleAuthor = itemView.findViewById(R.id.tv_author_school_article);
            tvArticleDesc = itemView.findViewById(R.id.tv_desc_school_article);
            tvArticleSource = itemView.findViewById(R.id.tv_source_school_article);

            viewPeriodical = itemView.findViewById(R.id.view_school_periodical);
            ivPeriodical = itemView.findViewById(R.id.iv_bg_school_periodical);
            tvPeriodicalTime = itemView.findViewById(R.id.tv_time_school_periodical);
            tvPeriodicalAuthor = itemView.findViewById(R.id.tv_author_school_periodical);
            tvPeriodicalDesc = itemView.findViewById(R.id.tv_desc_school_periodical);

            viewBai = itemView.findViewById(R.id.view_school_bai);
            tvBaiDesc = itemView.findViewById(R.id.tv_desc_school_bai);


            viewDynamic = itemView.findViewById(R.id.view_school_dynamic);
            viewVoice = itemView.findViewById(R.id.view_voice_dynamic_school);
            ivUser = itemView.findViewById(R.id.iv_icon_dynamic_school);
            ivUserMu = itemView.findViewById(R.id.iv_icon_mu_dynamic_school);
            ivDynamic = itemView.findViewById(R.id.iv_dynamic_school);
            imgRcy = itemView.findViewById(R.id.rcy_images_dynamic_school);
            tvName = itemView.findViewById(R.id.tv_name_dynamic_school);
            tvDetail = itemView.findViewById(R.id.tv_detail_dynamic_school);
            tvSignDynamic = itemView.findViewById(R.id.tv_sign_dynamic_school);
            tvDynamicTop = itemView.findViewById(R.id.tv_dynamic_top_school);
            playTv = itemView.findViewById(R.id.play_tv);
            playImg = itemView.findViewById(R.id.play_voice);
            seekBar = itemView.findViewById(R.id.play_prg);
            startTimeTv = itemView.findViewById(R.id.pro_time);
            totalTime = itemView.findViewById(R.id.total_time);
            playRl = itemView.findViewById(R.id.rl_player);

            viewNote = itemView.findViewById(R.id.view_school_note);
            tvNoteTitle = itemView.findViewById(R.id.tv_note_title_school_note);
            tvNoteContent = itemView.findViewById(R.id.tv_note_content_school_note);
            tvNoteBelong = itemView.findViewById(R.id.tv_note_belong_school_note);
            tvNoteTime = itemView.findViewById(R.id.tv_note_time_school_note);

            viewColumn = itemView.findViewById(R.id.view_school_column);
            ivColumn = itemView.findViewById(R.id.iv_bg_school_column);
            tvColumnSub = itemView.findViewById(R.id.tv_sub_school_column);
            tvColumnDesc = itemView.findViewById(R.id.tv_desc_school_column);
            tvColumnTime = itemView.findViewById(R.id.tv_time_school_column);

            viewBook = itemView.findViewById(R.id.view_school_book);
            ivBook = itemView.findViewById(R.id.iv_bg_school_book);
            tvBookDesc = itemView.findViewById(R.id.tv_desc_school_book);
            tvBookSource = itemView.findViewById(R.id.tv_source_school_book);
        }
    }

    /**
     * Holds the text view of layout_empty_subscribe, which setEmptyView fills.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEmpty;

        EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_empty_subscribe);
        }
    }

    /**
     * Footer callbacks. Each receives the position captured at bind time, the resource type and
     * the SchoolSourceBean passed as Object.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int resourceType, Object bean);

        void onDelClick(int position, int resourceType, Object bean);

        void onFillClick(int position, int resourceType, Object bean);
    }

    /**
     * Replaces any earlier listener, and null turns footer taps off. Holders bound earlier read
     * the field when tapped, so they use the new listener too.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
