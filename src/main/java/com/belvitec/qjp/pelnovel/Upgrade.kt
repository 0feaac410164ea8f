/*
 * Enumerates three upgrade states: none, upgrade and not upgrade.
 */
package com.belvitec.qjp.pelnovel

enum class Upgrade {
    NONE, UPGRADE, NOT_UPGRADE
}
