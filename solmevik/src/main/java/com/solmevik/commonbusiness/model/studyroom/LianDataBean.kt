package com.solmevik.commonbusiness.model.studyroom

/**
 * Written by the study room part (its HTTP interface names it); no caller of the built code reads
 * its fields yet.
 */
class LianDataBean
