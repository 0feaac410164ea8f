/*
 * Coupon and full-return reward kinds with integer codes 1 and 2.
 */
package com.belvitec.qjp.pelnovel

enum class RewardType(val value:Int) {
    COUPON_REWARD(1), FULL_RETURN_REWARD(2)
}
