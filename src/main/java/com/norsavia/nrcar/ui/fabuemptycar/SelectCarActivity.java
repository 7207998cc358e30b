/*
 * Lets the user set how many vehicles of each seat size are wanted and returns one choice to the
 * calling screen. A fixed list of SelectCarData entries, each a seat label with a count starting
 * at 0, backs a ListView. The adapter's minus and plus buttons change those counts in place, and
 * the confirm button reads them back. Confirm refuses a choice with more than one nonzero size.
 * Otherwise it returns the label, seat number and count through setResult with RESULT_OK and
 * finishes.
 */
package com.norsavia.nrcar.ui.fabuemptycar;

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

public class SelectCarActivity extends BaseActivity {

    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Shared by the adapter and the confirm handler. Counts live here, not in the row views, so
     * they survive row recycling and scrolling.
     */
    private List<SelectCarData> strList = new ArrayList<SelectCarData>();
    @BindView(R.id.rlv_shopcart)
    ListView rlv_shopcart;
    ListVIewAdapter listVIewAdapter;
    /**
     * Filled by the confirm loop from the last entry whose count is nonzero, then sent as result
     * extras.
     */
    private String seat;
    private String number;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_car);
        // Must run before initView, which uses confirm and rlv_shopcart; unbound, they would still
        // be null.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void initView() {
        initTitle(R.string.buscount);
        initBack();

        // Each label is a two-digit seat number followed by 座. Confirm strips 座 to get the seat
        // value, so "07座" gives "07".
        strList.add(new SelectCarData("07座", 0));
        strList.add(new SelectCarData("19座", 0));
        strList.add(new SelectCarData("23座", 0));
        strList.add(new SelectCarData("26座", 0));
        strList.add(new SelectCarData("31座", 0));
        strList.add(new SelectCarData("33座", 0));
        strList.add(new SelectCarData("35座", 0));
        strList.add(new SelectCarData("37座", 0));
        strList.add(new SelectCarData("39座", 0));
        strList.add(new SelectCarData("49座", 0));
        strList.add(new SelectCarData("53座", 0));
        strList.add(new SelectCarData("54座", 0));
        strList.add(new SelectCarData("55座", 0));

        //为ListView装配适配器
        listVIewAdapter = new ListVIewAdapter(this);
        rlv_shopcart.setAdapter(listVIewAdapter);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                int count = 0;
                // Counts the nonzero entries and appends "name-count辆" plus two spaces for each.
                // With only 19座 at 2, the text is "19座-2辆  ", seat is "19" and number is "2".
                for (int i = 0; i < strList.size(); i++) {
                    if (strList.get(i).getNum() != 0) {
                        count++;
                        stringBuffer.append(strList.get(i).getName() + "-" + strList.get(i).getNum() + "辆  ");
                        seat = strList.get(i).getName().replace("座", "");
                        number = "" + strList.get(i).getNum();
                    }
                }

                // Two or more sizes chosen: a toast asks the user to choose again, and the screen
                // stays open with the counts unchanged. With no size chosen, the else branch still
                // runs and returns an empty cartype.
                if (count > 1) {
                    Toast.makeText(SelectCarActivity.this, "只能选择一种座位类型，请重新选择！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // trim removes the two trailing spaces left after the last entry.
                    intent.putExtra("cartype", stringBuffer.toString().trim());
                    intent.putExtra("seat", seat);
                    intent.putExtra("number", number);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Inner class, so it reads strList directly; the list is fixed in size, and only the counts
     * change.
     */
    class ListVIewAdapter extends BaseAdapter {
        Context c;
        LayoutInflater mInflater;

        ListVIewAdapter(Context c) {
            this.c = c;
            //这里的数据使用LayoutInflater对象填充，这个对象可以包装数据源来使用，
            //这样就能把数据源里面的数据放到界面上展现出来。
            mInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return strList.size();
        }

        @Override
        public Object getItem(int position) {
            return strList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which holds because the list never reorders.
            return position;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_num;
            ImageView iv_jian;
            ImageView iv_jia;
        }

        @Override
        //每次需要为item填充数据的时候，都会执行一次改方法
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;//新建一个ViewHolder对象
            // A new row gets its views looked up once and cached in a ViewHolder tag. A recycled
            // row reuses them and skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();//直接创建一个新的ViewHolder的对象
                convertView = mInflater.inflate(R.layout.item_selectcar, null);//填充并保存布局文件
                holder.tv_name = convertView.findViewById(R.id.tv_name);//保存控件tv_name
                holder.tv_num = convertView.findViewById(R.id.tv_num);//加载tv_num
                holder.iv_jian = convertView.findViewById(R.id.iv_jian);//加载iv_jian
                holder.iv_jia = convertView.findViewById(R.id.iv_jia);//加载iv_jia
                convertView.setTag(holder);//设置tag属性
            } else {//如果该ViewHolder对象已经存在，直接获取其中的控件
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_name.setText(strList.get(position).getName());//数据源类实例化到到holder内的
            holder.tv_num.setText(strList.get(position).getNum() + "");

            // Listeners are set again on every getView call. A recycled row's buttons then act on
            // its current position, not the one it first showed.
            holder.iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the count at 0; there is no upper limit on plus.
                    if (strList.get(position).getNum() > 0) {
                        strList.get(position).setNum(strList.get(position).getNum() - 1);
                        // Updates this row's text directly, so no adapter-wide refresh is needed.
                        holder.tv_num.setText(strList.get(position).getNum() + "");
                    }
                }
            });

            holder.iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strList.get(position).setNum(strList.get(position).getNum() + 1);
                    holder.tv_num.setText(strList.get(position).getNum() + "");
                }
            });

            return convertView;
        }

    }
}
