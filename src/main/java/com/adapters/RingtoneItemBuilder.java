/*
 * Collects the six values of a RingtoneItem through chained setters and hands them to the item's
 * constructor in createRingtoneItem. Each setter returns this same builder. Setters may be called
 * in any order or skipped. A skipped value keeps its Java default: null for the name and duration,
 * 0 for the ids and the position.
 */
package com.adapters;

public class RingtoneItemBuilder {

    private String ringtoneName;
    private int soundFileR_ID;
    private int ringtonePositionInList;
    private String ringtoneDuration;
    private int ringtoneNotActiveFileID;
    private int ringtoneActiveFileID;

    public RingtoneItemBuilder setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
        return this;
    }

    public RingtoneItemBuilder setSoundFileR_ID(int soundFileR_ID) {
        this.soundFileR_ID = soundFileR_ID;
        return this;
    }

    public RingtoneItemBuilder setRingtonePositionInList(int ringtonePositionInList) {
        this.ringtonePositionInList = ringtonePositionInList;
        return this;
    }

    public RingtoneItemBuilder setRingtoneDuration(String ringtoneDuration) {
        this.ringtoneDuration = ringtoneDuration;
        return this;
    }

    public RingtoneItemBuilder setRingtoneNotActiveFileID(int ringtoneNotActiveFileID) {
        this.ringtoneNotActiveFileID = ringtoneNotActiveFileID;
        return this;
    }

    public RingtoneItemBuilder setRingtoneActiveFileID(int ringtoneActiveFileID) {
        this.ringtoneActiveFileID = ringtoneActiveFileID;
        return this;
    }

    /**
     * Can be called again after more setters. Each call makes a new item from the current values,
     * so one builder can produce several items that share fields.
     */
    public RingtoneItem createRingtoneItem() {
        return new RingtoneItem(ringtoneName, soundFileR_ID, ringtonePositionInList, ringtoneDuration,
                ringtoneNotActiveFileID, ringtoneActiveFileID);
    }
}
