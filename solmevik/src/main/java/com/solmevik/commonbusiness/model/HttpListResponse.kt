package com.solmevik.commonbusiness.model

/**
 * Written by the study room part (its HTTP interface names it); no caller of the built code reads
 * its fields yet.
 */
class HttpListResponse<T>
