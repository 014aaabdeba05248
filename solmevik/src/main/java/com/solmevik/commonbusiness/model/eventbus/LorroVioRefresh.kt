package com.solmevik.commonbusiness.model.eventbus

import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean

/** Posted when a study plan's detail was loaded again, so the plan's pages show it. */
class LorroVioRefresh(val detail: StudyPlanDetailBean?)
