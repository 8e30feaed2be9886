/*
 * Pairs a block's id, kept as a long like the block_id query of LoadGP, with its name, which is
 * readable only through toString for the picker to display.
 */
package com.example.haritimageotag;

/** A block as the block picker shows it. */
public class MasterSection {
    private long sectionId;
    private String sectionName;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public String toString() {
        return sectionName;
    }
}
