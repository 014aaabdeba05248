package com.solmevik.lorrovio.presenter

/** A task row's presenter, as TaskPresenterFactory makes it; no file calls a member of it. */
class TaskPresenter
