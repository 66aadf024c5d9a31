/*
 * The display kinds a screen group records in its type field.
 */
package com.tencent.game.entity.cp;

public enum ShowPlayItemType {
    NORMAL,
    LHC_BALL,
    TEXT_DESC
}
