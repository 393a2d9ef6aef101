/*
 * Bundles the banner, tag and strategy data responses into a single value.
 */
package com.android.a007_22.bean

data class ZXiuBean(
    val banner_response: BannerResponse,
    val tag_response: TagResponse,
    val strategy_data_response: StrategyDataResponse
)
