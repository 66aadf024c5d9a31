/*
 * Raw play data; ShowPlay keeps its float odds as maxOdds and as formatted odds.
 */
package com.tencent.game.entity.cp;

public class Play {
    public String code;
    public String name;
    public int gameId;
    public int sort;
    public float odds;
    public double rebate;
    public String cateName;
    public int model;
}
