/*
 * Shows a full-screen popup that lists searchable content categories, each with a check icon and
 * an optional result count, plus a toggle for vague matching. The selection lives in ten boolean
 * flags, one for "all" and one for each category. They are kept consistent so that "all" is on
 * whenever no category is on, and switching any category on turns "all" off. Taps and
 * UpdateFilterUIWithsearchType change the flags, then updateAllSelectedUI redraws the icons and,
 * once a listener is set, reports the selection as comma-separated letters built by getSearchType.
 * Counts given through the size setters only take effect when setVisibleVisible runs, which
 * getSearchType does on every report.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;

public class FilterSearchPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context mContext;
    private PopupWindow mPopup;
    private View parent;
    private TextView tvTuling; // 知识库
    private TextView tvSelectedAll; // 全部top
    private TextView tvSelectedCourse; // 课程
    private TextView tvSelectedBaike; // 百科
    private TextView tvSelectedKnowledge; // 知识点
    private TextView tvSelectedPeriodical; // 期刊
    private TextView tvSelectedArticle; // 文章
    private TextView tvSelectedAlbum; // 音频专辑
    private TextView tvSelectedTrack; // 音频
    private TextView tvSelectedMusic; // 自建音频
    //模糊搜索
    private CheckBox cbVague;
    private LinearLayout llVague;

    /*是否选中*/
    private boolean isSelectedCourse = false;
    private boolean isSelectedBaike = false;
    private boolean isSelectedAll = true;
    private boolean isSelectedPeriodical = false;
    private boolean isSelectedArticle = false;
    private boolean isSelectedKnowledge = false;
    private boolean isSelectedTuling = false;
    private boolean isSelectedAlbum = false;
    private boolean isSelectedTrack = false;
    private boolean isSelectedMusic = false;

    private RelativeLayout container;
    private OnFilterPopWListener mListener;
    private View divderCourse;
    private View divderKnowledge;
    private View divderTuling;
    private View divderBaike;
    private View divderAll;
    private View divderPeriodical;
    private View divderArticle;
    private View divderAlbum;
    private View divderTrack;

    /**
     * Per-category result counts, zero by default; a count of zero or less hides that category and
     * its divider the next time setVisibleVisible runs.
     */
    private int courseSize = 0;
    private int baikeSize = 0;
    private int periodicalSize = 0;
    private int articleSize = 0;
    private int knowledgeSize = 0;
    private int tulingSize = 0;
    private int albumSize = 0;
    private int trackSize = 0;
    private int musicSize = 0;

    private View divderMusic;

    /**
     * Order matters: initView looks up every view that initListener and initPopup then use.
     * initPopup also runs updateAllSelectedUI, and no listener can be registered during
     * construction, so that first redraw sends no callback.
     */
    public FilterSearchPopWindow(Context context, View parent) {
        mContext = context;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }

    /**
     * Each size setter only stores the count; labels and visibility change when setVisibleVisible
     * runs, either directly or through getSearchType.
     */
    public void setCourseSize(int courseSize) {
        this.courseSize = courseSize;
    }

    public void setBaikeSize(int baikeSize) {
        this.baikeSize = baikeSize;
    }

    public void setPeriodicalSize(int periodicalSize) {
        this.periodicalSize = periodicalSize;
    }

    public void setArticleSize(int articleSize) {
        this.articleSize = articleSize;
    }

    public void setKnowledgeSize(int knowledgeSize) {
        this.knowledgeSize = knowledgeSize;
    }


    public void setTulingSize(int tulingSize) {
        this.tulingSize = tulingSize;
    }


    public void setAlbumSize(int albumSize) {
        this.albumSize = albumSize;
    }

    public void setTrackSize(int trackSize) {
        this.trackSize = trackSize;
    }

    public void setMusicSize(int musicSize) {
        this.musicSize = musicSize;
    }

    private void initData() {
    }

    /**
     * Every category label and the vague row go to onClick. A tap that reaches the root container
     * rather than one of its clickable children closes the popup.
     */
    private void initListener() {
        tvSelectedAll.setOnClickListener(this);
        tvSelectedCourse.setOnClickListener(this);
        tvSelectedBaike.setOnClickListener(this);
        tvSelectedPeriodical.setOnClickListener(this);
        tvSelectedArticle.setOnClickListener(this);
        tvSelectedKnowledge.setOnClickListener(this);
        tvSelectedAlbum.setOnClickListener(this);
        tvSelectedTrack.setOnClickListener(this);
        tvSelectedMusic.setOnClickListener(this);
        tvTuling.setOnClickListener(this);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });
        llVague.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // Inflated with a null parent because the popup supplies the window; the layout root must
        // be a RelativeLayout or the cast fails.
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_search_filter_window, null);
        tvSelectedAll = container.findViewById(R.id.tv_popw_all);
        tvSelectedCourse = container.findViewById(R.id.tv_popw_course);
        tvSelectedBaike = container.findViewById(R.id.tv_popw_baike);
        tvSelectedPeriodical = container.findViewById(R.id.tv_popw_periodical);
        tvSelectedKnowledge = container.findViewById(R.id.tv_popw_knowledge);
        tvTuling = container.findViewById(R.id.tv_popw_tuling);
        tvSelectedArticle = container.findViewById(R.id.tv_popw_article);
        tvSelectedAlbum = container.findViewById(R.id.tv_popw_album);
        tvSelectedTrack = container.findViewById(R.id.tv_popw_track);
        tvSelectedMusic = container.findViewById(R.id.tv_popw_music);

        divderAll = container.findViewById(R.id.divider_all);
        divderCourse = container.findViewById(R.id.divider_course);
        divderBaike = container.findViewById(R.id.divider_baike);
        divderArticle = container.findViewById(R.id.divider_article);
        divderKnowledge = container.findViewById(R.id.divider_knowledge);
        divderTuling = container.findViewById(R.id.divider_tuling);
        divderAlbum = container.findViewById(R.id.divider_album);
        divderTrack = container.findViewById(R.id.divider_track);
        divderPeriodical = container.findViewById(R.id.divider_periodical);
        divderMusic = container.findViewById(R.id.divider_music);
        llVague = container.findViewById(R.id.ll_search_vague);
        cbVague = container.findViewById(R.id.cb_search_vague);
    }

    private void initPopup() {

        // Full-screen and focusable, with a translucent black background over the screen beneath;
        // this object is also the popup's dismiss listener.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0x66000000));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
        // Draws the initial icons from the flags, so a fresh popup shows only "all" selected.
        updateAllSelectedUI();
    }

    /**
     * Shown at the top of the window that holds parent, with no offset; the null check rebuilds
     * the popup only if it is missing, reusing the views from initView.
     */
    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    @Override
    public void onDismiss() {
    }

    public void setOnFilterPopWListener(OnFilterPopWListener listener) {
        mListener = listener;
    }

    /**
     * Sets the checkbox and swaps the button icon to match, without notifying the listener; the
     * vague row in onClick uses the same icon pairing, so both paths must stay in step.
     */
    public void setVague(boolean vague) {
        if (vague) {
            cbVague.setChecked(true);
            cbVague.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_precise_blue_true));
        } else {
            cbVague.setChecked(false);
            cbVague.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_precise_blue_false));
        }
    }

    /**
     * Reads a type string by letter: A course, B baike, C periodical, D knowledge, E tuling, F
     * article, G album, H track, J music. An empty or null string resets the selection to "all".
     * Otherwise each letter found turns its flag on and "all" off, and flags whose letters are
     * absent keep their current value. Letters are matched with contains, so order and separators
     * don't matter: "CA" and "A,C" give the same result.
     */
    public void UpdateFilterUIWithsearchType(String types) {
        if (TextUtils.isEmpty(types)) {
            isSelectedAll = true;
            isSelectedCourse = false;
            isSelectedBaike = false;
            isSelectedPeriodical = false;
            isSelectedKnowledge = false;
            isSelectedTuling = false;
            isSelectedArticle = false;
            isSelectedAlbum = false;
            isSelectedTrack = false;
            isSelectedMusic = false;
            updateAllSelectedUI();
        } else {
            if (types.contains("A")) {
                isSelectedAll = false;
                isSelectedCourse = true;
            }
            if (types.contains("B")) {
                isSelectedAll = false;
                isSelectedBaike = true;
            }
            if (types.contains("C")) {
                isSelectedAll = false;
                isSelectedPeriodical = true;
            }
            if (types.contains("D")) {
                isSelectedAll = false;
                isSelectedKnowledge = true;
            }
            if (types.contains("E")) {
                isSelectedAll = false;
                isSelectedTuling = true;
            }
            if (types.contains("F")) {
                isSelectedAll = false;
                isSelectedArticle = true;
            }
            if (types.contains("G")) {
                isSelectedAll = false;
                isSelectedAlbum = true;
            }
            if (types.contains("H")) {
                isSelectedAll = false;
                isSelectedTrack = true;
            }
            if (types.contains("J")) {
                isSelectedAll = false;
                isSelectedMusic = true;
            }
            // A string with no known letter, such as "Z", changes no flag; if no category was on,
            // updateAllSelectedUI keeps "all" on or restores it.
            updateAllSelectedUI();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // "All" cannot be deselected on its own. When it is on, no category is on, so a tap
            // turns it off and updateAllSelectedUI restores it at once. Turning it on clears every
            // category.
            case R.id.tv_popw_all:
                isSelectedAll = !isSelectedAll;
                if (isSelectedAll) {
                    isSelectedBaike = false;
                    isSelectedCourse = false;
                    isSelectedKnowledge = false;
                    isSelectedPeriodical = false;
                    isSelectedTuling = false;
                    isSelectedArticle = false;
                    isSelectedAlbum = false;
                    isSelectedTrack = false;
                    isSelectedMusic = false;
                }
                updateAllSelectedUI();
                break;
            // Example: with only course selected, tapping course sets its flag false, no category
            // remains, "all" is restored and "" is reported.
            case R.id.tv_popw_course:
                isSelectedCourse = !isSelectedCourse;
                if (isSelectedCourse) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_baike:
                isSelectedBaike = !isSelectedBaike;
                if (isSelectedBaike) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_periodical:
                isSelectedPeriodical = !isSelectedPeriodical;
                if (isSelectedPeriodical) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_article:
                isSelectedArticle = !isSelectedArticle;
                if (isSelectedArticle) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_knowledge:
                isSelectedKnowledge = !isSelectedKnowledge;
                if (isSelectedKnowledge) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_tuling:
                isSelectedTuling = !isSelectedTuling;
                if (isSelectedTuling) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_album:
                isSelectedAlbum = !isSelectedAlbum;
                if (isSelectedAlbum) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_track:
                isSelectedTrack = !isSelectedTrack;
                if (isSelectedTrack) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            case R.id.tv_popw_music:
                isSelectedMusic = !isSelectedMusic;
                if (isSelectedMusic) {
                    isSelectedAll = false;
                }
                updateAllSelectedUI();
                break;
            // The vague row flips the checkbox and its icon, then reports the current type string
            // and the new vague state through the two-argument callback and closes the popup.
            // mListener is used here without a null check, so a listener must be set before this
            // row can be tapped.
            case R.id.ll_search_vague:
                if (cbVague.isChecked()) {
                    cbVague.setChecked(false);
                    cbVague.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_precise_blue_false));
                } else {
                    cbVague.setChecked(true);
                    cbVague.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.iv_precise_blue_true));
                }
                mListener.updateAllSelectedUI(getSearchType(), isVague());
                mPopup.dismiss();
            default:
                break;
        }
    }

    /**
     * Redraws every category icon, then keeps the rule that "all" is on when no category is. In
     * that case the "all" icon is drawn a second time, because the first draw used the old value.
     * When a listener is set, it then reports the encoded selection, which also refreshes counts
     * through getSearchType.
     */
    private void updateAllSelectedUI() {
        updateDrawableRightIcon(isSelectedAll, tvSelectedAll);
        updateDrawableRightIcon(isSelectedBaike, tvSelectedBaike);
        updateDrawableRightIcon(isSelectedCourse, tvSelectedCourse);
        updateDrawableRightIcon(isSelectedPeriodical, tvSelectedPeriodical);
        updateDrawableRightIcon(isSelectedArticle, tvSelectedArticle);
        updateDrawableRightIcon(isSelectedKnowledge, tvSelectedKnowledge);
        updateDrawableRightIcon(isSelectedTuling, tvTuling);
        updateDrawableRightIcon(isSelectedAlbum, tvSelectedAlbum);
        updateDrawableRightIcon(isSelectedTrack, tvSelectedTrack);
        updateDrawableRightIcon(isSelectedMusic, tvSelectedMusic);
        if (!isSelectedCourse && !isSelectedBaike && !isSelectedPeriodical && !isSelectedKnowledge && !isSelectedTuling
                && !isSelectedArticle && !isSelectedAlbum && !isSelectedTrack && !isSelectedMusic) {
            isSelectedAll = true;
            updateDrawableRightIcon(isSelectedAll, tvSelectedAll);
        }
        if (mListener != null) {
            mListener.updateAllSelectedUI(getSearchType());
        }
    }

    /**
     * Hides each category label whose letter appears in types and shows the rest, without touching
     * dividers or counts. An empty or null string returns with no change. A later
     * setVisibleVisible recomputes visibility from the counts and overrides this.
     */
    public void setVisibleGone(String types) {
        if (TextUtils.isEmpty(types)) {
            return;
        }
        if (types.contains("A")) {
            tvSelectedCourse.setVisibility(View.GONE);
        } else {
            tvSelectedCourse.setVisibility(View.VISIBLE);
        }
        if (types.contains("B")) {
            tvSelectedBaike.setVisibility(View.GONE);
        } else {
            tvSelectedBaike.setVisibility(View.VISIBLE);
        }
        if (types.contains("C")) {
            tvSelectedPeriodical.setVisibility(View.GONE);
        } else {
            tvSelectedPeriodical.setVisibility(View.VISIBLE);
        }
        if (types.contains("D")) {
            tvSelectedKnowledge.setVisibility(View.GONE);
        } else {
            tvSelectedKnowledge.setVisibility(View.VISIBLE);
        }
        if (types.contains("E")) {
            tvTuling.setVisibility(View.GONE);
        } else {
            tvTuling.setVisibility(View.VISIBLE);
        }
        if (types.contains("F")) {
            tvSelectedArticle.setVisibility(View.GONE);
        } else {
            tvSelectedArticle.setVisibility(View.VISIBLE);
        }
        if (types.contains("G")) {
            tvSelectedAlbum.setVisibility(View.GONE);
        } else {
            tvSelectedAlbum.setVisibility(View.VISIBLE);
        }
        if (types.contains("H")) {
            tvSelectedTrack.setVisibility(View.GONE);
        } else {
            tvSelectedTrack.setVisibility(View.VISIBLE);
        }
        if (types.contains("J")) {
            tvSelectedMusic.setVisibility(View.GONE);
        } else {
            tvSelectedMusic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all nine counts to zero, so the next setVisibleVisible hides every category label and
     * divider.
     */
    public void clearNum() {
        courseSize = 0;
        baikeSize = 0;
        periodicalSize = 0;
        knowledgeSize = 0;
        tulingSize = 0;
        articleSize = 0;
        albumSize = 0;
        trackSize = 0;
        musicSize = 0;
    }

    /**
     * A category with a count above zero is shown with its divider and a label of the form
     * name(count); a count of zero or less hides both.
     */
    public void setVisibleVisible() {
        if (courseSize > 0) {
            tvSelectedCourse.setVisibility(View.VISIBLE);
            tvSelectedCourse.setText("课程(" + courseSize + ")");
            divderCourse.setVisibility(View.VISIBLE);
        } else {
            divderCourse.setVisibility(View.GONE);
            tvSelectedCourse.setVisibility(View.GONE);
        }
        if (baikeSize > 0) {
            divderBaike.setVisibility(View.VISIBLE);
            tvSelectedBaike.setVisibility(View.VISIBLE);
            tvSelectedBaike.setText("百科(" + baikeSize + ")");
        } else {
            divderBaike.setVisibility(View.GONE);
            tvSelectedBaike.setVisibility(View.GONE);
        }
        if (periodicalSize > 0) {
            divderPeriodical.setVisibility(View.VISIBLE);
            tvSelectedPeriodical.setVisibility(View.VISIBLE);
            // Only periodicals are capped: 1200 shows "期刊(999+)" and 998 shows "期刊(998)"; the
            // other categories print the raw count.
            if (periodicalSize >= 999) {
                tvSelectedPeriodical.setText("期刊(999+)");
            } else {
                tvSelectedPeriodical.setText("期刊(" + periodicalSize + ")");
            }
        } else {
            divderPeriodical.setVisibility(View.GONE);
            tvSelectedPeriodical.setVisibility(View.GONE);
        }
        if (knowledgeSize > 0) {
            divderKnowledge.setVisibility(View.VISIBLE);
            tvSelectedKnowledge.setVisibility(View.VISIBLE);
            tvSelectedKnowledge.setText("知识点(" + knowledgeSize + ")");
        } else {
            divderKnowledge.setVisibility(View.GONE);
            tvSelectedKnowledge.setVisibility(View.GONE);
        }
        if (tulingSize > 0) {
            divderTuling.setVisibility(View.VISIBLE);
            tvTuling.setVisibility(View.VISIBLE);
            tvTuling.setText("知识库(" + tulingSize + ")");
        } else {
            divderTuling.setVisibility(View.GONE);
            tvTuling.setVisibility(View.GONE);
        }
        if (articleSize > 0) {
            divderArticle.setVisibility(View.VISIBLE);
            tvSelectedArticle.setVisibility(View.VISIBLE);
            tvSelectedArticle.setText("文章(" + articleSize + ")");
        } else {
            divderArticle.setVisibility(View.GONE);
            tvSelectedArticle.setVisibility(View.GONE);
        }
        if (albumSize > 0) {
            divderAlbum.setVisibility(View.VISIBLE);
            tvSelectedAlbum.setVisibility(View.VISIBLE);
            tvSelectedAlbum.setText("音频专辑(" + albumSize + ")");
        } else {
            divderAlbum.setVisibility(View.GONE);
            tvSelectedAlbum.setVisibility(View.GONE);
        }
        if (trackSize > 0) {
            divderTrack.setVisibility(View.VISIBLE);
            tvSelectedTrack.setVisibility(View.VISIBLE);
            tvSelectedTrack.setText("音频(" + trackSize + ")");
        } else {
            divderTrack.setVisibility(View.GONE);
            tvSelectedTrack.setVisibility(View.GONE);
        }
        if (musicSize > 0) {
            divderMusic.setVisibility(View.VISIBLE);
            tvSelectedMusic.setVisibility(View.VISIBLE);
            tvSelectedMusic.setText("自建音频(" + musicSize + ")");
        } else {
            divderMusic.setVisibility(View.GONE);
            tvSelectedMusic.setVisibility(View.GONE);
        }
    }

    private boolean isVague() {
        return cbVague.isChecked();
    }

    /**
     * Refreshes counts and visibility as a side effect before encoding. "All" encodes as the empty
     * string, which UpdateFilterUIWithsearchType also reads as "all". Otherwise selected letters
     * are joined in the fixed order B, A, D, C, E, F, G, H, J, whatever the tap order: selecting
     * course and then baike gives "B,A".
     */
    private String getSearchType() {
        setVisibleVisible();
        if (isSelectedAll) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (isSelectedBaike) {
            // The length check puts commas only between letters, never at the start or end.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("B");
        }
        if (isSelectedCourse) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("A");
        }
        if (isSelectedKnowledge) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("D");
        }
        if (isSelectedPeriodical) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("C");
        }
        if (isSelectedTuling) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("E");
        }
        if (isSelectedArticle) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("F");
        }
        if (isSelectedAlbum) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("G");
        }
        if (isSelectedTrack) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("H");
        }
        if (isSelectedMusic) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("J");
        }
        return sb.toString();
    }

    /**
     * Puts the selected or normal icon on the right of the label and clears any left, top or
     * bottom compound drawable. setCompoundDrawables draws with the drawable's own bounds, so the
     * bounds are set to its minimum size first; without them the icon would have zero size.
     */
    private void updateDrawableRightIcon(boolean selected, TextView text) {
        Drawable drawable;
        if (selected) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_green_select);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_popw_item_normal);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        text.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Receives selection changes: the one-argument form follows each redraw once a listener is
     * set, and the two-argument form follows only a vague-row tap.
     */
    public interface OnFilterPopWListener {
        /**
         * types is comma-separated letter codes, or empty for "all"; isVague is the checkbox state
         * after the toggle.
         */
        void updateAllSelectedUI(String types, boolean isVague);

        void updateAllSelectedUI(String types);
    }

}
