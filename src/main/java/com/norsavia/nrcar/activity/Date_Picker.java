/*
 * Shows a wheel date picker that starts at the current date and hour and hands the chosen value
 * back to the caller. Both btn_confirm and the pp_2 layout run the same check: if isValid passes,
 * the text from wheelTime.getTime() goes back under the key "date" with result code 2 and the
 * activity finishes; otherwise a short toast is shown. wheelTime is created only in onCreate, so
 * setRange and setTime need onCreate to have run first.
 */
package com.norsavia.nrcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norsavia.nrcar.R;
import com.norsavia.nrcar.utils.DateUtil;
import com.norsavia.nrcar.widget.datepicker.WheelTime;
import com.norsavia.nrcar.widget.datepicker.WheelView_Date_Picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Date_Picker extends Activity {

	 /**
	  * Created in onCreate over the timepicker view; every other method reads or resets it.
	  */
	 WheelTime wheelTime;

	 private RelativeLayout pp_2;
	 Button btn_confirm;
	 WheelView_Date_Picker datepick_year;
	 WheelView_Date_Picker datepick_month;
	 WheelView_Date_Picker datepick_day;
	 WheelView_Date_Picker datepick_hour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker);
        btn_confirm = findViewById(R.id.btn_confirm);
        datepick_year = findViewById(R.id.datepick_year);
        datepick_month = findViewById(R.id.datepick_month);
        datepick_day = findViewById(R.id.datepick_day);
        datepick_hour = findViewById(R.id.datepick_hour);

         pp_2 = findViewById(R.id.pp_2);
        // Tapping pp_2 confirms in exactly the same way as btn_confirm below.
        pp_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isValid()){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("date",wheelTime.getTime());
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                }else{
                    Toast.makeText(Date_Picker.this, "选择时间不能小于今天！",Toast.LENGTH_SHORT).show();
                }
			}
		});
        View timepickerview= findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepickerview);
        // Calendar.MONTH is zero-based and is passed to setPicker unchanged, the same way isValid
        // and setTime pass it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        wheelTime.setPicker(year, month, day,hour);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(isValid()){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("date",wheelTime.getTime());
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                }else{
                    Toast.makeText(Date_Picker.this, "选择时间不能小于今天！",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Passes the first and last year of the wheels on to wheelTime, which exists only after
     * onCreate.
     */
    public void setRange(int start, int end) {
        wheelTime.setStartYear(start);
        wheelTime.setEndYear(end);
    }

    /**
     * Compares whole days. Today is formatted as yyyy-MM-dd, both today and the picked text go
     * through DateUtil.dateToStamp1, and the two results are parsed as ints. A pick earlier than
     * today resets the wheels to the current date and hour and returns false. A pick on the same
     * day or later returns true.
     */
    public boolean isValid(){
        boolean flag = true;
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(d);
        String picked = wheelTime.getTime();

        try {
            String nowStamp = DateUtil.dateToStamp1(now);
            String pickedStamp = DateUtil.dateToStamp1(picked);
            if(Integer.parseInt(nowStamp) > Integer.parseInt(pickedStamp)){
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                wheelTime.setPicker(year, month, day,hour);
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return flag;
    }


    /**
     * A null date means now. Unlike onCreate and isValid, this uses the five-argument setPicker,
     * which also takes the minute.
     */
    public void setTime(Date date){
        Calendar calendar = Calendar.getInstance();
        if(date == null){
            calendar.setTimeInMillis(System.currentTimeMillis());
        }else{
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(year, month, day, hour, minute);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
