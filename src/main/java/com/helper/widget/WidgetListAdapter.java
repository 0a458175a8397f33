/*
 * Builds a fixed list of ringtone entries once, in the constructor, and serves them as rows of a
 * list-style widget. The constructor walks the file_names array, turns each name into a raw sound
 * id, a duration and two drawable ids, and stops at the first name with no sound. getView inflates
 * a row or reuses a recycled one through a holder kept in the view's tag, then binds name,
 * duration and the inactive image. Row clicks go to the listener set through the setter, if one is
 * set.
 */
package com.helper.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapters.RingtoneItem;
import com.adapters.RingtoneItemBuilder;
import com.fenredex.EntryData;
import com.helper.util.Utils;
import com.dalridex.classes.R;

import java.util.ArrayList;

public class WidgetListAdapter extends BaseAdapter {

    Context context;

    ArrayList<RingtoneItem> listOfRingtoneItems;

    /**
     * Null until setWidgetListAdapterInterafce is called, and clicks are ignored while it is null.
     * The click handler reads this field at click time, so a listener set after rows were drawn
     * still gets their clicks.
     */
    WidgetListAdapterInterafce widgetListAdapterInterafce = null;

    public void setWidgetListAdapterInterafce(WidgetListAdapterInterafce widgetListAdapterInterafce){
        this.widgetListAdapterInterafce = widgetListAdapterInterafce;
    }

    public WidgetListAdapter(Context context){

        this.context = context;

        // Both arrays are read by the same index: soundNamesEn[fileIx] names the sound at
        // file_names[fileIx]. soundNamesEn needs at least as many entries as the file names that
        // resolve, or the builder call throws ArrayIndexOutOfBoundsException.
        String[] soundNamesEn = context.getResources().getStringArray(R.array.sound_names_en);
        String[] nizImenaFajlova = context.getResources().getStringArray(R.array.file_names);



        listOfRingtoneItems = new ArrayList<>();

        // ------- find out what IDs are in raw ---------------
        int fileIx = 0;
        int ID = 0;
        boolean flagKraj = false;
        // Scanning stops at the end of file_names or at the first entry with no matching raw
        // resource, so entries after a gap are never listed. The list index therefore always
        // equals the file_names index.
        while (flagKraj==false && fileIx < nizImenaFajlova.length) {

            String putanjaDoZVuka = nizImenaFajlova[fileIx];
            // getIdentifier returns 0 when this package has no raw resource with that name, and
            // that 0 is what ends the scan.
            ID = this.context.getResources().getIdentifier(
                    putanjaDoZVuka,"raw", this.context.getPackageName()
            );

            // A drawable that is not found also gives 0, and that id is stored in the item
            // unchanged.
            String imeViewaWidgeta = Utils.VratiImeWidgeta(fileIx+1); // od 1 broji
            int widgetNaiIDFileNotActive = context.getResources().getIdentifier(imeViewaWidgeta, "drawable", context.getPackageName());

            String widgetNamePressed = EntryData.widgetName_pressed;

            // Every entry shares EntryData.widgetName_pressed, unless widgetDownSingle is false.
            // Then entry fileIx gets its own numbered pressed drawable, so fileIx 0 asks for
            // number 1.
            if (EntryData.widgetDownSingle == false) {
                widgetNamePressed =  Utils.VratiImeWidgeta_press(fileIx+1);
            }
            int widgetNaiIDFileActive = context.getResources().getIdentifier(widgetNamePressed, "drawable", context.getPackageName());


            if (ID!=0) {

                RingtoneItem ml = new RingtoneItemBuilder()
                        .setRingtoneName(soundNamesEn[fileIx])
                        .setSoundFileR_ID(ID)
                        .setRingtonePositionInList(fileIx)
                        .setRingtoneDuration(Utils.ReturnMp3Durration(context, ID))
                        .setRingtoneNotActiveFileID(widgetNaiIDFileNotActive)
                        .setRingtoneActiveFileID(widgetNaiIDFileActive)
                        .createRingtoneItem();


                listOfRingtoneItems.add(ml);
            } else  {
                flagKraj = true;
            }

            fileIx ++;
        }
        


    }

    @Override
    public int getCount() {

        // Counts only the unbroken run of entries that resolved, so a gap at file_names index 3
        // gives a count of 3.
        return listOfRingtoneItems.size();

    }

    @Override
    public String getItem(int position) {

        RingtoneItem mi = listOfRingtoneItems.get(position);
        return mi.getRingtoneName();
    }

    @Override
    public long getItemId(int position) {
        // Positions work as stable ids because the list is never changed after construction.
        return position;
    }


    @Override
    public View getView(final int positionFinal, View convertView, ViewGroup parent) {

        View view = convertView;



        final WidgetViewHolder viewHolder;

        // Inflates only when there is no recycled view. Otherwise it assumes that view was made
        // here and carries a WidgetViewHolder tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ringone_item, parent, false);

            viewHolder = new WidgetViewHolder();
            viewHolder.ringtoneNameTV = view.findViewById(com.bytedance.R.id.content);
            viewHolder.durattionOfRingtone = view.findViewById(R.id.durration);
            viewHolder.ringtoneItemNumberBg_Active  = view.findViewById(R.id.ringtoneItemNumberBg_Active);

            viewHolder.contentWrapper = view.findViewById(R.id.content_wrapper);
            viewHolder.playBtn = view.findViewById(R.id.play_btn);

            view.setTag(viewHolder);
        } else {
            viewHolder = (WidgetViewHolder) view.getTag();
        }


        // set title
        viewHolder.ringtoneNameTV.setText(listOfRingtoneItems.get(positionFinal).getRingtoneName());
        // durration
        viewHolder.durattionOfRingtone = view.findViewById(R.id.durration);
        viewHolder.durattionOfRingtone.setText(listOfRingtoneItems.get(positionFinal).getRingtoneDuration());


        viewHolder.ringtoneContentWrapper = view.findViewById(R.id.ringtone_content_wrap);

        viewHolder.nativeAdWrapper = view.findViewById(R.id.native_ad_wrapper);
        // Every bind resets the ad wrapper, image, background and play button, so a recycled row
        // shows the same inactive state as a freshly inflated one.
        viewHolder.nativeAdWrapper.setVisibility(View.GONE);





        viewHolder.ringtoneItemNumberBg_Active.setVisibility(View.VISIBLE);
        viewHolder.ringtoneItemNumberBg_Active.setImageResource(listOfRingtoneItems.get(positionFinal).getRingtoneNotActiveFileR_ID());



        viewHolder.ringtoneContentWrapper.setBackgroundResource(R.color.songItemNotActiveColor);

        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        viewHolder.playBtn.setVisibility(View.INVISIBLE);


        // Each bind replaces the row's listener. The captured positionFinal makes a click report
        // the item this view was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (widgetListAdapterInterafce != null) {
                    widgetListAdapterInterafce.WidgetListItemClicked(listOfRingtoneItems.get(positionFinal));
                }

            }
        });


        return view;
    }

    private static class WidgetViewHolder {
        public TextView ringtoneNameTV;
        public TextView durattionOfRingtone;
        public ImageView ringtoneItemNumberBg_Active;
        public RelativeLayout ringtoneContentWrapper;

        public RelativeLayout nativeAdWrapper;

        public View contentWrapper;

        public View playBtn;


    }

    public interface WidgetListAdapterInterafce {
        public void WidgetListItemClicked(RingtoneItem ringtoneItem);

    }

}
