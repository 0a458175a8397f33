/*
 * Immutable value for one sound row: display name, raw sound resource id, position in the list,
 * formatted duration and two drawable resource ids. RingtoneItemBuilder collects these values and
 * passes them to the constructor. Getters are provided for the name, the sound resource, the
 * duration and the not-active drawable.
 */
package com.adapters;

/**
 * One raw sound of the list, made by RingtoneItemBuilder.
 */
public class RingtoneItem {

    private final String ringtoneName;
    private final int soundFileR_ID;
    private final int ringtonePositionInList;
    private final String ringtoneDuration;
    private final int ringtoneNotActiveFileR_ID;
    private final int ringtoneActiveFileR_ID;

    /**
     * Takes the values in the order the builder passes them. Nothing is checked, so a null name or
     * duration is stored as given.
     */
    public RingtoneItem(String ringtoneName, int soundFileR_ID, int ringtonePositionInList, String ringtoneDuration,
                        int ringtoneNotActiveFileR_ID, int ringtoneActiveFileR_ID) {
        this.ringtoneName = ringtoneName;
        this.soundFileR_ID = soundFileR_ID;
        this.ringtonePositionInList = ringtonePositionInList;
        this.ringtoneDuration = ringtoneDuration;
        this.ringtoneNotActiveFileR_ID = ringtoneNotActiveFileR_ID;
        this.ringtoneActiveFileR_ID = ringtoneActiveFileR_ID;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public int getSoundFileR_ID() {
        return soundFileR_ID;
    }

    public String getRingtoneDuration() {
        return ringtoneDuration;
    }

    public int getRingtoneNotActiveFileR_ID() {
        return ringtoneNotActiveFileR_ID;
    }
}
