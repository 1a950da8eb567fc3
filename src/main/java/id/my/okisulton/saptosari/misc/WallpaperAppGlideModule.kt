/*
 * Extends Glide's AppGlideModule without overriding anything, keeping Glide's default
 * configuration.
 */
package id.my.okisulton.saptosari.misc

import com.bumptech.glide.module.AppGlideModule

class WallpaperAppGlideModule : AppGlideModule()
