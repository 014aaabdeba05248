/*
 * Drives the recommendation home list as a RecyclerView adapter that lays out an optional banner
 * row followed by two rows per content section: a title row, then a row holding a nested
 * RecyclerView of that section's items. getItemCount, getItemViewType, onBindViewHolder and
 * refreshItemListData all share one index mapping, and that mapping shifts by one when bannerList
 * is non-empty, so changing the row order means changing all four together. Title rows wire a
 * subscribe button and a header action, and list rows wire a footer action. Each action either
 * fetches a replacement item set through ExternalFactory and writes it back on the UI thread, or
 * opens RecommendListActivity with the section. Data arrives through setters that only store
 * references.
 */
package com.valderia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.ui.RecommendListActivity;
import com.valderia.upgrade.DataUtils;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.banner.ImageCycleView;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.abs.SubscribeCallback;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RecommendHomeAdapter extends RecyclerView.Adapter<RecommendHomeAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType, mapped to layouts in onCreateViewHolder and to
     * view lookups in the ViewHolder constructor.
     */
    public static final int TYPE_RECOMMEND_TITLE = 1;
    public static final int TYPE_CONTENT_LIST = 2;
    public static final int TYPE_BANNER = 3;
    /**
     * Reported for non-banner positions whenever contentBeanList is null or empty.
     */
    public static final int TYPE_EMPTY = 4;

    /**
     * Public, so callers may assign it directly as well as through setBannerViewListener; it is
     * applied to the banner view only when it is non-null at bind time.
     */
    public ImageCycleView.ImageCycleViewListener bannerViewListener;
    private ArrayList<RecommendBannerBean> bannerList;
    /**
     * Held as an Activity rather than a plain Context because the network callbacks need
     * runOnUiThread and the header actions need startActivity.
     */
    private Activity mContext;
    /**
     * One entry per section, and each entry produces two rows, title then list, so its size drives
     * getItemCount. The subscribe callbacks and refreshItemListData mutate its entries in place.
     */
    private List<RecommendContentBean> contentBeanList;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten with the data list of whichever section shwContentList bound last, so it is not
     * tied to any particular row.
     */
    private List<RecommendContentBean.DataBean> listRecommend;
    private OnItemLongClickListener mListener;

    private int currentPosition = 0;

    public RecommendHomeAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Only stores the reference and calls no notify method, so the caller must trigger a refresh
     * for the banner row to appear or vanish.
     */
    public void setBannerList(ArrayList<RecommendBannerBean> bannerList) {
        this.bannerList = bannerList;
    }


    public void setRecommentContentList(List<RecommendContentBean> contentBeanList) {
        this.contentBeanList = contentBeanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * setListener and setOnItemLongClickListener both write the same field.
     */
    public void setListener(OnItemLongClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Rows alternate title and list per section, with the parity flipped by the banner row. With a
     * banner and two sections: 0 banner, 1 title, 2 list, 3 title, 4 list. Without a banner: 0
     * title, 1 list, 2 title, 3 list. When contentBeanList is null or empty, every non-banner
     * position reports TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (bannerList != null && bannerList.size() > 0) {
            if (position == 0) {
                return TYPE_BANNER;
            }
        }
        if (contentBeanList != null && contentBeanList.size() > 0) {
            if (bannerList != null && bannerList.size() > 0) {
                if (position > 0) {
                    if (0 == position % 2) {
                        return TYPE_CONTENT_LIST;
                    } else {
                        return TYPE_RECOMMEND_TITLE;
                    }
                }
            } else {
                if (0 == position % 2) {
                    return TYPE_RECOMMEND_TITLE;
                } else {
                    return TYPE_CONTENT_LIST;
                }
            }
        } else {
            if (listIsNull(contentBeanList)) {
                return TYPE_EMPTY;
            }
        }

        return 0;
    }

    /**
     * Treats null and zero size alike.
     */
    private boolean listIsNull(List list) {
        return list == null || list.size() == 0;

    }

    /**
     * With a banner and three sections the count is 1 + 3 * 2 = 7. A null content list yields
     * exactly one row, which is the banner when banners exist and the empty placeholder otherwise.
     * An empty but non-null list yields only the banner row, or zero rows without a banner, so in
     * that case the empty layout is not shown.
     */
    @Override
    public int getItemCount() {
        //这里写假如banner存在那么行数加1
        int num = 0;
        if (bannerList != null && bannerList.size() > 0) {
            num += 1;
        }
        if (contentBeanList != null) {
            return num + contentBeanList.size() * 2;
        } else {
            return 1;
        }
    }

    /**
     * The banner row gets the image list and a fresh four-column grid of resource categories on
     * every bind. Other rows resolve their section index, then hand off to title or list binding
     * using the same parity rule as getItemViewType, so the helper chosen here always matches the
     * row's view type.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //这里面当banner存在，我定义的是放到了第一行
        if (bannerList != null && bannerList.size() > 0 && position == 0) {
            if (bannerViewListener != null) {
                holder.bannerView.setImageCycleViewListener(bannerViewListener);
            }
            holder.bannerView.setImageResources(bannerList);

            ResourceSortAdapter adapter = new ResourceSortAdapter(DataUtils.getResourceSortData());
            holder.resoureSortRcy.setLayoutManager(new GridLayoutManager(mContext, 4));
            holder.resoureSortRcy.setAdapter(adapter);
            // Keeps the inner grid out of nested scrolling with the outer list.
            holder.resoureSortRcy.setNestedScrollingEnabled(false);

        } else {
            if (contentBeanList != null && contentBeanList.size() > 0) {
                // 设置itemview不可复用
                holder.setIsRecyclable(false);
                //排除掉有banner图的时候，第一个的mod值
                int modValue = bannerList != null && bannerList.size() > 0 ? 1 : 0;
                // The subtraction and the division are both int, so the value is already truncated
                // before Math.ceil sees it. With a banner, positions 1 and 2 give 0 / 2 = 0 and 1
                // / 2 = 0, and positions 3 and 4 give 1. Without a banner, positions 0 and 1 map
                // to section 0, and 2 and 3 to section 1.
                int realPos = (int) Math.ceil(((position - modValue) / 2));
                RecommendContentBean contentBean = contentBeanList.get(realPos);
                if (bannerList != null && bannerList.size() > 0) {
                    if (0 == position % 2) {
                        shwContentList(holder, contentBean, contentBean.getPosition_two(), position);
                    } else {
                        showContentTitle(holder, contentBean, position);
                        checkDeviceLineShow(holder, realPos);
                    }
                } else {
                    if (0 == position % 2) {
                        showContentTitle(holder, contentBean, position);
                        checkDeviceLineShow(holder, realPos);
                    } else {
                        shwContentList(holder, contentBean, contentBean.getPosition_two(), position);
                    }
                }
            }
        }

    }

    /**
     * 除第一个title外，其余title显示分割线。
     *
     * @param holder
     */
    private void checkDeviceLineShow(ViewHolder holder, int realPos) {
        // Both branches set visibility explicitly, so the divider never carries over state from an
        // earlier bind of the same holder.
        if (realPos == 0) {
            holder.tvDevideLine.setVisibility(View.GONE);
        } else {
            holder.tvDevideLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multiplies by scaledDensity and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 12 sp at a scaledDensity of 2.625 gives 31.5 + 0.5 = 32 px.
     */
    private int sp2px(Context context, float value) {
        float v = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (value * v + 0.5f);
    }

    /**
     * Builds title, a space and about as one SpannableString, with about in color_9 at 12 sp and
     * the title in color_2 at 16 sp. For title "Java" and about "abc" the text is "Java abc"; the
     * title spans cover 0 to 4 and the about spans cover 5 to 8, which leaves the space unstyled.
     * An empty about produces the title alone, with no trailing space.
     */
    private void setTitleStr(TextView tvRecommendTitle, String title, String about) {
        SpannableString spannableString;
        if (!TextUtils.isEmpty(about)) {
            try {
                // The about text is cut to at most 12 bytes in GBK, never inside a character. That
                // is six two-byte Chinese characters or twelve ASCII characters.
                while (about.getBytes("GBK").length > 12) {
                    // offsetByCodePoints from the end steps back one whole code point, so a
                    // surrogate pair is removed as a unit rather than split.
                    about = about.substring(0, about.offsetByCodePoints(about.length(), -1));
                }
            } catch (UnsupportedEncodingException e) {
                // If GBK is unavailable, the about text is used untrimmed.
                e.printStackTrace();
            }
            spannableString = new SpannableString(title + " " + about);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_9)), (title + " ").length(), (title + " " + about).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置About字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(sp2px(mContext, 12)), (title + " ").length(), (title + " " + about).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(title);
        }
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置title字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px(mContext, 16)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRecommendTitle.setText(spannableString);
    }


    /**
     * position_one picks the header action of the title row: 1 wires a swap request, 2 opens the
     * full list, and 0 or any other value hides the action icon. showOrder configures the
     * subscribe button first, whatever this value is.
     */
    private void showContentTitle(ViewHolder holder, RecommendContentBean contentBean, int position) {
        setTitleStr(holder.tvRecommendTitle, contentBean.getTitle(), contentBean.getAbout());
        int positionOne = contentBean.getPosition_one();
        showOrder(holder, contentBean);
        switch (positionOne) {
            case 0:
                // 0 不显示
                holder.tvShowMore.setVisibility(View.GONE);
                break;
            case 1:
                // 1 换一换，
                showChangeItems(holder, contentBean, position);
                break;
            case 2:
                // 2 显示更多
                showMore(holder, contentBean);
                break;
            default:
                holder.tvShowMore.setVisibility(View.GONE);
                break;

        }

    }

    private void showOrder(ViewHolder holder, RecommendContentBean contentBean) {
        //首页上“友情链接”、“学习项目”、“专栏”模块不显示添加到课表按钮。
        if (contentBean.getTitle().equals("友情链接") || contentBean.getTitle().equals("学习项目") || contentBean.getTitle().equals("专栏")) {
            holder.llAddStudy.setVisibility(View.GONE);
        } else {
            // getData() is dereferenced without a null check, so sections reaching here are
            // expected to carry a data list. When that list is empty, neither size branch runs and
            // the button keeps whatever visibility it already had.
            if (contentBean.getData().size() == 1) {
                // 只有一条数据时，无需显示添加到课表按钮。
                holder.llAddStudy.setVisibility(View.GONE);
            } else if (contentBean.getData().size() > 1) {
                // 有2条及以上数据时，需要显示添加到课表按钮。
                holder.llAddStudy.setVisibility(View.VISIBLE);
                // Each branch calls setTextColor twice and the second call takes effect, so a
                // subscribed section shows color_2 and an unsubscribed one shows color_F.
                if (contentBean.is_subscribe()) {
                    holder.llAddStudy.setEnabled(false);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_true);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_82));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                } else {
                    holder.llAddStudy.setEnabled(true);
                    holder.ivAdd.setBackgroundResource(R.mipmap.iv_add_study_false);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_2));
                    holder.llAddStudy.setBackgroundResource(R.drawable.bg_add_study_false_shape);
                    holder.tvAddStudy.setTextColor(mContext.getResources().getColor(R.color.color_F));
                }
                // is_subscribe is read at click time rather than at bind time, so a section
                // already marked subscribed ignores the click even before its row is rebound.
                holder.llAddStudy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!contentBean.is_subscribe()) {
                            addSubscribe(contentBean.getId());
                        }

                    }
                });


            }
        }
    }

    /**
     * Each click logs, then requests a replacement set for this section's id while showing a
     * loading dialog. The success callback switches to the UI thread before touching adapter data,
     * since RecyclerView contents must change on the main thread. The row position captured at
     * bind time is passed through, and refreshItemListData turns it back into a section index.
     */
    private void showChangeItems(ViewHolder holder, RecommendContentBean contentBean, int position) {
        holder.tvShowMore.setVisibility(View.VISIBLE);
        holder.tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogBeanUtil.getInstance().addClickLog("RECOMMEND", "TOMORE", "LIST", "RECOMMEND", "RECOMMEND_LIST", true);
                ExternalFactory.getInstance().createRecommendReq().getExchangeRecommendListWithId(UserUtils.getRequestTokenHeader(), contentBean.getId(), CustomProgressDialog.createLoadingDialog(mContext), new AbsRecommendReqData() {
                    @Override
                    public void getRecommendListWithIdSuccData(RecommendContentBean RecommendContentBean, String retMsg) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshItemListData(RecommendContentBean, position);
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Logs the same click event as the swap action, then opens RecommendListActivity with the
     * whole section bean under the extra key recommend_look_more.
     */
    private void showMore(ViewHolder holder, RecommendContentBean contentBean) {
        holder.tvShowMore.setVisibility(View.VISIBLE);
        holder.tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogBeanUtil.getInstance().addClickLog("RECOMMEND", "TOMORE", "LIST", "RECOMMEND", "RECOMMEND_LIST", true);
                Intent intent = new Intent(mContext, RecommendListActivity.class);
                intent.putExtra("recommend_look_more", contentBean);
                mContext.startActivity(intent);
            }
        });
    }


    //add subscribe
    private void addSubscribe(final int id) {
        // When the user is not logged in, a toast is shown and no request is sent. Otherwise the
        // subscription is posted. On success, the first section whose id matches is marked
        // subscribed and the whole list is rebound, which makes showOrder disable the button and
        // switch its icon. A failed result, or an id that matches no section, changes nothing.
        if (!UserUtils.isLogin()) {
            ToastUtils.toast(mContext, "请先登陆");
            return;
        }

        ExternalFactory.getInstance().createSubscribeReq().postSubscribeReq(UserUtils.getRequestTokenHeader(), id, CustomProgressDialog.createLoadingDialog(mContext), new SubscribeCallback() {
            @Override
            public void getSuccData(final boolean isSucc, String retMsg) {
                super.getSuccData(isSucc, retMsg);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucc) {
                            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.subscribe_str_success));
                            for (int i = 0; i < contentBeanList.size(); i++) {
                                if (id == contentBeanList.get(i).getId()) {
                                    // 修改订阅状态并刷新界面
                                    contentBeanList.get(i).setIs_subscribe(true);
                                    RecommendHomeAdapter.this.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                });


            }
        });
    }


    //取消订阅
    private void delSubscribe(final int id) {
        // Mirrors addSubscribe for removal, but with no login check and with null passed where the
        // loading dialog goes. On success it clears the matching section's flag and rebinds the
        // list.
        ExternalFactory.getInstance().createSubscribeReq().deleteSubscribeReq(UserUtils.getRequestTokenHeader(), id, null, new SubscribeCallback() {
            @Override
            public void getSuccData(final boolean isSucc, String retMsg) {
                super.getSuccData(isSucc, retMsg);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucc) {
                            ToastUtils.toast(mContext, mContext.getResources().getString(R.string.unsubscribe_str_success));
                            for (int i = 0; i < contentBeanList.size(); i++) {
                                if (id == contentBeanList.get(i).getId()) {
                                    // 修改订阅状态并刷新界面
                                    contentBeanList.get(i).setIs_subscribe(false);
                                    RecommendHomeAdapter.this.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * The footer action is wired first, then the tag selects the inner layout and adapter. Tags 0,
     * 1 and 5 stack items vertically, while tags 2, 3, 4 and any other value scroll horizontally.
     * Every case builds a new inner adapter on each bind and passes down the section's data list
     * and, when set, the shared item click listener.
     */
    private void shwContentList(ViewHolder holder, RecommendContentBean contentBean, int pos_two, int position) {
        handlePositonTwo(holder, contentBean, pos_two, position);
        switch (contentBean.getTag()) {
            case 0:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RecommendItemTagOneAdapter recommendItemTagOneAdapter = new RecommendItemTagOneAdapter(mContext);
                listRecommend = contentBean.getData();
                recommendItemTagOneAdapter.setListRecommend(listRecommend);

                holder.contentListView.getLayoutParams();

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagOneAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagOneAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            case 1:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RecommendItemTagTwoAdapter recommendItemTagTwoAdapter = new RecommendItemTagTwoAdapter(mContext);
                listRecommend = contentBean.getData();
                recommendItemTagTwoAdapter.setListRecommend(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagTwoAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagTwoAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            case 2:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecommendItemTagThreeAdapter recommendItemTagThreeAdapter = new RecommendItemTagThreeAdapter(mContext);
                listRecommend = contentBean.getData();
                recommendItemTagThreeAdapter.setListRecommend(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagThreeAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagThreeAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            case 3:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecommendItemTagFourAdapter recommendItemTagFourAdapter = new RecommendItemTagFourAdapter(mContext);
                if (position - 1 == contentBean.getData().size()) {
                    recommendItemTagFourAdapter.setEnd(true);
                } else {
                    recommendItemTagFourAdapter.setEnd(true);
                }
                listRecommend = contentBean.getData();
                recommendItemTagFourAdapter.setListRecommend(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagFourAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagFourAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            case 4:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecommendItemTagFiveAdapter recommendItemTagFiveAdapter = new RecommendItemTagFiveAdapter(mContext);
                listRecommend = contentBean.getData();
                recommendItemTagFiveAdapter.setListRecommend(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagFiveAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagFiveAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            case 5:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                RecommendItemTagSixAdapter recommendItemTagSixAdapter = new RecommendItemTagSixAdapter(mContext);
                listRecommend = contentBean.getData();
                recommendItemTagSixAdapter.setListRecommend(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(recommendItemTagSixAdapter);

                if (mOnItemClickListener != null) {
                    recommendItemTagSixAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;
            default:
                holder.contentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                RecommendItemListAdapter gridViewAdapter = new RecommendItemListAdapter(mContext);
                listRecommend = contentBean.getData();
                gridViewAdapter.setDataList(listRecommend);

                //设置Adapter
                holder.contentListView.setAdapter(gridViewAdapter);

                if (mOnItemClickListener != null) {
                    gridViewAdapter.setOnItemClickListener(mOnItemClickListener);
                }
                break;


        }
    }


    /**
     * Uses the same action codes as position_one, applied to the labelled footer button of the
     * list row. Code 1 labels it text_switch and requests a replacement set, and code 2 labels it
     * text_more_re and opens the full list. Code 0 and unlisted values leave btn_more as it
     * already was.
     */
    private void handlePositonTwo(ViewHolder holder, final RecommendContentBean contentBean, int position_two, final int position) {
        switch (position_two) {
            case 0:
//             0 不显示
                break;
            case 1:
//            1 换一换，
                holder.btn_more.setVisibility(View.VISIBLE);
                holder.tvMore.setText(R.string.text_switch);
                holder.btn_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", "TOMORE", "LIST", "RECOMMEND", "RECOMMEND_LIST", true);
                        ExternalFactory.getInstance().createRecommendReq().getExchangeRecommendListWithId(UserUtils.getRequestTokenHeader(), contentBean.getId(), CustomProgressDialog.createLoadingDialog(mContext), new AbsRecommendReqData() {
                            @Override
                            public void getRecommendListWithIdSuccData(RecommendContentBean RecommendContentBean, String retMsg) {

                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Here position is the list row's own position; with a
                                        // banner, row 2 maps back to section (2 - 1) / 2 = 0.
                                        refreshItemListData(RecommendContentBean, position);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 2:
//            2 显示更多
                holder.btn_more.setVisibility(View.VISIBLE);
                holder.tvMore.setText(R.string.text_more_re);
                holder.btn_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogBeanUtil.getInstance().addClickLog("RECOMMEND", "TOMORE", "LIST", "RECOMMEND", "RECOMMEND_LIST", true);

                        Intent intent = new Intent(mContext, RecommendListActivity.class);
                        intent.putExtra("recommend_look_more", contentBean);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }

    }

    /**
     * Null or empty results leave the section unchanged. Otherwise the section is found with the
     * same index rule as onBindViewHolder: with a banner, row 4 gives (4 - 1) / 2 = 1. Its
     * existing data list is cleared and refilled in place rather than replaced, so anything
     * holding that list object sees the new items. The full rebind then builds new inner adapters
     * from it.
     */
    private void refreshItemListData(RecommendContentBean RecommendContentBean, int position) {
        List<RecommendContentBean.DataBean> bean = RecommendContentBean.getData();
        if (bean != null && bean.size() != 0) {
            //排除掉有banner图的时候，第一个的mod值
            int modValue = bannerList != null && bannerList.size() > 0 ? 1 : 0;
            int realPos = (int) Math.ceil(((position - modValue) / 2));
            List<RecommendContentBean.DataBean> beanList = contentBeanList.get(realPos).getData();
            beanList.clear();
            beanList.addAll(bean);
            notifyDataSetChanged();

        }

    }


    /**
     * Each view type inflates its own layout, and the ViewHolder looks up only that layout's
     * views.
     */
    @Override
    public RecommendHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        int layoutId = 0;
        switch (viewType) {
            case TYPE_BANNER:
                layoutId = R.layout.item_banner;
                break;
            case TYPE_RECOMMEND_TITLE:
                layoutId = R.layout.item_recommend_title;
                break;
            case TYPE_CONTENT_LIST:
                layoutId = R.layout.item_recomend_item_list_type_one;
                break;
            case TYPE_EMPTY:
                layoutId = R.layout.empty_choose;
                break;
        }
        view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view, viewType);
    }

    public void setBannerViewListener(ImageCycleView.ImageCycleViewListener bannerViewListener) {
        this.bannerViewListener = bannerViewListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Passed unchanged to every inner item adapter built in shwContentList; those adapters decide
     * what tag, pos and object carry.
     */
    public interface OnItemClickListener {
        void OnItemClick(int tag, int pos, Object object);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int tag, int pos, Object object);
    }

    /**
     * Holds view references for all four row types in one class. The constructor fills only the
     * group for its viewType and leaves the others null, so binding code may touch only the fields
     * belonging to the row's type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvRecommendTitle;
        ImageCycleView bannerView;
        RecyclerView contentListView;
        ImageView tvShowMore;
        TextView tvDevideLine;
        TextView tvAddStudy;
        TextView tvMore;
        RelativeLayout btn_more;
        LinearLayout llAddStudy;
        ImageView ivAdd;
        RecyclerView resoureSortRcy;

        public ViewHolder(View view, int viewType) {
            super(view);
            parent = view;
            switch (viewType) {
                case TYPE_BANNER:
                    bannerView = view.findViewById(R.id.view_banner);
                    //banner图下面要加入一个classiferData的分类
                    resoureSortRcy = view.findViewById(R.id.resource_rcy);
                    break;
                case TYPE_RECOMMEND_TITLE:
                    tvRecommendTitle = view.findViewById(R.id.iv_recommend_title);
                    tvShowMore = view.findViewById(R.id.tv_show_more);
                    tvDevideLine = view.findViewById(R.id.tv_devide_line);
                    tvAddStudy = view.findViewById(R.id.tvAddStudy);
                    llAddStudy = view.findViewById(R.id.llAddStudy);
                    ivAdd = view.findViewById(R.id.ivAddStudy);
                    break;
                case TYPE_CONTENT_LIST:
                    contentListView = view.findViewById(R.id.rcv_type_one);
                    btn_more = view.findViewById(R.id.rl_exchange);
                    tvMore = view.findViewById(R.id.tv_more);

                    break;
                // The empty placeholder needs no view lookups, and onBindViewHolder binds nothing
                // on it.
                case TYPE_EMPTY:


                    break;

            }
        }
    }
}
