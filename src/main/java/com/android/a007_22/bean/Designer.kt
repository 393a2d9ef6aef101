/*
 * Holds one designer's profile as an immutable value: identity, contact and city fields, fee
 * amounts with their range text, counts of follows, cases, works and bids, status flags, and a
 * nested list of DesignCaseSimple entries.
 */
package com.android.a007_22.bean

/**
 * Every property is a non-nullable val, so each one must be given a value when the object is
 * built, and copy() is the only way to get a changed version. The generated equals and hashCode
 * cover all properties, including the list's contents. Nothing here checks that design_fee_range
 * matches design_fee and max_design_fee, or that share_amount lies between 0 and 100.
 */
data class Designer(val id: String,
                    val user_id: String,
                    val account_name: String,
                    val user_name: String,
                    val photo: String,
                    val city: String,
                    val phone: String,//手机号
                    val design_concept: String,//设计理念
                    val description: String,//相关经验说明
                    val share_amount: Int,//平台抽成比列%
                    val design_fee: Int,//设计费
                    val max_design_fee: Int,
                    val design_fee_range: String,//设计费范围
                    val remote_design_fee: Int,//远程设计费
                    val max_remote_design_fee: Int,
                    val remote_design_fee_range: String,//远程设计费范围
                    val serve_city: String,//服务城市
                    val reservation_count: Int,//预约数
                    val case_count: Int,//案例数
                    val has_followed: Boolean,//是否关注
                    val follow_type: Int,//关注类型
                    val good_at_styles: String,//擅长风格
                    val following_count: Int,//关注数
                    val follow_count: Int,//被关注数
                    val status: String,
                    val production_count: Int,//代表作
                    val inspiration_count: Int,//灵感图
                    val strategy_count: Int,//攻略
                    val show_home_count: Int,
                    val show_home_vote_total_count: Int,//秀家被点赞数量
                    val show_home_collect_total_count: Int,//秀家被收藏数量
                    val tea_home_total: Int,//写真个数
                    val has_not_check_bid: Boolean,//是否有未签收的投标
                    val type: Int,//投标类型
                    val score: Int,//评分
                    val has_new_bid: Boolean,//是否有设计师投标
                    val open_alipay: Boolean,
                    val live_diary_amount: Int,
                    val design_case_simple_list: List<DesignCaseSimple>)
