/*
 * Immutable wrapper that carries a single Int value.
 */
package app.pelnovel

class IntBox(val value: Int)
