/*
 * Fills one recommendation row from a content bean. The constructor looks up the row's views once.
 * buildData first puts the reason, label, org, source and time views into a known state. It then
 * switches on the bean's type code to set the label text and to choose which bean fields go into
 * the org, source and time views. Every type sets the title, the cover is loaded from the small
 * image after the switch, and setVisible shows or hides the whole row.
 */
package com.valderia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.RecommendContentBean;

public class CourseHolder {
    private TextView tvName;
    private TextView tvOrg; //课程机构
    private ImageView iv; //封面
    private TextView tvSource; //体裁
    private TextView tvReason; //推荐理由
    private TextView tvIdentify; //资源标识
    private TextView tvTime; //时间
    /**
     * The row's root view; buildData reads string resources through it and setVisible changes its
     * visibility.
     */
    View parent;

    /**
     * Looks up each child view once, so buildData can be called repeatedly on the same row without
     * further lookups.
     */
    CourseHolder(View item) {
        parent = item;
        tvName = item.findViewById(R.id.tv_title);
        tvOrg = item.findViewById(R.id.tv_org);
        iv = item.findViewById(R.id.img_cover);
        tvSource = item.findViewById(R.id.tv_source);
        tvReason = item.findViewById(R.id.tv_reason);
        tvIdentify = item.findViewById(R.id.tv_identify);
        tvTime = item.findViewById(R.id.tv_time);
    }

    public void buildData(RecommendContentBean.DataBean bean) {

        // The reason line is hidden for a null or empty reason and shown with its text otherwise.
        if (TextUtils.isEmpty(bean.getRecommend_reason())) {
            tvReason.setVisibility(View.GONE);
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(bean.getRecommend_reason());
        }
        // Defaults for every bind are label and time hidden, org and source empty. Branches that
        // do not touch these views leave them this way, so a type-10 bean never shows org or
        // source text left over from an earlier bean bound to the same row.
        tvIdentify.setVisibility(View.GONE);
        tvOrg.setText("");
        tvSource.setText("");
        tvTime.setVisibility(View.GONE);

        // Unknown type codes fall to the default branch, which sets only the title and keeps the
        // label hidden.
        switch (bean.getType()) {
            // Types 2, 5 and 11 fill both org and source; type 2 puts the org field in the org
            // view, while 5 and 11 put the staff field there.
            case 2:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_course));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getOrg());
                tvSource.setText(bean.getSource());
                break;
            case 5:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_e_book));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getStaff());
                tvSource.setText(bean.getSource());
                break;

            // Types 9 and 24 put the about text in the org view and the publish time in the source
            // view.
            case 9:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_move));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getAbout());
                tvSource.setText(bean.getPublish_time());
                break;
            case 10:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_bai));
                tvName.setText(bean.getTitle());
                break;
            case 11:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_periodical));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getStaff());
                tvSource.setText(bean.getSource());
                break;

            case 12:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_know));
                tvName.setText(bean.getTitle());
                tvSource.setText(bean.getSource());
                break;

            // Types 14 and 18 share one branch and the same label.
            case 14:
            case 18:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_article));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getStaff());
                tvSource.setText(bean.getSource());
                break;

            case 15:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_special));
                tvName.setText(bean.getTitle());
                break;

            case 17:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_column));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getAbout());
                break;

            // Type 19 keeps the label hidden and shows only the title.
            case 19:
                tvIdentify.setVisibility(View.GONE);
                tvName.setText(bean.getTitle());
                break;

            // Only type 20 shows the time view, filled with the publish time; its source view
            // stays empty from the defaults.
            case 20:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_study));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getStaff());
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.getPublish_time());
                break;

            // The org view shows the album's included track count, converted to text and placed
            // into the recommend_album_count format string.
            case 21:
                Album album = bean.getAlbum_data();
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.text_album));
                tvName.setText(bean.getTitle());
                String albumTrackCount = String.format(parent.getResources().getString(R.string.recommend_album_count), String.valueOf(album.getIncludeTrackCount()));
                tvOrg.setText(albumTrackCount);
                break;

            // Org shows the album title only when the track has an album, and otherwise stays
            // empty from the defaults. Source shows the track duration as formatted by
            // Utils.timeParse.
            case 22:
                Track track = bean.getTrack_data();
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.text_track));
                tvName.setText(bean.getTitle());
                if (track.getAlbum() != null) {
                    tvOrg.setText(track.getAlbum().getAlbumTitle());
                }
                tvSource.setText(Utils.timeParse(track.getDuration()));

                break;

            case 24:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_activity_task));
                tvName.setText(bean.getTitle());
                tvOrg.setText(bean.getAbout());
                tvSource.setText(bean.getPublish_time());
                break;

            case 27:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_test_volume));
                tvName.setText(bean.getTitle());
                break;
            case 31:
                // Without audio data only the title shows. A play number or time that is missing
                // or not a number counts as 0. Org shows the formatted play count and source shows
                // the duration.
                MusicBean musicBean = bean.getAudio_data();
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.text_music_oneself));
                tvName.setText(bean.getTitle());
                if (musicBean == null) {
                    break;
                }
                tvOrg.setText(String.format("播放次数：%s", Utils.formatPlayCount(Utils.parseInteger(musicBean.getAudio_play_num()))));
                tvSource.setText(String.format("时长：%s", Utils.timeParse(Utils.parseInteger(musicBean.getAudio_time()))));
                break;

            case 32:
                tvIdentify.setVisibility(View.VISIBLE);
                tvIdentify.setText(parent.getResources().getString(R.string.recommend_list_questionnaire));
                tvName.setText(bean.getTitle());
                break;

            default:
                tvName.setText(bean.getTitle());
                break;

        }

        // Runs for every type code, including the default branch, and uses the shared rectangle
        // image options.
        ImageLoader.getInstance().displayImage(bean.getSmall_image(), iv, BaseOptions.getInstance().getRectangleImgOptions());


    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the whole row.
     */
    public void setVisible(int visible) {
        parent.setVisibility(visible);
    }
}
