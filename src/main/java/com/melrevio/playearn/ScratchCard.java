/*
 * Scratch-card screen that keeps Spin1's counting, saving and limit of 14, but fades the card out
 * over one second before paying.
 */
package com.melrevio.playearn;

// A card whose cover is scratched away for the points below it.
public class ScratchCard extends Spin1 {

    public ScratchCard() {
        countKey = "currentScratch";
        timeKey = "scratchtime";
        picture = R.drawable.card;
    }

    @Override
    void play() {
        iv_play.animate().alpha(0f).setDuration(1000).withEndAction(awarding);
    }
}
