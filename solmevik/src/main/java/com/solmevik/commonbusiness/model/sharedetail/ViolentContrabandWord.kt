package com.solmevik.commonbusiness.model.sharedetail

/**
 * One entry of a violent-content check's contraband words.
 */
class ViolentContrabandWord
