package com.solmevik.webview.business

import com.alibaba.android.arouter.facade.annotation.Route

/** The page of an activity task (resource type 24), opened as ResourceNavigator opens any resource page. */
@Route(path = "/web/activityTaskWebActivity")
class ActivityTaskWebActivity : BaseResourceWebviewActivity()
