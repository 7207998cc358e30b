/*
 * Shows image cells in a grid-style AdapterView from a list of URL strings. Each cell inflates
 * item_image and keeps its ImageView in a ViewHolder stored as the view tag. It then shows either
 * a fixed local image for a marker entry or the URL loaded through Glide.
 */
package com.norsavia.nrcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norsavia.nrcar.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private ArrayList<String> listUrls;
    private LayoutInflater inflater;
    private Context context;

    public GridAdapter(Context context, ArrayList<String> listUrls) {
        this.listUrls = listUrls;
        this.context = context;
        // A list of exactly four entries is cut to three by dropping the last one. Because
        // listUrls holds the caller's reference, the caller's list shrinks too; lists of any other
        // size are left as they are.
        if (listUrls.size() == 4) {

            listUrls.remove(listUrls.size() - 1);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled cell already carries its ViewHolder as a tag, so findViewById runs only when
        // a cell is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_image, parent, false);
            viewHolder.image = convertView.findViewById(R.id.addimg_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = listUrls.get(position);
        // The literal "000000" is treated as a marker entry rather than a URL, and gets the
        // bundled tupianxingcheng image.
        if (url.equals("000000")) {

            viewHolder.image.setImageResource(R.mipmap.tupianxingcheng);
        } else {
            // Glide shows default_logo while loading and on failure, crops the image to fill the
            // cell and fades it in.
            Glide.with(context).load(url).placeholder(R.mipmap.default_logo).error(R.mipmap.default_logo).centerCrop().crossFade().into(viewHolder.image);
        }

        return convertView;
    }

    class ViewHolder {

        ImageView image;
    }
}
