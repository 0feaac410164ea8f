package app.pay

/**
 * 支付结果回调
 *
 */
interface PayResultListener {
    /**
     * 支付结果
     *
     * @param result true为成功
     * @param msg    返回信息(可能为空)
     */
    fun onResult(result: Boolean, msg: String)
}
