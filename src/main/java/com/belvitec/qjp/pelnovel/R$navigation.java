/*
 * Holds the resource id 0x7f100000 of the nav_graph navigation resource.
 */
package com.belvitec.qjp.pelnovel;

public final class R$navigation {
  public static final int nav_graph = 0x7f100000;

  private R$navigation() {
  }
}
