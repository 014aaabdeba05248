/*
 * Feedback callbacks: feedback types, image upload with the resulting URL, voice and dynamics
 * publishing, sent messages, and paged feedback lists. uploadImageCallback, publishVoiceSuc and
 * pulishDynamicsSuc each carry an isSuccess flag, so an implementer handles failure there too.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.FeedBackBean;
import com.peldavan.net.bean.FeedBackListBean;
import com.peldavan.net.bean.FeedUserBean;
import com.peldavan.net.bean.SendFeedMsgBean;

import java.util.ArrayList;

public interface FeedbackDataInterf extends BaseParserDataInterf {

    void getFeedType(FeedBackBean bean);
    void uploadImageCallback(boolean isSuccess, String url);
    void publishVoiceSuc(boolean isSuccess, String type);
    void sendFeedMsg(SendFeedMsgBean bean);
    void pulishDynamicsSuc(boolean isSuccess, DynamicsBean bean);
    void getSuccData(String type);
    void getFeedBackList(boolean isPublish, FeedBackListBean bean);
    void getFeedList(int page, ArrayList<FeedUserBean> list);

}
