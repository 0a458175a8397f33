/*
 * Builds house ad items from three parallel resource arrays (package names, localized names, icon
 * ids) and hands them out to list positions. An item is reserved for a position by storing that
 * position in the item, and repeated requests for the same position return the same item until
 * UnMarkAdForPosition frees it. When an item reports a click, the list is rebuilt without clicked
 * items and the listener, if one is set, is told through loadedStateChanged. No item is handed out
 * while the device is offline.
 */
package com.helper.nativeads.HouseAds;

import android.content.Context;
import android.content.res.TypedArray;

import com.helper.util.Utils;
import com.dalridex.classes.R;

import java.util.ArrayList;

public class HouseAdsManager {

    private Context context;
    /**
     * This list is replaced by a new list on each refresh instead of being edited in place.
     */
    private ArrayList<HouseAdItem> listOfHouseAds = new ArrayList<>();

    public HouseAdsManager(Context context) {
        this.context = context;
        String[] appPackagesArray = context.getResources().getStringArray(R.array.package_names_for_house_ad_apps);
        String[] appNamesArray = context.getResources().getStringArray(R.array.localized_names_for_house_ad_apps);
        TypedArray appImagesTypeArray = context.getResources().obtainTypedArray(R.array.app_icons_ids_for_house_ad_apps);
        // The arrays are matched by index, so the names array must be at least as long as the
        // packages array or indexing throws; a missing icon gives -1 through the getResourceId
        // default.
        for (int i = 0; i< appPackagesArray.length;i++)
        {
            HouseAdItem houseAdItem = new HouseAdItem(context);
            //set app package name
            houseAdItem.setAppPackage(appPackagesArray[i]);
            //set app title
            houseAdItem.setAppTitle(appNamesArray[i]);
            //set app icon resource id
            houseAdItem.setAppIconRID(appImagesTypeArray.getResourceId(i,-1));
            //set call to action
            houseAdItem.setCallToAction(context.getString(R.string.install));

            // A click triggers a refresh, which drops the clicked item together with any position
            // it had reserved.
            houseAdItem.setHouseAdItemInterface(new HouseAdItem.HouseAdItemInterface() {
                @Override
                public void HouseAdClicked() {
                    RefreshListOfHouseAds();
                }
            });
            listOfHouseAds.add(houseAdItem);
        }
        // The TypedArray is released once all icon ids are read, and it must not be used after
        // this.
        appImagesTypeArray.recycle();
        // No listener can be set yet, so this only drops items that already report themselves
        // clicked and notifies nobody.
        RefreshListOfHouseAds();
    }

    /**
     * Keeps only unclicked items, and the reservations they hold carry over. A clicked item's
     * position becomes free, so the next request for that position takes a free item.
     */
    private void RefreshListOfHouseAds()
    {
        LogToConsole("Zove refresh liste");

        ArrayList<HouseAdItem> remainingHouseAds = new ArrayList<>();
        //kliknute oglase izbaci sa trenutnog spiska
        for (HouseAdItem houseAdItem : listOfHouseAds)
        {
            if (!houseAdItem.isHouseAdClicked())
            {
                remainingHouseAds.add(houseAdItem);
            }
        }
        listOfHouseAds = remainingHouseAds;
        LogToConsole("Duzina liste je "+listOfHouseAds.size());

        if (houseAdsManagerInterface!=null)
            houseAdsManagerInterface.loadedStateChanged();
    }

    /**
     * Resets every item reserved for this position to -1, the value that
     * ReturnHouseAdItemForPosition treats as free.
     */
    public void UnMarkAdForPosition(int positionInList)
    {
        //oslobadja oglase zauzete za ovu poziciju
        for (HouseAdItem houseAdItem:listOfHouseAds )
        {
            if (houseAdItem.getMarkedPositionInList() == positionInList)
            {
                houseAdItem.setMarkedPositionInList(-1);
            }
        }
    }

    /**
     * Returns the first item reserved for the position, or null. Passing -1 returns the first free
     * item.
     */
    public HouseAdItem findMarkedAdForPostion(int positionInList)
    {
        //za neku pocetna poziciju trazi u listi da li je zauzeta
        for (HouseAdItem houseAdItem:listOfHouseAds )
        {
            if (houseAdItem.getMarkedPositionInList() == positionInList)
            {
                return(houseAdItem);
            }
        }
        return (null);
    }

    /**
     * Checks in order: offline gives null, then an item already reserved for this position, then
     * the first free item in list order, which it reserves, and otherwise null. Example with three
     * items: position 2 takes item 0, position 5 takes item 1, and asking for 2 again returns item
     * 0. After a third position takes item 2, a fourth position gets null.
     */
    public HouseAdItem ReturnHouseAdItemForPosition(int positionInList)
    {
        if (!Utils.isOnline(context)){
            LogToConsole("Nije online vraca null za zahtevanu poziciju za oglas "+positionInList);
            return (null);
        }

        HouseAdItem markedHouseAd = findMarkedAdForPostion(positionInList);

        if (markedHouseAd!=null)
        {
            LogToConsole("Vraca marked house ad za konkretnu poziciju "+positionInList);
            return (markedHouseAd);
        }

        for (HouseAdItem houseAdItem:listOfHouseAds )
        {
            if (houseAdItem.getMarkedPositionInList() == -1)
            {
                LogToConsole("Vraca non marked house ad za konkretnu poziciju "+positionInList);
                houseAdItem.setMarkedPositionInList(positionInList);
                return (houseAdItem);
            }
        }
        LogToConsole("nema dostupnoh house ad-a vraca null");
        return (null);
    }

    //HELPERS
    //*****************************************************************************************//
    private void LogToConsole(String message)
    {
    }
    //*****************************************************************************************//

    //Interface to know when the list of ADs has changed
    //*****************************************************************************************//
    public HouseAdsManagerInterface houseAdsManagerInterface;

    /**
     * Called after each refresh, including those caused by clicks, so an adapter can rebind its ad
     * slots.
     */
    public interface HouseAdsManagerInterface {
        void loadedStateChanged();
    }

    /**
     * Set after construction, so the refresh run by the constructor never reaches this listener.
     */
    public void setHouseAdsManagerInterface(HouseAdsManagerInterface houseAdsManagerInterface) {
        this.houseAdsManagerInterface = houseAdsManagerInterface;
    }

    //*****************************************************************************************//
}
