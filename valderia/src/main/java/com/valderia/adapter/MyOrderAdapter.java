/*
 * Binds a list of order results to RecyclerView rows, picking one of seven layouts from each
 * result's item type and filling it from the first entry of that result's data list. convert sends
 * each row to one of four binders. Each binder styles the add-to-study button, fills the text and
 * cover for the entry's data type, and wires three taps. Tapping the parent name opens a list
 * screen, tapping the row builds share data, reports a read and opens the detail page, and tapping
 * the add-to-study button hands a request bean and the row position to the registered listener.
 * Rows are recycled, so the binders reset view visibility on every bind.
 */
package com.valderia.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderia.R;
import com.valderia.ui.ColumnListActivity;
import com.valderia.ui.RecommendListActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.MyOrderBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.List;

/**
 * The base class asks each item for getItemType() and inflates the layout registered for that
 * value, so every result's item type must be one of the ids registered in the constructor.
 */
public class MyOrderAdapter extends BaseMultiItemQuickAdapter<MyOrderBean.ResultsBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean.ResultsBean> data) {
        super(data);
        // Item types map to layouts here. Type 3 uses the empty_choose layout, and convert has no
        // case for it, so that row is inflated but nothing is bound to it.
        addItemType(1, R.layout.item_my_order);
        addItemType(2, R.layout.item_my_order_two);
        addItemType(4, R.layout.item_my_order_article);
        addItemType(5, R.layout.item_my_order_no_img);
        addItemType(6, R.layout.item_my_order_course);
        addItemType(7, R.layout.item_my_order_period);
        addItemType(3, R.layout.empty_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.ResultsBean item) {
        // Types 4, 6 and 7 share setDataWithTypeCourse, so the article, course and period layouts
        // are each expected to hold every view id that binder touches. Type 3 and any unregistered
        // type fall through without binding.
        switch (item.getItemType()) {
            case 1:
                setDataWithType(helper, item);
                break;
            case 2:
                setDataWithTypeTwo(helper, item);
                break;
            case 4:
                setDataWithTypeCourse(helper, item);
                break;
            case 5:
                setDataWithTypeNoImg(helper, item);
                break;
            case 6:
                setDataWithTypeCourse(helper, item);
                break;
            case 7:
                setDataWithTypeCourse(helper, item);
                break;
        }
    }

