package com.belrero.glidev4;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's processor generates GlideApp from this module; the code loads images through GlideApp.
 */
@GlideModule
public final class JXGlideModule extends AppGlideModule {
}
