package com.solmevik.commonbusiness.base

/**
 * BaseResourceViewModel: the view model of one resource's page, made with the resource's id and
 * its kind (the resource type, e.g. 21 for an album).
 */
open class BaseResourceViewModel(id: String, kind: Int) : BaseViewModel()
