package com.renrolix.sell.ui.adapter;

import android.app.Activity;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SubjectDataBean;

import java.util.List;

/**
 * Apps a topic is declared in, one row each, in the popup that lists them: the daily topic's app
 * rows in the popup's row layout.
 */
public class SelectAppAdapter extends EverydayMainItemAdapter {

    public SelectAppAdapter(Activity context, List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList) {
        super(context, appList, R.layout.adapter_select_app_item);
    }
}
