/*
 * Three order states with no attached code, identified only by name and ordinal.
 */
package com.belvitec.qjp.pelnovel

enum class OrderStatus {
    ALL, WAIT_PAY, WAIT_DELIVER_GOODS
}
