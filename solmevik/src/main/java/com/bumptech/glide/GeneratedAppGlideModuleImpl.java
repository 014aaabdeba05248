package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.solmevik.commonbusiness.glide.MyAppGlideModule;

/**
 * The app's Glide module as Glide's annotation processor writes it: Glide looks this class up by
 * name when it starts and applies the app's module (image requests on the app's OkHttp client).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {}

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }
}
