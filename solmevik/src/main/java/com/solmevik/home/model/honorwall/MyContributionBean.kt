package com.solmevik.home.model.honorwall

/** The user's own contribution (MyContributionViewModel's data); its callers read no field of it. */
class MyContributionBean
