/*
 * Shows a popup list of filter options, one catch-all option plus ten category options, each
 * backed by a boolean flag and a TextView. Clicks flip the flags, with the catch-all and the
 * categories clearing each other. updateAllSelectedUI then redraws the right-hand check icons and
 * hands the listener a comma-joined string of category letters, which is empty when the catch-all
 * is on. Counts from a FilterItemBean are applied on each show; they set the item labels and hide
 * categories whose count is zero. While the popup is showing, the host Activity window is dimmed
 * to half alpha, and onDismiss restores it.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.FilterItemBean;
import com.valderia.util.Utils;

/**
 * Acts as its own dismiss and click listener, so one onClick switch serves all eleven items.
 */
public class FilterStudyPopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
	/**
	 * Must be an Activity, because setBackgroundAlpha casts it to reach the window; any other
	 * Context throws ClassCastException on show or dismiss.
	 */
	private Context mContext;
	/**
	 * Created once in the constructor and reused by every show, so flag state and labels persist
	 * between showings.
	 */
	private PopupWindow mPopup;
	/**
	 * 弹窗内容滑动控件
	 */
	private ScrollView container;
	/**
	 * 全部
	 */
	private TextView tvSelectedAll;
	/**
	 * 课程
	 */
	private TextView tvSelectedCourse;
	/**
	 * 百科
	 */
	private TextView tvSelectedBaike;
	/**
	 * 期刊
	 */
	private TextView tvSelectedPeriodical;
	/**
	 * 知识
	 */
	private TextView tvSelectedKnowledge;
	/**
	 * 文章
	 */
	private TextView tvSelectedArticle;
	/**
	 * 专辑
	 */
	private TextView tvSelectedAlbum;
	/**
	 * 单辑
	 */
	private TextView tvSelectedTrack;
	/**
	 * 笔记
	 */
	private TextView tvSelectedNote;
	/**
	 * 书。
	 */
	private TextView tvSelectedBook;
	/**
	 * 音乐
	 */
	private TextView tvSelectedMusic;

	/** 课程 */
	private boolean isSelectedCourse = false;
	/** 百科 */
	private boolean isSelectedBaike = false;
	/** 全部 */
	private boolean isSelectedAll = true;
	/** 期刊 */
	private boolean isSelectedPeriodical = false;
	/**
	 * 知识
	 */
	private boolean isSelectedKnowledge = false;
	/**
	 * 文章
	 */
	private boolean isSelectedArticle = false;
	/**
	 * 专辑
	 */
	private boolean isSelectedAlbum = false;
	/**
	 * 单辑
	 */
	private boolean isSelectedTrack = false;
	/**
	 * 笔记
	 */
	private boolean isSelectedNote = false;
	/**
	 * 书。
	 */
	private boolean isSelectedBook = false;
	/**
	 * 音乐
	 */
	private boolean isSelectedMusic = false;
	/**
	 * Null until setOnFilterPopWListener is called, so the updateAllSelectedUI call made during
	 * construction reports nothing.
	 */
	private OnFilterPopWListener mListener;

	/**
	 * The order matters: initView must inflate the views before initListener and initPopup touch
	 * them, and parent must be set before show() reads its size and position.
	 */
	public FilterStudyPopWindow(Context context, View view) {
		mContext = context;
		parent = view;
		initView();
		initData();
		initListener();
		initPopup();
	}

	private void initListener() {
		tvSelectedAll.setOnClickListener(this);
		tvSelectedCourse.setOnClickListener(this);
		tvSelectedBaike.setOnClickListener(this);
		tvSelectedArticle.setOnClickListener(this);
		tvSelectedPeriodical.setOnClickListener(this);
		tvSelectedKnowledge.setOnClickListener(this);
		tvSelectedAlbum.setOnClickListener(this);
		tvSelectedTrack.setOnClickListener(this);
		tvSelectedNote.setOnClickListener(this);
		tvSelectedBook.setOnClickListener(this);
		tvSelectedMusic.setOnClickListener(this);
		// The scroll view is the popup's whole content, so a tap that no item view handles, such
		// as on padding, closes the popup; taps on items go to their own click handler instead.
		container.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mPopup.dismiss();
			}
		});
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// Inflating with a null root drops the layout root's own layout params; the popup window
		// supplies the size instead.
		container = (ScrollView) LayoutInflater.from(mContext).inflate(
				R.layout.pop_filter_window, null);
		tvSelectedAll = container.findViewById(R.id.tv_popw_all);
		tvSelectedCourse = (TextView) container
				.findViewById(R.id.tv_popw_course);
		tvSelectedBaike = container.findViewById(R.id.tv_popw_baike);
		tvSelectedPeriodical = container.findViewById(R.id.tv_popw_periodical);
		tvSelectedKnowledge = container.findViewById(R.id.tv_popw_knowledge);
		tvSelectedArticle = container.findViewById(R.id.tv_popw_article);
		tvSelectedAlbum = container.findViewById(R.id.tv_popw_album);
		tvSelectedTrack = container.findViewById(R.id.tv_popw_track);
		tvSelectedNote = container.findViewById(R.id.tv_popw_note);
		tvSelectedBook = container.findViewById(R.id.tv_pop_book);
		tvSelectedMusic = container.findViewById(R.id.tv_pop_music);
	}

	/**
	 * Anchor view; show() places the popup relative to it, and both show methods pass it to
	 * showAtLocation to reach the window.
	 */
	private View parent;

	private void initPopup() {
		// Fixed 140 dp width with content height; the final true makes the popup focusable, so it
		// takes focus from the window beneath while open.
		mPopup = new PopupWindow(container, Utils.dip2px(mContext, 140),
				LayoutParams.WRAP_CONTENT, true);
		mPopup.setContentView(container);
		// A background drawable, here fully transparent, is set so touches outside and the back
		// key dismiss the popup.
		mPopup.setBackgroundDrawable(new ColorDrawable(0));
		mPopup.setOutsideTouchable(true);
		mPopup.setOnDismissListener(this);
		// Draws the initial check icons; with the default flags only the catch-all item shows as
		// selected.
		updateAllSelectedUI();
	}

	@Override
	public void onDismiss() {
		setBackgroundAlpha(1);
	}

	/**
	 * 获取选中view的右上角位置显示
	 * 
	 */
	public void show() {
		if (mPopup == null) {
			initPopup();
		}
		// Must match the width given in initPopup, since the x offset below assumes it.
		int width = Utils.dip2px(mContext, 140);

		// 父视图的高度
		int parentheight = parent.getHeight();
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		setBackgroundAlpha(0.5f);
		int location[] = new int[2];
		parent.getLocationOnScreen(location);
		// When the parent is taller than the screen height minus its own height, y is the parent
		// height plus 20 dp, otherwise the parent's top plus 20 dp; a 1000 px parent on a 1920 px
		// screen gives 920 < 1000, so y = 1000 + 20 dp. x lies a quarter popup width plus 10 dp
		// left of the parent's right edge; with a 280 px width and 10 dp at 20 px, x = left +
		// parentWidth - 90.
		if (dm.heightPixels - parentheight < parentheight) {
			mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
					+ parent.getWidth() - (width / 4)
					- Utils.dip2px(mContext, 10), parentheight
					+ Utils.dip2px(mContext, 20));
		} else {
			mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
					+ parent.getWidth() - (width / 4)
					- Utils.dip2px(mContext, 10), location[1]
					+ Utils.dip2px(mContext, 20));
		}

		// Labels are refreshed after showing, so a bean set since the last show takes effect now;
		// the icons must be redrawn after this, because setTextViewCount clears them.
		setItemCountWithBean();
		updateAllSelectedUI();
	}
	/**
	 * 获取textView坐标显示
	 * 
	 */
	public void show(View v) {
		if (mPopup == null) {
			initPopup();
		}
		int width = Utils.dip2px(mContext, 140);
		// Measuring with 0, which is an UNSPECIFIED spec in both axes, gives the content's natural
		// height before the popup is laid out, used to test whether it fits below v.
		container.measure(0, 0);
		int height = container.getMeasuredHeight();
		setBackgroundAlpha(0.5f);
		int location[] = new int[2];
		v.getLocationOnScreen(location);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// If the distance from v's top to the screen bottom is less than the content height, the
		// popup's top goes 5 dp above v's top, otherwise 15 dp below it. x starts two thirds of
		// the popup width left of v plus 15 dp; the multiply runs first, so a 280 px width gives
		// 280 * 2 / 3 = 186.
		if (dm.heightPixels - location[1] < height) {
			mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
					- width * 2 / 3 + Utils.dip2px(mContext, 15),
					location[1] - Utils.dip2px(mContext, 5));
		} else {
			mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]
					- width * 2 / 3 + Utils.dip2px(mContext, 15),
					location[1] + Utils.dip2px(mContext, 15));
		}
		setItemCountWithBean();
		updateAllSelectedUI();
	}

	/**
	 * Dims or restores the whole host window through its alpha: 0.5 while showing, 1 on dismiss.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
		lp.alpha = bgAlpha;
		((Activity) mContext).getWindow().setAttributes(lp);
	}

	/** 设置各选项显示的个数 */
	private void setItemCountWithBean() {
		// Without a bean the labels keep their current text and visibility.
		if (itemBean != null) {
			setTextViewCount(tvSelectedAll, String.format(
					mContext.getString(R.string.text_allcourse_list),
					String.valueOf(itemBean.getAllCount())),
					itemBean.getAllCount());
			setTextViewCount(tvSelectedBaike, String.format(
					mContext.getString(R.string.text_baike_list),
					String.valueOf(itemBean.getBaikeCount())),
					itemBean.getBaikeCount());
			setTextViewCount(tvSelectedArticle, String.format(
					mContext.getString(R.string.text_article_list),
					String.valueOf(itemBean.getArticleCount())),
					itemBean.getArticleCount());
			setTextViewCount(tvSelectedCourse, String.format(
					mContext.getString(R.string.text_course_list),
					String.valueOf(itemBean.getCourseCount())),
					itemBean.getCourseCount());
			setTextViewCount(tvSelectedKnowledge, String.format(
					mContext.getString(R.string.text_knowledge_list),
					String.valueOf(itemBean.getKnowledgeCount())),
					itemBean.getKnowledgeCount());
			setTextViewCount(tvSelectedPeriodical, String.format(
					mContext.getString(R.string.text_periodical_list),
					String.valueOf(itemBean.getPerioticalCount())),
					itemBean.getPerioticalCount());
			setTextViewCount(tvSelectedAlbum, String.format(
					mContext.getString(R.string.text_album_list),
					String.valueOf(itemBean.getAlbumCount())),
					itemBean.getAlbumCount());
			setTextViewCount(tvSelectedTrack, String.format(
					mContext.getString(R.string.text_track_list),
					String.valueOf(itemBean.getTrackCount())),
					itemBean.getTrackCount());
			setTextViewCount(tvSelectedNote, String.format(
					mContext.getString(R.string.text_note_list),
					String.valueOf(itemBean.getNoteCount())),
					itemBean.getNoteCount());
			setTextViewCount(tvSelectedBook, String.format(
					mContext.getString(R.string.text_book_list),
					String.valueOf(itemBean.getBookCount())),
					itemBean.getBookCount());
			setTextViewCount(tvSelectedMusic, String.format(
					mContext.getString(R.string.text_music_list),
					String.valueOf(itemBean.getMusicCount())),
					itemBean.getMusicCount());
		}
	}

	/***
	 * 设置不同TextView个数的状况
	 * 
	 * @param textView
	 *            要设置的控件
	 * @param formateWord
	 *            字符串名称+“（n）”
	 * @param count
	 *            数量
	 */
	private void setTextViewCount(TextView textView, String formateWord,
			int count) {

		// A zero count hides a category, but the catch-all item stays visible; a nonzero count
		// makes the item visible again, so a later bean can bring back a hidden item.
		if (count == 0) {
			if (textView != tvSelectedAll) {
				textView.setVisibility(View.GONE);
			}
		} else {
			textView.setVisibility(View.VISIBLE);
		}
		textView.setText(formateWord);
		Drawable drawable = mContext.getResources().getDrawable(
				R.mipmap.line_filter_item_bottom);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// Replaces all four compound drawables with just the bottom line, which clears the
		// right-hand icon; callers must redraw icons afterwards, as both show methods do via
		// updateAllSelectedUI.
		textView.setCompoundDrawables(null, null, null, drawable);
	}

	public void setOnFilterPopWListener(OnFilterPopWListener listener) {
		mListener = listener;
	}

	/**
	 * Receives the string from getSearchType after every icon redraw, not only after user clicks.
	 */
	public interface OnFilterPopWListener {
		/** 更新选择了的选项 */
		void updateAllSelectedUI(String courseType);
	}

	@Override
	public void onClick(View v) {
		// Each category click flips its flag, and turning one on clears the catch-all. Turning one
		// off leaves the catch-all as is; updateAllSelectedUI turns it back on if no category
		// remains selected.
		switch (v.getId()) {
		case R.id.tv_pop_book:
			isSelectedBook = !isSelectedBook;
			if (isSelectedBook) {
				isSelectedAll = false;
			}
			updateAllSelectedUI();
			break;
		case R.id.tv_pop_music:
			isSelectedMusic = !isSelectedMusic;
			if (isSelectedMusic) {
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
		// Turning the catch-all on clears every category. Turning it off with no category selected
		// is undone at once, because updateAllSelectedUI finds all categories false and sets it
		// true again, so the catch-all cannot be deselected by itself.
		case R.id.tv_popw_all:
			isSelectedAll = !isSelectedAll;
			if (isSelectedAll) {
				isSelectedBaike = false;
				isSelectedCourse = false;
				isSelectedKnowledge = false;
				isSelectedPeriodical = false;
				isSelectedArticle = false;
				isSelectedAlbum = false;
				isSelectedTrack = false;
				isSelectedNote = false;
				isSelectedBook = false;
				isSelectedMusic = false;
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
		case R.id.tv_popw_baike:
			isSelectedBaike = !isSelectedBaike;
			if (isSelectedBaike) {
				isSelectedAll = false;
			}
			updateAllSelectedUI();
			break;
		case R.id.tv_popw_course:
			isSelectedCourse = !isSelectedCourse;
			if (isSelectedCourse) {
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
		case R.id.tv_popw_note:
			isSelectedNote = !isSelectedNote;
			if (isSelectedNote) {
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
		case R.id.tv_popw_track:
			isSelectedTrack = !isSelectedTrack;
			if (isSelectedTrack) {
				isSelectedAll = false;
			}
			updateAllSelectedUI();
			break;
		}
	}

	/** 基于当前选中的状态，更新UI */
	private void updateAllSelectedUI() {
		updateDrawableRightIcon(isSelectedAll, tvSelectedAll);
		updateDrawableRightIcon(isSelectedBaike, tvSelectedBaike);
		updateDrawableRightIcon(isSelectedArticle, tvSelectedArticle);
		updateDrawableRightIcon(isSelectedCourse, tvSelectedCourse);
		updateDrawableRightIcon(isSelectedPeriodical, tvSelectedPeriodical);
		updateDrawableRightIcon(isSelectedKnowledge, tvSelectedKnowledge);

		updateDrawableRightIcon(isSelectedAlbum, tvSelectedAlbum);
		updateDrawableRightIcon(isSelectedTrack, tvSelectedTrack);
		updateDrawableRightIcon(isSelectedNote, tvSelectedNote);
		updateDrawableRightIcon(isSelectedBook, tvSelectedBook);
		updateDrawableRightIcon(isSelectedMusic, tvSelectedMusic);
		// Keeps at least one option selected: with every category off, the catch-all is forced on
		// and its icon redrawn, since the first call above drew it from the older value.
		if (!isSelectedCourse && !isSelectedBaike && !isSelectedPeriodical
				&& !isSelectedKnowledge && !isSelectedArticle
				&& !isSelectedAlbum && !isSelectedTrack && !isSelectedNote
				&& !isSelectedBook && !isSelectedMusic) {
			isSelectedAll = true;
			updateDrawableRightIcon(isSelectedAll, tvSelectedAll);
		}
		// Runs on every redraw, including from show, so the listener may receive the same string
		// repeatedly.
		if (mListener != null) {
			mListener.updateAllSelectedUI(getSearchType());
		}
	}
	/**
	 * 获取用于检索的字符串search
	 */
	private String getSearchType() {
		// Codes are appended in a fixed order, B, A, D, C, E, F, G, H, I, J, whatever the click
		// order; with course and baike selected the result is "B,A". Because updateAllSelectedUI
		// forces the catch-all on before calling here, the else branch always yields at least one
		// code.
		String courseType = "";
		if (isSelectedAll) {
			courseType = "";
		} else {
			StringBuilder builder = new StringBuilder();
			if (isSelectedBaike) {
				// The length check puts a comma only between codes, never before the first.
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("B");
			}
			if (isSelectedCourse) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("A");
			}
			if (isSelectedKnowledge) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("D");
			}
			if (isSelectedPeriodical) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("C");
			}
			if (isSelectedArticle) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("E");
			}
			if (isSelectedAlbum) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("F");
			}
			if (isSelectedTrack) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("G");
			}
			if (isSelectedNote) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("H");
			}
			if (isSelectedBook) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("I");
			}
			if (isSelectedMusic) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append("J");
			}
			courseType = builder.toString();
		}
		return courseType;
	}

	/***
	 * 切换右侧的按钮图标
	 */
	private void updateDrawableRightIcon(boolean isSelect, TextView textView) {
		Drawable drawable = mContext
				.getResources()
				.getDrawable(
						isSelect ? R.mipmap.ic_popw_selected
								: R.mipmap.ic_popw_item_normal);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// Keeps the existing bottom drawable at index 3, so the line set by setTextViewCount
		// survives the icon swap, while left and top are cleared.
		textView.setCompoundDrawables(null, null, drawable,
				textView.getCompoundDrawables()[3]);
	}

	private FilterItemBean itemBean;

	/**
	 * Stores the counts only; they are applied on the next show call.
	 */
	public void setItemCountBean(FilterItemBean bean) {
		itemBean = bean;
	}

	private void initData() {

	}

}
