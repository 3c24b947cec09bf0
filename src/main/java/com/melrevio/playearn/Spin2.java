/*
 * Only the two preference keys differ; limit, picture and play are Spin1's.
 */
package com.melrevio.playearn;

// The silver spin: Spin1's wheel with its own count and wait.
public class Spin2 extends Spin1 {

    public Spin2() {
        countKey = "spincount2";
        timeKey = "spin2time";
    }
}
