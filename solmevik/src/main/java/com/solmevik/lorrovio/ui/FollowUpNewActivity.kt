package com.solmevik.lorrovio.ui

import com.alibaba.android.arouter.facade.annotation.Route

/** The follow-up reading screen under the other route key (the route table crosses the two keys). */
@Route(path = "/studdyProject/FollowUpActivity")
class FollowUpNewActivity : FollowUpActivity()
