/*
 * A category's code and display name, both set by the constructor.
 */
package com.tencent.game.entity.cp;

public class PlayCate {
    public String code;
    public String name;

    public PlayCate(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
