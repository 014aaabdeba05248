// Stand-in for ypx imagepicker (com.ypx.imagepicker.presenter.IPickerPresenter): the app's picker look;
// the stand-in uses the system's picker, so it asks the presenter for nothing.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
