package com.solmevik.lorrovio.presenter

/** A plan row's presenter, as ItemPresenterFactory makes it; no file calls a member of it. */
class ProjectPresenter
