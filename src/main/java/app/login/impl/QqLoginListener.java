package app.login.impl;

import b.y.c.b_2;

/**
 * Abstract listener type for QqLoginProvider, implementing b_2 without adding members.
 */
public abstract class QqLoginListener implements b_2 {
}
