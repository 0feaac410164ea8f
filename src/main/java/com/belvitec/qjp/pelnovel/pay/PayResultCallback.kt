/*
 * Receives a payment's outcome; the message defaults to empty.
 */
package com.belvitec.qjp.pelnovel.pay

interface PayResultCallback{
    fun onResult(isSuccess: Boolean,message: String = "")
}
