package com.solmevik.commonbusiness.manager

import com.ypx.imagepicker.presenter.IPickerPresenter

/** The app's look for the image picker, handed to its pick builder. */
class ImagePickerConfig : IPickerPresenter
