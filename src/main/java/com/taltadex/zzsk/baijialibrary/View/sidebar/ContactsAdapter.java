/*
 * Binds Contact rows to checkable RecyclerView items and groups them under headers chosen by the
 * type string: 按职位 uses the position fields, 按门店 the store fields and 默认 the staff fields. A
 * header is drawn only where a row's key differs from the previous row's, so the list must already
 * be ordered with equal keys next to each other. Checking an item, either directly or by tapping
 * the row, writes the state back into the Contact and reports it to the OnLookChoices callback.
 */
package com.taltadex.zzsk.baijialibrary.View.sidebar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * RecyclerView适配器
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    private List<Contact> contacts;
    private int layoutId;
    /**
     * Selects which Contact fields supply the header and the label; any value other than the three
     * handled cases leaves both empty.
     */
    private String type;
    private OnLookChoices lookChoices;
    public interface OnLookChoices {
        /**
         * Called on every checkbox change with the new state, the row's displayed label (not an ID
         * field), the adapter's type and the position captured when the row was bound.
         */
        void isChoices(boolean ischeck, String staffId, String type,int position);
    }

    public ContactsAdapter(String type, List<Contact> contacts, int layoutId, OnLookChoices lookChoices) {
        this.contacts = contacts;
        this.layoutId = layoutId;
        this.lookChoices = lookChoices;
        this.type = type;

    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {
        final Contact contact = contacts.get(position);
        // The empty defaults keep the equals check below safe for row 0 and for unknown types;
        // with an unknown type, every row after the first hides its header and the first row shows
        // an empty one.
        String lastCatalog = "";
        String currentCatalog = "";
        String label = "";
        switch (type) {
            case "按职位":
                if (position != 0)
                    /*
                    如果当前不是第一个数据(item)，那么取前一条数据中的首字母
                     */
                    lastCatalog = contacts.get(position - 1).getPositionkey();
                currentCatalog = contact.getPositionkey();
                label = contact.getPosition();
                break;
            case "按门店":
                if (position != 0)
                    lastCatalog = contacts.get(position - 1).getStorekey();
                currentCatalog = contact.getStorekey();
                label = contact.getStore();
                break;
            case "默认":
                if (position != 0)
                    /*
                    如果当前不是第一个数据(item)，那么取前一条数据中的首字母
                     */
                    lastCatalog = contacts.get(position - 1).getStaffkey();
                currentCatalog = contact.getStaffkey();
                label = contact.getStaff();
                break;
            default:
                break;
        }
        // Copied into a final local so the listener below can report it.
        final String choiceLabel = label;


        // Example with keys A, A, B: row 0 shows A, row 1 hides its header because A equals A, and
        // row 2 shows B. The previous row's key must not be null, because equals is called on it.
        if ((position != 0) && lastCatalog.equals(currentCatalog)) {
            /**
             * 如果此当前姓名的首字母与前一个姓名的首字母一样，则隐藏首字母栏
             */
            holder.tvIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);

            holder.tvIndex.setText(currentCatalog);

        }
        holder.tvName.setText(label);
        /*
        由于checkbox是带有默认状态的,在item复用的时候,则会出现错乱的现象.
        先把listener设置为空,免得在这里被checked时,会再次触发oncheckedchanged
         */
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(contact.isCheck());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Updates the model first so that a later rebind after scrolling restores the
                    // new state.
                    contact.setCheck(isChecked);
                    lookChoices.isChoices(isChecked,choiceLabel, type,position);
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the checkbox rather than the model, so the change passes through the
                // listener above and the callback fires just as it does for a direct tap.
                holder.checkBox.setChecked(holder.checkBox.isChecked()?false:true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Looks up the child views by id once for each inflated item, so binding only sets values.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView tvIndex;
        public ImageView ivAvatar;
        public TextView tvName;
        public LinearLayout view;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cBoxSidebar);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            view = (LinearLayout) itemView.findViewById(R.id.linear);
        }

    }
}
