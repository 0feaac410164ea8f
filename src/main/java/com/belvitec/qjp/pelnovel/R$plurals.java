package com.belvitec.qjp.pelnovel;

/** Per-case alternate values for quantity strings. */
public final class R$plurals {
  /**
   * Type 0x11 holds plurals, which are read with getQuantityString so the case is picked by count.
   */
  public static final int mtrl_badge_content_description = 0x7f110000;

  private R$plurals() {
  }
}