    private void setDataWithTypeTwo(BaseViewHolder helper, final MyOrderBean.ResultsBean item) {
        // Only the first element of the data list is shown. A null first element returns before
        // any text, styling or click listener is set.
        final RecommendContentBean.DataBean dataBean = item.getData().get(0);
        if (dataBean == null) {
            return;
        }
        // Enrolled styling is applied before the type-specific content, so every row of this
        // layout gets the add-to-study look whatever its data type.
        setEnrolledStatus(helper, dataBean);
        // Only data type 5, tagged as an e-book, fills the cover and text fields. Other data types
        // get only the enrolled styling and the click listeners below.
        if (dataBean.getType() == 5) {
            helper.setText(R.id.tag, "电子书");
            ImageView image = (ImageView) helper.getView(R.id.cover);
            ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), image, BaseOptions.getInstance()
                    .getCourseImgOptions());
            helper.setText(R.id.title, dataBean.getTitle());
            helper.setText(R.id.orgs, dataBean.getAbout());
            helper.setText(R.id.column_name, dataBean.getParent_name());
            helper.setText(R.id.time, dataBean.getPublish_time());
        }
        // The column id comes from the outer result, not the data entry, and is captured final so
        // the listener reads the value present at bind time.
        final int columnId = item.getParent_id();
        helper.setOnClickListener(R.id.column_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parent type picks the target screen: 15 opens the recommend list with the id
                // as a block id, and 17 opens the column list with it as a resource id. Any other
                // parent type makes the tap do nothing.
                if (item.getParent_type() == 15) {
                    Intent intent = new Intent(mContext, RecommendListActivity.class);
                    intent.putExtra("intent_block_id", columnId);
                    mContext.startActivity(intent);
                } else if (item.getParent_type() == 17) {
                    Intent intent = new Intent(mContext, ColumnListActivity.class);
                    intent.putExtra("resource_id",columnId);
                    // from_launch is passed as false so the column list is told it was opened from
                    // inside the app.
                    intent.putExtra("from_launch",false);
                    mContext.startActivity(intent);
                }
            }
        });

        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share data is built lazily on the first tap when it is missing or has an empty
                // title. For example, with an empty desc, a parent name of X and no small image,
                // the result gets desc X, title X and the fixed fallback picture.
                if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getParent_name() : dataBean.getDesc());
                    shareDataBean.setShare_link(dataBean.getLink());
                    shareDataBean.setShare_picture(TextUtils.isEmpty(dataBean.getSmall_image()) || TextUtils.isEmpty
                            (dataBean.getSmall_image()) ? "http://static.example/logo-big@3x.png" : dataBean.getSmall_image());
                    shareDataBean.setShare_title(dataBean.getParent_name());
                    // The built share data is stored back on the entry, so later taps on the same
                    // entry skip this block until the list data is replaced.
                    dataBean.setShare_data(shareDataBean);
                }
                // The read report is sent before navigation starts, and its callback ignores the
                // result, so a failed report does not stop the page from opening.
                updateRead(dataBean);
                // The detail page is chosen from the entry's data type, and the entry is passed
                // along with its share data already filled.
                Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
            }
        });
        // The add-to-study listener is attached last, after the content and enrolled styling for
        // this row are set.
        setEnrollListener(helper, dataBean);
    }

    private void setEnrolledStatus(BaseViewHolder helper, RecommendContentBean.DataBean dataBean) {
        // The button is set to gone first and then styled by enrolled state. Disabling it when
        // enrolled stops a View from delivering clicks, and the enroll listener also checks
        // isEnrolled before sending anything.
        helper.getView(R.id.llAddStudy).setVisibility(View.GONE);
        // Enrolled entries get the true icon, the color_2 text and the filled shape. The else
        // branch restores the false icon, color and shape, because a recycled row may have shown
        // an enrolled entry before.
        if (dataBean.isEnrolled()) {
            helper.getView(R.id.llAddStudy).setEnabled(false);
            helper.getView(R.id.ivAddStudy).setBackgroundResource(R.mipmap.iv_add_study_true);
            helper.setTextColor(R.id.tvAddStudy,mContext.getResources().getColor(R.color.color_2));
            helper.getView(R.id.llAddStudy).setBackgroundResource(R.drawable.bg_add_study_shape);
        } else {
            helper.getView(R.id.llAddStudy).setEnabled(true);
            helper.getView(R.id.ivAddStudy).setBackgroundResource(R.mipmap.iv_add_study_false);
            helper.setTextColor(R.id.tvAddStudy,mContext.getResources().getColor(R.color.color_F));
            helper.getView(R.id.llAddStudy).setBackgroundResource(R.drawable.bg_add_study_false_shape);
        }
    }

    private void setDataWithTypeCourse(BaseViewHolder helper, final MyOrderBean.ResultsBean item) {
        final RecommendContentBean.DataBean dataBean = item.getData().get(0);
        if (dataBean == null) {
            return;
        }
        setEnrolledStatus(helper, dataBean);
        // The entry's data type picks which fields are filled. A type not listed here leaves the
        // text views with whatever the recycled row held, though the cover is still made visible
        // below.
        switch (dataBean.getType()) {
            //课程
            case 2:
                ImageView image = (ImageView) helper.getView(R.id.cover);
                // Courses load the small image, while journals below load the big image, both with
                // the same ImageLoader options.
                ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), image, BaseOptions
                        .getInstance().getCourseImgOptions());
                helper.setText(R.id.tag, "课程");
                helper.setText(R.id.title, dataBean.getTitle());
                helper.setText(R.id.platform, dataBean.getPlatform_zh());
                helper.setText(R.id.orgs, dataBean.getStaff());
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.before_time, dataBean.getStart_time());
                // In this adapter library setGone takes a visible flag, so true shows the view.
                // Courses show both the start time and the platform.
                helper.setGone(R.id.before_time, true);
                helper.setGone(R.id.platform, true);
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //期刊
            case 11:
                helper.setText(R.id.tag, "期刊");
                ImageView imgView = (ImageView) helper.getView(R.id.cover);
                ImageLoader.getInstance().displayImage(dataBean.getBig_image(), imgView, BaseOptions.getInstance()
                        .getCourseImgOptions());
                helper.setText(R.id.title, dataBean.getTitle());
                // The journal description is parsed as HTML so markup in it renders as styled
                // text. Only journals fill the des view.
                helper.setText(R.id.des, Html.fromHtml(dataBean.getDesc()));
                // Journal rows hide before_time and platform. Course rows show both again, and
                // article rows show platform.
                helper.setGone(R.id.before_time, false);
                helper.setGone(R.id.platform, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //百科
            case 10:
                ImageView imageView = (ImageView) helper.getView(R.id.cover);
                ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), imageView, BaseOptions
                        .getInstance().getCourseImgOptions());
                helper.setText(R.id.tag, "百科");
                helper.setText(R.id.title, dataBean.getTitle());
                helper.setText(R.id.orgs, dataBean.getDesc());
                // Encyclopedia rows hide the platform and put the desc in orgs, but they leave
                // before_time as the recycled row had it.
                helper.setGone(R.id.platform, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //文章
            case 14:
            // Data types 14 and 18 are both bound as articles with the same fields.
            case 18:
                ImageView image1 = (ImageView) helper.getView(R.id.cover);
                ImageLoader.getInstance().displayImage(dataBean.getSmall_image(), image1, BaseOptions
                        .getInstance().getCourseImgOptions());
                helper.setText(R.id.tag, "文章");
                helper.setText(R.id.title, dataBean.getTitle());
                helper.setText(R.id.platform, dataBean.getPlatform_zh());
                helper.setGone(R.id.platform, true);
                helper.setText(R.id.orgs, dataBean.getStaff());
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
        }
        // Every row bound here shows the cover view, whatever the data type, including types the
        // switch does not handle.
        helper.setGone(R.id.cover, true);
        // Parent routing is the same as in setDataWithTypeTwo: 15 opens the recommend list, 17
        // opens the column list, and other values do nothing.
        final int columnId = item.getParent_id();
        helper.setOnClickListener(R.id.column_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getParent_type() == 15) {
                    Intent intent = new Intent(mContext, RecommendListActivity.class);
                    intent.putExtra("intent_block_id", columnId);
                    mContext.startActivity(intent);
                } else if (item.getParent_type() == 17) {
                    Intent intent = new Intent(mContext, ColumnListActivity.class);
                    intent.putExtra("resource_id",columnId);
                    intent.putExtra("from_launch",false);
                    mContext.startActivity(intent);
                }
            }
        });
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share data is filled lazily with the same fallbacks as the two-item binder: the
                // parent name stands in for an empty desc and is used as the title.
                if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getParent_name() : dataBean
                            .getDesc());
                    shareDataBean.setShare_link(dataBean.getLink());
                    shareDataBean.setShare_picture(TextUtils.isEmpty(dataBean.getSmall_image()) || TextUtils.isEmpty
                            (dataBean.getSmall_image()) ? "http://static.example/logo-big@3x.png" : dataBean.getSmall_image());
                    shareDataBean.setShare_title(dataBean.getParent_name());
                    dataBean.setShare_data(shareDataBean);
                }
                updateRead(dataBean);
                Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
            }
        });
        setEnrollListener(helper, dataBean);
    }

    private void setDataWithTypeNoImg(BaseViewHolder helper, final MyOrderBean.ResultsBean item) {
        final RecommendContentBean.DataBean dataBean = item.getData().get(0);
        if (dataBean == null) {
            return;
        }
        setEnrolledStatus(helper, dataBean);
        // This layout has no image. It covers courses, encyclopedia, articles, questionnaires,
        // learning projects and test papers.
        switch (dataBean.getType()) {
            //课程
            case 2:
                helper.setText(R.id.tag, "课程");
                helper.setText(R.id.title, dataBean.getTitle());
                // Optional fields go through setTextData, so an empty platform, staff or start
                // time hides its view instead of showing a blank line.
                setTextData(R.id.platform, helper, dataBean.getPlatform_zh());
                setTextData(R.id.orgs, helper, dataBean.getStaff());
                setTextData(R.id.before_time, helper, dataBean.getStart_time());
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //百科
            case 10:
                helper.setText(R.id.tag, "百科");
                helper.setText(R.id.title, dataBean.getTitle());
                setTextData(R.id.orgs, helper, dataBean.getDesc());
                // Every type except course hides before_time explicitly, because a recycled row
                // may have shown a course start time there.
                helper.setGone(R.id.before_time, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //文章
            case 14:
            case 18:
                helper.setText(R.id.tag, "文章");
                helper.setText(R.id.title, dataBean.getTitle());
                setTextData(R.id.platform, helper, dataBean.getPlatform_zh());
                setTextData(R.id.orgs, helper, dataBean.getStaff());
                helper.setGone(R.id.before_time, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //问卷
            case 32:
                helper.setText(R.id.tag, "问卷");
                helper.setText(R.id.title, dataBean.getTitle());
                setTextData(R.id.orgs, helper, dataBean.getDesc());
                helper.setGone(R.id.before_time, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                // Questionnaire, learning project and test paper rows hide the add-to-study button
                // again after setEnrolledStatus. The enroll listener has no case for these types
                // anyway.
                helper.setGone(R.id.llAddStudy,false);
                break;
            //学习项目
            case 20:
                helper.setText(R.id.tag, "学习项目");
                helper.setText(R.id.title, dataBean.getTitle());
                setTextData(R.id.orgs, helper, dataBean.getDesc());
                helper.setGone(R.id.before_time, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                helper.setGone(R.id.llAddStudy,false);
                break;
            //测试卷
            case 27:
                helper.setText(R.id.tag, "测试卷");
                helper.setText(R.id.title, dataBean.getTitle());
                setTextData(R.id.orgs, helper, dataBean.getDesc());
                helper.setGone(R.id.before_time, false);
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                helper.setGone(R.id.llAddStudy,false);
                break;
        }
        // The cover view is hidden for every row of this layout, which undoes a cover made visible
        // when the view was last bound by another binder.
        helper.setGone(R.id.cover, false);
        // Parent routing uses the outer result's parent id and parent type, the same way as the
        // other binders.
        final int columnId = item.getParent_id();
        helper.setOnClickListener(R.id.column_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getParent_type() == 15) {
                    Intent intent = new Intent(mContext, RecommendListActivity.class);
                    intent.putExtra("intent_block_id", columnId);
                    mContext.startActivity(intent);
                } else if (item.getParent_type() == 17) {
                    Intent intent = new Intent(mContext, ColumnListActivity.class);
                    intent.putExtra("resource_id",columnId);
                    intent.putExtra("from_launch",false);
                    mContext.startActivity(intent);
                }
            }
        });
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lazy share data works as in the other binders: it is built only when missing or
                // untitled, and then stored on the entry.
                if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
                    ShareDataBean shareDataBean = new ShareDataBean();
                    shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getParent_name() : dataBean.getDesc());
                    shareDataBean.setShare_link(dataBean.getLink());
                    shareDataBean.setShare_picture(TextUtils.isEmpty(dataBean.getSmall_image()) || TextUtils.isEmpty
                            (dataBean.getSmall_image()) ? "http://static.example/logo-big@3x.png" : dataBean.getSmall_image());
                    shareDataBean.setShare_title(dataBean.getParent_name());
                    dataBean.setShare_data(shareDataBean);
                }
                updateRead(dataBean);
                Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
            }
        });
        setEnrollListener(helper, dataBean);
    }

    //如果为空就隐藏布局，如果不为空就显示
    private void setTextData(int id, BaseViewHolder helper, String data) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the view. For example, a staff
        // of "" hides orgs, and "ABC" shows orgs with ABC. A hidden view keeps its old text,
        // because only the visible branch sets text.
        if (TextUtils.isEmpty(data)) {
            helper.setGone(id, false);
        } else {
            helper.setGone(id, true);
            helper.setText(id, data);
        }
    }

    private void setDataWithType(BaseViewHolder helper, final MyOrderBean.ResultsBean item) {
        final RecommendContentBean.DataBean dataBean = item.getData().get(0);
        if (dataBean == null) {
            return;
        }
        setEnrolledStatus(helper, dataBean);
        // This binder handles knowledge points and the audio types. It loads covers with Glide and
        // shows a placeholder until the image arrives or when the URL is empty.
        switch (dataBean.getType()) {
            //知识点
            case 12:
                helper.setText(R.id.tag, "知识点");
                Glide.with(mContext).load(dataBean.getSmall_image()).placeholder(R.mipmap.bg_detail_img).into((ImageView) helper.getView(R.id.cover));
                helper.setText(R.id.title, dataBean.getTitle());
                // Knowledge points put their desc into the before_time view, because this layout
                // has no separate description field.
                helper.setText(R.id.before_time, dataBean.getDesc());
                helper.setText(R.id.column_name, dataBean.getParent_name());
                helper.setText(R.id.time, dataBean.getPublish_time());
                break;
            //自建音频
            case 31:
                helper.setText(R.id.tag, "自建音频");
                // Self-built audio reads its fields from the nested audio data. When that is null,
                // only the tag is set and the other views keep their recycled content.
                MusicBean musicBean=dataBean.getAudio_data();
                if(musicBean!=null){
                    Glide.with(mContext).load(musicBean.getAudio_bg_img()).placeholder(R.mipmap.bg_detail_img).into((ImageView) helper.getView(R.id.cover));
                    helper.setText(R.id.title,musicBean.getAudio_name());
                    // Audio time and play count arrive as strings and are parsed with
                    // Long.parseLong and Integer.parseInt, so a non-numeric or null value throws
                    // NumberFormatException while binding. The count is formatted before it is
                    // inserted into the play-count pattern.
                    helper.setText(R.id.orgs, Utils.timeParse(Long.parseLong(musicBean.getAudio_time())) + String.format("   播放%s次",Utils.formatPlayCount(Integer.parseInt(musicBean.getAudio_play_num()))));
                    // before_time shows a fixed source label for self-built audio, not a value
                    // from the entry.
                    helper.setText(R.id.before_time,"军职在线");
                    // Audio rows put the outer result's title in column_name, while knowledge
                    // points use the entry's parent name.
                    helper.setText(R.id.column_name,item.getTitle());
                    helper.setText(R.id.time,dataBean.getPublish_time());
                }

                break;
            //音频
            case 22:
                helper.setText(R.id.tag, "音频");
                if(dataBean.getTrack_data()!=null){
                    Track track=dataBean.getTrack_data();
                    // Track data is an audio SDK Track, so the cover, title, duration and play
                    // count come from that object and not from the entry's own fields.
                    Glide.with(mContext).load(track.getCoverUrlMiddle()).placeholder(R.mipmap.bg_detail_img).into((ImageView) helper.getView(R.id.cover));
                    helper.setText(R.id.title,track.getTrackTitle());
                    // The duration goes through Utils.timeParse and the play count through
                    // Utils.formatPlayCount. Both are joined into one orgs line.
                    helper.setText(R.id.orgs, Utils.timeParse(track.getDuration()) + "  " + Utils.formatPlayCount(track.getPlayCount()) + "次");
                    helper.setText(R.id.column_name,item.getTitle());
                    helper.setText(R.id.time,dataBean.getPublish_time());
                }
                break;
            //音频专辑
            case 21:
                helper.setText(R.id.tag, "音频专辑");
                if(dataBean.getAlbum_data()!=null){
                    Album albumBean=dataBean.getAlbum_data();
                    // Album rows show the album's middle cover. The orgs line joins the track
                    // count and the formatted play count.
                    Glide.with(mContext).load(albumBean.getCoverUrlMiddle()).placeholder(R.mipmap.bg_detail_img).into((ImageView) helper.getView(R.id.cover));
                    helper.setText(R.id.title,albumBean.getAlbumTitle());
                    helper.setText(R.id.orgs,albumBean.getIncludeTrackCount()+"集          "+"播放"+Utils.formatPlayCount(albumBean.getPlayCount())+"次");
                    // before_time shows a fixed source label for albums, just as self-built audio
                    // rows do.
                    helper.setText(R.id.before_time,"喜马拉雅");
                    helper.setText(R.id.column_name,item.getTitle());
                    helper.setText(R.id.time,dataBean.getPublish_time());
                }
                break;
        }
        // Parent routing is the same as in the other binders and is keyed on the outer result.
        final int columnId = item.getParent_id();
        helper.setOnClickListener(R.id.column_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getParent_type() == 15) {
                    Intent intent = new Intent(mContext, RecommendListActivity.class);
                    intent.putExtra("intent_block_id", columnId);
                    mContext.startActivity(intent);
                } else if (item.getParent_type() == 17) {
                    Intent intent = new Intent(mContext, ColumnListActivity.class);
                    intent.putExtra("resource_id",columnId);
                    intent.putExtra("from_launch",false);
                    mContext.startActivity(intent);
                }
            }
        });

        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
                    ShareDataBean shareData = new ShareDataBean();
                    // Unlike the other binders, the fallbacks here use the entry's title rather
                    // than its parent name, for both the desc and the share title.
                    shareData.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
                    shareData.setShare_link(dataBean.getLink());
                    shareData.setShare_picture(TextUtils.isEmpty(dataBean.getSmall_image()) || TextUtils.isEmpty(dataBean.getSmall_image()) ? "http://static.example/logo-big@3x.png" : dataBean.getSmall_image());
                    shareData.setShare_title(dataBean.getTitle());
                    dataBean.setShare_data(shareData);
                }
                updateRead(dataBean);

                Utils.toPageWithTypeId(mContext, dataBean, dataBean.getType());
            }
        });
        setEnrollListener(helper, dataBean);
    }

    private void setEnrollListener(BaseViewHolder helper, final RecommendContentBean.DataBean dataBean) {
        helper.setOnClickListener(R.id.llAddStudy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResourcePostStudyBean bean = new ResourcePostStudyBean();
                // The request bean is filled by data type. Types with no case, such as 5, 20, 27
                // or 32, leave the bean with only its default values, and that bean is still
                // passed on if the entry is not enrolled.
                switch (dataBean.getType()) {
                    //课程
                    case 2:
                        bean.setResourceType(dataBean.getType());
                        // Courses send their own id as the other resource id, while articles (14
                        // and 18) send resource_id instead, along with the link.
                        bean.setOther_resource_id(dataBean.getId() + "");
                        break;
                    //期刊
                    case 11:
                        bean.setResourceType(dataBean.getType());
                        // Journals, encyclopedia entries and knowledge points carry their content
                        // inline as title, link and related fields, and each sets a different
                        // source value (1, 0 and 2).
                        bean.setSource(1);
                        bean.setTitle(dataBean.getTitle());
                        bean.setUrl(dataBean.getLink());
                        bean.setBasic_title_url(dataBean.getBasic_title_url());
                        bean.setBasic_url(dataBean.getBasic_url());
                        break;
                    //百科
                    case 10:
                        bean.setResourceType(dataBean.getType());
                        bean.setSource(0);
                        bean.setTitle(dataBean.getTitle());
                        bean.setContent(dataBean.getDetail());
                        bean.setUrl(dataBean.getLink());
                        break;
                    //文章
                    case 14:
                        bean.setResourceType(dataBean.getType());
                        bean.setOther_resource_id(dataBean.getResource_id() + "");
                        bean.setUrl(dataBean.getLink());
                        break;
                    //知识点
                    case 12:
                        bean.setResourceType(dataBean.getType());
                        bean.setSource(2);
                        bean.setTitle(dataBean.getTitle());
                        bean.setUrl(dataBean.getLink());
                        bean.setCover_image(dataBean.getSmall_image());
                        bean.setDesc(dataBean.getDesc());
                        // Knowledge points send an empty enroll count string, not leaving it
                        // unset.
                        bean.setEnroll_num("");
                        break;
                    //音频专辑
                    case 21:
                        bean.setResourceType(dataBean.getType());
                        // Album, track and self-built audio ids are read from the nested objects
                        // at tap time. Those objects are not null-checked here, while the binder
                        // checks them before showing their fields.
                        bean.setOther_resource_id(String.valueOf(dataBean.getAlbum_data().getId()));
                        break;
                    //音频
                    case 22:
                        bean.setResourceType(dataBean.getType());
                        bean.setOther_resource_id(String.valueOf(dataBean.getTrack_data().getDataId()));
                        break;
                    //自建音频
                    case 31:
                        MusicBean audio_data = dataBean.getAudio_data();
                        bean.setResourceType(dataBean.getType());
                        bean.setOther_resource_id(audio_data.getId());
                        break;
                    //文章
                    case 18:
                        bean.setResourceType(dataBean.getType());
                        bean.setOther_resource_id(String.valueOf(dataBean.getResource_id()));
                        bean.setUrl(dataBean.getLink());
                        break;
                }
                // The bean is handed on only when the entry is not yet enrolled and a listener is
                // registered. getLayoutPosition is read at tap time, so the receiver gets the
                // row's current position and not the position it had at bind time.
                if(!dataBean.isEnrolled()&&addCollectionListener!=null){
                    addCollectionListener.addCollect(bean,helper.getLayoutPosition());
                }
            }
        });
    }

    private void updateRead(RecommendContentBean.DataBean dataBean) {
        // Marks the entry as read on the server, sending the request token header and the entry id
        // with a null third argument. The callback body is empty, so success and failure are both
        // ignored.
        ExternalFactory.getInstance().createRecommendReq().updateRecommendRead(UserUtils.getRequestTokenHeader(), dataBean.getId(), null, new AbsRecommendReqData() {
            @Override
            public void updateRead(boolean isSuccess, String error) {

            }
        });
    }

    /**
     * Callback through which the host screen performs the actual add-to-study request, given the
     * prepared bean and the tapped row's position.
     */
    public interface addCollectionListener{
        void addCollect(ResourcePostStudyBean bean, int pos);
    }

    /**
     * Package-private and null until a listener is set, and while it is null, taps on the
     * add-to-study button do nothing.
     */
    addCollectionListener addCollectionListener;

    public MyOrderAdapter.addCollectionListener getAddCollectionListener() {
        return addCollectionListener;
    }

    /**
     * Setting a new listener takes effect on the next tap, because the click handlers read this
     * field each time they run rather than at bind time.
     */
    public void setAddCollectionListener(MyOrderAdapter.addCollectionListener addCollectionListener) {
        this.addCollectionListener = addCollectionListener;
    }


}
