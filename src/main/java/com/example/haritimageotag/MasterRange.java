/*
 * Pairs a tehsil's int id with its name; the id can be read back, while the name surfaces only
 * through toString, which is what a picker's adapter displays.
 */
package com.example.haritimageotag;

/** A tehsil as the tehsil picker shows it. */
public class MasterRange {
    private int rangeId;
    private String rangeName;

    public int getRangeId() {
        return rangeId;
    }

    public void setRangeId(int rangeId) {
        this.rangeId = rangeId;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    @Override
    public String toString() {
        return rangeName;
    }
}
