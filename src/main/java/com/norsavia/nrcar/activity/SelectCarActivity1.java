/*
 * Lets the user choose one vehicle seat size from a fixed list and returns it to the calling
 * screen. The list rows share strList with the confirm handler: the row buttons change each
 * entry's count in place, and confirm reads the counts back. The plus button only moves a count
 * from 0 to 1 and the minus button stops at 0, so each count is 0 or 1. Confirm refuses a choice
 * with more than one nonzero row. Otherwise it finishes with RESULT_OK and extras cartype, seat
 * and number.
 */
package com.norsavia.nrcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.base.BaseActivity;
import com.norsavia.nrcar.entity.SelectCarData;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity1 extends BaseActivity {

    @BindView(R.id.rlv_shopcart)
    ListView rlv_shopcart;
    @BindView(R.id.confirm)
    Button confirm;

    /**
     * Backing data for the adapter and the confirm handler; the adapter edits its counts in place
     * rather than copying them.
     */
    private List<SelectCarData> strList = new ArrayList<>();
    /**
     * Seat size without its suffix, taken from the last selected row when confirm is tapped.
     */
    private String seat; //座位
    private String number; //数量
    ListVIewAdapter listVIewAdapter;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_car);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        initTitle(R.string.buscount);
        initBack();


        // Thirteen fixed sizes, all starting at a count of 0; the list order is the display order.
        strList.add(new SelectCarData("07座",0));
        strList.add(new SelectCarData("19座",0));
        strList.add(new SelectCarData("23座",0));
        strList.add(new SelectCarData("26座",0));
        strList.add(new SelectCarData("31座",0));
        strList.add(new SelectCarData("33座",0));
        strList.add(new SelectCarData("35座",0));
        strList.add(new SelectCarData("37座",0));
        strList.add(new SelectCarData("39座",0));
        strList.add(new SelectCarData("49座",0));
        strList.add(new SelectCarData("53座",0));
        strList.add(new SelectCarData("54座",0));
        strList.add(new SelectCarData("55座",0));

        listVIewAdapter = new ListVIewAdapter(this);
        rlv_shopcart.setAdapter(listVIewAdapter);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // count counts the rows with a nonzero num; seat and number keep the values of the
                // last such row.
                int count =0;
                StringBuffer sb= new StringBuffer();
                for (int i = 0; i < strList.size(); i++) {
                    if (strList.get(i).getNum()!= 0 ){
                        count++;
                       // A selected row with name "19座" and count 1 appends "19座-1辆  "; trim later
                       // removes the trailing spaces.
                       sb.append(strList.get(i).getName()+"-"+strList.get(i).getNum()+"辆  ");
                        // For "19座" this leaves seat as "19" and sets number to "1".
                        seat = strList.get(i).getName().replace("座","");
                        number = ""+strList.get(i).getNum();

                    }
                }
                // With two selected rows count is 2, so a message is shown and the screen stays
                // open without a result.
                if (count>1){
                    Toast.makeText(SelectCarActivity1.this,"只能选择一种座位类型，请重新选择！",Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no row selected, count is 0 and a result is still returned, with an empty
                // cartype.
                Intent intent = new Intent();
                intent.putExtra("cartype", sb.toString().trim());
                intent.putExtra("seat", seat);
                intent.putExtra("number",number);
                SelectCarActivity1.this.setResult(RESULT_OK,intent);
                finish();

            }
        });
    }
    /**
     * Inner class so it reads strList from the activity directly. Row clicks update the shown
     * number themselves instead of calling notifyDataSetChanged.
     */
    class ListVIewAdapter extends BaseAdapter {
         Context context;
         LayoutInflater mInflater;
        ListVIewAdapter(Context context) {
            this.context = context;
            mInflater = getLayoutInflater();
        }
        @Override
        public int getCount() {
            return strList.size();
        }

        @Override
        public Object getItem(int i) {
            return strList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder ;
            View view;
            // A new row inflates the layout and stores its view holder as the tag. A recycled row
            // reuses the holder from its tag, so findViewById runs once per row view.
            if (convertView ==null){
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_selectcar,null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.tv_num = view.findViewById(R.id.tv_num);
                holder.iv_jian = view.findViewById(R.id.iv_jian);
                holder.iv_jia = view.findViewById(R.id.iv_jia);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            holder.tv_name.setText(strList.get(position).getName());
            holder.tv_num.setText(strList.get(position).getNum()+"");
            // Listeners are set again on each getView call, so a recycled row's buttons act on its
            // current position, not the one it was first built for.
            holder.iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count never goes below 0; tapping minus at 0 does nothing.
                    if (strList.get(position).getNum()>0){
                        strList.get(position).setNum(strList.get(position).getNum()-1);
                        holder.tv_num.setText(strList.get(position).getNum()+"");
                    }

                }
            });
            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plus only acts at 0. For example, tapping plus twice sets the count to 1 and
                    // then ignores the second tap.
                    if (strList.get(position).getNum() ==0){
                        strList.get(position).setNum(strList.get(position).getNum()+1);
                        holder.tv_num.setText(strList.get(position).getNum()+"");
                    }

                }
            });
            return view;
        }

        /**
         * Caches a row's four views so reuse skips the lookups.
         */
        class ViewHolder{
            TextView tv_name;
            TextView tv_num;
            ImageView iv_jian;
            ImageView iv_jia;
        }
    }

}
