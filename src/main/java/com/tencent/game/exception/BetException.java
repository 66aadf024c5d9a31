/*
 * Checked exception carrying the message shown when a selection cannot be turned into bets.
 */
package com.tencent.game.exception;

public class BetException extends Exception {
    public BetException(String message) {
        super(message);
    }
}
