/*
 * Shows staff Contact rows without checkboxes, putting one index label above each run of equal
 * staffkey values and using staff as the row's name. It applies the same header rule as
 * ContactsAdapter but has no type switch and no selection callback.
 */
package com.taltadex.zzsk.baijialibrary.View.sidebar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltadex.zzsk.baijialibrary.R;

import java.util.List;

/**
 * RecyclerView适配器
 */
public class Contacts_NoCheckAdapter extends RecyclerView.Adapter<Contacts_NoCheckAdapter.ContactsViewHolder> {

    private List<Contact> contacts;
    private int layoutId;

    /**
     * Keeps the caller's list by reference; after the list changes, RecyclerView needs a notify
     * call before the change shows.
     */
    public Contacts_NoCheckAdapter( List<Contact> contacts, int layoutId ) {
        this.contacts = contacts;
        this.layoutId = layoutId;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {
        Contact contact = contacts.get(position);

            // Every row after the first needs a non-null staffkey on the row before it, since
            // equals is called on it directly; the list must be sorted by staffkey for each key to
            // get a single header.
            if ((position != 0) && contacts.get(position - 1).getStaffkey().equals(contact.getStaffkey())) {
                /**
                 * 如果此当前姓名的首字母与前一个姓名的首字母一样，则隐藏首字母栏
                 */
                holder.tvIndex.setVisibility(View.GONE);
            } else {
                holder.tvIndex.setVisibility(View.VISIBLE);
                holder.tvIndex.setText(contact.getStaffkey());
            }

        // The avatar view is not touched here, so it keeps whatever the layout gives it.
        holder.tvName.setText(contact.getStaff());


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        public TextView tvIndex;
        public ImageView ivAvatar;
        public TextView tvName;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

        }

    }
}
