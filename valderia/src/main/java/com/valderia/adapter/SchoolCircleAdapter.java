/*
 * Binds a single RecyclerView row layout to each SchoolSourceBean in a list, showing one content
 * section per resource_type and hiding the rest. setItemView clears the reused row, picks the
 * section through a switch on the type, uses isNullResource to decide whether detail fields and
 * click targets get bound, and then fills the shared header, like, add and delete controls. Voice
 * dynamics (type 30) share one AudioRecoderUtils instance. The tapped row's position is kept in
 * lastPlayPosition and its StudyDynamic play state is updated by player callbacks, which redraw
 * that row. Host screens get row actions through OnItemClickListener and must report the visible
 * range through setVisible.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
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
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SchoolSourceBean;
import com.peldavan.net.bean.SearchResultStaffsBean;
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
 * 学校圈资源item
 */

public class SchoolCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type. getItemViewType returns it for every position, so every row, including
     * the placeholder row for an empty list, inflates the same layout.
     */
    private static final int TYPE_LIST = 1;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Starts as an empty list and is only ever replaced by a non-null list, so the null checks
     * elsewhere guard a state that setListData itself never creates.
     */
    private ArrayList<SchoolSourceBean> listData = new ArrayList<>();
    /**
     * Obtained through getInstance and given this adapter's context and status listener in the
     * constructor. Every voice row in the list drives this one player, so only one dynamic can
     * play at a time.
     */
    private AudioRecoderUtils audioRecoderUtils;
    //正在播放，或暂停的位置
    private int lastPlayPosition = 0;
    //当前位置item是否显示到屏幕
    private boolean isVisible = false;
    //是否切换item
    private boolean isSwitch = false;


    /**
     * The listener is registered once, here, so the player's callbacks always refer to this
     * adapter's lastPlayPosition and listData. The adapter has no step that removes the listener.
     */
    public SchoolCircleAdapter(Context context) {
        mContext = context;

        audioRecoderUtils = AudioRecoderUtils.getInstance();
        audioRecoderUtils.setContext(mContext);
        // Every callback below acts on the row at lastPlayPosition. setListData does not reset it,
        // so each callback checks it against the current size before calling get().
        audioRecoderUtils.setPlayStatusUpdateListener(new AudioRecoderUtils.OnPlayStatusUpdateListener() {
            @Override
            public void playStart(int time) {
                // The player reports the total length here. Storing it lets refreshViewPause and
                // the rebind path for states 22 and 25 read it back later. The row is then redrawn
                // so its seek bar and labels pick up the new length.
                audioRecoderUtils.setTotalTime(time);
                notifyItemChanged(lastPlayPosition);
            }

            @Override
            public void onUpdate(int time) {
                // Progress is stored on every tick, even when the row is off screen, so that a
                // later rebind can show the current position. The view is drawn directly only
                // while isVisible holds, because the play view the player holds may by then belong
                // to a recycled row.
                audioRecoderUtils.setCurrentPro(time);
                if (isVisible) {
                    audioRecoderUtils.refreshViewUpdate(time);
                }
            }

            @Override
            public void onPlayComplete() {
                // The check skips the callback when lastPlayPosition is past the end of the
                // current list.
                if (listData != null && lastPlayPosition < listData.size()) {
                    Object data = listData.get(lastPlayPosition).getDetail_info();
                    if (data instanceof StudyDynamic) {
                        StudyDynamic dataBean = (StudyDynamic) data;
                        dataBean.setPlayState(23);
                        notifyItemChanged(lastPlayPosition);
                    }
                }
            }

            @Override
            public void onPlayPause() {
                if (listData != null && lastPlayPosition < listData.size()) {
                    Object data = listData.get(lastPlayPosition).getDetail_info();
                    if (data instanceof StudyDynamic) {
                        StudyDynamic dataBean = (StudyDynamic) data;
                        dataBean.setPlayState(24);
                        notifyItemChanged(lastPlayPosition);
                    }
                }
            }

            @Override
            public void onContinuePlay() {
                if (listData != null && lastPlayPosition < listData.size()) {
                    Object data = listData.get(lastPlayPosition).getDetail_info();
                    if (data instanceof StudyDynamic) {
                        StudyDynamic dataBean = (StudyDynamic) data;
                        dataBean.setPlayState(25);
                        notifyItemChanged(lastPlayPosition);
                    }
                }
            }

            @Override
            public void onError() {
                // The toast is shown even when lastPlayPosition is out of range. After that the
                // row is reset to state 23, the same state that onPlayComplete sets, so it shows
                // the play icon again.
                ToastUtils.toast(mContext, "播放出错");
                if (listData != null && lastPlayPosition < listData.size()) {
                    Object detail_info = listData.get(lastPlayPosition).getDetail_info();
                    if (detail_info instanceof StudyDynamic) {
                        StudyDynamic dataBean = (StudyDynamic) detail_info;
                        dataBean.setPlayState(23);
                        notifyItemChanged(lastPlayPosition);
                    }
                }
            }
        });
    }


    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here. A null argument is ignored and the old list stays. This method does
     * not notify the RecyclerView, so the caller has to trigger a refresh after it.
     */
    public void setListData(ArrayList<SchoolSourceBean> listData) {
        if (listData != null) {
            this.listData = listData;
        }
    }

    /**
     * 根据可见范围（start 到 end）设置正在播放的item是否可见
     */
    public void setVisible(int start, int end) {
        // Both ends are inclusive. For example, with rows 3 to 7 on screen and lastPlayPosition at
        // 7, isVisible becomes true. The value is only as current as the host's last call, and the
        // play button click also forces it to true.
        isVisible = lastPlayPosition >= start && lastPlayPosition <= end;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row. setItemView binds nothing when the list is empty,
        // so that row keeps the layout's inflated defaults.
        if (listData != null && listData.size() > 0) {
            return listData.size();
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType always returns TYPE_LIST, so this switch always inflates the row. Any
        // other type would leave holder null.
        switch (viewType) {
            case TYPE_LIST:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_resource, parent, false);
                holder = new ItemViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type check is always true here. The cast matches because onCreateViewHolder only
        // builds ItemViewHolder.
        int type = getItemViewType(position);
        if (type == TYPE_LIST) {
            setItemView(position, (ItemViewHolder) holder);
        }
    }

    /**
     * Order matters: the reused row is cleared first, then the switch sets the section for the
     * type, then the common header, like, add and delete controls are filled. The click listeners
     * capture the position and bean from bind time, so a row whose items move without a rebind
     * reports its old index.
     */
    private void setItemView(final int position, final ItemViewHolder itemViewHolder) {
        if (listData != null && listData.size() > 0) {
            final SchoolSourceBean sourceBean = listData.get(position);
            // A recycled row may carry another item's click target, title and images. Clearing
            // them first means that a row whose detail is empty, for which isNullResource returns
            // true, shows no stale content and cannot be tapped through to the previous item.
            itemViewHolder.parent.setOnClickListener(null);
            itemViewHolder.tvTitle.setText("");
            itemViewHolder.ivCourse.setImageDrawable(null);
            itemViewHolder.ivBook.setImageDrawable(null);
            itemViewHolder.ivPeriodical.setImageDrawable(null);
            itemViewHolder.ivArticle.setImageDrawable(null);
            itemViewHolder.ivKnow.setImageDrawable(null);
            itemViewHolder.ivAlbum.setImageDrawable(null);
            // Each case shows exactly one section and hides the rest, because every type shares
            // one layout. A resource_type not listed here matches no case, so only the clearing
            // above and the common controls below apply.
            switch (sourceBean.getResource_type()) {
                case 2: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_course));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.VISIBLE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);

                    // The detail fields are bound only when isNullResource finds the key field.
                    // Otherwise only the section frame, type label and header are refreshed, and
                    // the section text from a recycled row remains.
                    if (!isNullResource(sourceBean)) {
                        // The cast relies on the type 2 contract that isNullResource also uses.
                        // The picture, title, start time, organization and platform are each
                        // formatted into their own string resource templates.
                        final CourseResultBean courseBean = (CourseResultBean) sourceBean.getDetail_info();
                        ImageLoader.getInstance().displayImage(courseBean.getPicture(), itemViewHolder.ivCourse, BaseOptions.getInstance().getCourseImgOptions());
                        itemViewHolder.tvTitle.setText(courseBean.getTitle());
                        String course_status = mContext.getResources().getString(R.string.text_course_status);
                        itemViewHolder.tvCourseStatus.setText(String.format(course_status, courseBean.getCourse_start_time()));

                        String org = mContext.getResources().getString(R.string.recommend_list_company);
                        itemViewHolder.tvCourseOrg.setText(String.format(org, courseBean.getOrg()));

                        // More than one staff member shows the first name with the suffix 等. For
                        // example, with three teachers whose first is named A, the label reads A等.
                        // With no staff list, or an empty one, the teacher line is hidden.
                        if (courseBean.getStaffsBeenList() != null && courseBean.getStaffsBeenList().size() > 0) {
                            itemViewHolder.tvCourseTeacher.setVisibility(View.VISIBLE);
                            String teacherName;
                            if (courseBean.getStaffsBeenList().size() > 1) {
                                teacherName = courseBean.getStaffsBeenList().get(0).getName() + "等";
                            } else {
                                teacherName = courseBean.getStaffsBeenList().get(0).getName();
                            }
                            String teacherStr = mContext.getResources().getString(R.string.text_course_teacher);
                            itemViewHolder.tvCourseTeacher.setText(String.format(teacherStr, teacherName));
                        } else {
                            itemViewHolder.tvCourseTeacher.setVisibility(View.GONE);
                        }

                        String source = mContext.getResources().getString(R.string.recommend_list_source);
                        itemViewHolder.tvCourseSource.setText(String.format(source, courseBean.getPlatform_zh()));
                        // The verified badge appears only when getVerified_active returns exactly
                        // 1. The badge was already hidden at the top of this case, so this line
                        // only turns it back on for verified courses.
                        if (courseBean.getVerified_active() == 1) {
                            itemViewHolder.tvVerify.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.tvVerify.setVisibility(View.GONE);
                        }

                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The selection is reported through postSelectedResource with the
                                // type as the string "2" before the detail screen opens. The
                                // course id travels under the extra key intent_key_course_id.
                                Utils.postSelectedResource(mContext, String.valueOf(2),
                                        courseBean.getId(), courseBean.getTitle());
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                intent.putExtra("intent_key_course_id", courseBean.getId());
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    break;
                }
                case 5: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_book));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.VISIBLE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);

                    if (!isNullResource(sourceBean)) {
                        final EBookBean eBookBean = (EBookBean) sourceBean.getDetail_info();
                        itemViewHolder.tvTitle.setText(eBookBean.getTitle());
                        itemViewHolder.tvBookDesc.setText(eBookBean.getDescription());
                        // A missing press shows as an empty value in the source template rather
                        // than the literal text null.
                        String press = TextUtils.isEmpty(eBookBean.getPress()) ? "" : eBookBean.getPress();
                        itemViewHolder.tvBookSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), press));
                        ImageLoader.getInstance().displayImage(eBookBean.getPicture(), itemViewHolder.ivBook, BaseOptions.getInstance().getVerticalOptions());

                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isNullResource already required a non-empty link at bind time.
                                // The link is checked again when tapped, and an empty link makes
                                // the tap do nothing. Unlike most other types, this click does not
                                // check the network before routing.
                                if (TextUtils.isEmpty(eBookBean.getLink())) {
                                    return;
                                }
                                RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_desc(eBookBean.getDescription());
                                shareDataBean.setShare_link(eBookBean.getLink());
                                // When the book has no picture, the share payload falls back to a
                                // fixed logo image URL. The same fallback is used by the article,
                                // periodical and knowledge share payloads.
                                String speciallyBook = TextUtils.isEmpty(eBookBean.getPicture()) ? "http://static.example/logo-big@3x.png" : eBookBean.getPicture();
                                shareDataBean.setShare_picture(speciallyBook);
                                shareDataBean.setShare_title(eBookBean.getTitle());
                                dataBean.setShare_data(shareDataBean);
                                dataBean.setEnrolled(sourceBean.isEnrolled());
                                dataBean.setLink(eBookBean.getLink());
                                dataBean.setTitle(eBookBean.getTitle());
                                dataBean.setDetail(eBookBean.getDescription());
                                dataBean.setId(eBookBean.getId());
                                dataBean.setResource_id(String.valueOf(eBookBean.getId()));
                                dataBean.setType(5);
                                // The book is routed as type 5 through the same DataBean path that
                                // articles use. The enrolled flag comes from the outer
                                // SchoolSourceBean rather than from the book.
                                Utils.toPageWithTypeId(mContext, dataBean, 5);
                            }
                        });
                    }
                    break;
                }
                case 10: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_bai));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.VISIBLE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);

                    if (!isNullResource(sourceBean)) {
                        // The title and content come from the encyclopedia bean. The content fills
                        // both the row description and the share description.
                        final BaiKeParseJsonBean baiKeBean = (BaiKeParseJsonBean) sourceBean.getDetail_info();
                        itemViewHolder.tvTitle.setText(baiKeBean.getTitle());
                        itemViewHolder.tvBaiDesc.setText(baiKeBean.getContent());
                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no network a toast is shown and nothing opens. Otherwise
                                // the web view opens first and postSelectedResource is sent
                                // afterwards, keyed by the entry URL rather than an id.
                                if (SystemUtils.checkAllNet(mContext)) {
                                    ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
                                    postStudyBean.setContent(baiKeBean.getContent());
                                    postStudyBean.setResourceType(10);
                                    postStudyBean.setSource(0);
                                    postStudyBean.setTitle(baiKeBean.getTitle());
                                    postStudyBean.setUrl(baiKeBean.getUrl());
                                    postStudyBean.setEnrolled(sourceBean.isEnrolled());
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShare_title(baiKeBean.getTitle());
                                    shareDataBean.setShare_desc(baiKeBean.getContent());
                                    shareDataBean.setShare_link(baiKeBean.getUrl());
                                    shareDataBean.setShare_picture("http://static.example/logo-big@3x.png");
                                    Utils.toWebViewActivity(mContext, "", 10, baiKeBean.getTitle(), baiKeBean.getUrl(), shareDataBean, postStudyBean);
                                    Utils.postSelectedResource(mContext, String.valueOf(10),
                                            baiKeBean.getUrl(), baiKeBean.getTitle());
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                }
                case 11: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_periodical));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.VISIBLE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        final PeriodicalBean periodicalBean = (PeriodicalBean) sourceBean.getDetail_info();
                        // Periodical titles, dates and descriptions are passed through
                        // Html.fromHtml, so markup in the data is rendered rather than shown as
                        // raw text.
                        itemViewHolder.tvTitle.setText(Html.fromHtml(periodicalBean.getTitle()));
                        // An empty author makes the label INVISIBLE rather than GONE, so it keeps
                        // its space in the row. Its text is still formatted from the empty value.
                        if (TextUtils.isEmpty(periodicalBean.getBasic_creator())) {
                            itemViewHolder.tvPeriodicalAuthor.setVisibility(View.INVISIBLE);
                        } else {
                            itemViewHolder.tvPeriodicalAuthor.setVisibility(View.VISIBLE);
                        }
                        itemViewHolder.tvPeriodicalAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), periodicalBean.getBasic_creator()));
                        if (TextUtils.isEmpty(periodicalBean.getBasic_date_time())) {
                            itemViewHolder.tvPeriodicalTime.setVisibility(View.INVISIBLE);
                        } else {
                            itemViewHolder.tvPeriodicalTime.setVisibility(View.VISIBLE);
                        }
                        itemViewHolder.tvPeriodicalTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time),
                                Html.fromHtml(TextUtils.isEmpty(periodicalBean.getBasic_date_time()) ? "" : periodicalBean.getBasic_date_time())));
                        itemViewHolder.tvPeriodicalDesc.setText(Html.fromHtml(periodicalBean.getBasic_description()));

                        ImageLoader.getInstance().displayImage(periodicalBean.getBasic_cover_url(), itemViewHolder.ivPeriodical, BaseOptions.getInstance().getVerticalOptions());

                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemUtils.checkAllNet(mContext)) {
                                    ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
                                    resourcePostStudyBean.setBasic_publisher(periodicalBean.getBasic_publisher());
                                    resourcePostStudyBean.setResourceType(11);
                                    resourcePostStudyBean.setSource(1);
                                    resourcePostStudyBean.setTitle(periodicalBean.getTitle());
                                    resourcePostStudyBean.setUrl(periodicalBean.getUrl());
                                    resourcePostStudyBean.setBasic_cover_url(periodicalBean.getBasic_cover_url());
                                    resourcePostStudyBean.setBasic_creator(periodicalBean.getBasic_creator());
                                    resourcePostStudyBean.setBasic_date_time(periodicalBean.getBasic_date_time());
                                    resourcePostStudyBean.setBasic_description(periodicalBean.getBasic_description());
                                    resourcePostStudyBean.setBasic_page(periodicalBean.getBasic_page());
                                    resourcePostStudyBean.setBasic_source_name(periodicalBean.getBasic_source_name());
                                    resourcePostStudyBean.setEnrolled(sourceBean.isEnrolled());
                                    resourcePostStudyBean.setBasic_title_url(periodicalBean.getBasic_title_url());
                                    resourcePostStudyBean.setBasic_url(periodicalBean.getBasic_url());
                                    // strUrl is the same derived URL that isNullResource checks
                                    // for type 11. It is passed to the web view along with the
                                    // plain url and also stored as the share_new_link.
                                    String strUrl = Utils.getStrUrl(periodicalBean.getBasic_url(), periodicalBean.getUrl());
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShare_desc(Html.fromHtml(periodicalBean.getBasic_description()).toString());
                                    shareDataBean.setShare_link(periodicalBean.getUrl());
                                    shareDataBean.setShare_new_link(strUrl);
                                    String sharePic = TextUtils.isEmpty(periodicalBean.getBasic_cover_url()) ? "http://static.example/logo-big@3x.png" : periodicalBean.getBasic_cover_url();
                                    shareDataBean.setShare_picture(sharePic);
                                    shareDataBean.setShare_title(periodicalBean.getTitle());
                                    // An empty title falls back to the text_periodical string for
                                    // the web view title. The share title and the selection report
                                    // still use the raw title.
                                    String title = TextUtils.isEmpty(periodicalBean.getTitle()) ? mContext.getString(R.string.text_periodical) : periodicalBean.getTitle();
                                    Utils.toWebViewActivity(mContext, "", 11, title, periodicalBean.getUrl(), strUrl, shareDataBean, resourcePostStudyBean);
                                    Utils.postSelectedResource(mContext, String.valueOf(11),
                                            periodicalBean.getUrl(), periodicalBean.getTitle());
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                }
                case 14:
                case 18: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_article));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.VISIBLE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        // Types 14 and 18 share this section and the article layout. The time and
                        // source labels turn INVISIBLE when their value is empty, and the author
                        // label turns GONE.
                        final ArticleBean articleBean = (ArticleBean) sourceBean.getDetail_info();
                        ImageLoader.getInstance().displayImage(articleBean.getPicture(), itemViewHolder.ivArticle, BaseOptions.getInstance().getVerticalOptions());
                        itemViewHolder.tvTitle.setText(Html.fromHtml(articleBean.getTitle()));
                        if (TextUtils.isEmpty(articleBean.getPublish_time())) {
                            itemViewHolder.tvArticleTime.setVisibility(View.INVISIBLE);
                        } else {
                            itemViewHolder.tvArticleTime.setVisibility(View.VISIBLE);
                        }
                        itemViewHolder.tvArticleTime.setText(String.format(mContext.getResources().getString(R.string.recommend_list_time), articleBean.getPublish_time()));

                        // Unlike the other labels in this section, the author text is only
                        // formatted when an author is present.
                        if (TextUtils.isEmpty(articleBean.getAuthor())) {
                            itemViewHolder.tvArticleAuthor.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.tvArticleAuthor.setVisibility(View.VISIBLE);
                            itemViewHolder.tvArticleAuthor.setText(String.format(mContext.getResources().getString(R.string.recommend_list_author), articleBean.getAuthor()));
                        }

                        itemViewHolder.tvArticleDesc.setText(Html.fromHtml(articleBean.get_subscription()));

                        if (TextUtils.isEmpty(articleBean.getSource())) {
                            itemViewHolder.tvArticleSource.setVisibility(View.INVISIBLE);
                        } else {
                            itemViewHolder.tvArticleSource.setVisibility(View.VISIBLE);
                        }
                        itemViewHolder.tvArticleSource.setText(String.format(mContext.getResources().getString(R.string.recommend_list_source), articleBean.getSource()));

                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemUtils.checkAllNet(mContext)) {
                                    RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShare_desc(articleBean.get_subscription());
                                    shareDataBean.setShare_link(articleBean.getUrl());
                                    String speciallyArticle = TextUtils.isEmpty(articleBean.getPicture()) ? "http://static.example/logo-big@3x.png" : articleBean.getPicture();
                                    shareDataBean.setShare_picture(speciallyArticle);
                                    shareDataBean.setShare_title(articleBean.getShare_title());
                                    dataBean.setShare_data(shareDataBean);
                                    dataBean.setEnrolled(sourceBean.isEnrolled());
                                    dataBean.setArticle_type(articleBean.getArticle_type());
                                    dataBean.setLink(articleBean.getUrl());
                                    dataBean.setTitle(articleBean.getTitle());
                                    dataBean.setDetail(articleBean.get_subscription());
                                    dataBean.setId(articleBean.getId());
                                    dataBean.setResource_id(String.valueOf(articleBean.getId()));
                                    dataBean.setType(sourceBean.getResource_type());
                                    // The bean's own type, 14 or 18, is passed on, so
                                    // toPageWithTypeId can route the two article kinds differently
                                    // even though they look the same in the list.
                                    Utils.toPageWithTypeId(mContext, dataBean, sourceBean.getResource_type());
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                }
                case 17: {
                    // Type 17 binds nothing beyond its frame. isNullResource always returns true
                    // for it, so only the title, images and click listener cleared before the
                    // switch are reset for it.
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_column));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.VISIBLE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);

                    break;
                }
                case 12: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.recommend_list_know));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.VISIBLE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        final KnowledgeBean knowledgeBean = (KnowledgeBean) sourceBean.getDetail_info();
                        itemViewHolder.tvTitle.setText(Html.fromHtml(knowledgeBean.getTitle()));
                        // The source label is always the fixed text_source_peldavan string,
                        // whatever the bean contains.
                        itemViewHolder.tvKnowSource.setText(mContext.getResources().getString(R.string.text_source_peldavan));
                        itemViewHolder.tvKnowDesc.setText(Html.fromHtml(knowledgeBean.getDesc()));
                        ImageLoader.getInstance().displayImage(knowledgeBean.getCover_image(), itemViewHolder.ivKnow, BaseOptions.getInstance().getSquareOptions());
                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemUtils.checkAllNet(mContext)) {
                                    String str = knowledgeBean.getUrl();
                                    // The id is the text between "fragment/" and "?" in the bean
                                    // URL, as extracted by SubstringUtils. It is formatted with
                                    // the access token into the page URL; the share link is the
                                    // bean URL, without the token.
                                    String knowledge_Id = SubstringUtils.substringBetween(str, "fragment/", "?");
                                    String url = String.format(Urls.XUETANG_KNOWLEDGE_URL, knowledge_Id, UserUtils.getXTAccessToken());
                                    ResourcePostStudyBean resourcePostStudyBean = new ResourcePostStudyBean();
                                    resourcePostStudyBean.setResourceType(12);
                                    resourcePostStudyBean.setSource(2);
                                    resourcePostStudyBean.setTitle(knowledgeBean.getTitle());
                                    resourcePostStudyBean.setUrl(knowledgeBean.getUrl());
                                    resourcePostStudyBean.setCover_image(knowledgeBean.getCover_image());
                                    resourcePostStudyBean.setDesc(knowledgeBean.getDesc());
                                    resourcePostStudyBean.setEnroll_num("");
                                    resourcePostStudyBean.setEnrolled(sourceBean.isEnrolled());
                                    ShareDataBean shareDataBean = new ShareDataBean();
                                    shareDataBean.setShare_title(knowledgeBean.getTitle());
                                    shareDataBean.setShare_desc(Html.fromHtml(knowledgeBean.getDesc()).toString());
                                    shareDataBean.setShare_link(knowledgeBean.getUrl());
                                    String coverImage = TextUtils.isEmpty(knowledgeBean.getCover_image()) ? "http://static.example/logo-big@3x.png" : knowledgeBean.getCover_image();
                                    shareDataBean.setShare_picture(coverImage);
                                    // The web view gets the token-bearing url built above, while
                                    // the post-study bean and the share link keep the bean's own
                                    // URL. other_resource_id is passed as a string. The enroll
                                    // count is set to an empty string.
                                    Utils.toWebViewActivity(mContext, String.valueOf(knowledgeBean.getOther_resource_id()), 12, knowledgeBean.getTitle(), url, shareDataBean, resourcePostStudyBean);
                                    Utils.postSelectedResource(mContext, String.valueOf(12),
                                            knowledgeBean.getUrl(), knowledgeBean.getTitle());
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                }
                case 21: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.text_album));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.VISIBLE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        // The cover uses the middle-size URL with the square image options.
                        final Album album = (Album) sourceBean.getDetail_info();
                        ImageLoader.getInstance().displayImage(album.getCoverUrlMiddle(), itemViewHolder.ivAlbum, BaseOptions.getInstance().getSquareOptions());
                        // An album with an empty title borrows the title of its last updated
                        // track. This assumes getLastUptrack is present whenever the album title
                        // is empty.
                        if (TextUtils.isEmpty(album.getAlbumTitle())) {
                            itemViewHolder.tvTitle.setText(album.getLastUptrack().getTrackTitle());
                        } else {
                            itemViewHolder.tvTitle.setText(album.getAlbumTitle());
                        }
                        String playCount = mContext.getResources().getString(R.string.text_play_count);
                        // The play count passes through Utils.formatPlayCount before templating,
                        // and the track count is templated as plain digits.
                        itemViewHolder.tvAlbumPlayCount.setText(String.format(playCount, Utils.formatPlayCount(album.getPlayCount())));
                        String trackSetCount = mContext.getResources().getString(R.string.text_track_set_num);
                        itemViewHolder.tvAlbumTrackNum.setText(String.format(trackSetCount, String.valueOf(album.getIncludeTrackCount())));
                        String source = mContext.getResources().getString(R.string.recommend_list_source);
                        itemViewHolder.tvAlbumSource.setText(String.format(source, mContext.getResources().getString(R.string.text_xi_ma)));

                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemUtils.checkAllNet(mContext)) {
                                    Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                                    // The whole Album object travels as the intent extra named
                                    // album, so AlbumDetailActivity gets the loaded metadata
                                    // without refetching it.
                                    intent.putExtra("album", album);
                                    mContext.startActivity(intent);
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                }
                case 22: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.text_track));
                    itemViewHolder.rlTitle.setVisibility(View.VISIBLE);
                    itemViewHolder.tvVerify.setVisibility(View.GONE);
                    itemViewHolder.viewRightAdd.setVisibility(View.GONE);
                    itemViewHolder.ivRightAdd.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.VISIBLE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        final Track track = (Track) sourceBean.getDetail_info();
                        // An untitled track shows its announcer's nickname instead. getAlbum must
                        // return non-null, because the album title is read without a check.
                        if (TextUtils.isEmpty(track.getTrackTitle())) {
                            itemViewHolder.tvTitle.setText(track.getAnnouncer().getNickname());
                        } else {
                            itemViewHolder.tvTitle.setText(track.getTrackTitle());
                        }
                        String album = mContext.getResources().getString(R.string.text_track_album);
                        itemViewHolder.tvTrackAlbum.setText(String.format(album, track.getAlbum().getAlbumTitle()));
                        String playCount = mContext.getResources().getString(R.string.text_play_count);
                        itemViewHolder.tvTrackPlayCount.setText(String.format(playCount, Utils.formatPlayCount(track.getPlayCount())));
                        String timeLength = mContext.getResources().getString(R.string.text_time_length);
                        // The duration is converted by Utils.timeParse before it goes into the
                        // text_time_length template.
                        itemViewHolder.tvTrackPlayLength.setText(String.format(timeLength, Utils.timeParse(track.getDuration())));
                        String source = mContext.getResources().getString(R.string.recommend_list_source);
                        itemViewHolder.tvTrackSource.setText(String.format(source, mContext.getResources().getString(R.string.text_xi_ma)));
                        itemViewHolder.parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemUtils.checkAllNet(mContext)) {
                                    Intent intent = new Intent(mContext, TrackPlayActivity.class);
                                    // The player singleton gets a one-item playlist starting at
                                    // index 0 before TrackPlayActivity starts, so the screen plays
                                    // only this track.
                                    List<Track> list = new ArrayList<>();
                                    list.add(track);
                                    XiMaUtile.getInstance().setList(list, 0);
                                    mContext.startActivity(intent);
                                } else {
                                    DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    break;
                }
                // Notes hide the shared title bar and use their own title and content views. The
                // title, add and verify views are not reset in this case.
                case 26: {
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.note));
                    itemViewHolder.rlTitle.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.GONE);
                    itemViewHolder.viewNote.setVisibility(View.VISIBLE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    if (!isNullResource(sourceBean)) {
                        final NoteBean noteBean = (NoteBean) sourceBean.getDetail_info();
                        // The note title shows the title of the resource the note belongs to. The
                        // belong line appears only when there is a recommend title and is then
                        // formatted into text_note_belong.
                        itemViewHolder.tvNoteTitle.setText(noteBean.getOther_resource_title());
                        itemViewHolder.tvNoteContent.setText(noteBean.getContent());
                        if (TextUtils.isEmpty(noteBean.getRecommend_title())) {
                            itemViewHolder.tvNoteBelong.setVisibility(View.GONE);
                        } else {
                            itemViewHolder.tvNoteBelong.setVisibility(View.VISIBLE);
                            String notePath = mContext.getResources().getString(R.string.text_note_belong);
                            itemViewHolder.tvNoteBelong.setText(String.format(notePath, noteBean.getRecommend_title()));
                        }
                        // The title opens the linked resource. Notes on periodicals, where
                        // other_resource_type is 11, use their own routing helper, and every other
                        // type goes through toPageWithNote.
                        itemViewHolder.tvNoteTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (noteBean.getOther_resource_type() == 11) {
                                    Utils.toPageWiteNoteToPeridical(mContext, noteBean);
                                } else {
                                    Utils.toPageWithNote(mContext, noteBean);
                                }
                            }
                        });
                        itemViewHolder.tvNoteTime.setVisibility(View.GONE);
                        itemViewHolder.tvNoteTime.setText(noteBean.getCreate_time());
                        // Tapping the content opens the note itself. The id is passed as a string,
                        // and school_to_note is set to true.
                        itemViewHolder.tvNoteContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, NoteActivity.class);
                                intent.putExtra("note_id", String.valueOf(noteBean.getId()));
                                intent.putExtra("school_to_note", true);
                                mContext.startActivity(intent);
                            }
                        });

                        // Tapping the belong line opens the note's column through
                        // Utils.toNoteClumn.
                        itemViewHolder.tvNoteBelong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.toNoteClumn(mContext, noteBean);
                            }
                        });
                    }
                    break;
                }
                case 30: {
                    // The dynamic section hides its own top bar and relies on the shared header,
                    // viewTop, for the avatar, name and time.
                    itemViewHolder.tvType.setText(mContext.getResources().getString(R.string.study_plan_dynamic));
                    itemViewHolder.rlTitle.setVisibility(View.GONE);
                    itemViewHolder.viewCourse.setVisibility(View.GONE);
                    itemViewHolder.viewKnow.setVisibility(View.GONE);
                    itemViewHolder.viewAlbum.setVisibility(View.GONE);
                    itemViewHolder.viewTrack.setVisibility(View.GONE);
                    itemViewHolder.viewArticle.setVisibility(View.GONE);
                    itemViewHolder.viewPeriodical.setVisibility(View.GONE);
                    itemViewHolder.viewBai.setVisibility(View.GONE);
                    itemViewHolder.viewDynamic.setVisibility(View.VISIBLE);
                    itemViewHolder.viewNote.setVisibility(View.GONE);
                    itemViewHolder.viewColumn.setVisibility(View.GONE);
                    itemViewHolder.viewBook.setVisibility(View.GONE);
                    itemViewHolder.viewTop.setVisibility(View.VISIBLE);
                    itemViewHolder.viewTopDynamic.setVisibility(View.GONE);
                    if (!isNullResource(sourceBean)) {
                        final StudyDynamic dataBean = (StudyDynamic) sourceBean.getDetail_info();
                        itemViewHolder.tvSignDynamic.setVisibility(View.GONE);
                        itemViewHolder.tvDynamicTop.setVisibility(View.GONE);

                        // Activity type 0 is a text and image post. Any other type is a voice
                        // post. Within each, check-in type 0 renders the text through setTvSpan,
                        // and a post with another check-in type shows the raw publish content only
                        // in the text case.
                        if (dataBean.getActivity_type() == 0) {
                            itemViewHolder.tvDetail.setVisibility(View.VISIBLE);
                            if (dataBean.getActivity_checkin_type() == 0) {
                                setTvSpan(itemViewHolder.tvDetail, dataBean);
                            } else {
                                itemViewHolder.tvDetail.setText(dataBean.getPublish_content());
                            }
                            itemViewHolder.viewVoice.setVisibility(View.GONE);
                            // One image uses the single ImageView, two or more use the grid, and
                            // none hides both views.
                            if (dataBean.getPublish_img_list() != null && dataBean.getPublish_img_list().size() > 0) {
                                if (dataBean.getPublish_img_list().size() == 1) {
                                    itemViewHolder.ivDynamic.setVisibility(View.VISIBLE);
                                    itemViewHolder.imgRcy.setVisibility(View.GONE);
                                    ImageLoader.getInstance().displayImage(dataBean.getPublish_img_list().get(0), itemViewHolder.ivDynamic, BaseOptions.getInstance().getCourseImgOptions());
                                } else {
                                    itemViewHolder.imgRcy.setVisibility(View.VISIBLE);
                                    itemViewHolder.ivDynamic.setVisibility(View.GONE);
                                    // A new adapter and layout manager are built on every bind, so
                                    // a recycled grid never shows another post's images. The cast
                                    // means mContext must be an Activity whenever a multi-image
                                    // dynamic is bound.
                                    DynamicImagesAdapter imagesAdapter = new DynamicImagesAdapter((Activity) mContext);
                                    imagesAdapter.setListData(dataBean.getPublish_img_list());
                                    // The grid uses three columns. Nested scrolling is switched
                                    // off so the inner grid does not take scroll gestures from the
                                    // outer list.
                                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                                    itemViewHolder.imgRcy.setLayoutManager(layoutManager);
                                    itemViewHolder.imgRcy.setAdapter(imagesAdapter);
                                    itemViewHolder.imgRcy.setNestedScrollingEnabled(false);
                                }
                            } else {
                                itemViewHolder.imgRcy.setVisibility(View.GONE);
                                itemViewHolder.ivDynamic.setVisibility(View.GONE);
                            }

                        } else {
                            // Voice posts never show images. The text line appears only for
                            // check-in type 0, and setTvSpan then shows at most the #source# tag,
                            // because it only adds content for activity type 0.
                            if (dataBean.getActivity_checkin_type() == 0) {
                                itemViewHolder.tvDetail.setVisibility(View.VISIBLE);
                                setTvSpan(itemViewHolder.tvDetail, dataBean);
                            } else {
                                itemViewHolder.tvDetail.setVisibility(View.GONE);
                            }
                            itemViewHolder.imgRcy.setVisibility(View.GONE);
                            itemViewHolder.ivDynamic.setVisibility(View.GONE);
                            itemViewHolder.viewVoice.setVisibility(View.VISIBLE);

                            // The duration comes from a string field. An empty string or text that
                            // is not a number both leave 0. For example, "45" gives 45 and "4.5"
                            // gives 0.
                            int duration = 0;

                            try {
                                if (!TextUtils.isEmpty(dataBean.getActivity_content_long())) {
                                    duration = Integer.parseInt(dataBean.getActivity_content_long());
                                }
                            } catch (NumberFormatException e) {
                                duration = 0;
                            }
                            // 播放状态：21 准备，22 播放中，23 结束，24 暂停，25 继续播放
                            int playState = dataBean.getPlayState();
                            // The row is redrawn from the bean's state, not from the player. State
                            // 21 and state 23 both show the play icon at zero, using the parsed
                            // duration as the total. State 24 reads the stored progress and total
                            // back from the player.
                            if (playState == 21) {
                                refreshViewPrepare(itemViewHolder, duration);
                            } else if (playState == 22 || playState == 25) {
                                // A playing row is redrawn only while it counts as visible. It
                                // then also hands its own playRl to the player, so that later
                                // progress ticks draw into this holder rather than into a recycled
                                // one.
                                if (isVisible) {
                                    audioRecoderUtils.setPlayView(itemViewHolder.playRl);
                                    refreshViewUpdate(itemViewHolder, audioRecoderUtils.getCurrentPro(), audioRecoderUtils.getTotalTime());
                                }
                            } else if (playState == 23) {
                                refreshViewComplete(itemViewHolder, duration);
                            } else if (playState == 24) {
                                refreshViewPause(itemViewHolder);
                            }

                            itemViewHolder.playTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs only when the tapped row is not the one already
                                    // tracked. The tapped item's own state is set to 21 first. The
                                    // previously tracked row is then reset to 23 and redrawn, and
                                    // only after that does lastPlayPosition move, so that
                                    // notifyItemChanged reaches the old row and not the new one.
                                    if (lastPlayPosition != position) {
                                        dataBean.setPlayState(21);
                                        if (lastPlayPosition < listData.size() && listData.get(lastPlayPosition).getDetail_info() instanceof StudyDynamic) {
                                            ((StudyDynamic) listData.get(lastPlayPosition).getDetail_info()).setPlayState(23);
                                        }
                                        notifyItemChanged(lastPlayPosition);
                                        lastPlayPosition = position;
                                        isSwitch = true;
                                    } else {
                                        isSwitch = false;
                                    }
                                    isVisible = true;
                                    // The branch depends on the shared player's state, not on this
                                    // row's bean. States 21 and 23 mean the player is idle, so
                                    // playback starts on this row's publish content.
                                    int playState = audioRecoderUtils.getPlayState();
                                    if (playState == 21
                                            || playState == 23) {
                                        dataBean.setPlayState(22);
                                        audioRecoderUtils.setPlayView(itemViewHolder.playRl);
                                        audioRecoderUtils.startPlay(dataBean.getPublish_content());
                                        int audioDuration = 0;
                                        try {
                                            if (!TextUtils.isEmpty(dataBean.getActivity_content_long())) {
                                                // This repeats the parse used for display, so that
                                                // the seek bar maximum is set from the post's
                                                // declared length before the player reports its real
                                                // length through playStart.
                                                audioDuration = Integer.valueOf(dataBean.getActivity_content_long());
                                            }
                                        } catch (NumberFormatException e) {
                                            audioDuration = 0;
                                        }
                                        refreshViewUpdate(itemViewHolder, 0, audioDuration);
                                    } else if (playState == 22) {
                                        // When the user taps a different row while audio is
                                        // playing, the tap only stops playback and returns early,
                                        // skipping the final notify. The new row has already been
                                        // set to state 21 above.
                                        if (isSwitch) {
                                            audioRecoderUtils.stopPlay();
                                            return;
                                        }
                                        // A tap on the same playing row pauses playback. The bean
                                        // is set to 24 before pausePlay, so the notify below draws
                                        // the paused state.
                                        dataBean.setPlayState(24);
                                        audioRecoderUtils.pausePlay();
                                    } else if (playState == 24) {
                                        // The same early return applies when the player is paused
                                        // and another row is tapped. A tap on the paused row
                                        // itself resumes it as state 22.
                                        if (isSwitch) {
                                            audioRecoderUtils.stopPlay();
                                            return;
                                        }
                                        dataBean.setPlayState(22);
                                        audioRecoderUtils.continuePlay();
                                    }
                                    // By this point lastPlayPosition refers to the tapped row, so
                                    // this redraws the new row or the row tapped again.
                                    notifyItemChanged(lastPlayPosition);
                                }
                            });

                        }

                        // The viewer receives a single-element array built from getPublish_img and
                        // opens at index 0 with an empty url extra.
                        itemViewHolder.ivDynamic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ShowWebImageActivity.class);
                                String[] images = new String[]{dataBean.getPublish_img()};
                                intent.putExtra("images", images);
                                intent.putExtra("position", 0);
                                intent.putExtra("url", "");
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    break;
                }
            }

            // From here on the controls are shared by every type and are filled even when the
            // detail is empty, which includes type 17 and unknown types.
            String name = sourceBean.getName();
            itemViewHolder.tvTopName.setText(name);

            if (!TextUtils.isEmpty(sourceBean.getAvatar())) {
                // ivTopHeadMu is the fallback avatar view. It is shown while the image loads and
                // after a failure or cancellation, and the real avatar replaces it only when
                // loading completes. An empty avatar URL skips loading and shows the fallback at
                // once.
                ImageLoader.getInstance().displayImage(sourceBean.getAvatar(),
                        itemViewHolder.ivTopHead, BaseOptions.getInstance().getAvatarOptions(), new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                itemViewHolder.ivTopHeadMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivTopHead.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                super.onLoadingFailed(imageUri, view, failReason);
                                itemViewHolder.ivTopHeadMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivTopHead.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                super.onLoadingCancelled(imageUri, view);
                                itemViewHolder.ivTopHeadMu.setVisibility(View.VISIBLE);
                                itemViewHolder.ivTopHead.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                itemViewHolder.ivTopHeadMu.setVisibility(View.GONE);
                                itemViewHolder.ivTopHead.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                itemViewHolder.ivTopHeadMu.setVisibility(View.VISIBLE);
                itemViewHolder.ivTopHead.setVisibility(View.GONE);
            }

            // created_time is in seconds, so it is multiplied by 1000L, widening to long before
            // the multiply so the result cannot overflow int, and formatted as yyyy.MM.dd HH:mm in
            // the header. The separate resource time label is always hidden.
            String timeStr = DateUtil.timeToString(sourceBean.getCreated_time() * 1000L, "yyyy.MM.dd HH:mm");
            itemViewHolder.tvTime.setVisibility(View.GONE);
            itemViewHolder.tvTopTime.setText(timeStr);
            // Both avatar views carry the same handler, so the profile opens whichever of the two
            // is showing. The user id is passed as a string.
            itemViewHolder.ivTopHeadMu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("intent_user_id", String.valueOf(sourceBean.getUser()));
                    mContext.startActivity(intent);
                }
            });

            itemViewHolder.ivTopHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("intent_user_id", String.valueOf(sourceBean.getUser()));
                    mContext.startActivity(intent);
                }
            });


            // The like control is shown only for resources with usable detail, so it is always
            // hidden for type 17 and for items that isNullResource rejects.
            if (!isNullResource(sourceBean)) {
                itemViewHolder.viewFill.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.viewFill.setVisibility(View.GONE);
            }

            if (sourceBean.isIs_like()) {
                itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_fill_success);
            } else {
                itemViewHolder.ivFill.setBackgroundResource(R.mipmap.iv_plan_fill);
            }

            itemViewHolder.tvFillCount.setText(String.valueOf(sourceBean.getLike_count()));

            // An enrolled item shows the added icon and its add control is disabled, so only items
            // that are not enrolled pass taps to onRightClick.
            if (sourceBean.isEnrolled()) {
                itemViewHolder.viewRightAdd.setEnabled(false);
                itemViewHolder.ivRightAdd.setBackgroundResource(R.mipmap.iv_right_added);
            } else {
                itemViewHolder.viewRightAdd.setEnabled(true);
                itemViewHolder.ivRightAdd.setBackgroundResource(R.mipmap.iv_right_add);
            }

            // These three handlers only forward to the host. Without a registered listener, taps
            // on the add, delete and like controls do nothing.
            itemViewHolder.viewRightAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRightClick(position, sourceBean.getResource_type(), sourceBean);
                    }
                }
            });

            // Delete shows only when the signed-in user's id string equals the item's user id
            // converted to a string. With no stored user it stays hidden.
            UserBean userBean = UserUtils.getUserInfo(mContext);
            if (userBean != null) {
                if (userBean.getUserID().equals(String.valueOf(sourceBean.getUser()))) {
                    itemViewHolder.viewDel.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.viewDel.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.viewDel.setVisibility(View.GONE);
            }
            itemViewHolder.viewDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelClick(position, sourceBean.getResource_type(), sourceBean);
                    }
                }
            });

            itemViewHolder.viewFill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFillClick(position, sourceBean.getResource_type(), sourceBean);
                    }
                }
            });
        }
    }

    /**
     * Returns true unless the detail for a known type has its key field: an id for type 2, a URL
     * for types 10, 12, 14 and 18, a derived URL for type 11, a link for type 5, or a positive id
     * for types 21, 22, 26 and 30. A null bean, type 17 and any other type all count as empty.
     */
    private boolean isNullResource(SchoolSourceBean bean) {
        boolean result = true;

        if (bean == null) {
            return result;
        }


        int type = bean.getResource_type();

        // Every branch except the article branch casts detail_info directly, so a detail object of
        // the wrong class for its type throws a ClassCastException here instead of counting as
        // empty.
        if (type == 2) {
            CourseResultBean dataBean = (CourseResultBean) bean.getDetail_info();
            if (dataBean != null && (!TextUtils.isEmpty(dataBean.getId()))) {
                result = false;
            }
        } else if (type == 12) {
            KnowledgeBean knowledgeBean = (KnowledgeBean) bean.getDetail_info();
            if (knowledgeBean != null && (!TextUtils.isEmpty(knowledgeBean.getUrl()))) {
                result = false;
            }
        } else if (type == 10) {
            BaiKeParseJsonBean baiKeParseJsonBean = (BaiKeParseJsonBean) bean.getDetail_info();
            if (baiKeParseJsonBean != null && !TextUtils.isEmpty(baiKeParseJsonBean.getUrl())) {
                result = false;
            }
        } else if (type == 11) {
            // A periodical counts as present when Utils.getStrUrl returns a non-empty value for
            // basic_url and url, which is the same value the click handler opens.
            PeriodicalBean periodicalBean = (PeriodicalBean) bean.getDetail_info();
            String url = "";
            if (periodicalBean != null) {
                url = Utils.getStrUrl(periodicalBean.getBasic_url(), periodicalBean.getUrl());
            }
            if (periodicalBean != null && !TextUtils.isEmpty(url)) {
                result = false;
            }
        } else if (type == 26) {
            NoteBean noteBean = (NoteBean) bean.getDetail_info();
            if (noteBean != null && noteBean.getId() > 0) {
                result = false;
            }
        } else if (type == 14
                || type == 18) {
            // Only the article branch catches a failed cast. A detail object of another class then
            // leaves articleBean null and the item counts as empty.
            ArticleBean articleBean = null;
            try {
                articleBean = (ArticleBean) bean.getDetail_info();
            } catch (Exception e) {

            }
            if (articleBean != null && !TextUtils.isEmpty(articleBean.getUrl())) {
                result = false;
            }
        } else if (type == 21) {
            Album album = (Album) bean.getDetail_info();
            if (album != null && album.getId() > 0) {
                result = false;
            }
        } else if (type == 22) {
            Track track = (Track) bean.getDetail_info();
            if (track != null && track.getDataId() > 0) {
                result = false;
            }
        } else if (type == 30) {
            StudyDynamic dataBean = (StudyDynamic) bean.getDetail_info();
            if (dataBean != null && dataBean.getId() > 0) {
                result = false;
            }
        } else if (type == 5) {
            EBookBean eBookBean = (EBookBean) bean.getDetail_info();
            if (eBookBean != null && (!TextUtils.isEmpty(eBookBean.getLink()))) {
                result = false;
            }
        }


        return result;
    }

    //设置文本（转化为span）
    private void setTvSpan(TextView tvDetail, StudyDynamic dataBean) {
        // Builds the text as #source# followed by the content. Content is used only when
        // activity_type is 0, so voice posts get at most the tag. When there is a source, the
        // highlight color is set to color_0 and LinkMovementMethod is installed.
        String source = "";
        String content = "";
        if (!TextUtils.isEmpty(dataBean.getSource_title())) {
            source = dataBean.getSource_title();
        }
        if (!TextUtils.isEmpty(dataBean.getPublish_content()) && dataBean.getActivity_type() == 0) {
            content = dataBean.getPublish_content();
        }
        if (!TextUtils.isEmpty(source)) {
            tvDetail.setHighlightColor(mContext.getResources().getColor(R.color.color_0));
            if (!TextUtils.isEmpty(content)) {
                String finalContent = "#" + source + "#" + content;
                SpannableString ss = new SpannableString(finalContent);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4A90E2));
                // source.length() + 2 covers the two # marks. For example, source "Reading" and
                // content "done" give "#Reading#done": characters 0 to 9 take color_4A90E2 and
                // characters 9 to 13 take color_6.
                ss.setSpan(span, 0, source.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan spanUnline = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6));
                ss.setSpan(spanUnline, source.length() + 2, finalContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // With a source and no content, the whole string, such as "#Reading#" with 9
                // characters, takes the tag color.
                String sourceTemp = "#" + source + "#";
                SpannableString ss = new SpannableString(sourceTemp);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4A90E2));
                ss.setSpan(span, 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
                tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else {
            // If both source and content are empty, the text is cleared.
            if (!TextUtils.isEmpty(content)) {
                SpannableString ss = new SpannableString(content);
                // Without a source, the plain content is colored color_6 and no movement method is
                // set here.
                ForegroundColorSpan spanUnline = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_6));
                ss.setSpan(spanUnline, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDetail.setText(ss);
            } else {
                tvDetail.setText("");
            }
        }
    }

    /**
     * Resets the row to the start state. The seek bar maximum is not changed here, unlike in
     * refreshViewPrepare.
     */
    private void refreshViewComplete(ItemViewHolder holder, int duration) {
        holder.totalTime.setText(ToolUtil.formatTime(duration));
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.seekBar.setProgress(0);
        holder.startTimeTv.setText(mContext.getResources().getString(R.string.text_time_tv_start));
    }

    /**
     * Sets the seek bar maximum to the parsed duration before its progress is set to 0, and shows
     * the play icon, because playback has not begun.
     */
    private void refreshViewPrepare(ItemViewHolder holder, int duration) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(duration));
        holder.startTimeTv.setText(mContext.getResources().getString(R.string.text_time_tv_start));
        holder.seekBar.setMax(duration);
        holder.seekBar.setProgress(0);
    }

    /**
     * The pause icon is shown while audio plays, so the same button acts as pause. The maximum is
     * set before the progress so that the progress value stays within range.
     */
    private void refreshViewUpdate(ItemViewHolder holder, int time, int totalTime) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_pause);
        holder.totalTime.setText(ToolUtil.formatTime(totalTime));
        holder.seekBar.setMax(totalTime);
        holder.seekBar.setProgress(time);
        holder.startTimeTv.setText(ToolUtil.formatTime(time));
    }

    /**
     * Reads the last progress and total stored by the player callbacks instead of the post's
     * declared length, so a paused row keeps its real position.
     */
    private void refreshViewPause(ItemViewHolder holder) {
        holder.playImg.setImageResource(R.mipmap.ic_voice_play);
        holder.totalTime.setText(ToolUtil.formatTime(audioRecoderUtils.getTotalTime()));
        holder.startTimeTv.setText(ToolUtil.formatTime(audioRecoderUtils.getCurrentPro()));
        holder.seekBar.setMax(audioRecoderUtils.getTotalTime());
        holder.seekBar.setProgress(audioRecoderUtils.getCurrentPro());
    }

    /**
     * A null argument clears the listener, after which the add, delete and like taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares the one layout. The per-type differences come from visibility
        // toggles in setItemView rather than from separate view types.
        return TYPE_LIST;
    }

    /**
     * Every callback receives the bind-time position, the item's resource_type and the
     * SchoolSourceBean itself, passed as Object.
     */
    public interface OnItemClickListener {
        void onRightClick(int position, int type, Object object);

        void onDelClick(int position, int type, Object object);

        void onFillClick(int position, int type, Object object);
    }


    /**
     * Holds every section of the one row layout. Each bind shows one section and hides the others,
     * so a field only holds meaningful content for the type that was bound last.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View parent;

        View viewTop;
        XTCircleImageView ivTopHead;
        XTCircleImageView ivTopHeadMu;
        TextView tvTopTime;
        TextView tvTopName;

        View rlTitle;
        TextView tvTitle;
        TextView tvVerify;
        View viewRightAdd;
        ImageView ivRightAdd;
        TextView tvType;
        TextView tvTime;
        View viewFill;
        TextView tvFillCount;
        ImageView ivFill;
        View viewDel;

        View viewCourse;
        ImageView ivCourse;
        TextView tvCourseStatus;
        TextView tvCourseOrg;
        TextView tvCourseTeacher;
        TextView tvCourseSource;

        View viewKnow;
        ImageView ivKnow;
        TextView tvKnowDesc;
        TextView tvKnowSource;

        View viewAlbum;
        ImageView ivAlbum;
        TextView tvAlbumPlayCount;
        TextView tvAlbumTrackNum;
        TextView tvAlbumSource;

        View viewTrack;
        TextView tvTrackAlbum;
        TextView tvTrackPlayCount;
        TextView tvTrackPlayLength;
        TextView tvTrackSource;

        View viewArticle;
        ImageView ivArticle;
        TextView tvArticleTime;
        TextView tvArticleAuthor;
        TextView tvArticleDesc;
        TextView tvArticleSource;

        View viewPeriodical;
        ImageView ivPeriodical;
        TextView tvPeriodicalTime;
        TextView tvPeriodicalAuthor;
        TextView tvPeriodicalDesc;

        View viewBai;
        TextView tvBaiDesc;

        View viewDynamic;
        View viewTopDynamic;
        View viewVoice;
        XTCircleImageView ivUser;
        XTCircleImageView ivUserMu;
        ImageView ivDynamic;
        RecyclerView imgRcy;
        TextView tvName;
        TextView tvDetail;
        TextView tvSignDynamic;
        TextView tvDynamicTop;
        TextView playTv;
        ImageView playImg;
        SeekBar seekBar;
        TextView startTimeTv;
        TextView totalTime;
        RelativeLayout playRl;

        View viewNote;
        TextView tvNoteTitle;
        TextView tvNoteContent;
        TextView tvNoteBelong;
        TextView tvNoteTime;

        View viewColumn;
        ImageView ivColumn;
        TextView tvColumnSub;
        TextView tvColumnDesc;
        TextView tvColumnTime;

        View viewBook;
        ImageView ivBook;
        TextView tvBookDesc;
        TextView tvBookSource;


        /**
         * All lookups happen once per holder, and the fields are reused across rebinds. The ids
         * must exist in item_school_resource, and any that does not leaves its field null.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            parent = itemView;

            viewTop = itemView.findViewById(R.id.rl_circle_head);
            ivTopHead = itemView.findViewById(R.id.iv_icon_top_school);
            ivTopHeadMu = itemView.findViewById(R.id.iv_icon_mu_top_school);
            tvTopTime = itemView.findViewById(R.id.tv_time_school_circle);
            tvTopName = itemView.findViewById(R.id.tv_name_school_circle);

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
            viewTopDynamic = itemView.findViewById(R.id.rl_top_school_dynamic);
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
}
