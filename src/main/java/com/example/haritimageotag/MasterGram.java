/*
 * Holds one gram entry's numeric id and its display name behind plain accessors, and toString
 * gives back the bare name, which is the text a picker's adapter shows.
 */
package com.example.haritimageotag;

/** A gram panchayat or a town as the gram picker shows it. */
public class MasterGram {
    private int gramId;
    private String gramName;

    public int getGramId() {
        return gramId;
    }

    public void setGramId(int gramId) {
        this.gramId = gramId;
    }

    public String getGramName() {
        return gramName;
    }

    public void setGramName(String gramName) {
        this.gramName = gramName;
    }

    @Override
    public String toString() {
        return gramName;
    }
}
