/*
 * Model for publishing a new empty-car listing. Callers fill sixteen fields through the setters,
 * and OnFabuCarData then sends them to FabuEmptyCarService.fabuCar and subscribes the observer.
 * The request runs on the io scheduler and delivery happens on the main thread.
 */
package com.norsavia.nrcar.ui.fabuemptycar.modle;

import com.norsavia.nrcar.http.retrofit.RetrofitManager;
import com.norsavia.nrcar.ui.fabuemptycar.FabuEmptyCarService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImFabuEmptycar implements IFabuCar {
    /**
     * Every value, including times, prices and seat counts, is a String passed through unchanged.
     * A setter never called leaves its field null, and it is sent as null.
     */
    private String user_id, start_time, end_time, mileage, city, money, seat_num, car_model, number,
            content, car_type, exceed, include, exclusive, limit_time, tese;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setExceed(String exceed) {
        this.exceed = exceed;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    /**
     * The observer is raw, so the type of the reply goes unchecked.
     */
    @Override
    public void OnFabuCarData(Observer observer) {
        // The argument order must match fabuCar's parameters exactly. All sixteen are Strings, so
        // a swap still compiles but sends data under the wrong name. Compared with ImEditEmptycar,
        // this list starts with user_id instead of id, has city where that one has address, and
        // leaves out type.
        RetrofitManager.getInstance().getNetControl().create(FabuEmptyCarService.class).
                fabuCar(user_id, start_time, end_time, mileage, city, money, seat_num, car_model, number,
                        content, car_type, exceed, include, exclusive, limit_time, tese).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
