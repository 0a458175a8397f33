/*
 * Describes one house ad: a package, title, icon and call-to-action text, plus the list position
 * the ad is reserved for and whether it was clicked. HouseAdItemClicked records the click, opens
 * the package's store page with an ACTION_VIEW intent and then notifies the listener. The tests
 * expect the managing code to drop a clicked item and hand out a different one for that position.
 */
package com.helper.nativeads.HouseAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * One of the app's own apps shown as an ad. A click opens its store page and tells the listener.
 */
public class HouseAdItem {

    public interface HouseAdItemInterface {
        void HouseAdClicked();
    }

    private Context context;
    private String appPackage;
    private String appTitle;
    private int appIconRID;
    private String callToAction;
    /** -1 means the item is free for any position. */
    private int markedPositionInList = -1;
    /**
     * Only HouseAdItemClicked sets this, and nothing here resets it, so a clicked item stays
     * marked.
     */
    private boolean houseAdClicked = false;
    private HouseAdItemInterface houseAdItemInterface;

    public HouseAdItem(Context context) {
        this.context = context;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public int getAppIconRID() {
        return appIconRID;
    }

    public void setAppIconRID(int appIconRID) {
        this.appIconRID = appIconRID;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public int getMarkedPositionInList() {
        return markedPositionInList;
    }

    public void setMarkedPositionInList(int markedPositionInList) {
        this.markedPositionInList = markedPositionInList;
    }

    public boolean isHouseAdClicked() {
        return houseAdClicked;
    }

    public void setHouseAdItemInterface(HouseAdItemInterface houseAdItemInterface) {
        this.houseAdItemInterface = houseAdItemInterface;
    }

    public void HouseAdItemClicked() {
        houseAdClicked = true;
        // The URI is built directly from appPackage. If setAppPackage was never called, the text
        // null ends up in the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // The intent starts from the stored Context, which may be an application context rather
        // than an Activity. Starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (houseAdItemInterface != null)
            houseAdItemInterface.HouseAdClicked();
    }
}
