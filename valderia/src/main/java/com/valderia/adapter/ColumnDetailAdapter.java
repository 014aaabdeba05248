/*
 * Shows one content detail as a single-row RecyclerView list: the bound data bean supplies the
 * title, an optional embedded video or a banner image, an HTML description and a publish time.
 * setData swaps in the bean, onBindViewHolder fills the one row from it, and the click handlers
 * open the linked page through Utils.toPageWithTypeId. While binding, missing share data is filled
 * in on the bean itself. The video WebView from the last bind with a video is kept in a static
 * field, so onActivityPause can pause and reload it when the host pauses.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;
import com.valderia.util.X5WebView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;

import java.lang.reflect.InvocationTargetException;

public class ColumnDetailAdapter extends RecyclerView.Adapter<ColumnDetailAdapter.ViewHolder> {

    /**
     * Starts as an empty bean, so binding before setData still finds a non-null object.
     */
    private RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
    private static final int TYPE_DATA = 1;
    private Context mContext;
    /**
     * Static, so it is shared by every instance of this adapter; it holds the video view of the
     * most recent bind that had a video link, and onActivityPause reads it.
     */
    private static X5WebView webView;


    public ColumnDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null argument is ignored and the current bean is kept; nothing here rebinds the row, so
     * the view changes only when the caller notifies the adapter.
     */
    public void setData(RecommendContentBean.DataBean dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
        }
    }

    @Override
    public void onBindViewHolder(ColumnDetailAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_DATA) {
            setItemView(holder);
        }
    }

    private void setItemView(final ViewHolder holder) {
        if (dataBean != null) {
            // Share data is derived only when it is absent or has an empty title, and the result
            // is written back onto the bean, so later binds keep it. The picture is the big image
            // if set, else the small image if set, else the fixed logo URL; for example, an empty
            // big image and a non-empty small image picks the small one.
            if (dataBean.getShare_data() == null || TextUtils.isEmpty(dataBean.getShare_data().getShare_title())) {
                ShareDataBean shareDataBean = new ShareDataBean();
                shareDataBean.setShare_desc(TextUtils.isEmpty(dataBean.getDesc()) ? dataBean.getTitle() : dataBean.getDesc());
                shareDataBean.setShare_link(dataBean.getLink());
                String url = "http://static.example/logo-big@3x.png";
                if (TextUtils.isEmpty(dataBean.getBig_image())) {
                    if (!TextUtils.isEmpty(dataBean.getSmall_image())) {
                        url = dataBean.getSmall_image();
                    }
                } else {
                    url = dataBean.getBig_image();
                }
                shareDataBean.setShare_picture(url);
                shareDataBean.setShare_title(dataBean.getTitle());
                dataBean.setShare_data(shareDataBean);
            }

            holder.tvTitle.setText(dataBean.getTitle());
            // Read items get color_9 and unread ones color_3.
            if (dataBean.is_read()) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_9));
            } else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }
            // With a video link, the image is hidden and the source line and video WebView are
            // shown; the WebView's HTML is a title tag followed by the video link string.
            if (dataBean.getVideo_data() != null && !TextUtils.isEmpty(dataBean.getVideo_data().getVideo_link())) {
                //有视频展示WebView
                holder.imageView.setVisibility(View.GONE);
                holder.tvSource.setVisibility(View.VISIBLE);
                holder.tvSource.setText(String.format(mContext.getString(R.string.text_source), dataBean.getVideo_data().getVideo_source()));
                holder.webView.setVisibility(View.VISIBLE);
                Utils.setWebView(holder.webView, mContext, false, dataBean.getVideo_data().getVideo_link());
                String title = " <title>" + dataBean.getTitle() + "</title>";
                holder.webView.loadDataWithBaseURL(null, title + dataBean.getVideo_data().getVideo_link(), "text/html", "utf-8", null);
                webView = holder.webView;
                // Look-detail is shown only when the bean has a link, and both branches apply the
                // same rule.
                if (!TextUtils.isEmpty(dataBean.getLink())) {
                    holder.tvLookDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLookDetail.setVisibility(View.GONE);
                }
            } else {
                //无视频展示 图片
                if (!TextUtils.isEmpty(dataBean.getLink())) {
                    holder.tvLookDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLookDetail.setVisibility(View.GONE);
                }
                holder.tvSource.setVisibility(View.GONE);
                holder.webView.setVisibility(View.GONE);
                // Without a video, the image is shown only when a big image URL exists; the small
                // image is not used here.
                if (TextUtils.isEmpty(dataBean.getBig_image())) {
                    holder.imageView.setVisibility(View.GONE);
                } else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(dataBean.getBig_image(), holder.imageView, BaseOptions.getInstance().getCourseImgOptions());
                }

            }
            // The description is rebuilt on every bind: each <img tag gets width 100% so images
            // fit the view width, then Utils.getReplaceHtml is applied before loading. An empty or
            // null detail skips the width step but still goes through getReplaceHtml.
            Utils.setWebView(holder.webViewDesc, mContext, false);
            String webContent = dataBean.getDetail();
            if (!TextUtils.isEmpty(webContent)) {
                webContent = webContent.replace("<img", "<img width=\"100%\"");
            }
            webContent = Utils.getReplaceHtml(webContent);
            holder.webViewDesc.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
            holder.tvTime.setText(dataBean.getPublish_time());

            // Both listeners read the dataBean field at click time, so after setData they act on
            // the new bean. A tap on the whole row opens the page only when a link exists, while
            // the look-detail button calls without that check and is visible only when a link
            // exists.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(dataBean.getLink())) {
                        Utils.toPageWithTypeId(mContext, dataBean,dataBean.getType());
                    }
                }
            });

            holder.tvLookDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.toPageWithTypeId(mContext, dataBean,dataBean.getType());
                }
            });

        }

    }

    /**
     * Pauses the remembered video view by calling onPause reflectively, then reloads it to stop
     * the video. Any reflection failure is only logged. The reference is kept, so a later call
     * stops the same view again.
     */
    public void onActivityPause() {
        if (webView != null) {
            java.lang.reflect.Method method = null;
            try {
                // getMethod finds a public onPause, inherited ones included; if it is missing or
                // the call throws, the exception is printed and the reload is skipped.
                method = webView.getClass().getMethod("onPause");
                method.invoke(webView, (Object[]) null);
                //停止视频播放
                webView.reload();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ColumnDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType always returns TYPE_DATA, so item_column_graph is always inflated.
        int layout = 0;
        if (viewType == TYPE_DATA) {
            layout = R.layout.item_column_graph;
        }
        View view = LayoutInflater.from(mContext).inflate(layout, viewGroup, false);
        return new ColumnDetailAdapter.ViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so the bean is shown even if setData was never called.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_DATA;
    }

    /**
     * Views are looked up only for TYPE_DATA; for any other type the fields stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View parent;
        TextView tvTitle, tvTime, tvSource, tvStudyRoom, tvCollection, tvLoading, tvLookDetail;
        ImageView imageView;
        X5WebView webView;
        WebView webViewDesc;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            parent = itemView;
            if (viewType == TYPE_DATA) {
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvSource = itemView.findViewById(R.id.tv_source);
                tvStudyRoom = itemView.findViewById(R.id.tv_to_studyroom);
                tvLookDetail = itemView.findViewById(R.id.tv_look_detail);
                tvCollection = itemView.findViewById(R.id.tv_to_collection);
                webView = itemView.findViewById(R.id.webview_video);
                webViewDesc = itemView.findViewById(R.id.webview_desc);
                imageView = itemView.findViewById(R.id.iv_column_img);
            }

        }
    }
}
