/*
 * Holds one banner entry, an image url and an address.
 */
package com.android.a007_22.bean

data class BannerResponse(val image_url: String,
                          val address: String)
