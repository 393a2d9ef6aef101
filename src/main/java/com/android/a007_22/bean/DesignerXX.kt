/*
 * Holds one designer's record as an immutable value: identity and contact fields, fee bounds with
 * their range text, activity counters, follow and bid flags, and a nested list of
 * DesignCaseSimpleX entries; it has no behaviour beyond what a data class generates.
 */
package com.android.a007_22.bean

/**
 * Every property is non-null, so whatever builds an instance must supply all of them; the
 * generated equals, hashCode and copy cover every constructor property, including the case list.
 */
data class DesignerXX(
    val id: String,
    val user_id: String,
    val account_name: String,
    val user_name: String,
    val photo: String,
    val city: String,
    val phone: String,
    val design_concept: String,
    val description: String,
    val share_amount: Int,
    val design_fee: Int,
    val max_design_fee: Int,
    val design_fee_range: String,
    val remote_design_fee: Int,
    val max_remote_design_fee: Int,
    val remote_design_fee_range: String,
    val serve_city: String,
    val reservation_count: Int,
    val case_count: Int,
    val has_followed: Boolean,
    val follow_type: Int,
    val good_at_styles: String,
    val following_count: Int,
    val follow_count: Int,
    val status: String,
    val production_count: Int,
    val inspiration_count: Int,
    val strategy_count: Int,
    val show_home_count: Int,
    val show_home_vote_total_count: Int,
    val show_home_collect_total_count: Int,
    val tea_home_total: Int,
    val has_not_check_bid: Boolean,
    val type: Int,
    val score: Int,
    val freeze_status: Int,
    val has_new_bid: Boolean,
    val open_alipay: Boolean,
    val live_diary_amount: Int,
    val design_case_simple_list: List<DesignCaseSimpleX>
)
