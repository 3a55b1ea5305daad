/*
 * Parses one comma-separated line into six longs and two strings, with spaces removed from every
 * field. The fifth number is clamped to at least 1. If the line is too short or any numeric field
 * fails to parse, every field is zero or empty.
 */
package com.hd.scenerywallpaper.scenerypictures.nature.backgroundwallpaper;

public class treaties {
    long first;
    long second;
    long third;
    long fourth;
    long minimum;
    long sixth;
    String label;
    String url;

    /**
     * Fields after index 7 are ignored, and no escaping exists, so a field cannot itself contain a
     * comma.
     */
    public treaties(String value) {
        String[] split = value.split(",");
        if (split.length > 7) {
            // Spaces are stripped first. Fields 0 to 5 must parse as longs. For example,
            // "1, 2,3,4,0,6,Ab,x" gives minimum 1, label "ab" and url "x".
            if (!isNumeric(split[0].replace(" ", "")) || !isNumeric(split[1].replace(" ", "")) || !isNumeric(split[2].replace(" ", "")) || !isNumeric(split[3].replace(" ", "")) || !isNumeric(split[4].replace(" ", "")) || !isNumeric(split[5].replace(" ", ""))) {
                this.first = 0;
                this.second = 0;
                this.third = 0;
                this.fourth = 0;
                this.minimum = 0;
                this.sixth = 0;
                this.label = "";
                this.url = "";
            } else {
                this.first = Long.parseLong(split[0].replace(" ", ""));
                this.second = Long.parseLong(split[1].replace(" ", ""));
                this.third = Long.parseLong(split[2].replace(" ", ""));
                this.fourth = Long.parseLong(split[3].replace(" ", ""));
                this.minimum = Long.parseLong(split[4].replace(" ", ""));
                // The clamp applies only on the success path. For example, "0" or "-3" becomes 1,
                // but both failure paths leave minimum at 0.
                if (this.minimum < 1) {
                    this.minimum = 1;
                }
                this.sixth = Long.parseLong(split[5].replace(" ", ""));
                this.label = split[6].replace(" ", "").toLowerCase();
                this.url = split[7].replace(" ", "");
            }
        } else {
            this.first = 0;
            this.second = 0;
            this.third = 0;
            this.fourth = 0;
            this.minimum = 0;
            this.sixth = 0;
            this.label = "";
            this.url = "";
        }
    }

    /**
     * Returns true for anything Long.parseLong accepts, including a sign such as "-5". It returns
     * false for "", for decimals and for values outside the long range.
     */
    public boolean isNumeric(String value) {
        try {
            Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
